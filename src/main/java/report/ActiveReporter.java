/*
 * Sends one activation report for this device through the shared Retrofit client, running on the
 * io scheduler with results observed on the main thread. The device is identified by its
 * ANDROID_ID setting, and the report also carries the caller's type string. The reply body is
 * ignored, and success and failure both end in onFinish, so callers learn only that the attempt is
 * over.
 */
package report;

import android.content.Context;
import android.provider.Settings;

import api.ApiService;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import network.HttpManager;

/**
 * Reports the app's activation on this device to the app's server.
 */
public class ActiveReporter {
    public interface Callback {
        void onFinish();

        /**
         * Hands over the subscription so that the caller can dispose it before the report
         * finishes.
         */
        void onSubscribe(Disposable disposable);
    }

    /**
     * The callback finishes once the server has answered, or the report failed.
     */
    public static void report(Context context, String type, Callback callback) {
        // getString may return null, in which case String.valueOf sends the text "null" instead of
        // failing.
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        HttpManager.getInstance().getRetrofit().create(ApiService.class).reportActive(type, String.valueOf(device))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onSubscribe(d);
                    }

                    // Whatever the server returns is dropped; only the end of the call matters.
                    @Override
                    public void onNext(JsonObject result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed report ends the same way as a finished one, so a caller waiting
                        // on onFinish always gets it.
                        callback.onFinish();
                    }

                    @Override
                    public void onComplete() {
                        callback.onFinish();
                    }
                });
    }
}
