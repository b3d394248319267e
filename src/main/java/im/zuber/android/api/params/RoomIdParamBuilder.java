package im.zuber.android.api.params;

import k5.c_2;

/**
 * RoomIdParamBuilder
 */
public class RoomIdParamBuilder {
    @c_2("room_id")
    public String roomId;
    @c_2("bed_id")
    public String bedId;
    @c_2("source_uid")
    public String sourceUid;

    /**
     * Each overload sets a longer prefix of roomId, bedId, sourceUid; fields not passed stay null.
     */
    public RoomIdParamBuilder() {

    }

    public RoomIdParamBuilder(String roomId) {
        this.roomId = roomId;
    }

    public RoomIdParamBuilder(String roomId, String bedId) {
        this.roomId = roomId;
        this.bedId = bedId;
    }

    public RoomIdParamBuilder(String roomId, String bedId, String sourceUid) {
        this.roomId = roomId;
        this.bedId = bedId;
        this.sourceUid = sourceUid;
    }
}
