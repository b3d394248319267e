/*
 * Carries the search options: a list of areas and a list of subway lines, both parcelled as typed
 * lists in that order. hasSubway reports whether any subway line is available.
 */
package im.zuber.android.beans.dto.init;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchSettingBean implements Parcelable {

    public List<RegionData> region;

    @SerializedName("subway")
    public List<SubwayLine> subwayLine;

    public SearchSettingBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeTypedList writes a count, or -1 for null, followed by the elements.
        // createTypedArrayList returns null on -1, so a null list stays null after a round trip.
        dest.writeTypedList(this.region);
        dest.writeTypedList(this.subwayLine);
    }

    /**
     * Lists are read back in the written order, areas first and subway lines second.
     */
    public SearchSettingBean(Parcel in) {
        this.region = in.createTypedArrayList(RegionData.CREATOR);
        this.subwayLine = in.createTypedArrayList(SubwayLine.CREATOR);
    }

    public static final Parcelable.Creator<SearchSettingBean> CREATOR = new Parcelable.Creator<SearchSettingBean>() {
        @Override
        public SearchSettingBean createFromParcel(Parcel source) {
            return new SearchSettingBean(source);
        }

        @Override
        public SearchSettingBean[] newArray(int size) {
            return new SearchSettingBean[size];
        }
    };

    /**
     * 是否有地铁搜索
     */
    public boolean hasSubway() {
        // True only for a non-null, non-empty list. For example, null or an empty list gives
        // false, and a list with one line gives true.
        return subwayLine != null && subwayLine.isEmpty() == false;
    }
}
