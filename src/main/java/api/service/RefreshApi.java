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
     * Bed records use the key "bed_id", while the sale variant below uses "id" for its sale id.
     */
    @wm.f_2("beds/%s/refreshrecord")
    bg.z_2<Response<PageResult<RefreshRecordBean>>> getBedRefreshRecords(
            @wm.t_2("bed_id") String bedId,
            @wm.t_2("page") int page);

    @wm.f_2("sale/%s/refreshrecord")
    bg.z_2<Response<PageResult<RefreshRecordBean>>> getRefreshRecords(
            @wm.t_2("id") String saleId,
            @wm.t_2("page") int page);

    /**
     * This path is under "beds/" rather than "refresh/", unlike the other setting-style calls
     * here.
     */
    @wm.p_2("beds/%s/refreshsetting")
    bg.z_2<Response<Boolean>> updateRefreshSetting(
            @wm.a_2 RefreshSettingParamBuilder param);

    @wm.f_2("refresh/%s/upgraderecord")
    bg.z_2<Response<PageResult<UpgraderRecord>>> getUpgradeRecords(
            @wm.t_2("room_id") String room_id,
            @wm.t_2("page") int page);

    /**
     * Same path as refreshBed, which takes a RoomIdParamBuilder body instead of bed_id.
     */
    @wm.f_2("refresh/%s/bed")
    bg.z_2<Response<CostBeforeRoomRefresh>> getBedRefreshCost(
            @wm.t_2("bed_id") String bedId);

    @wm.o_2("refresh/%s/bed")
    bg.z_2<Response<Boolean>> refreshBed(
            @wm.a_2 RoomIdParamBuilder param);

    /**
     * "refresh/%s/appoint" backs four methods told apart only by annotation. The lookup is keyed
     * by room_id and the delete by setting_id.
     */
    @wm.f_2("refresh/%s/appoint")
    bg.z_2<Response<RoomRefreshApointItem>> getRefreshAppoint(
            @wm.t_2("room_id") String id);

    /**
     * start_time and gap are both Strings, so swapping them still compiles.
     */
    @wm.f_2("refresh/%s/checkappoint")
    bg.z_2<Response<RoomRefreshCheckApointItem>> checkRefreshAppoint(
            @wm.t_2("start_time") String startAt,
            @wm.t_2("gap") String gap);

    @wm.o_2("refresh/%s/appoint")
    bg.z_2<Response<RoomRefreshApointItem>> createRefreshAppoint(
            @wm.a_2 RoomRefreshAppointParamBuilder param);

    @wm.b_2("refresh/%s/appoint")
    bg.z_2<Response<Boolean>> deleteRefreshAppoint(
            @wm.t_2("setting_id") String id);

    @wm.p_2("refresh/%s/appoint")
    bg.z_2<Response<RoomRefreshApointItem>> editRefreshAppoint(
            @wm.a_2 RoomRefreshAppointEditParamBuilder param);

    @wm.f_2("refresh/%s/packagehistory")
    bg.z_2<Response<PageResult<PakageBuyRecord>>> getRefreshPackageHistory(
            @wm.t_2("room_id") String room_id,
            @wm.t_2("page") int page);
}
