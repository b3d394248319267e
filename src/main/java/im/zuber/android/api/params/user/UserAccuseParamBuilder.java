package im.zuber.android.api.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 我要举报
 */

public class UserAccuseParamBuilder {

	/** 类型 */
	public String category;
	/** 帖子ID */
	@SerializedName("topic_id")
	public String topicId;
	/** 举报内容 */
	public String content;
	/** 文件IDs */
	@SerializedName("file_ids")
	public String fileIds;

}
