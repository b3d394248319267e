/*
 * Declares Retrofit endpoints for following and collecting beds and sales, listing them, and
 * undoing either. Follows are created with POST bodies and removed with DELETE queries, and the
 * lists come back as PageResult of SnapshotBed. Each method returns a cold RxJava 2 Observable,
 * and the interface keeps no state.
 */
package api.service;

import im.zuber.android.api.params.RoomIdParamBuilder;
import im.zuber.android.api.params.SaleIdParamBuilder;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.bed.SnapshotBed;

public interface FollowApi {
    /**
     * The int page is always sent; the Java name i has no effect on the key.
     */
    @retrofit2.http.GET("follows/%s/bed")
    io.reactivex.Observable<Response<PageResult<SnapshotBed>>> getFollowedBeds(
            @retrofit2.http.Query("page") int i);

    /**
     * bedIds is a single String sent as one bed_id value, so several ids have to be combined by
     * the caller. A null sourceUid drops source_uid.
     */
    @retrofit2.http.DELETE("follows/%s/bed")
    io.reactivex.Observable<Response<Boolean>> unfollowBed(
            @retrofit2.http.Query("bed_id") String bedIds, @retrofit2.http.Query("source_uid") String sourceUid);

    @retrofit2.http.GET("follows/%s/sale")
    io.reactivex.Observable<Response<PageResult<SnapshotBed>>> getFollowedSales(
            @retrofit2.http.Query("page") int i);

    /**
     * Follow and unfollow for sales use POST and DELETE on the same path; only the verb selects
     * the action.
     */
    @retrofit2.http.POST("follows/%s/sale")
    io.reactivex.Observable<Response<Boolean>> followSale(
            @retrofit2.http.Body SaleIdParamBuilder param);

    @retrofit2.http.DELETE("follows/%s/sale")
    io.reactivex.Observable<Response<Boolean>> unfollowSale(
            @retrofit2.http.Query("sale_id") String saleId);

    /**
     * follow posts the same RoomIdParamBuilder type to a separate path.
     */
    @retrofit2.http.POST("follows/%s/bed")
    io.reactivex.Observable<Response<Boolean>> followBed(
            @retrofit2.http.Body RoomIdParamBuilder param);

    /**
     * Both keys are Strings, and either one is omitted when null.
     */
    @retrofit2.http.DELETE("follows/%s/cancelbedcollect")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> cancelBedCollect(@retrofit2.http.Query("image_id") String imageId, @retrofit2.http.Query("iu_id") String iuId);

    @retrofit2.http.DELETE("follows/%s/cancelfollow")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> cancelFollow(@retrofit2.http.Query("bed_id") String bedId, @retrofit2.http.Query("user_id") String userId);

    @retrofit2.http.DELETE("follows/%s/cancelsalecollect")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> cancelSaleCollect(@retrofit2.http.Query("image_id") String imageId);

    @retrofit2.http.POST("follows/%s/follow")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> follow(@retrofit2.http.Body im.zuber.android.api.params.RoomIdParamBuilder roomIdParamBuilder);

    /**
     * nextPage is an Object, so Retrofit sends its toString, or nothing when it is null. The same
     * applies to getSaleCollectList.
     */
    @retrofit2.http.GET("follows/%s/bedcollectlist")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.bed.SnapshotBed>>> getBedCollectList(@retrofit2.http.Query("next_page") Object nextPage);

    @retrofit2.http.GET("follows/%s/salecollectlist")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.bed.SnapshotBed>>> getSaleCollectList(@retrofit2.http.Query("next_page") Object nextPage);
}
