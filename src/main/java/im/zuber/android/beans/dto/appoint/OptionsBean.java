/*
 * A time option from the server with reserved and expired flags; it is parcelable, and the
 * booleans are stored as single bytes.
 */
package im.zuber.android.beans.dto.appoint;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OptionsBean implements Parcelable {


	/**
	 * timestamp : 1229702400
	 * reserved : false
	 * count : 13
	 * expired : false
	 */
	@SerializedName("timestamp")
	public long timestamp;
	@SerializedName("reserved")
	public boolean reserved;
	@SerializedName("count")
	public int count;
	@SerializedName("expired")
	public boolean expired;


	/**
	 * An option can be chosen only when it is neither expired nor reserved. Example: reserved
	 * false and expired true gives false.
	 */
	public boolean isCanSelect() {
		return !expired && !reserved;
	}

	public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>() {
		@Override
		public OptionsBean createFromParcel(Parcel parcel) {
			return new OptionsBean(parcel);
		}

		@Override
		public OptionsBean[] newArray(int i) {
			return new OptionsBean[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.timestamp);
		// Each flag is written as byte 1 or 0, and the constructor treats any nonzero byte as
		// true. The order is timestamp, reserved, count, expired.
		dest.writeByte(this.reserved ? (byte) 1 : (byte) 0);
		dest.writeInt(this.count);
		dest.writeByte(this.expired ? (byte) 1 : (byte) 0);
	}

	public OptionsBean() {
	}

	public OptionsBean(Parcel in) {
		this.timestamp = in.readLong();
		this.reserved = in.readByte() != 0;
		this.count = in.readInt();
		this.expired = in.readByte() != 0;
	}
}
