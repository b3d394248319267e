/*
 * One day of a schedule: date and day labels plus that day's ScheduleTime slots, read by Gson and
 * passed as a Parcelable. The slot list is written with writeList, which stores each element
 * through the generic value path. The reader therefore needs a class loader that can resolve
 * ScheduleTime.
 */
package im.zuber.android.beans.dto.appoint;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ScheduleBean implements Parcelable {
	/**
	 * date : 2009-01-20
	 * day : 星期二
	 * times : [{"time":"08:00","timestamp":1232380800,"status":4},{"time":"09:00","timestamp":1232773800,"status":4},{"time":"10:00","timestamp":1233208600,"status":4},{"time":"11:00","timestamp":1233602400,"status":4},{"time":"12:00","timestamp":1234036800,"status":4},{"time":"13:00","timestamp":1234469400,"status":4},{"time":"14:00","timestamp":1234829400,"status":4},{"time":"15:00","timestamp":1235259400,"status":4},{"time":"16:00","timestamp":1235689800,"status":4},{"time":"17:00","timestamp":1236057000,"status":4},{"time":"18:00","timestamp":1236466200,"status":4},{"time":"19:00","timestamp":1236818400,"status":4},{"time":"20:00","timestamp":1237244400,"status":4},{"time":"21:00","timestamp":1237683300,"status":4},{"time":"22:00","timestamp":1238048400,"status":4},{"time":"23:00","timestamp":1238474400,"status":4},{"time":"00:00","timestamp":1238904900,"status":4}]
	 */
	@SerializedName("date")
	public String date;

	@SerializedName("day")
	public String day;

	@SerializedName("times")
	public List<ScheduleTime> times;

	public static final Creator<ScheduleBean> CREATOR = new Creator<ScheduleBean>() {
		@Override
		public ScheduleBean createFromParcel(Parcel parcel) {
			return new ScheduleBean(parcel);
		}

		@Override
		public ScheduleBean[] newArray(int i) {
			return new ScheduleBean[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.date);
		dest.writeString(this.day);
		// For a null list, writeList writes a negative length. Because the constructor always
		// supplies a fresh ArrayList, a null list comes back as an empty list rather than null.
		dest.writeList(this.times);
	}

	public ScheduleBean() {
	}

	public ScheduleBean(Parcel in) {
		this.date = in.readString();
		this.day = in.readString();
		// readList appends into the list it is given rather than creating one, so the list must
		// exist first.
		this.times = new ArrayList<ScheduleTime>();
		// This loader must be able to load ScheduleTime, which is in the same package as
		// ScheduleBean.
		in.readList(this.times, ScheduleBean.class.getClassLoader());
	}
}
