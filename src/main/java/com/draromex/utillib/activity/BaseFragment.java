/*
 * Gives every page hosted in a BaseActivity one set of subscriptions that is disposed when the
 * page is destroyed, passes loading and toast calls on to that host, and walks a list of runtime
 * permissions one at a time. checkPermissions keeps only the permissions not yet granted in
 * pendingPermissions and stores the callback. askNext explains the head of that list in a dialog
 * and then asks the system for it. onRequestPermissionsResult either drops the granted head and
 * loops back to askNext, or ends the whole check. The pending list and the callback are shared
 * state, so a new check replaces one that is still running.
 */
package com.draromex.utillib.activity;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.draromex.utillib.entity.MyPermission;

import java.util.ArrayList;
import java.util.List;

import app.disposable.CompositeDisposable;
import app.function.Action;

/**
 * Base of the pages inside a BaseActivity: their subscriptions, the host's loading dialog and
 * toasts, and runtime permissions that are explained before they are asked for.
 */
public class BaseFragment extends Fragment {
    /**
     * One request code serves every permission request, and results that carry any other code are
     * ignored.
     */
    private static final int PERMISSION_REQUEST = 1;
    /**
     * Subclasses add their subscriptions here so that onDestroy cuts all of them off together.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final List<MyPermission> pendingPermissions = new ArrayList<>();
    /**
     * checkPermissions always sets this before askNext can run, so askNext never finds it unset.
     */
    private Action onPermissionsGranted;

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private BaseActivity host() {
        // requireActivity throws if the fragment is not attached, and the cast fails if the host
        // is not a BaseActivity.
        return (BaseActivity) requireActivity();
    }

    public void showLoading() {
        host().showLoading();
    }

    public void hideLoading() {
        host().hideLoading();
    }

    public void showToast(String message) {
        host().showToast(message);
    }

    /**
     * Runs the callback once every one of the permissions is granted, asking for the missing ones
     * one by one, each after a dialog that explains it.
     */
    public void checkPermissions(List<MyPermission> permissions, Action callback) {
        // Clearing first drops whatever an earlier, unfinished check still had pending.
        pendingPermissions.clear();
        for (MyPermission permission : permissions) {
            // Only permissions not yet granted are queued. For camera granted and storage denied,
            // only storage is asked for; if all are granted, the callback runs at once.
            if (ContextCompat.checkSelfPermission(requireContext(), permission.permission) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permission);
            }
        }
        onPermissionsGranted = callback;
        askNext();
    }

    /**
     * Wraps the single permission in a one-item list and reuses checkPermissions.
     */
    public void requestPermission(MyPermission permission, Action callback) {
        List<MyPermission> permissions = new ArrayList<>();
        permissions.add(permission);
        checkPermissions(permissions, callback);
    }

    private void askNext() {
        // An empty list means every queued permission was granted, so the stored callback runs
        // here, on the calling thread.
        if (pendingPermissions.isEmpty()) {
            onPermissionsGranted.run();
            return;
        }
        // The head of the list is always the one asked for; onRequestPermissionsResult removes it
        // once it is granted.
        MyPermission permission = pendingPermissions.get(0);
        // The dialog is not cancelable, so only its buttons close it. The positive button requests
        // just this permission. The negative one only closes the dialog, which leaves the list as
        // it is and the callback unrun until a new check starts.
        new AlertDialog.Builder(requireContext())
                .setTitle(permission.title)
                .setMessage(permission.text)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> requestPermissions(new String[]{permission.permission}, PERMISSION_REQUEST))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Skips results for other request codes, and results that arrive when nothing is pending,
        // for example after a denial has cleared the list.
        if (requestCode != PERMISSION_REQUEST || pendingPermissions.isEmpty()) {
            return;
        }
        // Only one permission is requested at a time, so the first grant result is the only one;
        // an empty array counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.remove(0);
            askNext();
        } else {
            // A denial ends the whole check: the remaining permissions are dropped and the
            // callback never runs.
            pendingPermissions.clear();
            showToast("未授予权限，无法使用该功能！");
        }
    }
}
