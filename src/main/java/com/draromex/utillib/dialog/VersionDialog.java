/*
 * Update prompt that cannot be cancelled. Its title is set once, at construction, while its
 * message is written on each show; both buttons close it and then report the choice to the
 * callback.
 */
package com.draromex.utillib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.beldetec.wnzj.R;

/**
 * Tells the user of a newer version and lets them update now or cancel.
 */
public class VersionDialog {
    public interface Callback {
        void onUpdate();

        void onCancel();
    }

    private final Dialog dialog;

    public VersionDialog(Context context, Callback callback) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.version_dialog);
        // Neither back nor an outside tap closes it, so the user must pick update or cancel.
        dialog.setCancelable(false);
        dialog.<TextView>findViewById(R.id.tv_title).setText(R.string.version_title);
        dialog.findViewById(R.id.tv_update).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onUpdate();
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onCancel();
        });
    }

    public void show(String message) {
        // The message is written just before showing, so one instance can be shown again with
        // different text.
        dialog.<TextView>findViewById(R.id.tv_content).setText(message);
        dialog.show();
    }
}
