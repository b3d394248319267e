/*
 * Gson maps the topic_label and evaluate_label keys onto the two label strings, and the user key
 * onto a nested User.
 */
package im.zuber.android.beans.dto.user;

import com.google.gson.annotations.SerializedName;

/**
 * Another user's page: the user and the labels of their topic and evaluation buttons.
 */
public class ViewUser {
    public User user;
    @SerializedName("topic_label")
    public String topicLabel;
    @SerializedName("evaluate_label")
    public String evaluateLabel;
}
