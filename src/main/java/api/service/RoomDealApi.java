/*
 * Declares Retrofit endpoints for completed room deals: listing and reading the current user's
 * deals, and verifying or confirming a deal. There are two path families, newdeal and roomdeal.
 * Each returns a cold RxJava 2 Observable wrapped in Response.
 */
package api.service;

import im.zuber.android.api.params.IdParamBuilder;
import im.zuber.android.api.params.seekroom.RoomDealFinish;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;

public interface RoomDealApi {
    /**
     * The int page is always sent, while the three String filters are left out when null. With
     * page 1 and the rest null, the query is only page=1.
     */
    @retrofit2.http.GET("newdeal/%s/my")
    io.reactivex.Observable<Response<PageResult<RoomDealFinish>>> getMyRoomDeals(
            @retrofit2.http.Query("page") int page,
            @retrofit2.http.Query("keyword") String keyword,
            @retrofit2.http.Query("verify_status") String verifyStatus,
            @retrofit2.http.Query("payed_flag") String payedFlag);

    /**
     * The Java name rid has no effect; the key is id.
     */
    @retrofit2.http.GET("newdeal/%s/detail")
    io.reactivex.Observable<Response<RoomDealFinish>> getRoomDealDetail(
            @retrofit2.http.Query("id") String rid);

    /**
     * verifyRoomDeal and confirm both post an IdParamBuilder, to newdeal and roomdeal paths
     * respectively.
     */
    @retrofit2.http.POST("newdeal/%s/verify")
    io.reactivex.Observable<Response<Boolean>> verifyRoomDeal(
            @retrofit2.http.Body IdParamBuilder param);

    @retrofit2.http.POST("roomdeal/%s/confirm")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> confirm(@retrofit2.http.Body im.zuber.android.api.params.IdParamBuilder builder);

    @retrofit2.http.GET("roomdeal/%s/dealfinish")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.api.params.seekroom.RoomDealFinish>> getDealFinish(@retrofit2.http.Query("id") Object id);

    /**
     * Only type is a String; the three Object parameters drop out of the query when null.
     */
    @retrofit2.http.GET("roomdeal/%s/dealfinishlist")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.api.params.seekroom.RoomDealFinish>>> getDealFinishList(@retrofit2.http.Query("next_page") Object nextPage, @retrofit2.http.Query("p1") Object p1, @retrofit2.http.Query("type") String type, @retrofit2.http.Query("p3") Object p3);
}
