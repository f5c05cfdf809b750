/*
 * Builds a consent dialog that cannot be cancelled. Its two links forward to the callback and
 * leave the dialog open, while its agree and disagree buttons close it and then tell the callback
 * which one was chosen. The caller builds it with a callback and then calls show.
 */
package com.draromex.utillib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.beldetec.wnzj.R;

/**
 * Asks on the first start for the user's consent to the user agreement and the privacy policy,
 * both of which it links to.
 */
public class AgreementDialog {
    public interface Callback {
        void onAgree();

        void onDisagree();

        void onUserAgreement();

        void onPrivacyPolicy();
    }

    private final Dialog dialog;

    public AgreementDialog(Context context, Callback callback) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.agreement_dialog);
        // Back presses and taps outside cannot close it, so one of the two buttons must be
        // pressed.
        dialog.setCancelable(false);
        dialog.<TextView>findViewById(R.id.tv_title).setText(R.string.agreement_title);
        dialog.<TextView>findViewById(R.id.tv_content).setText(R.string.agreement_text);
        // The links only notify the callback; the dialog stays on screen, so the user returns to
        // it afterwards.
        dialog.findViewById(R.id.tv_user_agreement).setOnClickListener(v -> callback.onUserAgreement());
        dialog.findViewById(R.id.tv_privacy).setOnClickListener(v -> callback.onPrivacyPolicy());
        dialog.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // Dismissed before the callback runs, so the callback always finds this dialog already
            // closed.
            dialog.dismiss();
            callback.onAgree();
        });
        dialog.findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onDisagree();
        });
    }

    public void show() {
        dialog.show();
    }
}
