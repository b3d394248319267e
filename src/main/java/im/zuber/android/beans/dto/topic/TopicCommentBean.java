/*
 * Gson fills a comment from JSON by the annotated keys. replyComment has this same type, so a
 * reply nests the comment it answers, and that comment may carry its own replyComment, topic and
 * user in turn.
 */
package im.zuber.android.beans.dto.topic;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a topic, possibly replying to another comment.
 */
public class TopicCommentBean {
    public String id;
    @SerializedName("topic_id")
    public String topicId;
    public String content;
    @SerializedName("format_create_time")
    public String formatCreateTime;
    @SerializedName("can_delete")
    public boolean canDelete;
    @SerializedName("is_like")
    public boolean isLike;
    @SerializedName("is_owner")
    public boolean isOwner;
    @SerializedName("is_read")
    public boolean isRead;
    @SerializedName("like_count")
    public int likeCount;
    /**
     * Stays null when the JSON has no reply_comment key.
     */
    @SerializedName("reply_comment")
    public TopicCommentBean replyComment;
    @SerializedName("reply_content")
    public String replyContent;
    public TopicBean topic;
    public im.zuber.android.beans.dto.user.User user;
}
