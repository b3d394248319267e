/*
 * An id and remark pair. It is written to a Parcel as an int, then a string, and read back in the
 * same order by the Parcel constructor.
 */
package im.zuber.android.beans.dto.bed;

import android.os.Parcel;
import android.os.Parcelable;

public class BedRejectRemark implements Parcelable {
    public int id;
    public String remark;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.remark);
    }

    public BedRejectRemark() {
    }

    /**
     * id is read before remark to match writeToParcel; swapping them would misread the int and the
     * string.
     */
    public BedRejectRemark(Parcel in) {
        this.id = in.readInt();
        this.remark = in.readString();
    }

    public static final Creator<BedRejectRemark> CREATOR = new Creator<BedRejectRemark>() {
        @Override
        public BedRejectRemark createFromParcel(Parcel source) {
            return new BedRejectRemark(source);
        }

        @Override
        public BedRejectRemark[] newArray(int size) {
            return new BedRejectRemark[size];
        }
    };
}
