/*
 * Parcelable pair of id and label strings. writeToParcel writes id then label, and the Parcel
 * constructor reads them in that order, which CREATOR relies on when rebuilding single items or
 * arrays.
 */
package im.zuber.android.beans.dto.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A permission of a business account, named by its label.
 */
public class Permission implements Parcelable {
    public String id;
    public String label;

    public Permission() {
    }

    /**
     * Swapping these two reads would put the label into id and the id into label without any
     * error.
     */
    protected Permission(Parcel in) {
        id = in.readString();
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Permission> CREATOR = new Creator<Permission>() {
        @Override
        public Permission createFromParcel(Parcel source) {
            return new Permission(source);
        }

        @Override
        public Permission[] newArray(int size) {
            return new Permission[size];
        }
    };
}
