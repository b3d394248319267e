package im.zuber.android.api.params.user;

import k5.c_2;

/**
 * 推荐房间
 */

public class RecommendRoomParamBuilder {

	@c_2("recommend_id")
	public String recommendId;

	/**
	 * The value is stored as given, so null passes straight through.
	 */
	public RecommendRoomParamBuilder(String recommendId) {
		this.recommendId = recommendId;
	}
}
