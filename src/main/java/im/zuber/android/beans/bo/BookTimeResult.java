/*
 * Holds a booking period and its money figures, read from JSON and passed between components as a
 * Parcelable. getEndTime and getMonthDayStr build display text from months, days and endTime.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package im.zuber.android.beans.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookTimeResult implements Parcelable {
    @SerializedName("start_time")
    public String startTime;

    public int months;

    public int days;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("rent_price")
    public double rentPrice;

    @SerializedName("earnest_money")
    public double earnestMoney;

    @SerializedName("rent_deposit")
    public double rentDeposit;


    /**
     * 获取预定的结束时间
     */
    public String getEndTime() {
        // A month count above 100 counts as unlimited and returns the fixed label instead of
        // endTime.
        if (months > 100) {
            return "不限";
        }
        return endTime;
    }

    /**
     * 获取月天文本
     */
    public String getMonthDayStr() {
        // Only parts greater than zero appear. Example: 2 months and 5 days give "2个月5天", 0 and 5
        // give "5天", and both zero give an empty string. If either value is negative the result is
        // also empty.
        if (months > 0 && days > 0) {
            return String.format("%d个月%d天", months, days);
        } else if (months == 0 && days > 0) {
            return String.format("%d天", days);
        } else if (months > 0 && days == 0) {
            return String.format("%d个月", months);
        }
        return "";
    }

    public BookTimeResult() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields must be written in exactly the order the Parcel constructor reads them, or values
        // land in the wrong fields.
        dest.writeString(this.startTime);
        dest.writeInt(this.months);
        dest.writeInt(this.days);
        dest.writeString(this.endTime);
        dest.writeDouble(this.rentPrice);
        dest.writeDouble(this.earnestMoney);
        dest.writeDouble(this.rentDeposit);
    }

    public BookTimeResult(Parcel in) {
        this.startTime = in.readString();
        this.months = in.readInt();
        this.days = in.readInt();
        this.endTime = in.readString();
        this.rentPrice = in.readDouble();
        this.earnestMoney = in.readDouble();
        this.rentDeposit = in.readDouble();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<BookTimeResult> CREATOR = new Creator<BookTimeResult>() {
        @Override
        public BookTimeResult createFromParcel(Parcel source) {
            return new BookTimeResult(source);
        }

        @Override
        public BookTimeResult[] newArray(int size) {
            return new BookTimeResult[size];
        }
    };


}
