/*
 * Turns a room into its Gson JSON text so that two snapshots can be compared as plain strings; a
 * null room gives an empty string.
 */
package snapshot;

import com.google.gson.Gson;

import im.zuber.android.beans.dto.room.Room;

/**
 * 房源快照：房源当前填写内容的文本形式，两份快照不同即表示有修改
 */
public class RoomSnapshot {

    public static String toSnapshot(Room room) {
        if (room == null) {
            return "";
        }
        return new Gson().toJson(room);
    }
}
