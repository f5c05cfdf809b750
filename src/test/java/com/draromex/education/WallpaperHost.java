/*
 * Robolectric shadow of WallpaperManager whose setBitmap and clear write static fields that tests
 * inspect; the resetter empties them between tests, so one test's wallpaper never shows up in the
 * next.
 */
package com.draromex.education;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The system's wallpaper service, as the host: Robolectric's own one fails on SDK 35 (it needs
 * a class of SDK 36), so this records what the app sets and clears.
 */
@Implements(WallpaperManager.class)
public class WallpaperHost {
    public static Bitmap wallpaper;
    /**
     * Set by clear and left true by a later setBitmap; only reset turns it back to false.
     */
    public static boolean cleared;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup) {
        wallpaper = bitmap;
        return 1;
    }

    @Implementation
    protected void clear() {
        wallpaper = null;
        cleared = true;
    }

    @Resetter
    public static void reset() {
        wallpaper = null;
        cleared = false;
    }
}
