/*
 * Shows one downloadable item, fetched by id from the detail API, either as an animated GIF or as
 * a muted, looping video. The id is read from saved state first and then from the launch extra,
 * and it is saved again on rotation. The save button and the download menu item both download the
 * content URL into the app's files directory with FileDownloader. When the download completes, the
 * file is either registered as the live wallpaper through the system chooser or copied to the
 * public Pictures or Movies folder. Every Rx subscription is added to the inherited
 * compositeDisposable.
 */
package com.draromex.education.activity.other;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import api.ApiService;

import util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.DongtaiActivityBinding;
import com.google.gson.JsonObject;
import com.draromex.education.service.MyWallpaperService;
import com.draromex.utillib.activity.BaseActivity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ads.AdManager;
import app.ui.AppPrefs;
import network.HttpManager;

public class DongtaiActivity extends BaseActivity {

    private DongtaiActivityBinding binding;

    /**
     * Id sent to getDetail; it is non-null only when saved state or the launch intent carried an
     * "id".
     */
    private String mediaId;
    private String contentUrl;

    /**
     * The "id" extra key must match the key onCreate and onSaveInstanceState use.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, DongtaiActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DongtaiActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fitStatusBar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        // Must run before any FileDownloader.getImpl() call, which downloadMedia and onDestroy
        // both make.
        FileDownloader.setup(this);
        // Saved state takes precedence, and the intent extra is read only when no id was restored.
        if (savedInstanceState != null) {
            mediaId = savedInstanceState.getString("id");
        }
        if (mediaId == null) {
            mediaId = getIntent().getStringExtra("id");
        }
        binding.layoutSave.setOnClickListener(this::onSetWallpaperClick);
        requestContent();
        showAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dongtai, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops the player and pauses the downloader's tasks before the views go away.
        binding.videoView.stopPlayback();
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every item is reported as handled, including ones other than download.
        if (item.getItemId() == R.id.download) {
            downloadMedia(contentUrl, false);
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", mediaId);
    }

    private void requestContent() {
        // contentUrl stays null until a response with code 200 arrives. Until then downloadMedia,
        // reached from the save button and the download menu item, does nothing.
        HttpManager.getInstance().getRetrofit().create(ApiService.class).getDetail(mediaId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onNext(JsonObject bean) {
                hideLoading();
                // Expects a numeric "code" field; on 200 the URL is taken from data.content, and
                // on any other code the server's "message" text is toasted.
                if (bean.get("code").getAsInt() == 200) {
                    JsonObject data = bean.get("data").getAsJsonObject();
                    contentUrl = data.get("content").getAsString();
                    showContent();
                } else {
                    String msg = bean.get("message").getAsString();
                    showToast(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showToast("网络连接错误，请重试！");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void showContent() {
        String fileName = contentUrl;
        if (fileName.contains("?")) {
            String url = fileName.split("\\?")[0];
            fileName = url.substring(url.lastIndexOf("/") + 1);
        }
        if (fileName.toLowerCase().endsWith(".gif")) {
            binding.ivImage.setVisibility(View.VISIBLE);
            Glide.with(this).asGif()
                    .load(contentUrl).override(Target.SIZE_ORIGINAL)
                    .into(binding.ivImage);
        } else {
            binding.videoView.setVisibility(View.VISIBLE);
            // Playback is configured only once the VideoView has prepared the source.
            binding.videoView.setOnPreparedListener(DongtaiActivity::configurePlayer);
            binding.videoView.setVideoPath(contentUrl);
        }
    }

    /**
     * Mutes both channels and loops, so the clip plays silently and repeats.
     */
    private static void configurePlayer(MediaPlayer mp) {
        mp.setVolume(0f, 0f);
        mp.setLooping(true);
        mp.start();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSetWallpaperClick(View view) {
        downloadMedia(contentUrl, true);
    }

    /**
     * setWallpaper picks the completion branch: true registers a live wallpaper, false saves to
     * the album. A null url, meaning no content has loaded yet, returns before the loading dialog
     * appears.
     */
    private void downloadMedia(String url, boolean setWallpaper) {
        if (url == null) {
            return;
        }
        showLoading();
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        if (url.contains("?")) {
            String file = url.split("\\?")[0];
            fileName = file.substring(file.lastIndexOf("/") + 1);
        }
        // Download target in internal storage; the album branches copy from this path afterwards.
        String filePath = new File(getFilesDir(), fileName).getAbsolutePath();
        FileDownloader.getImpl().create(url).setPath(filePath).setListener(new FileDownloadListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                // Loading is not hidden here; each follow-up step shows it again in onSubscribe
                // and hides it when it finishes.
                if (setWallpaper) {
                    setLiveWallpaper(filePath);
                } else {
                    // The extension of the local path decides the destination: Pictures for
                    // ".gif", Movies for everything else.
                    if (filePath.toLowerCase().endsWith(".gif")) {
                        saveImageToAlbum(filePath);
                    } else {
                        saveVideoToAlbum(filePath);
                    }
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Float math keeps soFarBytes * 100 from overflowing an int on large files; 512 of
                // 2048 bytes gives 25.
                int p = (int) (soFarBytes * 100F / totalBytes);
                updateLoading("正在下载：" + p + "%");
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable throwable) {
                hideLoading();
                showToast("网络连接错误，请重试！");
            }
        }).start();
    }

    private void saveVideoToAlbum(String videoPath) {
        File videoFile = new File(videoPath);
        // Passes the public Movies directory and the app name to AppUtils.saveFile, and its
        // callbacks drive the loading dialog and the result toast.
        AppUtils.saveFile(this, videoFile, videoFile.getName(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath(), getString(R.string.app_name), new AppUtils.SaveCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onSuccess() {
                hideLoading();
                showToast("已保存至相册！");
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private void saveImageToAlbum(String imagePath) {
        File imageFile = new File(imagePath);
        // Same as the video save, but targets the public Pictures directory.
        AppUtils.saveFile(this, imageFile, imageFile.getName(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), getString(R.string.app_name), new AppUtils.SaveCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onSuccess() {
                hideLoading();
                showToast("已保存至相册！");
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private void setLiveWallpaper(String filePath) {
        // The downloaded path is stored in AppPrefs before the wallpaper is cleared and the
        // chooser is opened.
        AppPrefs.setDongtaibizhiFilePath(filePath);
        try {
            // A failed clear is only logged, and the chooser still opens.
            WallpaperManager.getInstance(this).clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After a 500 ms timer, opens the system live-wallpaper preview with MyWallpaperService
        // preselected as the component.
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onNext(Long aLong) {
                hideLoading();
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(DongtaiActivity.this, MyWallpaperService.class));
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void showAd() {
        // Requests ad slot 1; both listener callbacks ignore the result.
        AdManager.getInstance().showAd(this, 1, new AdManager.AdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }
}
