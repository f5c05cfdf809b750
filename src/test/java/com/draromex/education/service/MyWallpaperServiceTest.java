/*
 * Tests the live-wallpaper service's choice of engine and how each engine runs, with MovieHost in
 * place of the GIF decoder. A stored GIF gets an engine that scales it to the screen and keeps
 * drawing a still one, and a missing GIF still gets a GIF engine. Any other path gets a video
 * engine driven by a MediaPlayer. Engines are identified by their simple class names and private
 * fields, so renaming those in the service breaks these tests.
 */
package com.draromex.education.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;

import com.draromex.education.Host;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import app.ui.AppPrefs;

@Config(shadows = MovieHost.class)
public class MyWallpaperServiceTest extends Host {

    /**
     * Reads a private float field of the engine by name. A missing field throws
     * NoSuchFieldException and fails the test.
     */
    private static float field(Object engine, String name) throws Exception {
        Field field = engine.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(engine);
    }

    @Test
    public void aStoredGifGetsTheGifEngineScaledToFitTheScreen() throws Exception {
        File gif = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stars.gif");
        // The GIF is copied from a path relative to the working directory. It is 48 by 48, which
        // is the size the expected values below assume.
        Files.copy(Paths.get("stubs/server/files/stars.gif"), gif.toPath());
        AppPrefs.setDongtaibizhiFilePath(gif.getPath());
        WallpaperService.Engine engine = Robolectric.buildService(MyWallpaperService.class).create().get().onCreateEngine();
        assertEquals("GifEngine", engine.getClass().getSimpleName());
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // The whole GIF must fit, so the smaller ratio wins. On a 320 by 480 screen that is
        // min(6.67, 10) = 6.67.
        float scale = Math.min(screen.widthPixels / 48f, screen.heightPixels / 48f);
        assertEquals(scale, field(engine, "scale"), 0.001f);
        // offsetY centres the scaled GIF vertically and is kept in unscaled units, hence the extra
        // division: (480 - 48 × 6.67) / 2 / 6.67 = 12.
        assertEquals((screen.heightPixels - 48 * scale) / 2 / scale, field(engine, "offsetY"), 0.001f);
    }

    @Test
    public void aStillGifKeepsBeingDrawnAndAMissingOneStillGetsAnEngine() throws Exception {
        // one 1x1 frame with no delay: its duration is 0
        byte[] still = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0, -1, -1, -1,
                0x21, (byte) 0xf9, 4, 1, 0, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b};
        File gif = new File(RuntimeEnvironment.getApplication().getFilesDir(), "still.gif");
        Files.write(gif.toPath(), still);
        AppPrefs.setDongtaibizhiFilePath(gif.getPath());
        WallpaperService.Engine engine = Robolectric.buildService(MyWallpaperService.class).create().get().onCreateEngine();
        // A one-element array lets the anonymous holder count its lockCanvas calls.
        int[] frames = {0};
        engine.onSurfaceCreated(new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                frames[0]++;
                return new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
            }
        });
        engine.onVisibilityChanged(true);
        // Three draws within 120 ms show that a GIF whose duration is 0 is redrawn on a schedule
        // rather than drawn once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        assertEquals(3, frames[0]);

        AppPrefs.setDongtaibizhiFilePath(new File(gif.getParent(), "gone.gif").getPath());
        // The file named here does not exist, so MovieHost.decodeFile gives null, yet the service
        // still picks the GIF engine.
        engine = Robolectric.buildService(MyWallpaperService.class).create().get().onCreateEngine();
        assertEquals("GifEngine", engine.getClass().getSimpleName());
    }

    @Test
    public void anyOtherFileGetsTheVideoEngineThatStartsOncePrepared() {
        AppPrefs.setDongtaibizhiFilePath("/data/wave.mp4");
        WallpaperService.Engine engine = Robolectric.buildService(MyWallpaperService.class).create().get().onCreateEngine();
        assertEquals("VideoEngine", engine.getClass().getSimpleName());

        // Registers the path with Robolectric's player so that preparing it succeeds, with a 1000
        // ms duration and a 100 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/data/wave.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 100));
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            player[0] = created;
            // ASSERT makes any call made in a wrong player state fail the test, so starting the
            // player before it is prepared would be caught.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        });
        engine.onSurfaceCreated(new ShadowSurfaceView.FakeSurfaceHolder());
        // shown while still preparing: the player is left alone
        engine.onVisibilityChanged(true);
        // 200 ms is past the 100 ms preparation delay, so the second show finds a prepared player
        // and starts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        engine.onVisibilityChanged(true);
        assertTrue(player[0].isPlaying());
        engine.onVisibilityChanged(false);
        assertFalse(player[0].isPlaying());
    }
}
