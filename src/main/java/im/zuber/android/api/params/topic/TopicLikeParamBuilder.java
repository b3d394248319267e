/*
 * Request body naming a topic, a comment or a like, serialised by Gson under snake_case names.
 */
package im.zuber.android.api.params.topic;

import com.google.gson.annotations.SerializedName;

/**
 * TopicLikeParamBuilder: what a like is for (a topic or a comment), or which like is read.
 */
public class TopicLikeParamBuilder {
    @SerializedName("topic_id")
    public String topicId;
    /**
     * Callers set only the ids they need. Unset ones stay null, and Gson's default settings leave
     * them out of the JSON.
     */
    @SerializedName("comment_id")
    public String commentId;
    @SerializedName("like_id")
    public String likeId;

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }
}
