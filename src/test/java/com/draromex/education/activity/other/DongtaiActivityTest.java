/*
 * Drives DongtaiActivity against ServerTest's server. An item is shown either as a GIF in iv_image
 * or as a video in the VideoView vv, and the other view is gone. open waits for the latest dialog
 * to close, so each test starts with the detail applied. Downloads go to a subfolder of public
 * Pictures or Movies depending on the kind of item. Setting the wallpaper copies the video into
 * the app's files, stores its path in AppPrefs and starts the live wallpaper chooser for
 * MyWallpaperService, while WallpaperHost records that the current wallpaper was cleared.
 */
package com.draromex.education.activity.other;

import static com.draromex.education.Host.waitFor;
import static com.draromex.education.Host.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.VideoView;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.draromex.education.ServerTest;
import com.draromex.education.WallpaperHost;
import com.draromex.education.service.MyWallpaperService;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ui.AppPrefs;

@Config(shadows = WallpaperHost.class)
public class DongtaiActivityTest extends ServerTest {
    private DongtaiActivity activity;

    private void open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DongtaiActivity.class).putExtra("id", id);
        activity = Robolectric.buildActivity(DongtaiActivity.class, intent).setup().get();
        // The detail is applied after setup returns, so waiting for the dialog to close keeps
        // every assertion after the view switch.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aGifShowsInTheImageViewAndIsSavedToPictures() {
        // Item 2001 is a GIF, so the image view shows and the video view is gone.
        open("2001");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_image).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vv).getVisibility());
        shadowOf(activity).clickMenuItem(R.id.download);
        waitForToast("已保存至相册！");
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "万能小组件/stars.gif").exists());
    }

    @Test
    public void aVideoPlaysMutedAndLoopingAndIsSavedToMovies() throws Exception {
        open("2002");
        VideoView video = activity.findViewById(R.id.vv);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_image).getVisibility());
        // The video path is the server's files URL for the item's content, given to the VideoView
        // directly instead of being downloaded first.
        assertEquals("http://127.0.0.1:18080/files/wave.mp4", shadowOf(video).getVideoPath());
        String url = "http://127.0.0.1:18080/files/wave.mp4";
        // ShadowMediaPlayer needs media info registered for a data source before prepare can
        // succeed; here the duration is 1000 ms and there is no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(url);
        player.prepare();
        // The test prepares its own player and passes it to the listener the activity installed,
        // so the settings that onPrepared applies can be read back from that player.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());
        // A left volume of 0 shows that the activity mutes the video.
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

        shadowOf(activity).clickMenuItem(R.id.download);
        waitForToast("已保存至相册！");
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "万能小组件/wave.mp4").exists());
    }

    @Test
    public void setWallpaperStoresTheFileAndOpensTheLiveWallpaperChooser() {
        open("2002");
        activity.findViewById(R.id.layout_save).performClick();
        // The local copy is named after the last segment of the video URL.
        File file = new File(activity.getFilesDir(), "wave.mp4");
        // Both the stored path and the started chooser are waited for, because the copy finishes
        // after the click returns.
        waitFor(() -> file.getPath().equals(AppPrefs.getDongtaibizhiFilePath()));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, MyWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertTrue(file.length() > 0);
        // The flow also clears the current wallpaper, which WallpaperHost records in its cleared
        // flag.
        assertTrue(WallpaperHost.cleared);
    }

    @Test
    public void aFailedRequestShowsTheNetworkToastAndLeavesNothingToSave() {
        // Stopping the server makes the detail fail, so afterwards neither save nor download has a
        // file to act on and no dialog is left showing.
        server.stop();
        open("2001");
        waitForToast("网络连接错误，请重试！");
        activity.findViewById(R.id.layout_save).performClick();
        shadowOf(activity).clickMenuItem(R.id.download);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
