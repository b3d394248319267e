/*
 * Holds one log entry of a booking order, with its negotiation status and creation time, mapped
 * from JSON by Gson and passed between components as a Parcelable.
 */
package im.zuber.android.beans.dto.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayOrderLog implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("uid")
    public String uid;
    @SerializedName("book_order_id")
    public long bookOrderId;

    @SerializedName("negotiation_status")
    public int negotiationStatus;

    @SerializedName("create_time")
    public String createTime;

    public PayOrderLog() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.uid);
        dest.writeLong(this.bookOrderId);
        dest.writeInt(this.negotiationStatus);
        dest.writeString(this.createTime);
    }

    /**
     * Mirrors writeToParcel. Here id is an int, unlike the long ids of the other order classes, so
     * both sides use writeInt and readInt.
     */
    public PayOrderLog(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readString();
        this.bookOrderId = in.readLong();
        this.negotiationStatus = in.readInt();
        this.createTime = in.readString();
    }

    public static final Creator<PayOrderLog> CREATOR = new Creator<PayOrderLog>() {
        @Override
        public PayOrderLog createFromParcel(Parcel source) {
            return new PayOrderLog(source);
        }

        @Override
        public PayOrderLog[] newArray(int size) {
            return new PayOrderLog[size];
        }
    };
}
