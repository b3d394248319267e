/*
 * Carries a payable order's fee flag, trade number, amount and path, filled by Gson and passed
 * between components as a Parcelable. writeToParcel, the Parcel constructor used by CREATOR, and
 * readFromParcel all use the same four-field order.
 */
package im.zuber.android.beans.dto.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommonOrder implements Parcelable {
    @SerializedName("is_buyer_pay_fee")
    public boolean isBuyerPayFee;//能否支付交易费用

    @SerializedName("pay_order_no")
    public String payOrderNo;//交易单号

    @SerializedName("payment_amount")
    public double paymentAmount;

    public String path;

    public boolean isBuyerPayFee() {
        return isBuyerPayFee;
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor. Both must follow
     * the sequence in writeToParcel, or the double and the strings are read from the wrong
     * offsets.
     */
    public void readFromParcel(Parcel in) {
        isBuyerPayFee = in.readByte() != 0x00;
        payOrderNo = in.readString();
        paymentAmount = in.readDouble();
        path = in.readString();
    }

    public CommonOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 or 0, and both readers treat any nonzero byte as
        // true.
        dest.writeByte((byte) (isBuyerPayFee ? 0x01 : 0x00));
        dest.writeString(payOrderNo);
        dest.writeDouble(paymentAmount);
        dest.writeString(path);
    }

    public static final Creator<CommonOrder> CREATOR = new Creator<CommonOrder>() {
        @Override
        public CommonOrder createFromParcel(Parcel source) {
            return new CommonOrder(source);
        }

        @Override
        public CommonOrder[] newArray(int size) {
            return new CommonOrder[size];
        }
    };

    public CommonOrder(Parcel in) {
        isBuyerPayFee = in.readByte() != 0x00;
        payOrderNo = in.readString();
        paymentAmount = in.readDouble();
        path = in.readString();
    }

}
