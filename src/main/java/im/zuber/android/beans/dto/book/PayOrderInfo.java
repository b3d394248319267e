/*
 * Holds one payment order of a booking, parsed by Gson from snake_case JSON keys and passed
 * between Android components as a Parcelable. The server's raw codes stay in public fields. The
 * getters and is-methods turn type, channel, refund status and finish type into display labels,
 * flags, or a "/" placeholder for blank times. A Parcel stores no field names, so writeToParcel
 * and the Parcel constructor must handle the fields in the same order and with the same types.
 * CREATOR rebuilds instances through that constructor.
 */
package im.zuber.android.beans.dto.book;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import im.zuber.android.beans.dto.Photo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PayOrderInfo implements Parcelable {

    @SerializedName("id")
    public long id;

    /**
     * isPhase, isEarnest and isDeposit compare this against exact lowercase codes, so any other
     * value, or null, makes all three false.
     */
    @SerializedName("type")
    public String type;
    @SerializedName("book_order_id")
    public long bookOrderId;
    @SerializedName("is_buyer_pay_fee")
    public boolean isBuyerPayFee;

    @SerializedName("order_no")
    public String orderNo;
    @SerializedName("pay_order_no")
    public String payOrderNo;

    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("ahead_date")
    public String aheadDate;
    @SerializedName("overdue_date")
    public int overdueDate;

    @SerializedName("phase_number")
    public int phaseNumber;

    @SerializedName("total_amount")
    public double totalAmount;
    @SerializedName("received_amount")
    public double receivedAmount;

    @SerializedName("payment_amount")
    public double paymentAmount;
    @SerializedName("coupon_amount")
    public double couponAmount;
    @SerializedName("actual_amount")
    public double actualAmount;

    @SerializedName("payment_status")
    public int paymentStatus;
    @SerializedName("payment_time")
    public String paymentTime;
    /**
     * getRefundStatus and isRefund treat only 1 and 2 as refund states, so 0 or any other value
     * counts as no refund.
     */
    @SerializedName("refund_status")
    public int refundStatus;

    @SerializedName("refund_actual_amount")
    public double refundActualAmount;
    @SerializedName("refund_time")
    public String refundTime;
    @SerializedName("refund_result_time")
    public String refundResultTime;

    @SerializedName("create_time")
    public String createTime;
    @SerializedName("channel_base_fee")
    public double channelBaseFee;
    @SerializedName("fee")
    public double fee;
    @SerializedName("is_support_refund_fee")
    public boolean isSupportRefundFee;

    @SerializedName("settlement_service_time")
    public String settlementServiceTime;
    @SerializedName("settlement_plan_time")
    public String settlementPlanTime;
    @SerializedName("settlement_channel_time")
    public String settlementChannelTime;
    @SerializedName("settlement_actual_amount")
    public double settlementActualAmount;
    @SerializedName("settlement_actual_time")
    public String settlementActualTime;

    /**
     * isOnLinePaid tests this for exactly 1, so any other value, including the default 0, reads as
     * not paid online.
     */
    @SerializedName("finish_type")
    public int finishType;
    /**
     * Unlike the other amounts this is a float, and it is parcelled with writeFloat and readFloat
     * to match, so changing its type means changing both sides.
     */
    @SerializedName("offline_settlement_amount")
    public float offlineSettlementAmount;
    @SerializedName("offline_settlement_remark")
    public String offlineSettlementRemark;
    /**
     * Parcelled with writeTypedList and rebuilt through Photo.CREATOR; a null list is written as a
     * null marker and comes back as null, not as an empty list.
     */
    @SerializedName("offline_settlement_files")
    public List<Photo> offlineSettlementFiles;
    @SerializedName("offline_settlement_channel")
    public String offlineSettlementChannel;


    @SerializedName("channel")
    public String channel;


    /**
     * Used when an instance is filled by Gson or by hand, and every field keeps its Java default
     * (0, false, null) until set.
     */
    public PayOrderInfo() {
    }

    /**
     * Tests the code against six known values in turn and returns the fixed Chinese label of the
     * first match. Because equals is called on each literal, a null code falls through and returns
     * null. An unknown code such as "bank" is returned unchanged.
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
     * Gives a label only for status 1 or 2 and an empty string otherwise, so callers can show the
     * result without a null check.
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

    public boolean isOnLinePaid() {
        return finishType == 1;
    }

    /**
     * Returns "/" when the refund result time is null or empty, so a blank value shows as a
     * placeholder instead of nothing.
     */
    public String getRefundResultTime() {
        if (TextUtils.isEmpty(refundResultTime)) {
            return "/";
        }
        return refundResultTime;
    }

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
     * True for exactly the two statuses that getRefundStatus labels, 1 and 2, so this is true
     * exactly when getRefundStatus is non-empty.
     */
    public boolean isRefund() {
        return refundStatus == 2 || refundStatus == 1;
    }

    /**
     * Applies the same "/" fallback as getRefundResultTime to the actual settlement time.
     */
    public String getSettlementActualTime() {
        if (TextUtils.isEmpty(settlementActualTime)) {
            return "/";
        }
        return settlementActualTime;
    }


    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.type);
        dest.writeLong(this.bookOrderId);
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
        dest.writeFloat(this.offlineSettlementAmount);
        dest.writeString(this.offlineSettlementRemark);
        dest.writeTypedList(this.offlineSettlementFiles);
        dest.writeString(this.offlineSettlementChannel);
        dest.writeString(this.channel);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later read and load wrong values or fail.
     */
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

    /**
     * Android uses this static field to rebuild instances from a Parcel, and newArray returns an
     * array of nulls of the given size.
     */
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
