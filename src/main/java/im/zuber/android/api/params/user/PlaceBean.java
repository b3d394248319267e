/*
 * Describes one point as an address plus longitude and latitude doubles, which Gson can serialize
 * and which can travel as a Parcelable. EntrustParamBuilder stores a list of these in its work
 * addresses.
 */
package im.zuber.android.api.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 地点
 */
public class PlaceBean implements Parcelable {

	@SerializedName("address")
	public String address;
	@SerializedName("longitude")
	public double longitude;
	@SerializedName("latitude")
	public double latitude;

	/**
	 * Note the argument order: longitude comes before latitude, so swapped arguments would compile
	 * without error.
	 */
	public PlaceBean(String address, double longitude, double latitude) {
		this.address = address;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	/**
	 * No-argument constructor leaves address null and both coordinates at 0.0.
	 */
	public PlaceBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order, address then longitude then latitude, must match the Parcel constructor
		// below.
		dest.writeString(this.address);
		dest.writeDouble(this.longitude);
		dest.writeDouble(this.latitude);
	}

	public PlaceBean(Parcel in) {
		this.address = in.readString();
		this.longitude = in.readDouble();
		this.latitude = in.readDouble();
	}

	public static final Parcelable.Creator<PlaceBean> CREATOR = new Parcelable.Creator<PlaceBean>() {
		@Override
		public PlaceBean createFromParcel(Parcel source) {
			return new PlaceBean(source);
		}

		@Override
		public PlaceBean[] newArray(int size) {
			return new PlaceBean[size];
		}
	};
}
