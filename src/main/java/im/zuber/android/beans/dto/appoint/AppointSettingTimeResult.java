/*
 * Gson result that bundles the time options grouped by date with a room, that room's follow count,
 * and whether it is followed.
 */
package im.zuber.android.beans.dto.appoint;

import im.zuber.android.beans.dto.room.Room;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppointSettingTimeResult {

	/**
	 * 预约时间选项
	 */
	public List<AppointTime> times;

	public Room room;

	@SerializedName("follow_count")
	public int followCount;

	@SerializedName("is_follow")
	public boolean isFollow;
}
