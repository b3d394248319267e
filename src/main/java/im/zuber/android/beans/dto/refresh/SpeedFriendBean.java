/*
 * Records a friend who helped speed up a refresh, with the date and formatted time, and can be
 * parceled for passing between Android components.
 */
package im.zuber.android.beans.dto.refresh;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.user.User;

import com.google.gson.annotations.SerializedName;

public class SpeedFriendBean implements Parcelable {
    @SerializedName(value = "user")
    public User user;
    @SerializedName(value = "date")
    public String date;
    @SerializedName(value = "format_create_time")
    public String formatCreateTime;

    public SpeedFriendBean() {

    }

    /**
     * Writes formatCreateTime, date, then user; the Parcel constructor must read in exactly this
     * order, or fields pick up each other's values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.formatCreateTime);
        dest.writeString(this.date);
        dest.writeParcelable(this.user, flags);
    }

    public SpeedFriendBean(Parcel in) {
        this.formatCreateTime = in.readString();
        this.date = in.readString();
        // Uses User's class loader so the nested parcelable can be rebuilt when the parcel is
        // read.
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SpeedFriendBean> CREATOR = new Parcelable.Creator<SpeedFriendBean>() {
        @Override
        public SpeedFriendBean createFromParcel(Parcel source) {
            return new SpeedFriendBean(source);
        }

        @Override
        public SpeedFriendBean[] newArray(int size) {
            return new SpeedFriendBean[size];
        }
    };
}
