/*
 * Carries the target location and its labels into AMapActivity through an Intent extra, as a
 * Parcelable. writeToParcel, readFromParcel and the Parcel constructor handle the same seven
 * fields in the same order, CREATOR rebuilds instances through that constructor, and
 * getNaviAddress picks the name handed to navigation apps.
 */
package im.zuber.app.controller.activitys;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

public class AMapExtra implements Parcelable {
    /**
     * 目标位置坐标
     */
    public LatLng latLng;
    /**
     * 地址标题
     */
    public String addressTitle;
    /**
     * 小标题
     */
    public String addressSubTitle;


    /**
     * 小区页面的链接
     */
    public String departmentUrl;
    /**
     * 小区ID
     */
    public String departmentId;

    /**
     * 路的描述
     */
    public String road;
    /**
     * 城市的名字
     */
    public String city;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read back by position, so this order must stay identical in
        // readFromParcel and the Parcel constructor; a new field means changing all three.
        dest.writeParcelable(this.latLng, flags);
        dest.writeString(this.addressTitle);
        dest.writeString(this.addressSubTitle);
        dest.writeString(this.departmentUrl);
        dest.writeString(this.departmentId);
        dest.writeString(this.road);
        dest.writeString(this.city);
    }

    public void readFromParcel(Parcel source) {
        // Refills an existing instance in write order; strings written as null come back as null.
        this.latLng = source.readParcelable(LatLng.class.getClassLoader());
        this.addressTitle = source.readString();
        this.addressSubTitle = source.readString();
        this.departmentUrl = source.readString();
        this.departmentId = source.readString();
        this.road = source.readString();
        this.city = source.readString();
    }

    public AMapExtra() {
    }

    public AMapExtra(Parcel in) {
        this.latLng = in.readParcelable(LatLng.class.getClassLoader());
        this.addressTitle = in.readString();
        this.addressSubTitle = in.readString();
        this.departmentUrl = in.readString();
        this.departmentId = in.readString();
        this.road = in.readString();
        this.city = in.readString();
    }

    public static final Parcelable.Creator<AMapExtra> CREATOR = new Parcelable.Creator<AMapExtra>() {
        @Override
        public AMapExtra createFromParcel(Parcel source) {
            return new AMapExtra(source);
        }

        @Override
        public AMapExtra[] newArray(int size) {
            return new AMapExtra[size];
        }
    };

    /**
     * 获得导航的地址
     */
    public String getNaviAddress() {
        // A non-empty subtitle wins; with subtitle "" and title "X" the result is "X", and if both
        // are missing the title's null or empty value is returned as is.
        if (!TextUtils.isEmpty(addressSubTitle)) return addressSubTitle;
        return addressTitle;
    }
}
