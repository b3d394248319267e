package api.service;

import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.bed.RoomStateChangeItem;

import java.util.List;

import bg.z_2;

/**
 * 房间状态修改记录Api
 */

public interface RoomStateApi {

    /**
     * Logs are fetched per bed, and the result is a plain list rather than a paged one.
     */
    @wm.GET("views/%s/statechangelogs")
    z_2<Response<List<RoomStateChangeItem>>> getStateChangeLogs(@wm.Query("bed_id") String bedId);

}
