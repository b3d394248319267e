/*
 * Describes one order: its id, order number, title, total amount, payment time, status and
 * creation time. Gson maps the snake_case keys through SerializedName. As a Parcelable, the longs
 * and strings are written in declaration order, and the Parcel constructor reads them back in that
 * same order.
 */
package im.zuber.android.beans.dto.cooperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderBean implements Parcelable {

    /**
     * A long on both the JSON and Parcel sides, so writeLong and readLong must stay paired.
     */
    public long id;

    @SerializedName("order_no")
    public String orderNo;

    //订单名称
    public String title;

    //订单总额
    public long amount;

    //支付时间
    @SerializedName("payment_time")
    public String paymentTime;

    /**
     * Status is a long rather than an int. The Parcel side must therefore use writeLong and
     * readLong for it too.
     */
    public long status;

    //创建时间
    @SerializedName("create_time")
    public String createTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.orderNo);
        dest.writeString(this.title);
        dest.writeLong(this.amount);
        dest.writeString(this.paymentTime);
        dest.writeLong(this.status);
        dest.writeString(this.createTime);
    }

    public OrderBean() {
    }

    /**
     * Mirrors writeToParcel field for field. Any field added must be appended at the same position
     * on both sides.
     */
    public OrderBean(Parcel in) {
        this.id = in.readLong();
        this.orderNo = in.readString();
        this.title = in.readString();
        this.amount = in.readLong();
        this.paymentTime = in.readString();
        this.status = in.readLong();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
