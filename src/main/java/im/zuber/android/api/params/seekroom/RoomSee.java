/*
 * Holds one viewing appointment: its time, status, cancel reason, agent and taker details, the
 * conversation and the list of addresses to visit. Two getters turn seeStatus into a coloured
 * label, with 0 as pending, 1 as seen and 2 as cancelled, and each getter uses its own colours.
 */
package im.zuber.android.api.params.seekroom;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import im.zuber.android.beans.dto.letter.Conversation;
import im.zuber.android.beans.dto.user.User;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RoomSee {

    public String id;

    @SerializedName("cancel_reason")
    public String cancelReason;

    @SerializedName("see_status")
    public int seeStatus;

    @SerializedName("see_time")
    public String seeTime;

    @SerializedName("format_see_time")
    public String formatSeeTime;

    @SerializedName("agent_user")
    public User agentUser;

    public String uid;

    public String username;

    @SerializedName("nick_name")
    public String nickname;

    @SerializedName("taker_username")
    public String takerUsername;

    @SerializedName("taker_phone")
    public String takerPhone;

    public String phone;

    public String remark;

    @SerializedName("address_list")
    public List<RoomAddressItem> addressList;

    public Conversation conversation;

    /**
     * Each matching branch replaces the empty default, so a status outside 0 to 2 returns an empty
     * string with no span.
     */
    public SpannableString getSeeStatus() {
        SpannableString stateStr = new SpannableString("");
        if (seeStatus == 0) {
            stateStr = new SpannableString("待看房");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ED6A0C"));
            stateStr.setSpan(span, 0, stateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (seeStatus == 1) {
            stateStr = new SpannableString("已看房");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ffffff"));
            stateStr.setSpan(span, 0, stateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (seeStatus == 2) {
            // Puts the cancel reason in brackets; a null reason prints as "null" through string
            // concatenation.
            stateStr = new SpannableString("已取消 (" + cancelReason + ")");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ffffff"));
            stateStr.setSpan(span, 0, stateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stateStr;
    }

    /**
     * Covers the same three states as getSeeStatus but with different colours, and the cancelled
     * label leaves out the reason.
     */
    public SpannableString getSeeStatusSpannableString() {
        SpannableString stateStr = new SpannableString("");
        if (seeStatus == 0) {
            stateStr = new SpannableString("待看房");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#EE0A24"));
            stateStr.setSpan(span, 0, stateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (seeStatus == 1) {
            stateStr = new SpannableString("已看房");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#969799"));
            stateStr.setSpan(span, 0, stateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (seeStatus == 2) {
            stateStr = new SpannableString("已取消");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#969799"));
            stateStr.setSpan(span, 0, stateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stateStr;
    }

}
