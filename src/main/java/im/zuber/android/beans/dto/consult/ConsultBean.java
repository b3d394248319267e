package im.zuber.android.beans.dto.consult;

import k5.c_2;

/**
 * Boxed types let a missing id, bedId or isAnswered stay null instead of becoming 0 or false.
 */
public class ConsultBean {
    @c_2("answer")
    public String answer;
    @c_2("answer_time")
    public String answerTime;
    @c_2("bed_id")
    public Integer bedId;
    @c_2("create_time")
    public String createTime;
    @c_2("id")
    public Integer id;
    @c_2("is_answered")
    public Boolean isAnswered;
    @c_2("question")
    public String question;
    @c_2("room_id")
    public String roomId;
    @c_2("uid")
    public String uid;
}
