/*
 * Wraps a user together with an optional subscription and a published-room count. It can be passed
 * through an Android Parcel and offers checks for whether a phone number or a wechat id is bound.
 */
package im.zuber.android.beans.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.dto.room.RoomSubscribe;

import com.google.gson.annotations.SerializedName;

public class UserInfo implements Parcelable {

    @SerializedName("user")
    public User user;

    /**
     * The user's rent-in subscription, or null when there is none.
     */
    @SerializedName("subscribe")
    public RoomSubscribe subscribe;

    /**
     * How many rooms the user has published.
     */
    @SerializedName("room_count")
    public int roomCount;

    public UserInfo() {
    }

    /**
     * Leaves subscribe null and roomCount at 0.
     */
    public UserInfo(User user) {
        this.user = user;
    }

    /**
     * 是否已绑定手机号
     */
    public boolean isBindPhone() {
        // Requires user to be non-null. TextUtils.isEmpty treats both null and "" as not bound.
        return !TextUtils.isEmpty(user.phone);
    }

    /**
     * 是否已绑定微信号
     */
    public boolean isBindWechat() {
        return !TextUtils.isEmpty(user.wechat);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Refills an existing instance in the same order that writeToParcel uses.
     */
    public void readFromParcel(Parcel source) {
        this.user = source.readParcelable(User.class.getClassLoader());
        this.subscribe = (RoomSubscribe) source.readValue(RoomSubscribe.class.getClassLoader());
        this.roomCount = source.readInt();
    }

    public UserInfo(Parcel in) {
        this.user = in.readParcelable(User.class.getClassLoader());
        // readValue pairs with writeValue, so a null subscription survives the round trip.
        this.subscribe = (RoomSubscribe) in.readValue(RoomSubscribe.class.getClassLoader());
        this.roomCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        // writeValue tags the value's type, so RoomSubscribe must be a type Parcel can write, such
        // as a Parcelable.
        dest.writeValue(this.subscribe);
        dest.writeInt(this.roomCount);
    }
}
