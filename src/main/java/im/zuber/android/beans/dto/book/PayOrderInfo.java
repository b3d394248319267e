package im.zuber.android.beans.dto.book;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import im.zuber.android.beans.dto.Photo;

import java.util.List;

import k5.c_2;

/**
 * Parcelable payment order. The Parcel constructor reads fields back by position, so it must keep
 * the exact order and types used in writeToParcel.
 */
public class PayOrderInfo implements Parcelable {

    @c_2("id")
    public long id;

    @c_2("type")
    public String type;
    @c_2("book_order_id")
    public long bookOrderId;
    @c_2("is_buyer_pay_fee")
    public boolean isBuyerPayFee;

    @c_2("order_no")
    public String orderNo;
    @c_2("pay_order_no")
    public String payOrderNo;

    @c_2("start_time")
    public String startTime;
    @c_2("end_time")
    public String endTime;
    @c_2("ahead_date")
    public String aheadDate;
    @c_2("overdue_date")
    public int overdueDate;

    @c_2("phase_number")
    public int phaseNumber;

    @c_2("total_amount")
    public double totalAmount;
    @c_2("received_amount")
    public double receivedAmount;

    @c_2("payment_amount")
    public double paymentAmount;
    @c_2("coupon_amount")
    public double couponAmount;
    @c_2("actual_amount")
    public double actualAmount;

    @c_2("payment_status")
    public int paymentStatus;
    @c_2("payment_time")
    public String paymentTime;
    @c_2("refund_status")
    public int refundStatus;

    @c_2("refund_actual_amount")
    public double refundActualAmount;
    @c_2("refund_time")
    public String refundTime;
    @c_2("refund_result_time")
    public String refundResultTime;

    @c_2("create_time")
    public String createTime;
    @c_2("channel_base_fee")
    public double channelBaseFee;
    @c_2("fee")
    public double fee;
    @c_2("is_support_refund_fee")
    public boolean isSupportRefundFee;

    @c_2("settlement_service_time")
    public String settlementServiceTime;
    @c_2("settlement_plan_time")
    public String settlementPlanTime;
    @c_2("settlement_channel_time")
    public String settlementChannelTime;
    @c_2("settlement_actual_amount")
    public double settlementActualAmount;
    @c_2("settlement_actual_time")
    public String settlementActualTime;

    @c_2("finish_type")
    public int finishType;
    @c_2("offline_settlement_amount")
    public float offlineSettlementAmount;
    @c_2("offline_settlement_remark")
    public String offlineSettlementRemark;
    @c_2("offline_settlement_files")
    public List<Photo> offlineSettlementFiles;
    @c_2("offline_settlement_channel")
    public String offlineSettlementChannel;


    @c_2("channel")
    public String channel;


    public PayOrderInfo() {
    }

    /**
     * Maps known channel codes to display labels. Any other code is returned as is, so a null
     * channel gives null.
     */
    public String getChannel() {
        if ("weixin".equals(channel)) {
            return "微信";
        }
        if ("weapp".equals(channel)) {
            return "微信小程序";
        }
        if ("alipay".equals(channel)) {
            return "支付宝";
        }
        if ("yzf_alipay".equals(channel)) {
            return "支付宝扫码支付";
        }
        if ("yzf_weixin".equals(channel)) {
            return "微信扫码支付";
        }
        if ("66zhizu".equals(channel)) {
            return "余额支付";
        }
        return channel;
    }

    /**
     * Only statuses 1 and 2 get a label. Any other value, including the default 0, gives an empty
     * string, never null.
     */
    public String getRefundStatus() {
        if (refundStatus == 1) {
            return "退款中";
        }
        if (refundStatus == 2) {
            return "退款成功";
        }
        return "";
    }


    public boolean isBuyerPayFee() {
        return isBuyerPayFee;
    }

    /**
     * Only finishType 1 counts as paid online. The default 0 and any other value return false.
     */
    public boolean isOnLinePaid() {
        return finishType == 1;
    }

    /**
     * A null or empty time shows "/" instead.
     */
    public String getRefundResultTime() {
        if (TextUtils.isEmpty(refundResultTime)) {
            return "/";
        }
        return refundResultTime;
    }

    /**
     * The string comparison is null-safe. A null type makes isPhase, isEarnest and isDeposit all
     * false, and at most one of them can be true.
     */
    public boolean isPhase() {
        return "phase".equals(type);
    }

    public boolean isEarnest() {
        return "earnest".equals(type);
    }

    public boolean isDeposit() {
        return "deposit".equals(type);
    }

    /**
     * Uses the same two statuses that getRefundStatus labels, so a changed status code must be
     * changed in both.
     */
    public boolean isRefund() {
        return refundStatus == 2 || refundStatus == 1;
    }

    public String getSettlementActualTime() {
        if (TextUtils.isEmpty(settlementActualTime)) {
            return "/";
        }
        return settlementActualTime;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.type);
        dest.writeLong(this.bookOrderId);
        // Booleans go out as one byte, 1 or 0, and are read back as "byte != 0".
        dest.writeByte(this.isBuyerPayFee ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderNo);
        dest.writeString(this.payOrderNo);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.aheadDate);
        dest.writeInt(this.overdueDate);
        dest.writeInt(this.phaseNumber);
        dest.writeDouble(this.totalAmount);
        dest.writeDouble(this.receivedAmount);
        dest.writeDouble(this.paymentAmount);
        dest.writeDouble(this.couponAmount);
        dest.writeDouble(this.actualAmount);
        dest.writeInt(this.paymentStatus);
        dest.writeString(this.paymentTime);
        dest.writeInt(this.refundStatus);
        dest.writeDouble(this.refundActualAmount);
        dest.writeString(this.refundTime);
        dest.writeString(this.refundResultTime);
        dest.writeString(this.createTime);
        dest.writeDouble(this.channelBaseFee);
        dest.writeDouble(this.fee);
        dest.writeByte(this.isSupportRefundFee ? (byte) 1 : (byte) 0);
        dest.writeString(this.settlementServiceTime);
        dest.writeString(this.settlementPlanTime);
        dest.writeString(this.settlementChannelTime);
        dest.writeDouble(this.settlementActualAmount);
        dest.writeString(this.settlementActualTime);
        dest.writeInt(this.finishType);
        // This amount is a float, unlike the other amounts, which are doubles. The constructor
        // must read it with readFloat to stay aligned.
        dest.writeFloat(this.offlineSettlementAmount);
        dest.writeString(this.offlineSettlementRemark);
        // A null list is written as a null marker, so createTypedArrayList returns null rather
        // than an empty list.
        dest.writeTypedList(this.offlineSettlementFiles);
        dest.writeString(this.offlineSettlementChannel);
        dest.writeString(this.channel);
    }

    public PayOrderInfo(Parcel in) {
        this.id = in.readLong();
        this.type = in.readString();
        this.bookOrderId = in.readLong();
        this.isBuyerPayFee = in.readByte() != 0;
        this.orderNo = in.readString();
        this.payOrderNo = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.aheadDate = in.readString();
        this.overdueDate = in.readInt();
        this.phaseNumber = in.readInt();
        this.totalAmount = in.readDouble();
        this.receivedAmount = in.readDouble();
        this.paymentAmount = in.readDouble();
        this.couponAmount = in.readDouble();
        this.actualAmount = in.readDouble();
        this.paymentStatus = in.readInt();
        this.paymentTime = in.readString();
        this.refundStatus = in.readInt();
        this.refundActualAmount = in.readDouble();
        this.refundTime = in.readString();
        this.refundResultTime = in.readString();
        this.createTime = in.readString();
        this.channelBaseFee = in.readDouble();
        this.fee = in.readDouble();
        this.isSupportRefundFee = in.readByte() != 0;
        this.settlementServiceTime = in.readString();
        this.settlementPlanTime = in.readString();
        this.settlementChannelTime = in.readString();
        this.settlementActualAmount = in.readDouble();
        this.settlementActualTime = in.readString();
        this.finishType = in.readInt();
        this.offlineSettlementAmount = in.readFloat();
        this.offlineSettlementRemark = in.readString();
        this.offlineSettlementFiles = in.createTypedArrayList(Photo.CREATOR);
        this.offlineSettlementChannel = in.readString();
        this.channel = in.readString();
    }

    public static final Creator<PayOrderInfo> CREATOR = new Creator<PayOrderInfo>() {
        @Override
        public PayOrderInfo createFromParcel(Parcel source) {
            return new PayOrderInfo(source);
        }

        @Override
        public PayOrderInfo[] newArray(int size) {
            return new PayOrderInfo[size];
        }
    };
}
