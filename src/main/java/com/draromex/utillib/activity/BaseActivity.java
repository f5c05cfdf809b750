/*
 * Shared base for the app's screens. Subclasses add their subscriptions to compositeDisposable,
 * call showLoading and hideLoading around work, and pass their toolbar to initToolbar. onDestroy
 * dismisses the loading dialog and disposes every subscription, so callbacks stop with the screen.
 * The window draws under a transparent status bar, and fitStatusBar pushes a view's content back
 * below it.
 */
package com.draromex.utillib.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.beldetec.wnzj.R;

import app.disposable.CompositeDisposable;

/**
 * Base of every screen: the subscriptions it disposes when it is destroyed, a loading dialog,
 * toasts, and a content that reaches under the transparent status bar.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Subclasses add their subscriptions here, and onDestroy disposes them all at once.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created on the first showLoading and reused after that, so each activity has at most one
     * loading dialog.
     */
    private Dialog loadingDialog;
    /**
     * The message view inside the loading dialog; it is set when the dialog is created.
     */
    private TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the content draw under the status bar, LAYOUT_STABLE keeps the
        // insets steady, and LIGHT_STATUS_BAR draws dark status icons for light backgrounds.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window goes away, so a dialog left showing
        // is not leaked.
        hideLoading();
        compositeDisposable.dispose();
        super.onDestroy();
    }

    public void showLoading() {
        // The dialog and its text view are built only once.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.my_progress_dialog);
            // The user cannot dismiss it with back or an outside touch; only hideLoading or
            // onDestroy closes it.
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingText = loadingDialog.findViewById(R.id.tv_message);
        }
        // The text is reset on every show, so a progress message from an earlier updateLoading
        // does not carry over.
        loadingText.setText(R.string.loading);
        // The isShowing check makes repeated calls harmless. The isFinishing check avoids showing
        // a dialog on a window that is closing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden, so extra calls are
        // harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Changes the text of the loading dialog while it shows, such as a download's progress.
     */
    public void updateLoading(String message) {
        // The message is ignored when the dialog is hidden, and the next showLoading replaces it
        // with the default text.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingText.setText(message);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void initToolbar(Toolbar toolbar) {
        // Applying the status bar offset is the only setup done here.
        fitStatusBar(toolbar);
    }

    /**
     * Moves the view's content below the status bar: it grows by the bar's height, and that much
     * padding goes on its top.
     */
    protected void fitStatusBar(View view) {
        // Asks the platform for its status bar height resource. If the lookup gives 0, the height
        // is 0 and the view is unchanged.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height is enlarged. MATCH_PARENT is -1 and WRAP_CONTENT is -2, both
        // negative, so those are left alone. For example, a 168 px toolbar under a 72 px bar
        // becomes 240 px.
        if (lp.height >= 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        // Top padding always grows by the bar height, here 72 px, so the content sits under the
        // bar. Calling this twice on one view adds the height twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
