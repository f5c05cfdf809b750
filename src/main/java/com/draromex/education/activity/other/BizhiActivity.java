/*
 * Shows one wallpaper fetched by id and offers two ways to download it. onCreate takes the id from
 * saved state or the launching intent and asks the API for its detail. On code 200, loadDetail
 * stores the image URL and Glide shows it at full size. The layoutSave button and the download
 * menu item both call downloadWallpaper, which writes the file into the cache dir. The button then
 * sets the file as the system wallpaper, and the menu item passes it to AppUtils.saveFile for the
 * Pictures folder. FileDownloader is set up in onCreate before any download can start and is
 * paused in onDestroy.
 */
package com.draromex.education.activity.other;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import ads.AdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.BizhiActivityBinding;
import com.google.gson.JsonObject;
import com.draromex.utillib.activity.BaseActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import api.ApiService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import network.HttpManager;

import util.AppUtils;

/**
 * 壁纸
 */
public class BizhiActivity extends BaseActivity {

    private BizhiActivityBinding binding;

    /**
     * Id sent to getDetail. It comes from saved state when present, otherwise from the "id" extra
     * written by start.
     */
    private String wallpaperId;

    /**
     * Stays null until the detail request returns code 200; until then both download actions do
     * nothing.
     */
    private String imageUrl;

    private void onBackClick(View v) {
        onBackPressed();
    }

    //查询详情
    private void loadDetail() {
        // The request runs on the io scheduler and its callbacks run on the main thread, so
        // handleResponse can change views and imageUrl directly.
        HttpManager.getInstance().getRetrofit().create(ApiService.class).getDetail(wallpaperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The showLoading here is balanced by hideLoading in both handleResponse
                        // and onError.
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    private void handleResponse(JsonObject jsonObject) {
                        hideLoading();
                        // For any code other than 200, the server message is shown and imageUrl
                        // stays null, so both download actions stay inert.
                        if (jsonObject.get("code").getAsInt() == 200) {
                            imageUrl = jsonObject.get("data").getAsJsonObject().get("content").getAsString();
                            showImage();
                        } else {
                            String message = jsonObject.get("message").getAsString();
                            showToast(message);
                        }
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        handleResponse(jsonObject);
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

    //显示图片
    private void showImage() {
        // override(SIZE_ORIGINAL) makes Glide decode at the image's own resolution instead of the
        // ImageView's size.
        Glide.with(this).load(imageUrl).override(Target.SIZE_ORIGINAL).into(binding.ivImage);
    }

    //下载壁纸
    private void downloadWallpaper(final String url, final boolean setWallpaper) {
        // A null url means the detail has not loaded yet; returning here skips showLoading, so no
        // spinner is left on screen.
        if (url == null) {
            return;
        }
        showLoading();
        // Example: "/img/b.jpg?w=1" first gives "b.jpg?w=1"; the query branch below cuts at "?"
        // and then takes the last segment again, giving "b.jpg".
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // 如果有带参数，则取得文件名称中不带参数的部分。
        if (url.contains("?")) {
            fileName = url.split("\\?")[0];
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        }
        // Only the last path segment sets the cache file name, so two URLs ending in the same name
        // share one local file.
        final String localPath = new File(getCacheDir(), fileName).getAbsolutePath();
        FileDownloader.getImpl()
                .create(url) //下载地址
                .setPath(localPath) //存储路径
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Percent of bytes received, e.g. 512 of 2048 bytes gives 25.
                        int p = (int) (soFarBytes * 100f / totalBytes);
                        updateLoading("正在下载：" + p + "%");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Only the wallpaper branch hides loading here; the album branch leaves it
                        // up for saveToAlbum's callbacks to hide.
                        if (setWallpaper) {
                            hideLoading();
                            try {
                                WallpaperManager wallpaperManager = WallpaperManager.getInstance(BizhiActivity.this);
                                Bitmap bmp = BitmapFactory.decodeFile(localPath);
                                // decodeFile returns null for a file it cannot read, and the throw
                                // sends that case to the same failure toast as setBitmap errors.
                                if (bmp == null) {
                                    throw new IOException("无法读取壁纸文件");
                                }
                                // The Rect covers the whole bitmap as the visible area, and true
                                // marks the wallpaper as backed up.
                                wallpaperManager.setBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), true);
                                showToast("设置成功！");
                            } catch (IOException e) {
                                e.printStackTrace();
                                showToast("设置失败！");
                            }
                        } else {
                            saveToAlbum(localPath);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Download failures clear the loading shown at the start of
                        // downloadWallpaper.
                        hideLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                })
                .start();
    }

    //设为壁纸
    private void onDownloadClick(View v) {
        // Sets the wallpaper. The save-to-album path is the download menu item.
        downloadWallpaper(imageUrl, true);
    }

    /**
     * The public Pictures path and the app name go to AppUtils.saveFile; loading is shown
     * and hidden in its callbacks.
     */
    private void saveToAlbum(String localPath) {
        final File bmpFile = new File(localPath);
        //保存至系统相册
        AppUtils.saveFile(this, bmpFile, bmpFile.getName(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), getString(R.string.app_name),
                new AppUtils.SaveCallback() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                        showLoading();
                    }

                    @Override
                    public void onSuccess() {
                        hideLoading();
                        showToast("已保存至相册！");
                    }

                    @Override
                    public void onError(String message) {
                        hideLoading();
                        showToast(message);
                    }
                });
    }

    //显示广告
    private void showAd() {
        AdManager.getInstance().showAd(this, 1, new AdManager.AdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }
        });
    }

    /**
     * Launches the screen for one wallpaper, passing its id as the "id" extra that onCreate reads.
     */
    public static void start(Context context, String wallpaperId) {
        Intent intent = new Intent(context, BizhiActivity.class);
        intent.putExtra("id", wallpaperId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizhiActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));

        // Must run before downloadWallpaper calls FileDownloader.getImpl().create.
        FileDownloader.setup(this);

        // Saved state wins over the intent, which is only read when no id was restored.
        if (savedInstanceState != null) {
            wallpaperId = savedInstanceState.getString("id");
        }
        if (wallpaperId == null) {
            wallpaperId = getIntent().getStringExtra("id");
        }

        binding.layoutSave.setOnClickListener(v -> onDownloadClick(v));

        loadDetail();

        showAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bizhi, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // pauseAll is global, so it pauses every FileDownloader task, not only the ones this
        // screen started.
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.download) {
            // The menu action saves to the album instead of setting the wallpaper.
            downloadWallpaper(imageUrl, false);
        }

        // Returns true for every item, so all menu selections count as handled here.
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the id so a recreated activity reloads the same detail.
        outState.putString("id", wallpaperId);
    }
}
