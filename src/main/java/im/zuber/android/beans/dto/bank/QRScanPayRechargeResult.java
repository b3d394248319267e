/*
 * Result of a scan-code recharge: the scan data plus the RechargeOrder created for it, both nested
 * Parcelables. The parcel layout is data first, then order, and the constructor below reads them
 * in that same sequence.
 */
package im.zuber.android.beans.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

public class QRScanPayRechargeResult implements Parcelable {

    public QRScanData data;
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

    public QRScanPayRechargeResult() {
    }

    /**
     * Reordering these reads without also changing writeToParcel would put each nested object into
     * the wrong field.
     */
    public QRScanPayRechargeResult(Parcel in) {
        this.data = in.readParcelable(QRScanData.class.getClassLoader());
        this.order = in.readParcelable(RechargeOrder.class.getClassLoader());
    }

    public static final Creator<QRScanPayRechargeResult> CREATOR = new Creator<QRScanPayRechargeResult>() {
        @Override
        public QRScanPayRechargeResult createFromParcel(Parcel source) {
            return new QRScanPayRechargeResult(source);
        }

        @Override
        public QRScanPayRechargeResult[] newArray(int size) {
            return new QRScanPayRechargeResult[size];
        }
    };
}
