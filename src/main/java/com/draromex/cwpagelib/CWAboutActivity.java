/*
 * Screen that shows the app's version, read from the package manager, under a toolbar that goes
 * back on tap.
 */
package com.draromex.cwpagelib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.beldetec.wnzj.R;
import com.draromex.utillib.activity.BaseActivity;

/**
 * The app's icon, name and version.
 */
public class CWAboutActivity extends BaseActivity {

    /**
     * Static entry point; any Context can launch the screen.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CWAboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cw_about_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbar(toolbar);
        toolbar.setTitle(R.string.about);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        String version;
        try {
            // versionName comes from this app's own installed package information, and flags 0
            // asks for no extra data.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the version falls back to empty instead of failing, so
            // only the label shows.
            version = "";
        }
        TextView versionView = findViewById(R.id.tv_version);
        // The Chinese prefix means "version", so 1.2 would display as "版本 1.2".
        versionView.setText("版本 " + version);
    }
}
