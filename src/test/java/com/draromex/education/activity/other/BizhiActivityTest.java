/*
 * Drives BizhiActivity under Robolectric against the server that ServerTest provides. Each test
 * opens the activity through open with an "id" extra, then waits for the picture to appear, a
 * toast or a dialog before acting, because the detail and the picture arrive after setup returns.
 * The WallpaperHost shadow keeps the bitmap that the save button sets, so a test can read its
 * width back. The tests cover setting the wallpaper, saving to the public Pictures folder, a
 * stopped server, a missing file and an unknown id.
 */
package com.draromex.education.activity.other;

import static com.draromex.education.Host.waitFor;
import static com.draromex.education.Host.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.draromex.education.ServerTest;
import com.draromex.education.WallpaperHost;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@Config(shadows = WallpaperHost.class)
public class BizhiActivityTest extends ServerTest {
    private BizhiActivity activity;

    private void open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BizhiActivity.class).putExtra("id", id);
        // setup() runs the activity through create, start and resume, so the detail request has
        // already started when open returns.
        activity = Robolectric.buildActivity(BizhiActivity.class, intent).setup().get();
    }

    @Test
    public void theDetailShowsThePictureThatIsSetAsTheWallpaper() {
        open("1001");
        // The save click only has a picture to act on once the image view holds a drawable, so the
        // test waits for that first.
        waitFor(() -> activity.<ImageView>findViewById(R.id.iv_image).getDrawable() != null);
        activity.findViewById(R.id.layout_save).performClick();
        waitForToast("设置成功！");
        // The picture is written into the cache directory under the file name from the server
        // before it becomes the wallpaper, so a non-empty file shows that the download finished.
        assertTrue(new File(activity.getCacheDir(), "sea.png").length() > 0);
        assertEquals(360, WallpaperHost.wallpaper.getWidth());
    }

    @Test
    public void theDownloadMenuSavesThePictureToPictures() {
        open("1003");
        waitFor(() -> activity.<ImageView>findViewById(R.id.iv_image).getDrawable() != null);
        shadowOf(activity).clickMenuItem(R.id.download);
        waitForToast("已保存至相册！");
        // The saved copy goes into a subfolder of the public Pictures directory and keeps the file
        // name from the server.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "万能小组件/city.png");
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aFailedRequestShowsTheNetworkToastAndLeavesNothingToDownload() {
        // With the server stopped before open, the detail request fails, so the activity never
        // holds a picture URL.
        server.stop();
        open("1001");
        waitForToast("网络连接错误，请重试！");
        activity.findViewById(R.id.layout_save).performClick();
        shadowOf(activity).clickMenuItem(R.id.download);
        // Neither the save button nor the download item may leave the latest dialog showing when
        // there is no picture to act on.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedDownloadShowsTheNetworkToast() {
        // The detail for 1001 is replaced by one whose content names a file the server does not
        // serve, so the detail loads but the later download fails.
        server.putData("details", "{\"1001\": {\"content\": \"{base}files/missing.png\"}}");
        open("1001");
        // The detail succeeds here, so the test waits for the dialog to close instead of waiting
        // for a drawable.
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.layout_save).performClick();
        waitForToast("网络连接错误，请重试！");
    }

    @Test
    public void anUnknownItemShowsTheServersMessage() {
        open("9999");
        // For an id the server does not know, the server's own message is shown as the toast.
        waitForToast("内容不存在");
    }
}
