package im.zuber.android.api.params.user;

import k5.c_2;

/**
 * 我要举报
 */

public class UserAccuseParamBuilder {

	/** 类型 */
	public String category;
	/** 帖子ID */
	@c_2("topic_id")
	public String topicId;
	/** 举报内容 */
	public String content;
	/** 文件IDs */
	@c_2("file_ids")
	public String fileIds;

}
