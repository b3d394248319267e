/*
 * Pairs a bed id (JSON key bed_id) with a feedback text, both given to the constructor.
 */
package im.zuber.android.api.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 房间反馈
 */

public class RoomsFeedbackParamBuilder {

	@SerializedName("bed_id")
	public String bedId;

	/**
	 * 反馈描述
	 */
	public String content;

	public RoomsFeedbackParamBuilder(String bedId, String content) {
		this.bedId = bedId;
		this.content = content;
	}
}
