/*
 * Holds the user's location choice for a search and turns it into display labels. The choice can
 * be a place, a region, a nearby option, subway stations and lines, or the device's current
 * location. getShowLabel takes the first source that is set, in a fixed priority, while
 * getShowLabelForIndex joins every source that is set with commas. The reset methods clear all
 * sources, just the place, or everything but the place, and equals compares only the priority
 * label.
 */
package im.zuber.app.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import im.zuber.android.beans.dto.Poi;
import im.zuber.android.beans.dto.init.CurrentLocationData;
import im.zuber.android.beans.dto.init.NearByData;
import im.zuber.android.beans.dto.init.RegionData;
import im.zuber.android.beans.dto.init.SubwayLine;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchResult implements Parcelable {
    /**
     * Carried through parcels, but none of the reset methods touch it.
     */
    public boolean isClear;

    public static final Parcelable.Creator<SearchResult> CREATOR = new Parcelable.Creator<SearchResult>() {
        @Override
        public SearchResult createFromParcel(Parcel source) {
            return new SearchResult(source);
        }

        @Override
        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };

    public String searchText;

    public Poi place;

    public CurrentLocationData locationData;

    public NearByData nearByData;

    public RegionData regionData;

    /**
     * stationsDes shows in a label only while this is non-empty. No reset method clears
     * stationsDes, so clearing stations is what hides it.
     */
    public String stations;

    public String stationsDes;

    public List<SubwayLine> subwayLines;


    public SearchResult() {
    }

    /**
     * Taken from place, not from the searchText field; gives "" when no place is set.
     */
    public String getSearchText() {
        return place != null ? place.name : "";
    }

    /**
     * 显示用的标签，依次取地点、区域、附近、地铁站
     */
    public String getShowLabel() {
        // The first source that is set wins. For example, with no place, region "X" and a nearby
        // option both set, the result is "X". With nothing set, the fixed fallback text is
        // returned.
        if (place != null) {
            return place.name;
        } else if (regionData != null) {
            return regionData.name;
        } else if (nearByData != null) {
            return nearByData.getName();
        } else if (!TextUtils.isEmpty(stations)) {
            return stationsDes;
        } else {
            return "位置";
        }
    }

    /**
     * Unlike getShowLabel, this joins every source that is set instead of picking one. For
     * example, place "A", region "B" and stations set with stationsDes "C" give "A,B,C". With
     * nothing set the result is "", not the fallback text.
     */
    public String getShowLabelForIndex() {
        StringBuilder showLabelBuilder = new StringBuilder();
        if (place != null) {
            showLabelBuilder.append(place.name);
        }
        if (regionData != null) {
            if (showLabelBuilder.length() > 0) {
                showLabelBuilder.append(",");
            }
            showLabelBuilder.append(regionData.name);
        }
        if (nearByData != null) {
            if (showLabelBuilder.length() > 0) {
                showLabelBuilder.append(",");
            }
            showLabelBuilder.append(nearByData.getName());
        }
        if (!TextUtils.isEmpty(stations)) {
            if (showLabelBuilder.length() > 0) {
                showLabelBuilder.append(",");
            }
            showLabelBuilder.append(stationsDes);
        }
        return showLabelBuilder.toString();
    }

    /**
     * Replaces locationData with a new object named by district, street and number, carrying the
     * city and coordinates. The other sources are left as they are.
     */
    public void initLocationData(AMapLocation aMapLocation) {
        locationData = new CurrentLocationData();
        locationData.setName(getDistrictStreetStreetNum(aMapLocation));
        locationData.setCity(aMapLocation.getCity());
        locationData.setLatitude(aMapLocation.getLatitude());
        locationData.setLongitude(aMapLocation.getLongitude());

    }

    /**
     * Clears every source plus searchText; isClear and stationsDes keep their values.
     */
    public void reset() {
        nearByData = null;
        regionData = null;
        locationData = null;
        stations = null;
        subwayLines = null;
        place = null;
        searchText = null;
    }

    public void resetPlace() {
        place = null;
        searchText = null;
    }

    /**
     * Keeps place and searchText, clearing only the other sources.
     */
    public void resetExceptPlace() {
        nearByData = null;
        regionData = null;
        locationData = null;
        stations = null;
        subwayLines = null;
    }

    /**
     * The parts are joined with no separator, and empty ones are skipped. For example, district
     * "D", street "S" and an empty number give "DS".
     */
    public static String getDistrictStreetStreetNum(AMapLocation value) {
        StringBuilder builder = new StringBuilder();
        String district = value.getDistrict();
        if (!TextUtils.isEmpty(district)) {
            builder.append(district);
        }
        String street = value.getStreet();
        if (!TextUtils.isEmpty(street)) {
            builder.append(street);
        }
        String streetNum = value.getStreetNum();
        if (!TextUtils.isEmpty(streetNum)) {
            builder.append(streetNum);
        }
        return builder.toString();
    }

    /**
     * Two results with the same priority label are equal even if their other fields differ. Two
     * results with no source are also equal, since both give the same fallback text.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SearchResult)) return false;

        SearchResult other = (SearchResult) obj;
        return getShowLabel().equals(other.getShowLabel());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, isClear last as one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchText);
        dest.writeParcelable(this.place, flags);
        dest.writeParcelable(this.locationData, flags);
        dest.writeParcelable(this.nearByData, flags);
        dest.writeParcelable(this.regionData, flags);
        dest.writeString(this.stations);
        dest.writeString(this.stationsDes);
        dest.writeTypedList(this.subwayLines);
        dest.writeByte(this.isClear ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; isClear is true for any non-zero byte.
     */
    public SearchResult(Parcel in) {
        this.searchText = in.readString();
        this.place = in.readParcelable(Poi.class.getClassLoader());
        this.locationData = in.readParcelable(CurrentLocationData.class.getClassLoader());
        this.nearByData = in.readParcelable(NearByData.class.getClassLoader());
        this.regionData = in.readParcelable(RegionData.class.getClassLoader());
        this.stations = in.readString();
        this.stationsDes = in.readString();
        this.subwayLines = in.createTypedArrayList(SubwayLine.CREATOR);
        this.isClear = in.readByte() != 0;
    }

    public CurrentLocationData getLocationData() {
        return locationData;
    }
}
