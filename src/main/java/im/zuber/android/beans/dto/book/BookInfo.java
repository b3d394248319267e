/*
 * Models a booking that Gson fills and that is passed between components as a Parcelable, with
 * nested users, a listing snapshot, payment orders and a log of status changes. Most helpers test
 * negotiationStatus against fixed codes: isForPay checks 0, isPaid 4, isVerified 6, isCheckin 10,
 * isCheckout 11, and isClosed any of 1, 2, 3, 5, 7, 8 or 9. getNegotiationStatusStr turns the code
 * into a colored label. isHalfRefund compares startTime with either now or the time of the first
 * status-4 log. The Parcel constructor and writeToParcel share one field order that must stay
 * aligned.
 */
package im.zuber.android.beans.dto.book;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;

import app.util.CalendarDate;

import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.beans.dto.checkin.CheckInUserInfo;
import im.zuber.android.beans.dto.user.User;

import java.util.List;

public class BookInfo implements Parcelable {
  @SerializedName("id")
  public long id;
  @SerializedName("bed_id")
  public int bedId;
  @SerializedName("contract_id")
  public long contractId;
  @SerializedName(value = "order_no")
  public String orderNo;//	支付单号
  @SerializedName("start_time")
  public String startTime;//租期-起始
  @SerializedName("end_time")
  public String endTime;//租期-终止
  @SerializedName("contract_remark")
  public String contractRemark;//备注

  /**
   * Only codes 0 through 11 mean anything to this class. A value outside that range matches none
   * of the predicates below and gets a null label.
   */
  @SerializedName("negotiation_status")
  public int negotiationStatus;//订房进度状态
  @SerializedName("months")
  public int months;//	租住的月份数
  @SerializedName("rent_pay_type")
  public int rentPayType;//	月付次数
  @SerializedName("days")
  public int days;//	租住的天数
  @SerializedName("is_deposit_payed")
  public boolean isDepositPayed;//	押金是否已付过
  @SerializedName("rent_price")
  public double rentPrice;//	每月租金
  @SerializedName("rent_deposit")
  public double rentDeposit;//	押金金额
  @SerializedName("create_time")
  public String createTime;//	创建时间
  @SerializedName("is_owner_apply")
  public boolean isOwnerApply; //	房东是否已报名
  @SerializedName("is_owner_update")
  public boolean isOwnerUpdate;
  @SerializedName("uid")
  public String uid;
  @SerializedName("owner_uid")
  public String ownerUid;
  @SerializedName("earnest_money")
  public double earnestMoney;//	订金定价
  @SerializedName("user")
  public User user;//	租客
  @SerializedName("owner_user")
  public User ownerUser;//	房东
  @SerializedName("snapshot")
  public SnapshotBed snapshot; //	房源快照
  @SerializedName("checkin_userinfo")
  public CheckInUserInfo checkinUserinfo;


  /**
   * getOrderInfoByStatus and getClosedOrderInfoByStatus search this list in order, so when several
   * entries share a status, the earliest one wins.
   */
  @SerializedName("logs")
  public List<PayOrderLog> logs;//	订单操作日志
  @SerializedName("earnest_pay_order")
  public PayOrderInfo earnestPayOrder;
  @SerializedName("wait_pay_orders")
  public List<PayOrderInfo> waitPayOrders;//	待支付的订单
  @SerializedName("payed_orders")
  public List<PayOrderInfo> payedOrders; //	已经支付的订单

  @SerializedName("is_generate_contract")
  public int isGenerateContract; //合同状态
  @SerializedName("is_first_pay_order_owner_pay")
  public int isFirstPayOrderOwnerPay;
  @SerializedName("is_other_pay_orders_owner_pay")
  public int isOtherPayOrdersOwnerPay;


  /**
   * Scans linearly and returns the first log whose negotiationStatus equals status. It returns
   * null when logs is null, empty, or has no match. isHalfRefund calls it with 4.
   */
  public PayOrderLog getOrderInfoByStatus(int status) {
    if (logs != null) {
      int size = logs.size();
      for (int i = 0; i < size; i++) {
        final PayOrderLog log = logs.get(i);
        if (status == log.negotiationStatus) {
          return log;
        }
      }
    }
    return null;
  }

  /**
   * Takes no argument. It returns the first log whose status isClosed(int) accepts, or null when
   * logs is null or nothing matches.
   */
  public PayOrderLog getClosedOrderInfoByStatus() {
    if (logs != null) {
      int size = logs.size();
      for (int i = 0; i < size; i++) {
        final PayOrderLog log = logs.get(i);
        if (isClosed(log.negotiationStatus)) {
          return log;
        }
      }
    }
    return null;
  }

  /**
   * Returns a fixed label that does not depend on the booking's state.
   */
  public String getOrderText() {
    return "支付详情 >";
  }


  /**
   * 获取订房状态文本
   */
  public SpannableString getNegotiationStatusStr(boolean isRenter) {
    // With no default branch, a status outside 0 to 11 returns null, and callers must handle that.
    // For closed codes, isRenter chooses a text naming who cancelled or timed out, while other
    // callers get the generic closed text. For example, status 7 with isRenter true gives the
    // landlord-cancelled text, and with false gives the closed text. Codes 4, 6, 10 and 11 share
    // one text and color, and status 0 ignores isRenter.
    SpannableString spannableString = null;
    switch (negotiationStatus) {
      case 0:
        spannableString = new SpannableString("待付款");
        // 设置CharacterStyle
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
      case 1:
        spannableString = new SpannableString(isRenter ? "房客取消订单" : "订单关闭");
        // 设置CharacterStyle
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
      case 2:
        spannableString = new SpannableString(isRenter ? "房东取消订单" : "订单关闭");
        // 设置CharacterStyle
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
      case 3:
        spannableString = new SpannableString(isRenter ? "房客付款超时" : "订单关闭");
        // 设置CharacterStyle
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
      case 4:
        spannableString = new SpannableString("订房成功");
        // 设置CharacterStyle
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
      case 5:
        spannableString = new SpannableString(isRenter ? "房客取消订单" : "订单关闭");
        // 设置CharacterStyle
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
      case 6:
        spannableString = new SpannableString("订房成功");
        // 设置CharacterStyle
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
      case 7:
        spannableString = new SpannableString(isRenter ? "房东取消订单" : "订单关闭");
        // 设置CharacterStyle
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
      case 8:
        spannableString = new SpannableString(isRenter ? "房客取消订单" : "订单关闭");
        // 设置CharacterStyle
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
      case 9:
        spannableString = new SpannableString(isRenter ? "房东取消订单" : "订单关闭");
        // 设置CharacterStyle
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
      case 10:
        spannableString = new SpannableString("订房成功");
        // 设置CharacterStyle
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
      case 11:
        spannableString = new SpannableString("订房成功");
        // 设置CharacterStyle
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        break;
    }
    return spannableString;
  }


  public boolean isForPay() {
    return negotiationStatus == 0;
  }

  /**
   * Delegates to isClosed(int) with the field, so the closed set is defined in one place.
   */
  public boolean isClosed() {
    return isClosed(negotiationStatus);
  }

  public boolean isPaid() {
    return negotiationStatus == 4;
  }

  /**
   * The parameter shadows the field of the same name, and only the argument is tested. That lets
   * getClosedOrderInfoByStatus apply this check to log entries.
   */
  public boolean isClosed(int negotiationStatus) {
    return (negotiationStatus == 1 ||
      negotiationStatus == 2 ||
      negotiationStatus == 3 || negotiationStatus == 5 || negotiationStatus == 7 ||
      negotiationStatus == 8 || negotiationStatus == 9);
  }

  public boolean isVerified() {
    return negotiationStatus == 6;
  }

  //已核实
  public boolean hasVerified() {
    // Overlaps the closed set: 8 and 9 count here and also in isClosed, so a booking can be closed
    // and verified at the same time.
    return negotiationStatus == 6 || negotiationStatus == 9 || negotiationStatus == 8 || negotiationStatus == 10 || negotiationStatus == 11;
  }

  /**
   * Tests the same three codes as needPayPhaseOrder. isVerified, isCheckin and isCheckout each
   * test one of them.
   */
  public boolean isCompeleted() {
    return negotiationStatus == 6 || negotiationStatus == 10 || negotiationStatus == 11;
  }

  public boolean isCheckin() {
    return negotiationStatus == 10;
  }

  public boolean isCheckout() {
    return negotiationStatus == 11;
  }

  //true 需要支付期次订单
  public boolean needPayPhaseOrder() {
    return negotiationStatus == 6 || negotiationStatus == 10 || negotiationStatus == 11;
  }


  /**
   * True only for 0 and 6, and 6 is also matched by isVerified and isCompeleted.
   */
  public boolean canCancel() {
    return negotiationStatus == 0 || negotiationStatus == 6;
  }

  public boolean canDelete() {
    // Uses exactly the seven codes of isClosed(int), listed in a different order.
    return negotiationStatus == 1 || negotiationStatus == 2 || negotiationStatus == 5 || negotiationStatus == 7 || negotiationStatus == 3 || negotiationStatus == 9 || negotiationStatus == 8;
  }


  /**
   * 判断如果现在退租是否退半个月（距起租不足5天）
   */
  public boolean isHalfRefund() {
    // While the status is 0, the start date is measured against now; otherwise it is measured
    // against the createTime of the first status-4 log. 432000000 ms is 5 × 24 × 3600 × 1000,
    // which is five days, and the result is true when the gap is below it. A start 3 days later
    // gives 259200000, so true; 6 days gives 518400000, so false; a start already past gives a
    // negative gap, so true. Without a status-4 log, the method returns true without parsing any
    // dates.
    if (this.isForPay()) {
      CalendarDate today = CalendarDate.now();
      CalendarDate start = CalendarDate.parse(startTime);
      long differ = start.getTime() - today.getTime();
      long halfMonth = 432000000L;
      boolean isHalf = differ < halfMonth;
      return isHalf;
    } else {
      PayOrderLog payOrderLog = getOrderInfoByStatus(4);
      if (payOrderLog != null) {
        CalendarDate payDate = CalendarDate.parse(payOrderLog.createTime);
        CalendarDate start = CalendarDate.parse(startTime);
        long differ = start.getTime() - payDate.getTime();
        long halfMonth = 432000000L;
        boolean isHalf = differ < halfMonth;
        return isHalf;
      } else {
        return true;
      }
    }
  }

  /**
   * No-arg constructor that Gson and direct field assignment rely on.
   */
  public BookInfo() {
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them. Nested Parcelables are read
   * with their own class loaders, and the three lists are rebuilt through their element CREATORs.
   */
  public BookInfo(Parcel in) {
    id = in.readLong();
    bedId = in.readInt();
    contractId = in.readLong();
    orderNo = in.readString();
    startTime = in.readString();
    endTime = in.readString();
    contractRemark = in.readString();
    negotiationStatus = in.readInt();
    months = in.readInt();
    rentPayType = in.readInt();
    days = in.readInt();
    isDepositPayed = in.readByte() != 0;
    rentPrice = in.readDouble();
    rentDeposit = in.readDouble();
    createTime = in.readString();
    isOwnerApply = in.readByte() != 0;
    isOwnerUpdate = in.readByte() != 0;
    uid = in.readString();
    ownerUid = in.readString();
    earnestMoney = in.readDouble();
    user = in.readParcelable(User.class.getClassLoader());
    ownerUser = in.readParcelable(User.class.getClassLoader());
    snapshot = in.readParcelable(SnapshotBed.class.getClassLoader());
    checkinUserinfo = in.readParcelable(CheckInUserInfo.class.getClassLoader());
    // createTypedArrayList returns null when writeTypedList was given null, so a missing logs list
    // stays null, and the null checks in the log lookups still apply.
    logs = in.createTypedArrayList(PayOrderLog.CREATOR);
    earnestPayOrder = in.readParcelable(PayOrderInfo.class.getClassLoader());
    waitPayOrders = in.createTypedArrayList(PayOrderInfo.CREATOR);
    payedOrders = in.createTypedArrayList(PayOrderInfo.CREATOR);
    isGenerateContract = in.readInt();
    isFirstPayOrderOwnerPay = in.readInt();
    isOtherPayOrdersOwnerPay = in.readInt();
  }

  /**
   * Rebuilds instances through the Parcel constructor.
   */
  public static final Creator<BookInfo> CREATOR = new Creator<BookInfo>() {
    @Override
    public BookInfo createFromParcel(Parcel in) {
      return new BookInfo(in);
    }

    @Override
    public BookInfo[] newArray(int size) {
      return new BookInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Booleans are written as one byte, 1 or 0. writeParcelable and writeTypedList both accept null,
   * so absent nested objects and lists survive the round trip.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id);
    dest.writeInt(bedId);
    dest.writeLong(contractId);
    dest.writeString(orderNo);
    dest.writeString(startTime);
    dest.writeString(endTime);
    dest.writeString(contractRemark);
    dest.writeInt(negotiationStatus);
    dest.writeInt(months);
    dest.writeInt(rentPayType);
    dest.writeInt(days);
    dest.writeByte((byte) (isDepositPayed ? 1 : 0));
    dest.writeDouble(rentPrice);
    dest.writeDouble(rentDeposit);
    dest.writeString(createTime);
    dest.writeByte((byte) (isOwnerApply ? 1 : 0));
    dest.writeByte((byte) (isOwnerUpdate ? 1 : 0));
    dest.writeString(uid);
    dest.writeString(ownerUid);
    dest.writeDouble(earnestMoney);
    dest.writeParcelable(user, flags);
    dest.writeParcelable(ownerUser, flags);
    dest.writeParcelable(snapshot, flags);
    dest.writeParcelable(checkinUserinfo, flags);
    dest.writeTypedList(logs);
    dest.writeParcelable(earnestPayOrder, flags);
    dest.writeTypedList(waitPayOrders);
    dest.writeTypedList(payedOrders);
    dest.writeInt(isGenerateContract);
    dest.writeInt(isFirstPayOrderOwnerPay);
    dest.writeInt(isOtherPayOrdersOwnerPay);
  }

}
