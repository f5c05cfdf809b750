/*
 * Process-wide singleton that holds one Retrofit client, configured by init. Callers fetch it with
 * getRetrofit and build their service interfaces from it. init must run before any request, and
 * calling init again replaces the client only for later callers. An interceptor stamps the id,
 * secret and version code headers onto every outgoing request.
 */
package network;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.beldetec.wnzj.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client of the app's server, whose address is the base_url setting. Every
 * request carries the app's id and secret and the version code of this build.
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    /**
     * Null until init runs, and written again by each later init.
     */
    private Retrofit retrofit;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String secret, String appId) {
        long versionCode;
        try {
            // getLongVersionCode reads the full 64-bit version code on every API level.
            versionCode = PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version-code header carries 0.
            versionCode = 0;
        }
        // Converted once, outside the interceptor, so every request reuses the same string.
        String version = String.valueOf(versionCode);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // header replaces any earlier value under the same name, so each request
                    // carries exactly one of each header.
                    Request request = chain.request().newBuilder()
                            .header("app-id", appId)
                            .header("app-secret", secret)
                            .header("version-code", version)
                            .build();
                    return chain.proceed(request);
                })
                .build();
        // The base URL comes from a string resource, and Retrofit rejects one that does not end in
        // a slash. The RxJava3 adapter lets ApiService methods return observables, and the Gson
        // converter parses the reply bodies.
        retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
