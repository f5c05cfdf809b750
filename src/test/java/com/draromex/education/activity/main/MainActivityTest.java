/*
 * Tests MainActivity end to end against the stub server: bottom navigation between kept fragments,
 * home tiles that start editors, the permission flow of the jibu tiles and the update paths of the
 * version dialog. Every test goes through open(), which builds and resumes the activity and drains
 * the main looper so that committed fragment transactions and posted work have run. Started
 * activities are read from the activity shadow's queue, where each read removes one intent, so
 * helpers that read it must be called in the order the app starts screens.
 */
package com.draromex.education.activity.main;

import static com.draromex.education.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.draromex.education.ServerTest;
import com.draromex.education.activity.main.er.ErFragment;
import com.draromex.education.activity.other.DaoshuActivity;
import com.draromex.education.activity.other.JibuActivity;
import com.draromex.education.activity.other.ShizhongActivity;
import com.draromex.education.activity.other.XiangceActivity;
import com.draromex.education.service.AppWidgetUpdateService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


public class MainActivityTest extends ServerTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Fragment transactions run asynchronously; without idling, the fragments the assertions
        // look up might not exist yet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the given type in the activity's support fragment manager. It
     * throws an AssertionError naming the type when there is none, so a missing page fails the
     * test instead of yielding null.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void bottomNavigationSwitchesPagesThatKeepTheirState() {
        open();
        // The first service the activity started must be the widget update service.
        assertEquals(AppWidgetUpdateService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        HomeFragment home = fragment(HomeFragment.class);
        // Kept to show later that returning home reuses the same view, so pages are hidden and
        // shown rather than rebuilt.
        View homeView = home.getView();
        assertTrue(home.isVisible());

        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(R.id.er);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(fragment(ErFragment.class).isVisible());
        assertTrue(home.isHidden());
        // Selecting er checks the menu item at index 1.
        assertTrue(nav.getMenu().getItem(1).isChecked());

        nav.setSelectedItemId(R.id.mine);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(fragment(MineFragment.class).isVisible());
        assertTrue(fragment(ErFragment.class).isHidden());

        nav.setSelectedItemId(R.id.home);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.isVisible());
        assertSame(homeView, home.getView());
    }

    private Intent clickTile(int id) {
        activity.findViewById(id).performClick();
        return nextStartedScreen();
    }

    /**
     * The next activity the app started, past the system's permission requests.
     */
    private Intent nextStartedScreen() {
        // Permission requests reach the queue as intents with no component. The loop drops them
        // and stops at the first intent naming a screen, or at null when the queue is empty.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    @Test
    public void homeTilesOpenTheirEditors() {
        open();
        int[] cards = {R.id.daoshu_1, R.id.daoshu_2, R.id.daoshu_3, R.id.daoshu_4};
        // The card's index is the type the editor receives: for example, daoshu_3 at index 2 must
        // start DaoshuActivity with type 2. The -1 default makes a missing extra fail.
        for (int type = 0; type < 4; type++) {
            Intent intent = clickTile(cards[type]);
            assertEquals(DaoshuActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("type", -1));
        }
        assertEquals(XiangceActivity.class.getName(), clickTile(R.id.iv_xiangce_1).getComponent().getClassName());
        assertEquals(XiangceActivity.class.getName(), clickTile(R.id.iv_xiangce_2).getComponent().getClassName());
        assertEquals(ShizhongActivity.class.getName(), clickTile(R.id.iv_shizhong_1).getComponent().getClassName());
        assertEquals(ShizhongActivity.class.getName(), clickTile(R.id.iv_shizhong_2).getComponent().getClassName());
    }

    /**
     * The system's permission screen answers the last request, as Android hands its result back.
     */
    private void answerPermission(int result) {
        // Reads the pending request's names and pops the permission screen's intent, then returns
        // RESULT_OK with a one-element result array. The outcome therefore lies in the array, and
        // each call answers exactly one permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Intent screen = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(screen, android.app.Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    @Test
    public void stepsTileAsksForTheStepPermissionsFirst() {
        open();
        // No screen starts before the permissions are granted.
        assertNull(clickTile(R.id.iv_jibu_1));
        // The two permissions are asked one at a time in this order, each after its own
        // explanation dialog, so the loop repeats dialog, request, grant and answer for each.
        for (String permission : new String[]{Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.BODY_SENSORS}) {
            AlertDialog explain = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("我们计步权限，以便获取当前步数。", explain.<TextView>findViewById(android.R.id.message).getText().toString());
            explain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            // Grants in the shadow as well as in the answer, which the jibu_2 tile below needs in
            // order to open its editor straight away.
            shadowOf(activity).grantPermissions(permission);
            answerPermission(PackageManager.PERMISSION_GRANTED);
        }
        assertEquals(JibuActivity.class.getName(), nextStartedScreen().getComponent().getClassName());
        // granted now: the tile opens the editor at once
        assertEquals(JibuActivity.class.getName(), clickTile(R.id.iv_jibu_2).getComponent().getClassName());
    }

    @Test
    public void deniedStepPermissionOpensNothing() {
        open();
        clickTile(R.id.iv_jibu_1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first permission's denial is enough to stop the flow.
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertNull(nextStartedScreen());
        assertEquals("未授予权限，无法使用该功能！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Finds the version dialog among all dialogs shown in this test by its update button, and
     * returns null when no dialog has one.
     */
    private static Dialog versionDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.tv_update) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void noNewerVersionShowsNoDialog() {
        open();
        // the wallpaper page's request answers after the version check's
        waitFor(() -> ((TabLayout) activity.findViewById(R.id.tl_type)).getTabCount() > 0);
        // Asserting right after open could pass before the version reply arrived; once the tabs
        // exist, any version dialog is already showing.
        assertNull(versionDialog());
    }

    private Dialog newerVersion(int enforce) {
        // Seeded before open because the check starts when the activity opens; the enforce
        // argument, 1 or 0, picks which type label the content text must show.
        server.putData("version", "{\"version_code\": 2, \"version\": \"1.1\", \"is_enforce\": " + enforce
                + ", \"content\": \"修复问题\", \"download_url\": \"{base}files/update.apk\"}");
        open();
        waitFor(() -> versionDialog() != null);
        Dialog dialog = versionDialog();
        assertEquals("新版本：1.1\n类型：" + (enforce == 1 ? "强制" : "非强制") + "\n更新内容：修复问题",
                dialog.<TextView>findViewById(R.id.tv_content).getText().toString());
        return dialog;
    }

    @Test
    public void updateDownloadsThePackageAndOpensTheInstaller() {
        Dialog dialog = newerVersion(0);
        dialog.findViewById(R.id.tv_update).performClick();
        waitFor(() -> activity.isFinishing());
        // The download ends with the activity finishing, and the installer intent is then read
        // from the queue.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is served through the file provider's cache path, and the downloaded file in
        // the cache directory must not be empty.
        assertEquals("content://com.beldetec.wnzj.fileprovider/cache/update.apk", install.getData().toString());
        assertTrue(new File(activity.getCacheDir(), "update.apk").length() > 0);
    }

    @Test
    public void cancellingAnEnforcedUpdateClosesTheApp() {
        Dialog dialog = newerVersion(1);
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Cancelling an enforced update finishes the activity synchronously, with no wait.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingAnOptionalUpdateKeepsTheApp() {
        Dialog dialog = newerVersion(0);
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void failedUpdateDownloadShowsTheToastAndClosesWhenEnforced() {
        Dialog dialog = newerVersion(1);
        // Stopping the server after the dialog is shown makes the download request fail.
        server.stop();
        dialog.findViewById(R.id.tv_update).performClick();
        // the tabs' own failed requests show the same toast, so wait for the download's outcome
        waitFor(() -> activity.isFinishing());
        assertEquals("网络连接错误，请重试！", ShadowToast.getTextOfLatestToast());
    }
}
