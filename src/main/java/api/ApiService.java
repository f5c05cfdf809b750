/*
 * Retrofit interface for the app's server. Each method maps to one GET, or one form POST, and
 * returns an Observable of the raw JSON answer. Callers unwrap that answer themselves, checking
 * code before they read data. The interface holds no state: a caller builds the implementation
 * from a Retrofit instance and chooses the threads with subscribeOn and observeOn.
 */
package api;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The calls of the app's server. Each answer is {"code", "message", "data"}; code 200 is success.
 */
public interface ApiService {
    /**
     * The categories under a parent category.
     */
    @GET("api/type")
    Observable<JsonObject> getType(@Query("parent_id") String parentId);

    /**
     * One page of the items of a category.
     */
    @GET("api/type/list")
    Observable<JsonObject> getTypeList(@Query("type_id") String typeId, @Query("page") String page, @Query("size") String size);

    /**
     * An item's detail; data.content is the URL of its file.
     */
    @GET("api/detail")
    Observable<JsonObject> getDetail(@Query("id") String id);

    /**
     * The newest version when it is newer than this build, else null data.
     */
    @GET("api/version")
    Observable<JsonObject> checkVersion();

    /**
     * Whether this app (its id and secret) is valid: data.status 1.
     */
    @GET("api/status")
    Observable<JsonObject> getStatus();

    @FormUrlEncoded
    @POST("api/active")
    Observable<JsonObject> reportActive(@Field("type") String type, @Field("device") String device);

    /**
     * The feedback sent from this app, with the replies.
     */
    @GET("api/feedback/list")
    Observable<JsonObject> getFeedbackList();
}
