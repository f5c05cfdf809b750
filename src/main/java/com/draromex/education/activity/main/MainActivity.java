/*
 * Hosts three tab pages under a bottom navigation bar. On each resume it requests an interstitial
 * ad and, on the first resume only, a version check. onCreate attaches or restores the pages by
 * tag and records the visible one in currentFragment, which switchFragment then updates as the bar
 * changes page. A version check that returns data opens VersionDialog; accepting it downloads the
 * package into the cache directory through FileDownloader and starts the system installer, while a
 * forced update closes the activity on cancel or failure. The activity also starts
 * AppWidgetUpdateService in the foreground, and on destroy it releases the SDK and pauses
 * downloads.
 */
package com.draromex.education.activity.main;

import api.ApiService;
import network.HttpManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import ads.AdManager;

import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.MainActivityBinding;
import com.google.gson.JsonObject;
import com.draromex.education.activity.main.er.ErFragment;
import com.draromex.education.service.AppWidgetUpdateService;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.VersionDialog;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import sdk.SdkManager;

public class MainActivity extends BaseActivity {
    private MainActivityBinding binding;
    private HomeFragment homeFragment;
    private ErFragment erFragment;
    private MineFragment mineFragment;
    private Fragment currentFragment;
    /**
     * Per-instance flags. updateChecked limits checkUpdate to the first onResume.
     * interstitialShown limits the interstitial to one show per activity instance, even though
     * loadInterstitial is requested on every resume.
     */
    private boolean updateChecked;
    private boolean interstitialShown;

    /**
     * Returns false, which tells the bar not to select the item itself, so the manual setChecked
     * call is what moves the highlight. Menu indexes 0, 1 and 2 follow the order home, er, mine.
     */
    private boolean onNavItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.home) {
            binding.bottomNav.getMenu().getItem(0).setChecked(true);
            switchFragment(homeFragment);
        } else if (id == R.id.er) {
            binding.bottomNav.getMenu().getItem(1).setChecked(true);
            switchFragment(erFragment);
        } else if (id == R.id.mine) {
            binding.bottomNav.getMenu().getItem(2).setChecked(true);
            switchFragment(mineFragment);
        }

        return false;
    }

    private void showInterstitialAd() {
        AdManager.getInstance().loadInterstitial(this, 1, new AdManager.InterstitialCallback() {
            @Override
            public void onLoaded() {
                if (!interstitialShown) {
                    interstitialShown = true;
                    AdManager.getInstance().showInterstitial(MainActivity.this, 1);
                }
            }

            @Override
            public void onAdClose() {

            }
        });
    }

    private void checkUpdateOnce() {
        if (!updateChecked) {
            updateChecked = true;
            checkUpdate();
        }
    }

    private void checkUpdate() {
        HttpManager.getInstance().getRetrofit().create(ApiService.class).checkVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(JsonObject result) {
                        // Only code 200 with non-null data opens the dialog. Any other response,
                        // and every error, is ignored without a message. The fields is_enforce,
                        // version, content and download_url are read directly.
                        if (result.get("code").getAsInt() == 200) {
                            if (!result.get("data").isJsonNull()) {
                                JsonObject data = result.get("data").getAsJsonObject();
                                int isEnforce = data.get("is_enforce").getAsInt();
                                String version = data.get("version").getAsString();
                                String content = data.get("content").getAsString();
                                String url = data.get("download_url").getAsString();
                                String msg = "新版本：" + version;
                                // An is_enforce of 1 labels the update 强制 and makes cancelling
                                // finish the activity; any other value is non-forced, and
                                // cancelling just closes the dialog.
                                msg += "\n类型：" + (isEnforce == 1 ? "强制" : "非强制");
                                msg += "\n更新内容：" + content;
                                new VersionDialog(MainActivity.this, new VersionDialog.Callback() {
                                    @Override
                                    public void onUpdate() {
                                        downloadAndInstall(url, isEnforce);
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (isEnforce == 1) {
                                            finish();
                                        }
                                    }
                                }).show(msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Canonical paths resolve .. and links, so this is true only when the file sits directly in
     * the cache directory. An IOException counts as outside.
     */
    private boolean isInCacheDir(File file) {
        try {
            File base = getCacheDir().getCanonicalFile();
            return base.equals(file.getCanonicalFile().getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    private void downloadAndInstall(String url, int isEnforce) {
        // The file name is the URL's last path segment. For example, …/files/app.apk gives
        // cacheDir/app.apk, which passes isInCacheDir, while a final segment of .. resolves to the
        // cache directory's parent and fails the check.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File target = new File(getCacheDir(), fileName);
        if (!isInCacheDir(target)) {
            showToast("网络连接错误，请重试！");
            // As with a failed download, a forced update ends the activity here.
            if (isEnforce == 1) {
                finish();
            }
            return;
        }
        showLoading();
        String notice = "下载新版本：";
        String path = target.getAbsolutePath();
        FileDownloader.getImpl().create(url).setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void completed(BaseDownloadTask baseDownloadTask) {
                        hideLoading();
                        File file = new File(path);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority is the package name plus .fileprovider, which the
                        // FileProvider lookup requires to match a declared provider. The
                        // read-grant flag lets the installer open the content URI.
                        Uri uri = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", file);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        startActivity(intent);
                        // The activity finishes as soon as the installer has been launched.
                        finish();
                    }

                    @Override
                    protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                        hideLoading();
                        showToast("网络连接错误，请重试！");

                        if (isEnforce == 1) {
                            finish();
                        }
                    }

                    @Override
                    protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                        // The percentage comes from the byte counts: 512 of 2048 gives
                        // 512*100/2048 = 25.0, so the overlay reads 下载新版本：25%. The float
                        // arithmetic keeps soFarBytes*100 from overflowing int on large files.
                        int currentPercent = (int) (soFarBytes * 100.0f / totalBytes);
                        updateLoading(notice + currentPercent + "%");
                    }

                    @Override
                    protected void warn(BaseDownloadTask baseDownloadTask) {

                    }
                })
                .start();
    }

    /**
     * 切换页面
     *
     * @param fragment 指定页
     */
    private void switchFragment(Fragment fragment) {
        if (currentFragment != null) {
            // The previous page is hidden rather than removed, so each page keeps its view and
            // state between switches. On the first call there is nothing to hide.
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        }

        currentFragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 状态栏
        fitStatusBar(binding.viewStatusBar);

        // FileDownloader must be set up before getImpl is used in downloadAndInstall and
        // onDestroy.
        FileDownloader.setup(this);

        // A null tint keeps the menu icons' own colours.
        binding.bottomNav.setItemIconTintList(null);
        binding.bottomNav.setOnNavigationItemSelectedListener(this::onNavItemSelected);

        // A recreated activity gets its pages back from the fragment manager, under their tags.
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        erFragment = (ErFragment) getSupportFragmentManager().findFragmentByTag("er");
        mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
        // homeFragment serves as the marker. When it was not restored, all three pages are created
        // and added in one transaction, with er and mine hidden so that home shows first.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            erFragment = new ErFragment();
            mineFragment = new MineFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_content, homeFragment, "home")
                    .add(R.id.layout_content, erFragment, "er").hide(erFragment)
                    .add(R.id.layout_content, mineFragment, "mine").hide(mineFragment)
                    .commit();
        }
        currentFragment = homeFragment;
        // Restored pages keep the one that was shown, as the bottom bar keeps its item.
        if (erFragment.isAdded() && !erFragment.isHidden()) {
            currentFragment = erFragment;
        } else if (mineFragment.isAdded() && !mineFragment.isHidden()) {
            currentFragment = mineFragment;
        }

        // A service started this way has to call startForeground soon after it starts, as the
        // platform requires for startForegroundService.
        startForegroundService(new Intent(this, AppWidgetUpdateService.class));
    }

    @Override
    protected void onDestroy() {
        // Releases SDK state and pauses any update download still running when the activity goes
        // away.
        SdkManager.getInstance().release();
        FileDownloader.getImpl().pauseAll();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; the flags above keep the interstitial show and the update check to
        // once per instance.
        showInterstitialAd();
        checkUpdateOnce();
    }

}
