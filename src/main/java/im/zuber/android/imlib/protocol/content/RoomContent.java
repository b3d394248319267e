/*
 * Room listing card payload. obtain takes the bed ID from the given Room, so a null snapshot
 * throws, and it leaves snapshotId null.
 */
package im.zuber.android.imlib.protocol.content;

import im.zuber.android.beans.dto.room.Room;

import com.google.gson.annotations.SerializedName;

import json.JsonUtils;

// 针对自定义消息 （房源卡片）
public class RoomContent extends MessageContent {

    public Long bedId;
    /**
     * Written as snapshot, but letterRoom is also accepted when reading JSON.
     */
    @SerializedName(value = "snapshot", alternate = "letterRoom")
    public Room snapshot;
    public Long snapshotId;

    public static RoomContent obtain(Room snapshot) {
        RoomContent content = new RoomContent();
        content.bedId = Long.valueOf(snapshot.getBedId());
        content.snapshot = snapshot;
        return content;
    }

    @Override
    public String encode() {
        return JsonUtils.toJson(this);
    }
}
