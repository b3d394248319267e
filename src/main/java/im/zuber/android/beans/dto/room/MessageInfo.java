/*
 * Represents a message with a sender and a recipient User, filled by Gson from JSON keys such as
 * from_user and to_user, and passed between Android components as a Parcelable. writeToParcel
 * writes eight fields in a fixed order. The Parcel constructor, which CREATOR calls, and
 * readFromParcel both read them back in that same order, loading the two User fields with User's
 * class loader.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.user.User;

import com.google.gson.annotations.SerializedName;

public class MessageInfo implements Parcelable {

    public String title;
    public String type;
    @SerializedName("target_id")
    public String targetId;
    @SerializedName("to_user")
    public User toUser;
    public String id;
    /**
     * The JSON key is from_user, while the field is named just user. The other party, to_user,
     * lands in toUser.
     */
    @SerializedName("from_user")
    public User user;
    public String message;
    @SerializedName("format_create_time")
    public String formatCreateTime;

    public MessageInfo() {
        //do nothing
    }


    /**
     * Refills an existing instance from a parcel. The read order must stay identical to
     * writeToParcel and to the Parcel constructor, or the strings and User objects shift into the
     * wrong fields.
     */
    public void readFromParcel(Parcel parcel) {
        title = parcel.readString();
        type = parcel.readString();
        targetId = parcel.readString();
        toUser = parcel.readParcelable(User.class.getClassLoader());
        id = parcel.readString();
        user = parcel.readParcelable(User.class.getClassLoader());
        message = parcel.readString();
        formatCreateTime = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(type);
        parcel.writeString(targetId);
        parcel.writeParcelable(toUser, i);
        parcel.writeString(id);
        parcel.writeParcelable(user, i);
        parcel.writeString(message);
        parcel.writeString(formatCreateTime);
    }


    public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel source) {
            return new MessageInfo(source);
        }

        @Override
        public MessageInfo[] newArray(int size) {
            return new MessageInfo[size];
        }
    };

    public MessageInfo(Parcel in) {
        title = in.readString();
        type = in.readString();
        targetId = in.readString();
        toUser = in.readParcelable(User.class.getClassLoader());
        id = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        message = in.readString();
        formatCreateTime = in.readString();
    }
}
