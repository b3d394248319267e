/*
 * Holds a rental consultation form and its save time. isInDays tells whether a saved form is
 * younger than a given number of days, and getSendText renders the five answers into one numbered
 * message.
 */
package im.zuber.android.api.params.consult;

import com.google.gson.annotations.SerializedName;

public class ConsultParamBuilder {

    /**
     * Milliseconds since the epoch; isInDays treats 0 as inside any window.
     */
    public long saveTime;

    public String budget;
    @SerializedName("checkin_time")
    public String checkinTime;
    @SerializedName("checkin_users")
    public String checkinUsers;
    @SerializedName("pet")
    public String pet;
    @SerializedName("question")
    public String question;
    public String nickname;
    @SerializedName("enquiry_sign")
    public String enquirySign;

    public boolean isInDays(int days) {
        if (this.saveTime == 0) {
            return true;
        }
        // The day count is turned into milliseconds with long arithmetic. With days 7 the limit is
        // 604,800,000 ms, so a form saved 8 days ago returns false and one saved 6 days ago
        // returns true.
        long mss = System.currentTimeMillis() - this.saveTime;
        return (mss >= days * 24L * 60 * 60 * 1000) ? false : true;
    }

    public String getBudget() {
        return budget;
    }

    public String getSendText() {

        // String.format renders a null answer as the text null, so unset fields show up that way
        // in the message.
        String sendText = String.format("租房需求：\n"
                        + "1. 你的租房预算？\n☞%s\n\n"
                        + "2. 什么时候入住？\n☞%s\n\n"
                        + "3. 入住几人 (几男几女) ？\n☞%s\n\n"
                        + "4. 有宠物吗？什么宠物？\n☞%s\n\n"
                        + "5. 你需要咨询什么问题？\n☞%s",
                this.budget,
                this.checkinTime,
                this.checkinUsers,
                this.pet,
                this.question);
        return sendText;
    }
}
