package api.service;

import im.zuber.android.api.params.seekroom.RoomSee;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;

public interface RoomSeeApi {
    /**
     * keyword and see_status are adjacent Strings, so swapping them still compiles.
     */
    @wm.f_2("newsee/%s/my")
    bg.z_2<Response<PageResult<RoomSee>>> getMyRoomSees(
            @wm.t_2("page") int page,
            @wm.t_2("keyword") String keyword,
            @wm.t_2("see_status") String seeStatus);

    @wm.f_2("newsee/%s/detail")
    bg.z_2<Response<RoomSee>> getRoomSeeDetail(
            @wm.t_2("id") String id);
}
