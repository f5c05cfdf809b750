/*
 * Second consent dialog for after a refusal. It is built like the agreement dialog but with its
 * own layout and text, and it reuses the agreement title. The two links forward to the callback
 * and leave the dialog open, while agree and exit close it and then report the choice.
 */
package com.draromex.utillib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.beldetec.wnzj.R;

/**
 * Shown when the user does not agree: agreeing after all goes on, exiting leaves the app.
 */
public class OnDisagreeDialog {
    public interface Callback {
        void onAgree();

        void onExit();

        void onUserAgreement();

        void onPrivacyPolicy();
    }

    private final Dialog dialog;

    public OnDisagreeDialog(Context context, Callback callback) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.on_disagree_dialog);
        // Not cancelable, so the user must either agree or exit.
        dialog.setCancelable(false);
        dialog.<TextView>findViewById(R.id.tv_title).setText(R.string.agreement_title);
        dialog.<TextView>findViewById(R.id.tv_content).setText(R.string.on_disagree_text);
        // The links leave this dialog open under whatever the callback shows.
        dialog.findViewById(R.id.tv_user_agreement).setOnClickListener(v -> callback.onUserAgreement());
        dialog.findViewById(R.id.tv_privacy).setOnClickListener(v -> callback.onPrivacyPolicy());
        dialog.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onAgree();
        });
        dialog.findViewById(R.id.tv_exit).setOnClickListener(v -> {
            // The dialog is closed first; what exiting does is left entirely to the callback.
            dialog.dismiss();
            callback.onExit();
        });
    }

    public void show() {
        dialog.show();
    }
}
