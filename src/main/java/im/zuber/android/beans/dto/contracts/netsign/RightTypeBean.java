/*
 * A result flag with an accompanying message, nested in NetSignAuth under right_type. It is filled
 * by Gson and parcelled as a byte for the flag followed by the message string.
 */
package im.zuber.android.beans.dto.contracts.netsign;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RightTypeBean implements Parcelable {
    @SerializedName("result")
    public boolean result;

    @SerializedName("message")
    public String message;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 or 0, and reading treats any nonzero byte as true.
        // The message comes second, so the constructor must read it second.
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
    }

    public RightTypeBean() {
    }

    public RightTypeBean(Parcel in) {
        this.result = in.readByte() != 0;
        this.message = in.readString();
    }

    public static final Parcelable.Creator<RightTypeBean> CREATOR = new Parcelable.Creator<RightTypeBean>() {
        @Override
        public RightTypeBean createFromParcel(Parcel source) {
            return new RightTypeBean(source);
        }

        @Override
        public RightTypeBean[] newArray(int size) {
            return new RightTypeBean[size];
        }
    };
}
