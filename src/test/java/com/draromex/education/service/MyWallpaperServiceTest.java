package com.draromex.education.service;

import static org.junit.Assert.assertEquals;

import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;

import com.draromex.education.Host;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.AppPrefs;

@Config(shadows = MovieHost.class)
public class MyWallpaperServiceTest extends Host {

    private static float field(Object engine, String name) throws Exception {
        Field field = engine.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(engine);
    }

    @Test
    public void aStoredGifGetsTheGifEngineScaledToFitTheScreen() throws Exception {
        File gif = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stars.gif");
        Files.copy(Paths.get("stubs/server/files/stars.gif"), gif.toPath());
        AppPrefs.setDongtaibizhiFilePath(gif.getPath());
        WallpaperService.Engine engine = Robolectric.buildService(MyWallpaperService.class).create().get().onCreateEngine();
        assertEquals("GifEngine", engine.getClass().getSimpleName());
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        float scale = Math.min(screen.widthPixels / 48f, screen.heightPixels / 48f);
        assertEquals(scale, field(engine, "scale"), 0.001f);
        assertEquals((screen.heightPixels - 48 * scale) / 2 / scale, field(engine, "offsetY"), 0.001f);
    }

    @Test
    public void anyOtherFileGetsTheVideoEngine() {
        AppPrefs.setDongtaibizhiFilePath("/data/wave.mp4");
        WallpaperService.Engine engine = Robolectric.buildService(MyWallpaperService.class).create().get().onCreateEngine();
        assertEquals("VideoEngine", engine.getClass().getSimpleName());
    }
}
