/*
 * Parcelable refund holding its id, the actual refund amount as a string, and the list of
 * RefundProgress steps. writeToParcel and the Parcel constructor handle the fields in the same
 * order.
 */
package im.zuber.android.beans.dto.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A refund and its steps.
 */
public class Refund implements Parcelable {
    public String id;
    @SerializedName("actual_refund_amount")
    public String actualRefundAmount;
    public List<RefundProgress> progress;

    public Refund() {
    }

    protected Refund(Parcel in) {
        id = in.readString();
        actualRefundAmount = in.readString();
        // createTypedArrayList pairs with writeTypedList and rebuilds each step through
        // RefundProgress.CREATOR; a null list comes back as null.
        progress = in.createTypedArrayList(RefundProgress.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(actualRefundAmount);
        // Each step writes itself through its own writeToParcel.
        dest.writeTypedList(progress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Refund> CREATOR = new Creator<Refund>() {
        @Override
        public Refund createFromParcel(Parcel source) {
            return new Refund(source);
        }

        @Override
        public Refund[] newArray(int size) {
            return new Refund[size];
        }
    };
}
