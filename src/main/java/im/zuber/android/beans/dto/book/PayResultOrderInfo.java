/*
 * Holds a payment result for an order: its id and number, base and actual amounts, the fee and its
 * two flags, creation time and payment status. Gson reads it from JSON, and it is passed between
 * components as a Parcelable. It has no display logic. writeToParcel and the Parcel constructor
 * define the only conversion, and CREATOR ties that constructor to Android's unparcelling.
 */
package im.zuber.android.beans.dto.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayResultOrderInfo implements Parcelable {

    @SerializedName("id")
    public long id;
    @SerializedName("order_no")
    public String orderNo;

    @SerializedName("base_amount")
    public double baseAmount;
    @SerializedName("actual_amount")
    public double actualAmount;

    @SerializedName("fee")
    public double fee;
    @SerializedName("is_buyer_pay_fee")
    public boolean isBuyerPayFee;
    @SerializedName("is_support_refund_fee")
    public boolean isSupportRefundFee;

    @SerializedName("create_time")
    public String createTime;
    @SerializedName("payment_status")
    public int paymentStatus;


    public PayResultOrderInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.orderNo);
        dest.writeDouble(this.baseAmount);
        dest.writeDouble(this.actualAmount);
        dest.writeDouble(this.fee);
        dest.writeByte(this.isBuyerPayFee ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSupportRefundFee ? (byte) 1 : (byte) 0);
        dest.writeString(this.createTime);
        dest.writeInt(this.paymentStatus);
    }

    /**
     * Any nonzero byte is read as true, and the reads follow writeToParcel one for one.
     */
    public PayResultOrderInfo(Parcel in) {
        this.id = in.readLong();
        this.orderNo = in.readString();
        this.baseAmount = in.readDouble();
        this.actualAmount = in.readDouble();
        this.fee = in.readDouble();
        this.isBuyerPayFee = in.readByte() != 0;
        this.isSupportRefundFee = in.readByte() != 0;
        this.createTime = in.readString();
        this.paymentStatus = in.readInt();
    }

    public static final Creator<PayResultOrderInfo> CREATOR = new Creator<PayResultOrderInfo>() {
        @Override
        public PayResultOrderInfo createFromParcel(Parcel source) {
            return new PayResultOrderInfo(source);
        }

        @Override
        public PayResultOrderInfo[] newArray(int size) {
            return new PayResultOrderInfo[size];
        }
    };
}
