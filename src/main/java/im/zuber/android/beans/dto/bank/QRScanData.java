/*
 * Holds the two strings of a scan-to-pay response, url and qr, and moves them through a Parcel as
 * two plain strings.
 */
package im.zuber.android.beans.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

public class QRScanData implements Parcelable {
    public String url;
    public String qr;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.qr);
    }

    public QRScanData() {
    }

    /**
     * The reads must follow the write order, url then qr. A Parcel stores no field names, so
     * swapping the reads would silently swap the two values.
     */
    public QRScanData(Parcel in) {
        this.url = in.readString();
        this.qr = in.readString();
    }

    public static final Creator<QRScanData> CREATOR = new Creator<QRScanData>() {
        @Override
        public QRScanData createFromParcel(Parcel source) {
            return new QRScanData(source);
        }

        @Override
        public QRScanData[] newArray(int size) {
            return new QRScanData[size];
        }
    };
}
