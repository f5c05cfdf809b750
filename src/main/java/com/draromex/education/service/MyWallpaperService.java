/*
 * Live wallpaper that plays a file whose path is read from AppPrefs. A GIF renderer is used when
 * the path ends in .gif in any letter case, and a MediaPlayer video renderer otherwise. The path
 * is read each time the system asks for an engine, so a changed setting takes effect with the next
 * engine. The video engine plays silently and looped on the wallpaper surface and pauses while
 * hidden. The GIF engine draws scaled, centered frames onto the surface every 50 ms while visible.
 */
package com.draromex.education.service;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

import app.ui.AppPrefs;

public class MyWallpaperService extends WallpaperService {
    public MyWallpaperService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Engine onCreateEngine() {
        // Read per engine, so each preview or applied wallpaper uses the path stored at that
        // moment.
        String file = AppPrefs.getDongtaibizhiFilePath();
        if (file.toLowerCase().endsWith(".gif")) {
            return new GifEngine(file);
        } else {
            return new VideoEngine(file);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class VideoEngine extends Engine {
        /**
         * Exists only between onSurfaceCreated and onSurfaceDestroyed and is null outside that
         * span.
         */
        private MediaPlayer mMediaPlayer;
        private final String mFile;
        /**
         * Set only after preparation of the current player has finished; onVisibilityChanged
         * touches the player only while it is true.
         */
        private boolean mPrepared;

        public VideoEngine(String file) {
            this.mFile = file;
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            this.mMediaPlayer = new MediaPlayer();
            this.mMediaPlayer.setSurface(holder.getSurface());
            // Volume 0 on both channels mutes the audio track of the video.
            this.mMediaPlayer.setVolume(0, 0);
            this.mMediaPlayer.setLooping(true);
            // Playback starts only once prepareAsync has finished preparing, and only while
            // visible. Until then visibility changes leave the player alone.
            this.mMediaPlayer.setOnPreparedListener(mp -> {
                this.mPrepared = true;
                if (isVisible()) {
                    mp.start();
                }
            });
            try {
                this.mMediaPlayer.setDataSource(this.mFile);
                this.mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                // On an IOException nothing plays, because the prepared listener never runs and
                // mPrepared stays false.
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            if (this.mMediaPlayer != null) {
                this.mMediaPlayer.release();
            }
            this.mMediaPlayer = null;
            // Clearing the flag keeps onVisibilityChanged from calling start or pause on the
            // released player.
            this.mPrepared = false;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (!this.mPrepared) {
                return;
            }
            if (visible) {
                this.mMediaPlayer.start();
            } else {
                this.mMediaPlayer.pause();
            }
        }
    }

    private class GifEngine extends Engine {
        private final Movie movie;
        private SurfaceHolder surfaceHolder;
        /**
         * Created with the engine, so frame ticks run on the thread that created it.
         */
        private final Handler handler = new Handler();
        /**
         * Fit-inside scale: the smaller of the two screen-to-GIF ratios, so the whole GIF stays
         * visible.
         */
        private final float scale;
        private final float offsetX;
        private final float offsetY;
        private final int duration;
        private boolean visible;

        public GifEngine(String file) {
            movie = Movie.decodeFile(file);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            // A GIF that is gone or unreadable leaves movie null: nothing is drawn, at scale 1.
            float originWidth = movie != null ? movie.width() : screenWidth;
            float originHeight = movie != null ? movie.height() : screenHeight;
            float scaleX = screenWidth / originWidth;
            float scaleY = screenHeight / originHeight;
            // E.g. screen 1080x2340 and GIF 540x540 give scaleX 2 and scaleY about 4.33, so scale
            // is 2 and the GIF fills the width.
            if(scaleX <= scaleY ){
                scale = scaleX;
            }else{
                scale = scaleY;
            }
            float scaledHeight = originHeight * scale;
            // Offsets are in GIF units because they are applied after canvas.scale: in the
            // example, (1080 - 1080) / 2 / 2 = 0 and (2340 - 1080) / 2 / 2 = 315, which becomes
            // 630 screen pixels above and below.
            offsetX = (screenWidth - originWidth * scale) / 2 / scale;
            offsetY = (screenHeight - scaledHeight) / 2 / scale;

            this.duration = movie != null ? movie.duration() : 0;
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            this.surfaceHolder = holder;
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            this.surfaceHolder = null;
            // Cancels the queued frame so the loop ends together with the surface.
            handler.removeCallbacks(frameTask);
        }

        @Override
        public void onVisibilityChanged(boolean v) {
            if (v) {
                this.visible = true;
                // Becoming visible posts one frame, which then posts itself every 50 ms; removing
                // the callbacks when hidden ends the chain.
                handler.post(frameTask);
            } else {
                this.visible = false;
                handler.removeCallbacks(frameTask);
            }
        }

        private final Runnable frameTask = new Runnable() {
            @Override
            public void run() {
                // If any condition fails, the task neither draws nor posts again, so the loop
                // waits for the next visibility change.
                if (visible && GifEngine.this.surfaceHolder != null && movie != null) {
                    Canvas canvas = GifEngine.this.surfaceHolder.lockCanvas();
                    // Clearing to transparent first keeps earlier frames from showing through the
                    // GIF's transparent pixels and the margins.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                    //缩放
                    canvas.save();
                    // The scale holds only until restore, so the offsets and the movie are drawn
                    // in GIF coordinates.
                    canvas.scale(GifEngine.this.scale, GifEngine.this.scale);

                    movie.draw(canvas, GifEngine.this.offsetX, GifEngine.this.offsetY);
                    // Wall-clock time modulo duration loops the animation; a still GIF reports
                    // no duration and stays at time 0. Setting it after draw means each tick
                    // draws the frame chosen on the previous tick.
                    movie.setTime(duration > 0 ? (int) (System.currentTimeMillis() % duration) : 0);

                    //恢复画布
                    canvas.restore();

                    GifEngine.this.surfaceHolder.unlockCanvasAndPost(canvas);

                    // The 50 ms delay gives at most about 20 redraws a second, whatever the GIF's
                    // own frame timing.
                    handler.postDelayed(frameTask, 50L);
                }
            }
        };
    }
}
