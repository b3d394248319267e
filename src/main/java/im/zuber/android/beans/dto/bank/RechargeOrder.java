/*
 * A recharge order that Gson builds from JSON and that Android components pass around as a
 * Parcelable. Gson fills each field by its SerializedName key or, where none is given, by the
 * field name itself (id, method, subject, remark, status). writeToParcel fixes the parcel layout,
 * and the Parcel constructor reads the same thirteen values back in the same sequence.
 */
package im.zuber.android.beans.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RechargeOrder implements Parcelable {
    /**
     * id is a long, so it is written with writeLong and read with readLong. Changing the type on
     * only one side would shift every value after it.
     */
    public long id;

    @SerializedName("zuber_uid")
    public String zuberUid;

    /**
     * 支付类型
     */
    public String method;

    /**
     * 订单标题
     */
    public String subject;

    /**
     * 订单号
     */
    @SerializedName("order_no")
    public String orderNo;

    /**
     * 支出/收入金额
     */
    @SerializedName("total_amount")
    public double totalAmount;

    /**
     * 实际支付金额
     */
    @SerializedName("actual_amount")
    public double actualAmount;

    /**
     * 支付时间
     */
    @SerializedName("payment_time")
    public String paymentTime;

    /**
     * 支付状态
     */
    @SerializedName("payment_status")
    public int paymentStatus;

    /**
     * 第三方费用
     */
    @SerializedName("channel_fee")
    public double channelFee;

    /**
     * 备注
     */
    public String remark;

    /**
     * 订单状态
     */
    public int status;

    @SerializedName("create_time")
    public String createTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.zuberUid);
        dest.writeString(this.method);
        // orderNo is written before subject, which differs from the declaration order, and the
        // constructor mirrors this. A new field must be added at the same position in both
        // methods.
        dest.writeString(this.orderNo);
        dest.writeString(this.subject);
        dest.writeDouble(this.totalAmount);
        dest.writeDouble(this.actualAmount);
        dest.writeString(this.paymentTime);
        dest.writeInt(this.paymentStatus);
        dest.writeDouble(this.channelFee);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeString(this.createTime);
    }

    public RechargeOrder() {
    }

    /**
     * A Parcel carries no field names, so the types and order of these reads are the whole
     * contract with writeToParcel.
     */
    public RechargeOrder(Parcel in) {
        this.id = in.readLong();
        this.zuberUid = in.readString();
        this.method = in.readString();
        this.orderNo = in.readString();
        this.subject = in.readString();
        this.totalAmount = in.readDouble();
        this.actualAmount = in.readDouble();
        this.paymentTime = in.readString();
        this.paymentStatus = in.readInt();
        this.channelFee = in.readDouble();
        this.remark = in.readString();
        this.status = in.readInt();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<RechargeOrder> CREATOR = new Parcelable.Creator<RechargeOrder>() {
        @Override
        public RechargeOrder createFromParcel(Parcel source) {
            return new RechargeOrder(source);
        }

        @Override
        public RechargeOrder[] newArray(int size) {
            return new RechargeOrder[size];
        }
    };
}
