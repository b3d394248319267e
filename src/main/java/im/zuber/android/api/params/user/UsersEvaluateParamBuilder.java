/*
 * Pairs the id of the user being rated (JSON key object_uid) with a text, both set by the
 * constructor.
 */
package im.zuber.android.api.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 评价
 */

public class UsersEvaluateParamBuilder {

	/**
	 * 被评价用户ID
	 */
	@SerializedName("object_uid")
	public String objectUid;

	/**
	 * 描述
	 */
	public String content;

	public UsersEvaluateParamBuilder(String objectUid, String content) {
		this.objectUid = objectUid;
		this.content = content;
	}
}
