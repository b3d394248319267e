/*
 * Holds a single SMS preference flag, read from JSON by Gson and carried through Parcels as one
 * byte.
 */
package im.zuber.android.beans.dto.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserSetting implements Parcelable {
    public static final Creator<UserSetting> CREATOR = new Creator<UserSetting>() {
        @Override
        public UserSetting createFromParcel(Parcel in) {
            return new UserSetting(in);
        }

        @Override
        public UserSetting[] newArray(int size) {
            return new UserSetting[size];
        }
    };
    @SerializedName("receive_sms")
    public boolean receiveSms;

    public UserSetting() {
    }

    public UserSetting(Parcel in) {
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0, so the flag
        // round-trips unchanged.
        receiveSms = in.readByte() != 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.receiveSms ? (byte) 1 : (byte) 0);
    }
}
