/*
 * A bookable day with a count, parcelled as a long and then an int, and shown as a short label
 * built from its timestamp in seconds.
 */
package im.zuber.android.beans.dto.appoint;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.CalendarDate;

import com.google.gson.annotations.SerializedName;

public class AppointDay implements Parcelable {
	/**
	 * 预约时间
	 */
	@SerializedName("timestamp")
	public long timestamp;

	/**
	 * 户型数目
	 */
	@SerializedName("count")
	public int count;

	/**
	 * Multiplies the seconds by 1000 for CalendarDate, then returns MM-dd plus a suffix. The
	 * suffix is 今天 when the date is today. Otherwise it is the weekday label, with 下 in front when
	 * the date is not in the current week. Example: a date two weeks ahead gives MM-dd, then 下,
	 * then the weekday.
	 */
	public String getTimestampFormat() {
		CalendarDate c = CalendarDate.fromMillis(timestamp * 1000);
		String week = CalendarDate.weekdayName(timestamp * 1000);
		String today = CalendarDate.isInCurrentWeek(timestamp * 1000) ? week : "下" + week;
		return c.format("MM-dd") + (c.isToday() ? "今天" : today);
	}

	public static final Creator<AppointDay> CREATOR = new Creator<AppointDay>() {
		@Override
		public AppointDay createFromParcel(Parcel parcel) {
			return new AppointDay(parcel);
		}

		@Override
		public AppointDay[] newArray(int i) {
			return new AppointDay[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.timestamp);
		dest.writeInt(this.count);
	}

	public AppointDay() {
	}

	public AppointDay(Parcel in) {
		this.timestamp = in.readLong();
		this.count = in.readInt();
	}
}
