/*
 * A time slot whose timestamp is in seconds; Gson fills the private fields, and callers can also
 * set them through the setters.
 */
package im.zuber.android.beans.dto.appoint;

import app.util.CalendarDate;

public class TimesBean {


	/**
	 * time : 10:30
	 * timestamp : 1
	 */

	private String time;
	private long timestamp;

	public String getTime() {
		return time;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Multiplies the seconds by 1000, then formats month and day with 月/日, followed by 今天 or the
	 * weekday label, then a space and HH:mm.
	 */
	public String getTimestampFormat() {
		CalendarDate c = CalendarDate.fromMillis(timestamp * 1000);
		String week = CalendarDate.weekdayName(timestamp * 1000);
		return c.format("MM月dd日") + (c.isToday() ? "今天" : week) + " " + c.format("HH:mm");
	}
}
