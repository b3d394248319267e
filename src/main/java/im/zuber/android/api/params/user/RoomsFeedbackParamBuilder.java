package im.zuber.android.api.params.user;

import k5.c_2;

/**
 * 房间反馈
 */

public class RoomsFeedbackParamBuilder {

	@c_2("bed_id")
	public String bedId;

	/**
	 * 反馈描述
	 */
	public String content;

	/**
	 * Both values are stored as given, with no null or empty check.
	 */
	public RoomsFeedbackParamBuilder(String bedId, String content) {
		this.bedId = bedId;
		this.content = content;
	}
}
