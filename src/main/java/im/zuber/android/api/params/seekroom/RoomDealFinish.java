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

import json.FieldAlias;

/**
 * 成交流程
 */

public class RoomDealFinish {

    public String id;

    public Conversation conversation;

    @FieldAlias("can_modify")
    public boolean canModify;

    @FieldAlias("agent_user")
    public User agentUser;

    /**
     * 房源类型
     */
    @FieldAlias("house_type")
    public int houseType;

    /**
     * 房源ID
     */
    @FieldAlias("house_id")
    public String houseId;

    @FieldAlias("finish_file_count")
    public int finishFileCount;

    @FieldAlias("uid")
    public String uid;

    @FieldAlias("username")
    public String username;

    @FieldAlias("phone")
    public String phone;

    /**
     * 成交人用户名
     */
    @FieldAlias("deal_username")
    public String dealUsername;

    /**
     * 成交人电话
     */
    @FieldAlias("deal_phone")
    public String dealPhone;

    /**
     * 看房id
     */
    @FieldAlias("house_see_id")
    public String houseSeeId;

    /**
     * 提交时间
     */
    @FieldAlias("send_time")
    public String sendTime;

    /**
     * 核实时间
     */
    @FieldAlias("response_time")
    public String responseTime;

    /**
     * 是否已核实 0-未核实 1-已核实
     */
    @FieldAlias("verify_status")
    public int verifyStatus;

    /**
     * 流水号
     */
    @FieldAlias("serial_no")
    public String serialNo;

    @FieldAlias("create_date")
    public String createDate;

    @FieldAlias("create_time")
    public String createTime;

    /**
     * 业主用户名
     */
    @FieldAlias("owner_username")
    public String ownerUsername;

    /**
     * 业主电话
     */
    @FieldAlias("owner_phone")
    public String ownerPhone;

    /**
     * 地址
     */
    @FieldAlias("address")
    public String address;

    /**
     * 月租金
     */
    @FieldAlias("money")
    public double money;

    /**
     * 是否有意向金
     */
    @FieldAlias("has_earnest")
    public int hasEarnest;

    /**
     * 意向金
     */
    @FieldAlias("earnest_money")
    public double earnestMoney;

    /**
     * 付方式
     */
    @FieldAlias("pay_type")
    public float payType;

    /**
     * 押方式
     */
    @FieldAlias("deposit_type")
    public float depositType;

    /**
     * 开始日期
     */
    @FieldAlias("start_date")
    public String startDate;

    /**
     * 结束日期
     */
    @FieldAlias("end_date")
    public String endDate;

    /**
     * 费用
     */
    @FieldAlias("fee")
    public float fee;

    /**
     * 业主费用
     */
    @FieldAlias("owner_fee")
    public float ownerFee;

    /**
     * 是否有业主费用
     */
    @FieldAlias("has_owner_fee")
    public int hasOwnerFee;

    /**
     * 是否有费用
     */
    @FieldAlias("has_fee")
    public int hasFee;

    /**
     * 费用是否已支付
     */
    @FieldAlias("is_fee_payed")
    public boolean isFeePayed;

    /**
     * 成交备注
     */
    @FieldAlias("remark")
    public String remark;

    public Bed bed;

    /**
     * 图片
     */
    @FieldAlias("photos")
    public List<Photo> photos;

    @FieldAlias("draft_id")
    public String draftId;

    @FieldAlias("need_file_count")
    public int needFileCount;

    @FieldAlias("file_ids")
    public String fileIds;

    /**
     * 成交协议
     */
    @FieldAlias("contract_photos")
    public List<Photo> contractPhotos;

    @FieldAlias("is_owner_fee_payed")
    public boolean isOwnerFeePayed;

    /**
     * Only verifyStatus 1 counts as confirmed, shown in grey. Any other value shows 待确认 in red.
     */
    public SpannableStringBuilder getState() {
        SpannableStringBuilder stateStr = new SpannableStringBuilder();
        String s = verifyStatus == 1 ? "已确认" : "待确认";
        stateStr.append(s);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(verifyStatus == 1 ? "#969799" : "#EE0A24"));
        // EXCLUSIVE_EXCLUSIVE keeps the color on this text only; anything appended later at either
        // end is not colored.
        stateStr.setSpan(span, 0, stateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stateStr;
    }

    /**
     * Colors by the argument rather than a field, so the caller chooses which flag to show
     * (isFeePayed or isOwnerFeePayed).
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
     * Unlike getState, only 0 counts as pending (orange). Every other value shows 已确认 in white.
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
     * Builds the text 付<pay>押<deposit>, with both numbers formatted by TextHelper.flexibleFormat.
     */
    public String getPayTypeAndDepositType() {
        return String.format("付%s押%s", TextHelper.flexibleFormat.format(payType), TextHelper.flexibleFormat.format(depositType));
    }

    public String getStartEndDate() {
        return String.format("%s ~ %s", startDate, endDate);
    }

    /**
     * True when either fee is positive and still unpaid, e.g. ownerFee 0, fee 200, isFeePayed
     * false gives true. A fee of 0 never needs payment, whatever its flag says.
     */
    public boolean needPay() {
        return (ownerFee > 0 && !isOwnerFeePayed) || (fee > 0 && !isFeePayed);
    }

}
