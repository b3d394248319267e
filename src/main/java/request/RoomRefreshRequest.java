/*
 * Builds the refresh call for one room id through the shared API client and returns it as an
 * Observable of the server's boolean response.
 */
package request;

import android.content.Context;

import api.ApiClient;
import im.zuber.android.api.params.RoomIdParamBuilder;
import im.zuber.android.beans.Response;
import io.reactivex.Observable;

/**
 * 手动刷新房源：用积分把房源刷新到列表前面
 */
public class RoomRefreshRequest {
    public Context context;

    public RoomRefreshRequest(Context context) {
        this.context = context;
    }

    public Observable<Response<Boolean>> refresh(String roomId) {
        // The room id is passed wrapped in a RoomIdParamBuilder.
        return ApiClient.getInstance().getRefreshService().refreshBed(new RoomIdParamBuilder(roomId));
    }
}
