/*
 * Wraps one recommendation id, which Gson writes under the key recommend_id.
 */
package im.zuber.android.api.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 推荐房间
 */

public class RecommendRoomParamBuilder {

	@SerializedName("recommend_id")
	public String recommendId;

	public RecommendRoomParamBuilder(String recommendId) {
		this.recommendId = recommendId;
	}
}
