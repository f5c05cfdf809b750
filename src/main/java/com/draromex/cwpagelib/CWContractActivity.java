/*
 * Screen that picks, from one boolean extra, both the toolbar title and the body text resource,
 * showing either the user agreement or the privacy policy.
 */
package com.draromex.cwpagelib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.beldetec.wnzj.R;
import com.draromex.utillib.activity.BaseActivity;

/**
 * Shows the user agreement or the privacy policy in plain text.
 */
public class CWContractActivity extends BaseActivity {
    /**
     * Intent extra key; true selects the privacy policy.
     */
    private static final String EXTRA_PRIVACY = "privacy";

    public static void startUserAgreement(Context context) {
        start(context, false);
    }

    public static void startPrivacyPolicy(Context context) {
        start(context, true);
    }

    /**
     * Both public starters go through here, so the extra is always set when the screen is opened
     * from this class.
     */
    private static void start(Context context, boolean privacy) {
        context.startActivity(new Intent(context, CWContractActivity.class).putExtra(EXTRA_PRIVACY, privacy));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cw_contract_activity);
        // If the extra is absent, the default false shows the user agreement.
        boolean privacy = getIntent().getBooleanExtra(EXTRA_PRIVACY, false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbar(toolbar);
        // The same flag picks the matching title and text, so the two always belong to the same
        // document.
        toolbar.setTitle(privacy ? R.string.privacy_policy : R.string.user_agreement);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView content = findViewById(R.id.tv_content);
        content.setText(privacy ? R.string.privacy_policy_text : R.string.user_agreement_text);
    }
}
