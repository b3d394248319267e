/*
 * Request body for a topic comment, turned into JSON by Gson under the snake_case names in the
 * annotations.
 */
package im.zuber.android.api.params.topic;

import com.google.gson.annotations.SerializedName;

/**
 * TopicCommentParamBuilder: a comment on a topic, optionally replying to another comment.
 */
public class TopicCommentParamBuilder {
    @SerializedName("topic_id")
    public String topicId;
    /**
     * Left null for a comment on the topic itself, and Gson by default leaves null fields out of
     * the JSON.
     */
    @SerializedName("reply_id")
    public String replyId;
    /**
     * Has no annotation, so its JSON name stays content.
     */
    public String content;

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
