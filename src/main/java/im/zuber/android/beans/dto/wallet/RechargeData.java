/*
 * Holds the signed payment request fields and carries them through a Parcel. writeToParcel writes
 * four strings, one long and two more strings, and the Parcel constructor reads them in that exact
 * order.
 */
package im.zuber.android.beans.dto.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The WeChat Pay request the server signed.
 */
public class RechargeData implements Parcelable {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public long timestamp;
    /**
     * package is a Java keyword, so the field gets another name and the annotation maps the JSON
     * key to it.
     */
    @SerializedName("package")
    public String rechargePackage;
    public String sign;

    public RechargeData() {
    }

    protected RechargeData(Parcel in) {
        appid = in.readString();
        partnerid = in.readString();
        prepayid = in.readString();
        noncestr = in.readString();
        // timestamp must be read with readLong in fifth place to match writeLong; a mismatched
        // type or position would shift every later field.
        timestamp = in.readLong();
        rechargePackage = in.readString();
        sign = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appid);
        dest.writeString(partnerid);
        dest.writeString(prepayid);
        dest.writeString(noncestr);
        dest.writeLong(timestamp);
        dest.writeString(rechargePackage);
        dest.writeString(sign);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RechargeData> CREATOR = new Creator<RechargeData>() {
        @Override
        public RechargeData createFromParcel(Parcel source) {
            return new RechargeData(source);
        }

        @Override
        public RechargeData[] newArray(int size) {
            return new RechargeData[size];
        }
    };
}
