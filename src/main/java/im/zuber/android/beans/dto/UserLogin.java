/*
 * Gson model of a login result holding token, secret, uid, the user and a guide_prompt flag. It
 * can be passed through an Android Parcel. The unannotated fields map to JSON keys of the same
 * name.
 */
package im.zuber.android.beans.dto;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.user.User;

import com.google.gson.annotations.SerializedName;

public class UserLogin implements Parcelable {

    public String token;
    public String secret;
    public String uid;
    public User user;

    @SerializedName("guide_prompt")
    public boolean guidePrompt;

    public UserLogin() {
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.token = source.readString();
        this.secret = source.readString();
        this.uid = source.readString();
        this.user = source.readParcelable(User.class.getClassLoader());
        // The boolean travels as one byte; any nonzero value reads back as true.
        this.guidePrompt = source.readByte() != 0;

    }

    public UserLogin(Parcel in) {
        this.token = in.readString();
        this.secret = in.readString();
        this.uid = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.guidePrompt = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.secret);
        dest.writeString(this.uid);
        // The nested user is written as a parcelable; a null user is allowed and reads back as
        // null.
        dest.writeParcelable(this.user, flags);
        dest.writeByte(this.guidePrompt ? (byte) 1 : (byte) 0);
    }

    public static final Creator<UserLogin> CREATOR = new Creator<UserLogin>() {
        @Override
        public UserLogin createFromParcel(Parcel source) {
            return new UserLogin(source);
        }

        @Override
        public UserLogin[] newArray(int size) {
            return new UserLogin[size];
        }
    };
}
