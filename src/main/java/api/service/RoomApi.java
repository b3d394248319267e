package api.service;

import im.zuber.android.api.params.IdParamBuilder;
import im.zuber.android.api.params.room.RoomAttributeParamBuilder;
import im.zuber.android.api.params.user.EntrustParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.beans.dto.room.MyRoom;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.android.beans.dto.user.RoomValidate;

import java.util.List;

public interface RoomApi {
    @wm.f_2("v4/rooms/%s/detail")
    bg.z_2<Response<Room>> getRoomDetail(
            @wm.t_2("id") String id);

    /**
     * This interface mixes "v4/" and unversioned paths, so each prefix must stay with its own
     * path.
     */
    @wm.f_2("v4/rooms/%s/my")
    bg.z_2<Response<List<MyRoom>>> getMyRooms(
            @wm.t_2("keyword") String keyword);

    @wm.o_2("rooms/%s/demand")
    bg.z_2<Response<Boolean>> demandRoom(
            @wm.a_2 EntrustParamBuilder param);

    /**
     * Same path as getRoomValidate, but this one is keyed by an int file_id while the lookup uses
     * a String "id".
     */
    @wm.b_2("v4/rooms/%s/validate")
    bg.z_2<Response<Boolean>> deleteRoomValidation(
            @wm.t_2("file_id") int fileId);

    @wm.o_2("rooms/%s/audit")
    bg.z_2<Response<Boolean>> auditRoom(
            @wm.a_2 IdParamBuilder param);

    /**
     * Lives under "v2/views" rather than "rooms", and is keyed by room_id.
     */
    @wm.f_2("v2/views/%s/room")
    bg.z_2<Response<ViewUserRoom>> getViewUserRoom(
            @wm.t_2("room_id") String roomId);

    @wm.p_2("rooms/%s/attribute")
    bg.z_2<Response<Boolean>> updateRoomAttribute(
            @wm.a_2 RoomAttributeParamBuilder param);

    @wm.f_2("rooms/%s/all")
    bg.z_2<Response<List<SnapshotBed>>> getAllRooms();

    @wm.f_2("v4/rooms/%s/validate")
    bg.z_2<Response<RoomValidate>> getRoomValidate(@wm.t_2("id") String roomId);
}
