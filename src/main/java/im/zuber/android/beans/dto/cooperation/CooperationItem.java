/*
 * Pairs a string payload with an OrderBean so both travel in one Parcelable. The order is nested
 * with writeParcelable. The Parcel constructor reads data first and the order second, matching
 * writeToParcel.
 */
package im.zuber.android.beans.dto.cooperation;

import android.os.Parcel;
import android.os.Parcelable;

public class CooperationItem implements Parcelable {

    public String data;
    public OrderBean order;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.data);
        dest.writeParcelable(this.order, flags);
    }

    public CooperationItem() {
    }

    public CooperationItem(Parcel in) {
        this.data = in.readString();
        // The class loader lets the Parcel locate OrderBean when it recreates the nested order.
        this.order = in.readParcelable(OrderBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CooperationItem> CREATOR = new Parcelable.Creator<CooperationItem>() {
        @Override
        public CooperationItem createFromParcel(Parcel source) {
            return new CooperationItem(source);
        }

        @Override
        public CooperationItem[] newArray(int size) {
            return new CooperationItem[size];
        }
    };
}
