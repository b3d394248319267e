package api.service;

import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.PoiResult;

public interface MapApi {
    /**
     * Coordinates are passed as Strings, so their formatting is up to the caller. searchPois takes
     * the same three plus keywords.
     */
    @wm.f_2("maps/aroundbycoords/%s")
    bg.z_2<Response<PageResult<PoiResult>>> getAroundPois(
            @wm.t_2("city") String city,
            @wm.t_2("longitude") String longitude,
            @wm.t_2("latitude") String latitude);

    @wm.f_2("maps/inputtips%s")
    bg.z_2<Response<PageResult<PoiResult>>> searchPois(
            @wm.t_2("city") String city,
            @wm.t_2("longitude") String longitude,
            @wm.t_2("latitude") String latitude,
            @wm.t_2("keywords") String keywords);
}
