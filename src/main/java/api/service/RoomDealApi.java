package api.service;

import im.zuber.android.api.params.IdParamBuilder;
import im.zuber.android.api.params.seekroom.RoomDealFinish;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;

public interface RoomDealApi {
    /**
     * keyword, verify_status and payed_flag are three adjacent Strings, so any order compiles.
     */
    @wm.f_2("newdeal/%s/my")
    bg.z_2<Response<PageResult<RoomDealFinish>>> getMyRoomDeals(
            @wm.t_2("page") int page,
            @wm.t_2("keyword") String keyword,
            @wm.t_2("verify_status") String verifyStatus,
            @wm.t_2("payed_flag") String payedFlag);

    /**
     * The parameter rid binds to the key "id".
     */
    @wm.f_2("newdeal/%s/detail")
    bg.z_2<Response<RoomDealFinish>> getRoomDealDetail(
            @wm.t_2("id") String rid);

    @wm.o_2("newdeal/%s/verify")
    bg.z_2<Response<Boolean>> verifyRoomDeal(
            @wm.a_2 IdParamBuilder param);
}
