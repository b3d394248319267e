/*
 * Declares Retrofit endpoints for room viewings: the user's paged viewing list with filters, and
 * single viewing details. There are two path families, newsee and roomsee. Each returns a cold
 * RxJava 2 Observable wrapped in Response.
 */
package api.service;

import im.zuber.android.api.params.seekroom.RoomSee;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;

public interface RoomSeeApi {
    /**
     * page is always sent; keyword and seeStatus are left out when null.
     */
    @retrofit2.http.GET("newsee/%s/my")
    io.reactivex.Observable<Response<PageResult<RoomSee>>> getMyRoomSees(
            @retrofit2.http.Query("page") int page,
            @retrofit2.http.Query("keyword") String keyword,
            @retrofit2.http.Query("see_status") String seeStatus);

    @retrofit2.http.GET("newsee/%s/detail")
    io.reactivex.Observable<Response<RoomSee>> getRoomSeeDetail(
            @retrofit2.http.Query("id") String id);

    /**
     * Same id key as getRoomSeeDetail, on a different path.
     */
    @retrofit2.http.GET("roomsee/%s/roomsee")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.api.params.seekroom.RoomSee>> getRoomSee(@retrofit2.http.Query("id") String id);

    /**
     * nextPage is an Object, so null omits it; status is a String, likewise omitted when null.
     */
    @retrofit2.http.GET("roomsee/%s/roomseelist")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.api.params.seekroom.RoomSee>>> getRoomSeeList(@retrofit2.http.Query("next_page") Object nextPage, @retrofit2.http.Query("p1") Object p1, @retrofit2.http.Query("status") String status);
}
