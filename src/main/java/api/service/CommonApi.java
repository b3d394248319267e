/*
 * Declares the Retrofit calls shared across the app: start-up init, document lists, place search,
 * messages, feedback, push binding, video views and the client log. Each returns a cold RxJava
 * Observable of the Response wrapper, and nothing is sent before subscription. Writes use a
 * serialized @Body, or a map in the query for init; reads use query values.
 */
package api.service;

/**
 * App start-up, documents, places, feedback, push binding, messages and the client log.
 */
public interface CommonApi {

    @retrofit2.http.POST("commons/%s/bindpush")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> bindPush(@retrofit2.http.Body im.zuber.android.api.params.common.PushParamBuilder extra);

    /**
     * docItems and getDocItems declare the same GET with the same query, as do docs and getDocs,
     * so either name yields an identical request.
     */
    @retrofit2.http.GET("commons/%s/docitems")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.room.DocItem>>> docItems(@retrofit2.http.Query("key") String key);

    @retrofit2.http.GET("commons/%s/docs")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.room.DocItem>>> docs(@retrofit2.http.Query("key") String key);

    /**
     * All three times are primitive longs, so they are always sent; a 0 goes out as "0" and is
     * never left out.
     */
    @retrofit2.http.GET("commons/%s/categories")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.message.Category>>> getCategories(@retrofit2.http.Query("visite_time") long visiteTime, @retrofit2.http.Query("subscribe_time") long subscribeTime, @retrofit2.http.Query("sale_visite_time") long saleVisiteTime);

    @retrofit2.http.GET("commons/%s/docitems")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.room.DocItem>>> getDocItems(@retrofit2.http.Query("key") String key);

    @retrofit2.http.GET("commons/%s/docs")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.room.DocItem>>> getDocs(@retrofit2.http.Query("key") String key);

    /**
     * The message is named by the id query value.
     */
    @retrofit2.http.GET("commons/%s/messagedetail")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.message.MessageDetail>> getMessageDetail(@retrofit2.http.Query("id") String id);

    @retrofit2.http.GET("commons/%s/nearbypois")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.Poi>>> getNearbyPois(@retrofit2.http.Query("lat") double lat, @retrofit2.http.Query("lng") double lng);

    @retrofit2.http.POST("commons/%s/init")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.init.Init>> init(@retrofit2.http.QueryMap java.util.Map<String, Object> params);

    /**
     * Unlike getNearbyPois, which takes primitive doubles under lat and lng, this takes boxed
     * Doubles under latitude and longitude, so a null coordinate is omitted. It also returns
     * PoiResult items rather than Poi.
     */
    @retrofit2.http.GET("commons/%s/nearbypoi")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.PoiResult>>> nearbyPoi(@retrofit2.http.Query("latitude") Double latitude, @retrofit2.http.Query("longitude") Double longitude);

    /**
     * There are two searchpoi overloads. This one sends text with name and returns Poi; the next
     * sends text with coordinates and returns PoiResult.
     */
    @retrofit2.http.GET("commons/%s/searchpoi")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.Poi>>> searchPoi(@retrofit2.http.Query("text") String text, @retrofit2.http.Query("name") Object name);

    @retrofit2.http.GET("commons/%s/searchpoi")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.PoiResult>>> searchPoi(@retrofit2.http.Query("text") String text, @retrofit2.http.Query("latitude") Double latitude, @retrofit2.http.Query("longitude") Double longitude);

    /**
     * Both query values are strings, and a null one is left out.
     */
    @retrofit2.http.GET("commons/%s/searchroomaddress")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.PoiResult>>> searchRoomAddress(@retrofit2.http.Query("room_address") String roomAddress, @retrofit2.http.Query("keyword") String keyword);

    /**
     * Answers with the stored MessageInfo rather than just a flag, unlike submitFeedback.
     */
    @retrofit2.http.POST("commons/%s/sendmessage")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.MessageInfo>> sendMessage(@retrofit2.http.Body im.zuber.android.api.params.MessageParamBuilder builder);

    @retrofit2.http.POST("commons/%s/submitfeedback")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> submitFeedback(@retrofit2.http.Body im.zuber.android.api.params.FeedbacksParamBuilder builder);

    /**
     * There is no body parameter, so Retrofit sends an empty body with this POST.
     */
    @retrofit2.http.POST("commons/%s/unbindpush")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> unbindPush();

    @retrofit2.http.POST("commons/%s/upgrade")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> upgrade(@retrofit2.http.Body im.zuber.android.api.params.bonuses.BonusesUpgradeParamBuilder params);

    /**
     * The map is the request body, serialized by the configured converter. Unlike init, nothing
     * goes into the query.
     */
    @retrofit2.http.POST("commons/%s/viewvideo")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.Video>> viewVideo(@retrofit2.http.Body java.util.Map<String, Object> params);

    @retrofit2.http.POST("commons/%s/log")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> log(@retrofit2.http.Body im.zuber.android.api.params.CommonsLogParamBuilder builder);
}
