/*
 * Holds one picture address string and carries it through a Parcel; the Parcel constructor reads
 * back the single string that writeToParcel writes.
 */
package im.zuber.android.beans.dto.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user picture.
 */
public class Avatar implements Parcelable {
    public String src;

    /**
     * Leaves src null until a caller sets it.
     */
    public Avatar() {
    }

    protected Avatar(Parcel in) {
        src = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(src);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel source) {
            return new Avatar(source);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };

    public Avatar(String src) {
        this.src = src;
    }

    /**
     * Returns src unchanged, so it is null when no picture was set.
     */
    public String getAvatarUrl() {
        return src;
    }
}
