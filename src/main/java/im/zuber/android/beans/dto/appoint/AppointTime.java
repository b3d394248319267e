/*
 * Time slots grouped under one date. Gson sets the private fields by reflection, because the class
 * has no setters.
 */
package im.zuber.android.beans.dto.appoint;

import java.util.List;

public class AppointTime {

	private String date;

	private String day;

	private List<TimesBean> times;

	public String getDate() {
		return date;
	}

	/**
	 * Joins date and day with a space; a null part is printed as null.
	 */
	public String getDateStr() {
		return date + " " + day;
	}

	public List<TimesBean> getTimes() {
		return times;
	}
}
