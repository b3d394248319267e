/*
 * Room request body with an optional bed id and source uid. Each constructor fills a leading run
 * of roomId, bedId and sourceUid, in that order, and leaves the rest null.
 */
package im.zuber.android.api.params;

import com.google.gson.annotations.SerializedName;

/**
 * RoomIdParamBuilder
 */
public class RoomIdParamBuilder {
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("bed_id")
    public String bedId;
    @SerializedName("source_uid")
    public String sourceUid;

    /**
     * All three fields start null, for the caller to assign directly.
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
