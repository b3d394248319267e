/*
 * One schedule slot with a time label, a timestamp in seconds, a server status code and a
 * client-side selected flag. All four fields go into the Parcel in that order.
 */
package im.zuber.android.beans.dto.appoint;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ScheduleTime implements Parcelable {
	/**
	 * time : 17:00
	 * timestamp : 1577602800
	 * status : 4
	 */

	@SerializedName("time")
	public String time;

	@SerializedName("timestamp")
	public long timestamp;

	@SerializedName("status")
	public int status;

	/**
	 * 客户端自定
	 */
	public boolean selected = false;

	public static final Creator<ScheduleTime> CREATOR = new Creator<ScheduleTime>() {
		@Override
		public ScheduleTime createFromParcel(Parcel parcel) {
			return new ScheduleTime(parcel);
		}

		@Override
		public ScheduleTime[] newArray(int i) {
			return new ScheduleTime[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.time);
		dest.writeLong(this.timestamp);
		dest.writeInt(this.status);
		dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
	}

	public ScheduleTime() {
	}

	public ScheduleTime(Parcel in) {
		this.time = in.readString();
		this.timestamp = in.readLong();
		this.status = in.readInt();
		this.selected = in.readByte() != 0;
	}

	/**
	 * Returns milliseconds, not the raw field: the seconds times 1000, so 1500 becomes 1500000.
	 */
	public long getTimestamp() {
		return timestamp * 1000;
	}
}
