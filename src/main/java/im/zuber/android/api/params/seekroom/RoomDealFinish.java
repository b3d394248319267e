/*
 * Models a deal record from the API, with parties, rent, fees, dates, photos and verification
 * status mapped from snake_case keys. Helper methods turn these raw values into display text:
 * coloured status labels built as spannable strings, amounts run through
 * TextHelper.flexibleFormat, and combined payment-term and date-range strings. needPay reads each
 * fee amount together with its paid flag to decide whether anything is still owed.
 */
package im.zuber.android.api.params.seekroom;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import app.util.TextHelper;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.letter.Conversation;
import im.zuber.android.beans.dto.user.User;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 成交流程
 */

public class RoomDealFinish {

    public String id;

    public Conversation conversation;

    @SerializedName("can_modify")
    public boolean canModify;

    @SerializedName("agent_user")
    public User agentUser;

    /**
     * 房源类型
     */
    @SerializedName("house_type")
    public int houseType;

    /**
     * 房源ID
     */
    @SerializedName("house_id")
    public String houseId;

    @SerializedName("finish_file_count")
    public int finishFileCount;

    @SerializedName("uid")
    public String uid;

    @SerializedName("username")
    public String username;

    @SerializedName("phone")
    public String phone;

    /**
     * 成交人用户名
     */
    @SerializedName("deal_username")
    public String dealUsername;

    /**
     * 成交人电话
     */
    @SerializedName("deal_phone")
    public String dealPhone;

    /**
     * 看房id
     */
    @SerializedName("house_see_id")
    public String houseSeeId;

    /**
     * 提交时间
     */
    @SerializedName("send_time")
    public String sendTime;

    /**
     * 核实时间
     */
    @SerializedName("response_time")
    public String responseTime;

    /**
     * 是否已核实 0-未核实 1-已核实
     */
    @SerializedName("verify_status")
    public int verifyStatus;

    /**
     * 流水号
     */
    @SerializedName("serial_no")
    public String serialNo;

    @SerializedName("create_date")
    public String createDate;

    @SerializedName("create_time")
    public String createTime;

    /**
     * 业主用户名
     */
    @SerializedName("owner_username")
    public String ownerUsername;

    /**
     * 业主电话
     */
    @SerializedName("owner_phone")
    public String ownerPhone;

    /**
     * 地址
     */
    @SerializedName("address")
    public String address;

    /**
     * 月租金
     */
    @SerializedName("money")
    public double money;

    /**
     * 是否有意向金
     */
    @SerializedName("has_earnest")
    public int hasEarnest;

    /**
     * 意向金
     */
    @SerializedName("earnest_money")
    public double earnestMoney;

    /**
     * 付方式
     */
    @SerializedName("pay_type")
    public float payType;

    /**
     * 押方式
     */
    @SerializedName("deposit_type")
    public float depositType;

    /**
     * 开始日期
     */
    @SerializedName("start_date")
    public String startDate;

    /**
     * 结束日期
     */
    @SerializedName("end_date")
    public String endDate;

    /**
     * 费用
     */
    @SerializedName("fee")
    public float fee;

    /**
     * 业主费用
     */
    @SerializedName("owner_fee")
    public float ownerFee;

    /**
     * 是否有业主费用
     */
    @SerializedName("has_owner_fee")
    public int hasOwnerFee;

    /**
     * 是否有费用
     */
    @SerializedName("has_fee")
    public int hasFee;

    /**
     * 费用是否已支付
     */
    @SerializedName("is_fee_payed")
    public boolean isFeePayed;

    /**
     * 成交备注
     */
    @SerializedName("remark")
    public String remark;

    public Bed bed;

    /**
     * 图片
     */
    @SerializedName("photos")
    public List<Photo> photos;

    @SerializedName("draft_id")
    public String draftId;

    @SerializedName("need_file_count")
    public int needFileCount;

    @SerializedName("file_ids")
    public String fileIds;

    /**
     * 成交协议
     */
    @SerializedName("contract_photos")
    public List<Photo> contractPhotos;

    @SerializedName("is_owner_fee_payed")
    public boolean isOwnerFeePayed;

    /**
     * Only verifyStatus 1 counts as confirmed, and any other value, not just 0, shows the pending
     * label in red. The span is set after append because it must cover the whole text.
     */
    public SpannableStringBuilder getState() {
        SpannableStringBuilder stateStr = new SpannableStringBuilder();
        String s = verifyStatus == 1 ? "已确认" : "待确认";
        stateStr.append(s);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(verifyStatus == 1 ? "#969799" : "#EE0A24"));
        stateStr.setSpan(span, 0, stateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stateStr;
    }

    /**
     * Takes the paid flag as a parameter rather than reading a field, so the caller chooses which
     * flag to label, e.g. isFeePayed or isOwnerFeePayed.
     */
    public SpannableStringBuilder getPaid(boolean isPayed) {
        SpannableStringBuilder stateStr = new SpannableStringBuilder();
        String s = isPayed ? "已收款" : "未收款";
        stateStr.append(s);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(isPayed ? "#08979c" : "#EE0A24"));
        stateStr.setSpan(span, 0, stateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stateStr;
    }

    /**
     * The test is the reverse of getState: only 0 is pending and every other value reads as
     * confirmed. A status of 2 therefore shows pending in getState but confirmed here.
     */
    public SpannableString getVerifyStatus() {
        SpannableString ss1 = null;
        if (verifyStatus==0) {
            ss1 = new SpannableString("待确认");
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#ED6A0C")), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss1 = new SpannableString("已确认");
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss1;
    }

    /**
     * Each amount getter passes the raw number through the same TextHelper formatter, so every
     * amount shares one display style.
     */
    public String getEarnestMoney() {
        return TextHelper.flexibleFormat.format(earnestMoney);
    }

    public String getFee() {
        return TextHelper.flexibleFormat.format(fee);
    }

    public String getMoney() {
        return TextHelper.flexibleFormat.format(money);
    }

    public String getOwnerFee() {
        return TextHelper.flexibleFormat.format(ownerFee);
    }

    /**
     * Fills the 付…押… template with both terms through the shared formatter; because payType and
     * depositType are floats, the formatter decides how a value such as 3.0 appears.
     */
    public String getPayTypeAndDepositType() {
        return String.format("付%s押%s", TextHelper.flexibleFormat.format(payType), TextHelper.flexibleFormat.format(depositType));
    }

    /**
     * Joins the raw date strings as they are; a null date appears as "null", since String.format
     * prints it that way.
     */
    public String getStartEndDate() {
        return String.format("%s ~ %s", startDate, endDate);
    }

    /**
     * True when either side has a positive fee not yet paid. For example, an unpaid ownerFee of
     * 100 gives true even when fee is paid, and a zero or negative fee never counts as owed.
     */
    public boolean needPay() {
        return (ownerFee > 0 && !isOwnerFeePayed) || (fee > 0 && !isFeePayed);
    }

}
