/*
 * Fetches the app's status from the server through the shared Retrofit client and keeps one
 * setting from it in a static field. requestStatus runs the call on the io scheduler, switches to
 * the main thread, stores data.ad_mode in adMode when it is present, and then passes the whole
 * reply to the callback. HttpManager.init must have run first, because getRetrofit returns null
 * until then.
 */
package config;

import api.ApiService;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import network.HttpManager;

/**
 * The app's settings from its server.
 */
public class AppConfig {
    /**
     * 1 when the server wants ads shown.
     */
    public static int adMode;

    public interface StatusCallback {
        void onResult(JsonObject result);

        /**
         * Receives the subscription so that the caller can dispose it, for example by adding it to
         * a page's CompositeDisposable.
         */
        void onSubscribe(Disposable disposable);
    }

    /**
     * Asks the server whether this app is valid. The answer, or null when it could not be had,
     * goes to the callback on the main thread.
     */
    public static void requestStatus(StatusCallback callback) {
        HttpManager.getInstance().getRetrofit().create(ApiService.class).getStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(JsonObject result) {
                        JsonElement data = result.get("data");
                        // Each check guards against a shape of reply. No data, data that is not an
                        // object, or an object without ad_mode leaves adMode at its previous
                        // value, which starts at 0.
                        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("ad_mode")) {
                            adMode = data.getAsJsonObject().get("ad_mode").getAsInt();
                        }
                        // The full reply is passed on even when adMode was not updated.
                        callback.onResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures both arrive here and become null, so
                        // callers test for null instead of handling an exception.
                        callback.onResult(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
