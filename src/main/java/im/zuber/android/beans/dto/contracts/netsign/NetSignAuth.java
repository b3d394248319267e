/*
 * Carries the outcome of the signing permission check: several boolean flags, a nested
 * RightTypeBean, the deal status code, a url and a flag for showing a button. Gson fills it from
 * JSON. As a Parcelable it is flattened field by field, with each boolean written as one byte.
 */
package im.zuber.android.beans.dto.contracts.netsign;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 网签 权限验证
 */
public class NetSignAuth implements Parcelable {
    @SerializedName("city")
    public boolean city;

    @SerializedName("user")
    public boolean user;

    @SerializedName("right_type")
    public RightTypeBean rightType;

    @SerializedName("right_verification")
    public boolean rightVerification;

    @SerializedName("deal_complete")
    public boolean dealComplete;

    @SerializedName("deal_exist")
    public boolean dealExist;

    @SerializedName("deal_status")
    public int dealStatus;

    @SerializedName("url")
    public String url;

    @SerializedName("show_button")
    public boolean showButton;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as a single byte, 1 or 0. The constructor maps any nonzero byte
        // back to true.
        dest.writeByte(this.city ? (byte) 1 : (byte) 0);
        dest.writeByte(this.user ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.rightType, flags);
        dest.writeByte(this.rightVerification ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dealComplete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dealExist ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dealStatus);
        dest.writeString(this.url);
        dest.writeByte(this.showButton ? (byte) 1 : (byte) 0);
    }

    public NetSignAuth() {
    }

    /**
     * Must mirror writeToParcel exactly: two flags, the nested bean, three flags, the int, the url
     * string, then the last flag.
     */
    public NetSignAuth(Parcel in) {
        this.city = in.readByte() != 0;
        this.user = in.readByte() != 0;
        // The class loader is needed so readParcelable can recreate the nested RightTypeBean.
        this.rightType = in.readParcelable(RightTypeBean.class.getClassLoader());
        this.rightVerification = in.readByte() != 0;
        this.dealComplete = in.readByte() != 0;
        this.dealExist = in.readByte() != 0;
        this.dealStatus = in.readInt();
        this.url = in.readString();
        this.showButton = in.readByte() != 0;
    }

    public static final Creator<NetSignAuth> CREATOR = new Creator<NetSignAuth>() {
        @Override
        public NetSignAuth createFromParcel(Parcel source) {
            return new NetSignAuth(source);
        }

        @Override
        public NetSignAuth[] newArray(int size) {
            return new NetSignAuth[size];
        }
    };
}
