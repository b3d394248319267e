/*
 * Pairs a wallet snapshot with the recharge order behind it, so both can be carried across Android
 * Parcel boundaries as one object. A Parcel is read back by position, so writeToParcel and the
 * Parcel constructor must handle the two nested objects in the same order, wallet first and then
 * order.
 */
package im.zuber.android.beans.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

public class PayRechargeResult implements Parcelable {
    public BankWallet wallet;
    public RechargeOrder order;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.wallet, flags);
        dest.writeParcelable(this.order, flags);
    }

    public PayRechargeResult() {
    }

    /**
     * Each nested object is read with its own class's loader, so the platform can resolve that
     * class's CREATOR.
     */
    public PayRechargeResult(Parcel in) {
        this.wallet = in.readParcelable(BankWallet.class.getClassLoader());
        this.order = in.readParcelable(RechargeOrder.class.getClassLoader());
    }

    public static final Creator<PayRechargeResult> CREATOR = new Creator<PayRechargeResult>() {
        @Override
        public PayRechargeResult createFromParcel(Parcel source) {
            return new PayRechargeResult(source);
        }

        @Override
        public PayRechargeResult[] newArray(int size) {
            return new PayRechargeResult[size];
        }
    };
}
