/*
 * Parcelable holder of three strings, time, uid and reason, passed between Android components
 * unchanged.
 */
package im.zuber.android.beans.dto.contracts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * When and by whom a contract was revoked.
 */
public class Revoke implements Parcelable {
    public String time;
    public String uid;
    public String reason;

    public Revoke() {
    }

    /**
     * The three strings are read in the order they are written, and each may be null.
     */
    protected Revoke(Parcel in) {
        time = in.readString();
        uid = in.readString();
        reason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(uid);
        dest.writeString(reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild a Revoke.
     */
    public static final Creator<Revoke> CREATOR = new Creator<Revoke>() {
        @Override
        public Revoke createFromParcel(Parcel source) {
            return new Revoke(source);
        }

        @Override
        public Revoke[] newArray(int size) {
            return new Revoke[size];
        }
    };
}
