/*
 * Couples the payment data from the wallet package's RechargeData with the RechargeOrder created
 * for it, so both can be handed between components as a Parcelable. Both are written as nested
 * Parcelables, data first, and the constructor reads them back in that order.
 */
package im.zuber.android.beans.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.wallet.RechargeData;

public class WeChatPayRecharge implements Parcelable {
    public RechargeData data;
    public RechargeOrder order;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
        dest.writeParcelable(this.order, flags);
    }

    public WeChatPayRecharge() {
    }

    /**
     * readParcelable needs each nested type's class loader to resolve that type's CREATOR. Keep
     * this order matched to writeToParcel.
     */
    public WeChatPayRecharge(Parcel in) {
        this.data = in.readParcelable(RechargeData.class.getClassLoader());
        this.order = in.readParcelable(RechargeOrder.class.getClassLoader());
    }

    public static final Creator<WeChatPayRecharge> CREATOR = new Creator<WeChatPayRecharge>() {
        @Override
        public WeChatPayRecharge createFromParcel(Parcel source) {
            return new WeChatPayRecharge(source);
        }

        @Override
        public WeChatPayRecharge[] newArray(int size) {
            return new WeChatPayRecharge[size];
        }
    };
}
