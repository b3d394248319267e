/*
 * A rent grade: a money amount and a tenancy value, both mapped from JSON by Gson and parcelled as
 * a long, then an int. isEmpty treats a zero amount as an unset grade. The setters let callers
 * fill an instance made with the no-argument constructor.
 */
package im.zuber.android.beans.dto.bed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MoneyGrade implements Parcelable {


    @SerializedName("money")
    public long money;
    @SerializedName("tenancy")
    public int tenancy;

    // not serialized and not written to the parcel
    public transient boolean complete;

    /**
     * Only money is checked: money 0 with tenancy 12 still counts as empty, while any non-zero
     * amount, negative ones included, does not.
     */
    public boolean isEmpty() {
        return money == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.money);
        dest.writeInt(this.tenancy);
    }

    public MoneyGrade() {
    }

    public MoneyGrade(Parcel in) {
        this.money = in.readLong();
        this.tenancy = in.readInt();
    }

    public static final Creator<MoneyGrade> CREATOR = new Creator<MoneyGrade>() {
        @Override
        public MoneyGrade createFromParcel(Parcel source) {
            return new MoneyGrade(source);
        }

        @Override
        public MoneyGrade[] newArray(int size) {
            return new MoneyGrade[size];
        }
    };

    public void setMoney(long money) {
        this.money = money;
    }

    public void setTenancy(int tenancy) {
        this.tenancy = tenancy;
    }
}
