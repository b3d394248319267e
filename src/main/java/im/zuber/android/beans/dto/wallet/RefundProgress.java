/*
 * Parcelable step of a refund with its create time, status label and remark, all strings. Gson
 * fills them from snake_case keys, and writeToParcel and the Parcel constructor both keep the
 * order time, label, remark.
 */
package im.zuber.android.beans.dto.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One step of a refund.
 */
public class RefundProgress implements Parcelable {
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("status_label")
    public String statusLabel;
    public String remark;

    public RefundProgress() {
    }

    /**
     * Reading in any other order would silently swap the strings, since all three are the same
     * type.
     */
    protected RefundProgress(Parcel in) {
        createTime = in.readString();
        statusLabel = in.readString();
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(statusLabel);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RefundProgress> CREATOR = new Creator<RefundProgress>() {
        @Override
        public RefundProgress createFromParcel(Parcel source) {
            return new RefundProgress(source);
        }

        @Override
        public RefundProgress[] newArray(int size) {
            return new RefundProgress[size];
        }
    };
}
