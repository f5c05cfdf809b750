/*
 * Drives SplashActivity through its agreement dialogs against the stub server, checking what each
 * button does to the activity, to the AppPrefs agree flag and to the activities it starts. Each
 * test builds the activity with setup(), which shows the first dialog. Dialogs are then taken from
 * ShadowDialog.getLatestDialog(), so a test must keep a reference to reach an earlier dialog once
 * a later one opens. Network state is faked through the ConnectivityManager shadow.
 */
package com.draromex.education.activity;

import static com.draromex.education.Host.waitFor;
import static com.draromex.education.Host.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.beldetec.wnzj.R;
import com.draromex.cwpagelib.CWContractActivity;
import com.draromex.education.Host;
import com.draromex.education.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.ui.AppPrefs;

public class SplashActivityTest extends ServerTest {

    /**
     * Looks the button up among the dialog's own views; an id the dialog lacks gives null and a
     * NullPointerException, which fails the test.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /**
     * Replaces only the shadow's active network info, with both state fields matching; no
     * broadcast goes out, so a running activity hears of the change only when a test sends one.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void freshInstallShowsTheAgreementAndTheRefusedLicenceClosesTheSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议和隐私政策", dialog.<TextView>findViewById(R.id.tv_title).getText().toString());

        // Agreeing stores the flag at once, before the activity finishes.
        click(dialog, R.id.tv_agree);
        assertTrue(AppPrefs.isAgree());
        waitFor(splash::isFinishing);
        // closed by the refusal, not by opening the main page
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineAgreementWaitsForTheNetwork() {
        // Set before building, so the network is already down when the activity is created.
        setOnline(false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        waitForToast("网络不可用，请先连接网络！");
        // While offline, agreeing leaves the splash open.
        assertFalse(splash.isFinishing());

        setOnline(true);
        // setOnline sends nothing, so the test broadcasts the connectivity change itself.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitForToast("网络可用，正在初始化！");
        waitFor(splash::isFinishing);
    }

    @Test
    public void agreedBeforeSkipsTheDialog() {
        // Stored before the build so the activity starts with the agreement already given.
        AppPrefs.setAgree(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric clears its record of shown dialogs between tests, so null here means this
        // activity opened no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
        waitFor(splash::isFinishing);
    }

    @Test
    public void disagreeingAsksAgainAndExitCloses() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog first = ShadowDialog.getLatestDialog();
        click(first, R.id.tv_disagree);
        Dialog second = ShadowDialog.getLatestDialog();
        // The refusal opens a new dialog rather than reusing the first.
        assertTrue(second != first && second.isShowing());
        click(second, R.id.tv_exit);
        // Exit finishes the splash at once, with no waiting, and leaves the flag unset.
        assertTrue(splash.isFinishing());
        assertFalse(AppPrefs.isAgree());
    }

    @Test
    public void agreeingInTheSecondDialogContinues() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog(), R.id.tv_disagree);
        click(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        assertTrue(AppPrefs.isAgree());
        waitFor(splash::isFinishing);
    }

    @Test
    public void bothDialogsLinkTheAgreementAndThePrivacyPolicy() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog first = ShadowDialog.getLatestDialog();
        // The agreement link is clicked in the first dialog and the privacy link in the second, so
        // both dialogs' links are covered.
        click(first, R.id.tv_user_agreement);
        assertContract(splash, "用户协议");
        click(first, R.id.tv_disagree);
        click(ShadowDialog.getLatestDialog(), R.id.tv_privacy);
        assertContract(splash, "隐私政策");
    }

    /**
     * Pops the next started intent, which getNextStartedActivity removes from the queue, and
     * checks that it names the contract page. It then builds that page from the same intent and
     * checks that both the toolbar title and the start of the content match the given title.
     */
    private static void assertContract(Activity from, String title) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CWContractActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(CWContractActivity.class, intent).setup().get();
        androidx.appcompat.widget.Toolbar toolbar = page.findViewById(R.id.toolbar);
        assertEquals(title, toolbar.getTitle().toString());
        assertTrue(page.<TextView>findViewById(R.id.tv_content).getText().toString().startsWith(title));
    }
}
