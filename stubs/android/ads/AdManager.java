package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Stand-in for the ad service, which can't be had here: it shows no ads. Its initialisation
 * fails, so the app goes on as it would without ads, and no ad ever loads.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public interface InitCallback {
        void onFail();

        void onSuccess();
    }

    public interface SplashCallback {
        void onShow();

        void onAdClose();
    }

    public interface InterstitialCallback {
        void onLoaded();

        void onAdClose();
    }

    public interface AdListener {
        void onAdShow();

        void onAdClose();
    }

    public interface BannerCallback {
        void onLoaded(TTNativeExpressAd ad);
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appId, InitCallback callback) {
        callback.onFail();
    }

    public void setDebugMode(boolean debug) {
    }

    public void preloadInterstitial() {
    }

    public void preloadBanner() {
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onAdClose();
    }

    public void reportSplashShow(Activity activity, int type) {
    }

    public void loadInterstitial(Activity activity, int type, InterstitialCallback callback) {
    }

    public void showInterstitial(Activity activity, int type) {
    }

    public void showAd(Activity activity, int type, AdListener listener) {
    }

    public void loadBanner(Activity activity, ViewGroup container, int width, int height, String tag, BannerCallback callback) {
    }

    /**
     * Counts a button click toward an ad; here, none.
     */
    public void onButtonClick() {
    }
}
