/*
 * Fetches a detail record for the id it was launched with, takes a download URL from the record's
 * "content" field, downloads that file into app-private storage and previews it as a Typeface on
 * sample text. The id is read from saved state first and then from the launching intent. It is
 * written back on save, so a recreated screen fetches the same item again. Control runs
 * loadContent, then downloadFile, then applyFont. The download button copies whatever file
 * filePath names to the public Downloads folder. Loading dialogs and toasts come from BaseActivity
 * helpers, and subscriptions go into its compositeDisposable.
 */
package com.draromex.education.activity.other;

import api.ApiService;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import util.AppUtils;

import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.ZitiActivityBinding;
import com.google.gson.JsonObject;
import com.draromex.utillib.activity.BaseActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import network.HttpManager;

import ads.AdManager;

public class ZitiActivity extends BaseActivity {
    private ZitiActivityBinding binding;
    private String itemId;
    private String content;
    /**
     * Absolute path of the downloaded file under getFilesDir(). It stays null until downloadFile
     * assigns it, and onDownloadClick checks for that.
     */
    private String filePath;

    /**
     * Passes the id under the extra key "id", which is the same key that onCreate reads and
     * onSaveInstanceState writes.
     */
    public static void launch(Context context, String itemId) {
        Intent intent = new Intent(context, ZitiActivity.class);
        intent.putExtra("id", itemId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZitiActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        // 初始化下载管理器
        FileDownloader.setup(this);

        // 初始化数据
        if (savedInstanceState != null) {
            itemId = savedInstanceState.getString("id");
        }
        // Saved state takes priority. The intent extra is used only when there is no saved state
        // or the saved id was null.
        if (itemId == null) {
            itemId = getIntent().getStringExtra("id");
        }

        binding.ivDownload.setOnClickListener(this::onDownloadClick);

        // 加载内容
        loadContent();

        // 显示广告
        showAd();
    }

    @Override
    protected void onDestroy() {
        // FileDownloader's pauseAll pauses every task the library is running, so a download in
        // progress stops when this screen is destroyed.
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // 保存数据
        outState.putString("id", itemId);
    }

    /**
     * Runs getDetail on the io scheduler and delivers the result on the main thread. onSubscribe
     * shows the loading dialog, and every result path hides it again.
     */
    private void loadContent() {
        HttpManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .getDetail(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    // This method is not part of Observer and runs only through onNext. With code
                    // 200 it expects data.content to be a URL string; with any other code it shows
                    // the server's "message" string.
                    public void onSuccess(JsonObject result) {
                        hideLoading();
                        if (result.get("code").getAsInt() == 200) {
                            content = result.get("data").getAsJsonObject().get("content").getAsString();
                            // downloadFile calls showLoading again right after the hideLoading
                            // above, so the dialog comes back to show download progress.
                            downloadFile(content);
                        } else {
                            String message = result.get("message").getAsString();
                            showToast(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onNext(JsonObject result) {
                        onSuccess(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the compositeDisposable that BaseActivity
                        // holds.
                        compositeDisposable.add(d);
                        showLoading();
                    }
                });
    }

    /**
     * The file name is the URL's last path segment, with any query cut off first. For
     * "x/y/a.ttf?v=2", the first substring is "a.ttf?v=2"; splitting on "?" leaves "x/y/a.ttf",
     * which gives "a.ttf".
     */
    private void downloadFile(String url) {
        showLoading();
        // 获取文件名
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        if (url.contains("?")) {
            String path = url.split("\\?")[0];
            fileName = path.substring(path.lastIndexOf("/") + 1);
        }
        // 生成文件路径
        File file = new File(getFilesDir(), fileName);
        // Equal file names always resolve to the same file in getFilesDir(), so a later item with
        // the same name writes to that same path.
        filePath = file.getAbsolutePath();
        FileDownloader.getImpl()
                .create(url)
                .setPath(filePath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFar, int total) {
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFar, int total) {
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                    // The percentage uses float division and is then cast to int, which truncates
                    // it. For example, 512 of 2048 bytes shows 25%.
                    @Override
                    protected void progress(BaseDownloadTask task, int soFar, int total) {
                        // 修改对话框的下载进度
                        updateLoading("正在下载：" + (int) (soFar * 100.f / total) + "%");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        hideLoading();
                        // FileDownloader calls completed only once the file is fully written, so
                        // Typeface reads all of it.
                        applyFont();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable error) {
                        hideLoading();
                        showToast("网络连接错误，请重试！");
                    }
                }).start();
    }

    /**
     * Reads the font from disk at filePath. The sample text has digits, Latin letters and Chinese
     * characters, so the preview covers each script.
     */
    private void applyFont() {
        Typeface typeface = Typeface.createFromFile(filePath);
        binding.tvText.setTypeface(typeface);
        binding.tvText.setText("1234567890\nabcdefghijklmn\n字体");
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Does nothing until downloadFile has assigned filePath.
     */
    private void onDownloadClick(View view) {
        if (!TextUtils.isEmpty(filePath)) {
            saveToDownloads(filePath);
        }
    }

    /**
     * Hands AppUtils.saveFile the file, its own name, the public Downloads directory path and the
     * app name. The callback uses the same loading, disposal and toast pattern as loadContent.
     */
    private void saveToDownloads(String path) {
        File file = new File(path);
        AppUtils.saveFile(this, file, file.getName(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                getString(R.string.app_name), new AppUtils.SaveCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                showLoading();
            }

            @Override
            public void onSuccess() {
                hideLoading();
                showToast("已保存至下载！");
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Requests an ad from AdManager for this activity with the argument 1. Both listener callbacks
     * are empty, so the screen does not react when the ad shows or closes.
     */
    private void showAd() {
        AdManager.getInstance().showAd(ZitiActivity.this, 1, new AdManager.AdListener() {

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }
        });
    }

}
