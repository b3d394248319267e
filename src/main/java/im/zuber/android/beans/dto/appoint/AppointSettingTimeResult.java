package im.zuber.android.beans.dto.appoint;

import im.zuber.android.beans.dto.room.Room;

import java.util.List;

import k5.c_2;

/**
 * times and room carry no name annotation, unlike followCount and isFollow.
 */
public class AppointSettingTimeResult {

	/**
	 * 预约时间选项
	 */
	public List<AppointTime> times;

	public Room room;

	@c_2("follow_count")
	public int followCount;

	@c_2("is_follow")
	public boolean isFollow;
}
