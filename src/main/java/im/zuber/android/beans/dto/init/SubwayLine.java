/*
 * One subway line with its stations, made Parcelable so that the line's select flag and its
 * stations travel with it between screens. getSelectLabel counts the stations whose select flag is
 * set.
 */
package im.zuber.android.beans.dto.init;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 地铁线路及其站点
 */
public class SubwayLine implements Parcelable {

    public String line;//线路名称

    public List<StationData> stations;//站点

    /**
     * Not from the server: marks the line shown in the filter.
     */
    public boolean select = false;

    public SubwayLine() {
    }

    /**
     * The number of selected stations, or "" when none is selected.
     */
    public String getSelectLabel() {
        // With five stations of which two are selected, the label is "2"; a null list counts as
        // zero.
        int count = 0;
        if (stations != null) {
            for (StationData station : stations) {
                if (station.select) {
                    count++;
                }
            }
        }
        return count > 0 ? String.valueOf(count) : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.line);
        dest.writeTypedList(this.stations);
        // The flag is stored as one byte, 1 or 0, and read back as any non-zero value.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public SubwayLine(Parcel in) {
        this.line = in.readString();
        this.stations = in.createTypedArrayList(StationData.CREATOR);
        // After a Parcel round trip stations is never null, even if it was null when written.
        if (this.stations == null) {
            this.stations = new ArrayList<>();
        }
        this.select = in.readByte() != 0;
    }

    public static final Creator<SubwayLine> CREATOR = new Creator<SubwayLine>() {
        @Override
        public SubwayLine createFromParcel(Parcel source) {
            return new SubwayLine(source);
        }

        @Override
        public SubwayLine[] newArray(int size) {
            return new SubwayLine[size];
        }
    };
}
