/*
 * Declares Retrofit endpoints for refreshing bed and sale listings: refresh and upgrade records,
 * refresh cost, immediate refreshes, scheduled refresh appointments, refresh settings and package
 * purchase history. Each method is one HTTP call returning a cold RxJava 2 Observable wrapped in
 * Response. The appointment calls share one path and differ only by verb, so the annotation's verb
 * is what selects create, read, edit or delete.
 */
package api.service;

import im.zuber.android.api.params.RefreshSettingParamBuilder;
import im.zuber.android.api.params.RoomIdParamBuilder;
import im.zuber.android.api.params.RoomRefreshAppointEditParamBuilder;
import im.zuber.android.api.params.RoomRefreshAppointParamBuilder;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.refresh.RefreshRecordBean;
import im.zuber.android.beans.dto.refresh.UpgraderRecord;
import im.zuber.android.beans.dto.room.CostBeforeRoomRefresh;
import im.zuber.android.beans.dto.room.PakageBuyRecord;
import im.zuber.android.beans.dto.room.RoomRefreshApointItem;
import im.zuber.android.beans.dto.room.RoomRefreshCheckApointItem;

public interface RefreshApi {

    /**
     * bedId drops out when null, but the int page is always sent.
     */
    @retrofit2.http.GET("beds/%s/refreshrecord")
    io.reactivex.Observable<Response<PageResult<RefreshRecordBean>>> getBedRefreshRecords(
            @retrofit2.http.Query("bed_id") String bedId,
            @retrofit2.http.Query("page") int page);

    /**
     * Uses the sale prefix and sends the sale id under the key id rather than sale_id.
     */
    @retrofit2.http.GET("sale/%s/refreshrecord")
    io.reactivex.Observable<Response<PageResult<RefreshRecordBean>>> getRefreshRecords(
            @retrofit2.http.Query("id") String saleId,
            @retrofit2.http.Query("page") int page);

    /**
     * A PUT with the setting in the body; saveRefreshSetting and setRefreshSetting post the same
     * builder type to other paths.
     */
    @retrofit2.http.PUT("beds/%s/refreshsetting")
    io.reactivex.Observable<Response<Boolean>> updateRefreshSetting(
            @retrofit2.http.Body RefreshSettingParamBuilder param);

    @retrofit2.http.GET("refresh/%s/upgraderecord")
    io.reactivex.Observable<Response<PageResult<UpgraderRecord>>> getUpgradeRecords(
            @retrofit2.http.Query("room_id") String room_id,
            @retrofit2.http.Query("page") int page);

    /**
     * The same path serves refreshBed as a POST, so the verb alone separates reading the cost from
     * performing the refresh.
     */
    @retrofit2.http.GET("refresh/%s/bed")
    io.reactivex.Observable<Response<CostBeforeRoomRefresh>> getBedRefreshCost(
            @retrofit2.http.Query("bed_id") String bedId);

    @retrofit2.http.POST("refresh/%s/bed")
    io.reactivex.Observable<Response<Boolean>> refreshBed(
            @retrofit2.http.Body RoomIdParamBuilder param);

    /**
     * GET, POST, PUT and DELETE all target refresh/%s/appoint, and the verb in each annotation
     * picks the operation.
     */
    @retrofit2.http.GET("refresh/%s/appoint")
    io.reactivex.Observable<Response<RoomRefreshApointItem>> getRefreshAppoint(
            @retrofit2.http.Query("room_id") String id);

    /**
     * Both values are Strings passed through unchanged, so their format is set entirely by the
     * caller.
     */
    @retrofit2.http.GET("refresh/%s/checkappoint")
    io.reactivex.Observable<Response<RoomRefreshCheckApointItem>> checkRefreshAppoint(
            @retrofit2.http.Query("start_time") String startAt,
            @retrofit2.http.Query("gap") String gap);

    @retrofit2.http.POST("refresh/%s/appoint")
    io.reactivex.Observable<Response<RoomRefreshApointItem>> createRefreshAppoint(
            @retrofit2.http.Body RoomRefreshAppointParamBuilder param);

    /**
     * Deletion identifies the appointment by setting_id in the query, not by a body.
     */
    @retrofit2.http.DELETE("refresh/%s/appoint")
    io.reactivex.Observable<Response<Boolean>> deleteRefreshAppoint(
            @retrofit2.http.Query("setting_id") String id);

    /**
     * Editing takes its own edit builder type, while creation takes
     * RoomRefreshAppointParamBuilder.
     */
    @retrofit2.http.PUT("refresh/%s/appoint")
    io.reactivex.Observable<Response<RoomRefreshApointItem>> editRefreshAppoint(
            @retrofit2.http.Body RoomRefreshAppointEditParamBuilder param);

    /**
     * The parameter named room_id is sent as room_id; a null value omits it.
     */
    @retrofit2.http.GET("refresh/%s/packagehistory")
    io.reactivex.Observable<Response<PageResult<PakageBuyRecord>>> getRefreshPackageHistory(
            @retrofit2.http.Query("room_id") String room_id,
            @retrofit2.http.Query("page") int page);

    @retrofit2.http.GET("refresh/%s/costbeforerefresh")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.CostBeforeRoomRefresh>> getCostBeforeRefresh(@retrofit2.http.Query("room_id") String roomId);

    /**
     * page is an Object here, so null leaves it out, unlike the int page of
     * getRefreshPackageHistory.
     */
    @retrofit2.http.GET("refresh/%s/packagebuyrecords")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.room.PakageBuyRecord>>> getPackageBuyRecords(@retrofit2.http.Query("room_data") String roomData, @retrofit2.http.Query("page") Object page);

    @retrofit2.http.GET("refresh/%s/refreshcost")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.CostBeforeRoomRefresh>> getRefreshCost(@retrofit2.http.Query("room_id") String roomId);

    /**
     * Keys on room_data rather than id or bed_id, with an optional Object page.
     */
    @retrofit2.http.GET("refresh/%s/refreshsalerecords")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.refresh.RefreshRecordBean>>> getRefreshSaleRecords(@retrofit2.http.Query("room_data") String roomData, @retrofit2.http.Query("page") Object page);

    /**
     * Same builder type as updateRefreshSetting and setRefreshSetting, but sent as a POST.
     */
    @retrofit2.http.POST("refresh/%s/saverefreshsetting")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> saveRefreshSetting(@retrofit2.http.Body im.zuber.android.api.params.RefreshSettingParamBuilder builder);

    @retrofit2.http.POST("refresh/%s/setrefreshsetting")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> setRefreshSetting(@retrofit2.http.Body im.zuber.android.api.params.RefreshSettingParamBuilder builder);
}
