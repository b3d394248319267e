/*
 * Estimate of a recharge before payment: total amount, channel fee, channel and a type code. The
 * isPayBy methods test the type string against fixed literals so callers can choose a payment
 * flow. Each test is written as "literal".equals(type), so a null type simply gives false. The
 * parcel carries type, totalAmount, channelFee and channel, in that order.
 */
package im.zuber.android.beans.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Rechargeestimate implements Parcelable {

    public String type; //充值类型

    /**
     * The four classifier methods use disjoint literals, so any type matches at most one of them.
     */
    public boolean isPayByWeixinMiniApp() {
        return "tailong_weapp".equals(type);
    }

    @SerializedName("total_amount")
    public double totalAmount;//充值总额

    @SerializedName("channel_fee")
    public double channelFee;//通道手续费

    @SerializedName("channel")
    public String channel;//通道

    @SerializedName("is_support_refund_fee")
    public boolean isSupportRefundFee;

    /**
     * True for exactly four type codes; any other value falls through all four comparisons and
     * returns false.
     */
    public boolean isPayByQR() {
        return "yzf_weixin".equals(type)
                || "ht_unionpay_qrcode_weixin".equals(type)
                || "ht_unionpay_qrcode_alipay".equals(type)
                || "yzf_alipay".equals(type)
                ;
    }

    public boolean isPayByWeixin() {
        return "weixin_debit".equals(type) || "weixin".equals(type) || "weixin_credit".equals(type);
    }

    public boolean isPayByBalance() {
        return "66zhizu".equals(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeDouble(this.totalAmount);
        dest.writeDouble(this.channelFee);
        dest.writeString(this.channel);
    }

    public Rechargeestimate() {
    }

    /**
     * Reads follow writeToParcel's order: string, double, double, string.
     */
    public Rechargeestimate(Parcel in) {
        this.type = in.readString();
        this.totalAmount = in.readDouble();
        this.channelFee = in.readDouble();
        this.channel = in.readString();
    }

    public static final Parcelable.Creator<Rechargeestimate> CREATOR = new Parcelable.Creator<Rechargeestimate>() {
        @Override
        public Rechargeestimate createFromParcel(Parcel source) {
            return new Rechargeestimate(source);
        }

        @Override
        public Rechargeestimate[] newArray(int size) {
            return new Rechargeestimate[size];
        }
    };
}
