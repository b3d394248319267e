/*
 * Holds a rental-time choice with occupant counts and money figures, and turns it into a chat
 * sentence and display strings. It is carried as a Parcelable. selectMode picks which sentence
 * getSendText builds, and getSexStr supplies the occupant part. getStartTimeAndEndStr formats the
 * date range. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package im.zuber.android.beans.bo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 租房时间选择结果
 */
public class EnqueryItem implements Parcelable {
    //0 :按时间选择   -1不限制  其他选择结束时间
    public int selectMode;
    @SerializedName("start_time")
    public String startTime;

    public int months;

    public int days;

    @SerializedName("end_time")
    public String endTime;


    @SerializedName("male")
    public int male;

    @SerializedName("female")
    public int female;

    @SerializedName("rent_price")
    public double rentPrice;

    //定金
    @SerializedName("earnest_money")
    public double earnestMoney;

    //押金
    @SerializedName("rent_deposit")
    public double rentDeposit;


    /**
     * 获取发送的文本
     */
    public String getSendText() {
        // Mode 0 states the length in months and mode -1 states no end. Any other value states
        // endTime.
        if (selectMode == 0) {
            return String.format("我大概%s开始入住，租期%s个月，%s", startTime, months, getSexStr());
        } else if (selectMode == -1) {
            return String.format("我大概%s开始入住，%s", startTime, getSexStr());
        }
        return String.format("我大概%s开始入住，租到%s，%s", startTime, endTime, getSexStr());
    }

    /**
     * 获取性别
     */
    public String getSexStr() {
        // Always starts with the fixed prefix and leaves out counts of zero or less. Example: male
        // 2 and female 1 give "入住2男1女".
        StringBuffer buffer = new StringBuffer();
        buffer.append("入住");
        if (male > 0) {
            buffer.append(male + "男");
        }
        if (female > 0) {
            buffer.append(female + "女");
        }
        return buffer.toString();
    }

    /**
     * The same counts without the prefix, so when both are zero the result is empty.
     */
    public String getSimpleSexStr() {
        StringBuffer buffer = new StringBuffer();
        if (male > 0) {
            buffer.append(male + "男");
        }
        if (female > 0) {
            buffer.append(female + "女");
        }
        return buffer.toString();
    }


    /**
     * 获取开始时间跟结束时间
     */
    public String getStartTimeAndEndStr() {
        // Dashes in the dates become dots. A start with no end gets the start-of-rent suffix, and
        // both present are joined by " ~ ". An end alone gives " ~ " followed by the end, and
        // neither gives an empty string.
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(startTime)) {
            if (!TextUtils.isEmpty(endTime)) {
                buffer.append(startTime.replace("-", "."));
            } else {
                buffer.append(startTime.replace("-", ".") + "起租");
            }

        }
        if (!TextUtils.isEmpty(endTime)) {
            buffer.append(" ~ ");
            buffer.append(endTime.replace("-", "."));
        }
        return buffer.toString();
    }

    /**
     * 获取月天文本
     */
    public String getMonthDayStr() {
        // Only parts greater than zero appear. Example: 0 months and 10 days give "10天", and
        // negative values give an empty string.
        if (months > 0 && days > 0) {
            return String.format("%d个月%d天", months, days);
        } else if (months == 0 && days > 0) {
            return String.format("%d天", days);
        } else if (months > 0 && days == 0) {
            return String.format("%d个月", months);
        }
        return "";
    }

    public EnqueryItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order field by field.
        dest.writeInt(this.selectMode);
        dest.writeString(this.startTime);
        dest.writeInt(this.months);
        dest.writeInt(this.days);
        dest.writeString(this.endTime);
        dest.writeInt(this.male);
        dest.writeInt(this.female);
        dest.writeDouble(this.rentPrice);
        dest.writeDouble(this.earnestMoney);
        dest.writeDouble(this.rentDeposit);
    }

    public EnqueryItem(Parcel in) {
        this.selectMode = in.readInt();
        this.startTime = in.readString();
        this.months = in.readInt();
        this.days = in.readInt();
        this.endTime = in.readString();
        this.male = in.readInt();
        this.female = in.readInt();
        this.rentPrice = in.readDouble();
        this.earnestMoney = in.readDouble();
        this.rentDeposit = in.readDouble();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<EnqueryItem> CREATOR = new Creator<EnqueryItem>() {
        @Override
        public EnqueryItem createFromParcel(Parcel source) {
            return new EnqueryItem(source);
        }

        @Override
        public EnqueryItem[] newArray(int size) {
            return new EnqueryItem[size];
        }
    };


}
