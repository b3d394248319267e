/*
 * A named link entered for a room. getShowName builds a one-line label, and isBlank and
 * isCanSubmit separate an untouched entry from a complete one. Only name and link cross a Parcel.
 */
package im.zuber.android.beans.dto.bed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class RoomLink implements Parcelable {
    public String name;
    public String link;

    // not serialized and not written to the parcel
    public transient boolean complete = true;

    /**
     * Joins name and link with a space and cuts the result to 35 characters plus "...". For
     * example, a 40-character join becomes its first 35 characters followed by three dots, while a
     * 35-character join is returned unchanged.
     */
    public String getShowName() {
        String name = this.name + " " + this.link;
        if (!TextUtils.isEmpty(name) && name.length() > 35) {
            name = name.substring(0, 35) + "...";
        }

        return name;
    }

    /**
     * An entry with only one of the two fields filled is neither blank nor submittable.
     */
    public boolean isBlank() {
        return TextUtils.isEmpty(name) && TextUtils.isEmpty(link);

    }

    public boolean isCanSubmit() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.link);
    }

    public RoomLink() {
    }

    public RoomLink(Parcel in) {
        this.name = in.readString();
        this.link = in.readString();
    }

    public static final Parcelable.Creator<RoomLink> CREATOR = new Parcelable.Creator<RoomLink>() {
        @Override
        public RoomLink createFromParcel(Parcel source) {
            return new RoomLink(source);
        }

        @Override
        public RoomLink[] newArray(int size) {
            return new RoomLink[size];
        }
    };
}
