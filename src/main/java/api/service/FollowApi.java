package api.service;

import im.zuber.android.api.params.RoomIdParamBuilder;
import im.zuber.android.api.params.SaleIdParamBuilder;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.bed.SnapshotBed;

public interface FollowApi {
    /**
     * "follows/%s/bed" is shared by three methods that differ only in annotation and arguments, so
     * keep those strings in step.
     */
    @wm.f_2("follows/%s/bed")
    bg.z_2<Response<PageResult<SnapshotBed>>> getFollowedBeds(
            @wm.t_2("page") int i);

    /**
     * bed_id and source_uid are each one String, even though the parameter is named bedIds.
     */
    @wm.b_2("follows/%s/bed")
    bg.z_2<Response<Boolean>> unfollowBed(
            @wm.t_2("bed_id") String bedIds, @wm.t_2("source_uid") String sourceUid);

    @wm.f_2("follows/%s/sale")
    bg.z_2<Response<PageResult<SnapshotBed>>> getFollowedSales(
            @wm.t_2("page") int i);

    @wm.o_2("follows/%s/sale")
    bg.z_2<Response<Boolean>> followSale(
            @wm.a_2 SaleIdParamBuilder param);

    @wm.b_2("follows/%s/sale")
    bg.z_2<Response<Boolean>> unfollowSale(
            @wm.t_2("sale_id") String saleId);

    @wm.o_2("follows/%s/bed")
    bg.z_2<Response<Boolean>> followBed(
            @wm.a_2 RoomIdParamBuilder param);
}
