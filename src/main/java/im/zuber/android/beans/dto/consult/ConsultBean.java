/*
 * One question-and-answer entry about a room or bed, mapped from snake_case JSON keys; its boxed
 * Integer and Boolean fields stay null when a key is missing, rather than defaulting to 0 or
 * false.
 */
package im.zuber.android.beans.dto.consult;

import com.google.gson.annotations.SerializedName;

public class ConsultBean {
    @SerializedName("answer")
    public String answer;
    @SerializedName("answer_time")
    public String answerTime;
    @SerializedName("bed_id")
    public Integer bedId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("id")
    public Integer id;
    @SerializedName("is_answered")
    public Boolean isAnswered;
    @SerializedName("question")
    public String question;
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("uid")
    public String uid;
}
