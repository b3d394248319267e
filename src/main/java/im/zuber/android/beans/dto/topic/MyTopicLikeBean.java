/*
 * Gson fills these public fields from JSON, using the annotated snake_case keys where given and
 * the field names elsewhere. comment and topic nest this package's comment and topic types.
 */
package im.zuber.android.beans.dto.topic;

import com.google.gson.annotations.SerializedName;

/**
 * A like the user got, on a topic or on a comment.
 */
public class MyTopicLikeBean {
    public String id;
    @SerializedName("topic_id")
    public String topicId;
    public String type;
    @SerializedName("raw_content")
    public String rawContent;
    @SerializedName("format_create_time")
    public String formatCreateTime;
    @SerializedName("is_read")
    public boolean isRead;
    public TopicCommentBean comment;
    public TopicBean topic;
    public im.zuber.android.beans.dto.user.User user;
}
