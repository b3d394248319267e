/*
 * Holds the parts of a right number (year, number and abbreviation) and is nested inside DealBean.
 * Gson fills it from JSON. It is parcelled as year, number, abbreviation, and the Parcel
 * constructor reads the fields back in that order.
 */
package im.zuber.android.beans.dto.contracts.netsign;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class RightNumExtBean implements Parcelable {

    /**
     * year
     */
    @SerializedName("year")
    public int year;

    /**
     * number
     */
    @SerializedName("number")
    public int number;

    /**
     * abbreviation
     */
    @SerializedName("abbreviation")
    public String abbreviation;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.year);
        dest.writeInt(this.number);
        dest.writeString(this.abbreviation);
    }

    public RightNumExtBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them: two ints, then the string.
     */
    public RightNumExtBean(Parcel in) {
        this.year = in.readInt();
        this.number = in.readInt();
        this.abbreviation = in.readString();
    }

    public static final Creator<RightNumExtBean> CREATOR = new Creator<RightNumExtBean>() {
        @Override
        public RightNumExtBean createFromParcel(Parcel source) {
            return new RightNumExtBean(source);
        }

        @Override
        public RightNumExtBean[] newArray(int size) {
            return new RightNumExtBean[size];
        }
    };

    /**
     * 是否填写完成
     */
    public boolean isCompleted() {
        // Zero counts as unset for both ints, and a null or empty abbreviation also fails. For
        // example, year 5 with number 0 returns false, while year 5, number 3 and a non-empty
        // abbreviation return true.
        return year != 0 && number != 0 && !TextUtils.isEmpty(abbreviation);
    }
}
