/*
 * Retrofit declarations for room state change history. Both return an RxJava Observable of a
 * Response list, and each path holds a literal %s that no parameter fills.
 */
package api.service;

import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.bed.RoomStateChangeItem;

import java.util.List;

import io.reactivex.Observable;

/**
 * 房间状态修改记录Api
 */

public interface RoomStateApi {

    @retrofit2.http.GET("views/%s/statechangelogs")
    Observable<Response<List<RoomStateChangeItem>>> getStateChangeLogs(@retrofit2.http.Query("bed_id") String bedId);

    /**
     * Keyed by contract_id, unlike the bed_id query of the method above.
     */
    @retrofit2.http.GET("roomstate/%s/roomstatehistory")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.bed.RoomStateChangeItem>>> getRoomStateHistory(@retrofit2.http.Query("contract_id") String contractId);
}
