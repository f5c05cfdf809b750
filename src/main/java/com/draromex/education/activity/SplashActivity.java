/*
 * Gates app start-up on the privacy agreement and the network, then asks the server whether the
 * app may run and routes to the main screen, optionally through a splash ad. onCreate registers a
 * connectivity receiver and calls checkAgreement. Once agreement is stored, checkNetworkAndInit
 * runs init if the network is up; otherwise the receiver runs init later, when a broadcast reports
 * the network available. The initialized flag is shared by both paths and makes init run at most
 * once per activity instance. init's status request feeds handleResult, which either finishes the
 * activity or initialises the SDK, reports activation and ends in goToMain.
 */
package com.draromex.education.activity;

import network.HttpManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import app.ui.AppPrefs;

import util.AppUtils;

import ads.AdManager;

import com.beldetec.wnzj.R;
import com.beldetec.wnzj.databinding.SplashActivityBinding;
import com.google.gson.JsonObject;
import com.draromex.cwpagelib.CWContractActivity;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.AgreementDialog;
import com.draromex.utillib.dialog.OnDisagreeDialog;

import config.AppConfig;

import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.rxjava3.disposables.Disposable;

import report.ActiveReporter;

import sdk.SdkManager;

public class SplashActivity extends BaseActivity {
    private SplashActivityBinding binding;
    /**
     * Set true at the very start of init, before any request returns, so repeated connectivity
     * broadcasts or agreement callbacks never start initialisation a second time.
     */
    private boolean initialized;
    /**
     * Retries start-up when connectivity changes. It does nothing while the network is down,
     * before the agreement is accepted, or once init has already run, so the agreement flow stays
     * the only other way to start init.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppUtils.isNetworkAvailable(SplashActivity.this)) {
                // 用户未同意隐私协议，不进行初始化
                if (!AppPrefs.isAgree()) {
                    return;
                }

                if (initialized) {
                    return;
                }

                showToast("网络可用，正在初始化！");
                init();
            }
        }
    };

    /**
     * 检查网络并初始化
     */
    private void checkNetworkAndInit() {
        if (initialized) {
            return;
        }

        if (AppUtils.isNetworkAvailable(this)) {
            init();
        } else {
            // No retry is scheduled here; the connectivityReceiver registered in onCreate calls
            // init when a later broadcast reports the network available.
            Toast.makeText(this, "网络不可用，请先连接网络！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 初始化应用
     */
    private void init() {
        // Marked before the asynchronous work, so the receiver and the agreement callbacks see it
        // at once.
        initialized = true;

        FileDownloader.setup(this);

        HttpManager.getInstance().init(this, "YOUR_APP_SECRET", "YOUR_APP_ID");

        // The status arrives in handleResult, and the subscription is collected in
        // compositeDisposable, which the base activity holds.
        AppConfig.requestStatus(new AppConfig.StatusCallback() {
            @Override
            public void onResult(JsonObject result) {
                handleResult(result);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                compositeDisposable.add(disposable);
            }
        });
    }

    /**
     * 处理返回结果
     *
     * @param result 返回结果
     */
    private void handleResult(JsonObject result) {
        // Any failure closes the splash without opening MainActivity: a null result, a code other
        // than 200, or a status other than 1. Only status 1 goes on to SDK init, the activation
        // report, and then either the ad path or goToMain.
        if (result != null) {
            if (result.get("code").getAsInt() == 200) {
                JsonObject data = result.get("data").getAsJsonObject();
                int status = data.get("status").getAsInt();
                if (status == 1) {
                    // 有效
                    SdkManager.getInstance().init(this);
                    ActiveReporter.report(this, "1", new ActiveReporter.Callback() {
                        @Override
                        public void onFinish() {
                            // With adMode 1, the main screen opens either when the ad SDK fails to
                            // initialise or after the splash ad closes; any other mode goes
                            // straight to main.
                            if (AppConfig.adMode == 1) {
                                getString(R.string.market_name).equals("huawei");
                                AdManager.getInstance().init(SplashActivity.this, null, new AdManager.InitCallback() {
                                    @Override
                                    public void onFail() {
                                        goToMain();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // The interstitial and banner preloads run before
                                        // showSplash; MainActivity and MineFragment later request
                                        // an interstitial and a banner.
                                        AdManager.getInstance().setDebugMode(false);
                                        AdManager.getInstance().preloadInterstitial();
                                        AdManager.getInstance().preloadBanner();
                                        // The splash ad is drawn into binding.layoutAd. onShow
                                        // reports the display, and only onAdClose moves on to the
                                        // main screen.
                                        AdManager.getInstance().showSplash(SplashActivity.this, binding.layoutAd, new AdManager.SplashCallback() {
                                            @Override
                                            public void onShow() {
                                                AdManager.getInstance().reportSplashShow(SplashActivity.this, 1);
                                            }

                                            @Override
                                            public void onAdClose() {
                                                goToMain();
                                            }
                                        });
                                    }
                                });
                            } else {
                                goToMain();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            compositeDisposable.add(disposable);
                        }
                    });
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 跳转到主页面
     */
    private void goToMain() {
        // Finishing takes the splash off the back stack, so pressing back from MainActivity does
        // not return here.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    /**
     * 检查是否同意协议
     */
    private void checkAgreement() {
        // Both the first dialog and the follow-up disagreement dialog store agreement and continue
        // to checkNetworkAndInit. Only onExit in the follow-up dialog closes this screen, and the
        // two link callbacks only open the contract pages.
        if (!AppPrefs.isAgree()) {
            new AgreementDialog(this, new AgreementDialog.Callback() {
                @Override
                public void onAgree() {
                    AppPrefs.setAgree(true);
                    checkNetworkAndInit();
                }

                @Override
                public void onDisagree() {
                    new OnDisagreeDialog(SplashActivity.this, new OnDisagreeDialog.Callback() {
                        @Override
                        public void onAgree() {
                            AppPrefs.setAgree(true);
                            checkNetworkAndInit();
                        }

                        @Override
                        public void onExit() {
                            finish();
                        }

                        @Override
                        public void onUserAgreement() {
                            CWContractActivity.startUserAgreement(SplashActivity.this);
                        }

                        @Override
                        public void onPrivacyPolicy() {
                            CWContractActivity.startPrivacyPolicy(SplashActivity.this);
                        }
                    }).show();
                }

                @Override
                public void onUserAgreement() {
                    CWContractActivity.startUserAgreement(SplashActivity.this);
                }

                @Override
                public void onPrivacyPolicy() {
                    CWContractActivity.startPrivacyPolicy(SplashActivity.this);
                }
            }).show();
        } else {
            // Agreement is already stored, so the dialogs are skipped.
            checkNetworkAndInit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 注册网络监听，兼容不同版本
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Android 13 and later take an explicit export flag for receivers registered at runtime;
        // older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(connectivityReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(connectivityReceiver, filter);
        }

        // 检查是否同意协议
        checkAgreement();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate, so it cannot call init after
        // destruction, and empties the ad container that the splash ad was drawn into.
        unregisterReceiver(connectivityReceiver);
        binding.layoutAd.removeAllViews();
        super.onDestroy();
    }

}
