/*
 * Request body naming a room, the room it was reached from, and a source label.
 */
package im.zuber.android.api.params.room;

import com.google.gson.annotations.SerializedName;

public class RoomExpandClickParamBuilder {


    @SerializedName("room_id")
    public String roomId;


    @SerializedName("source_room_id")
    public String sourceRoomId;

    public String source;
}
