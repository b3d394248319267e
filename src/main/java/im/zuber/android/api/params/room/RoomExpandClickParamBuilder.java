package im.zuber.android.api.params.room;

import k5.c_2;

public class RoomExpandClickParamBuilder {


    @c_2("room_id")
    public String roomId;


    @c_2("source_room_id")
    public String sourceRoomId;

    /**
     * Unlike the two room ids, source has no key annotation.
     */
    public String source;
}
