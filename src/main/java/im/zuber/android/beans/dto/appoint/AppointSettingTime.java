/*
 * Plain holder for one time option; the boxed selected flag may be null.
 */
package im.zuber.android.beans.dto.appoint;

public class AppointSettingTime {

	public String time;
	public Boolean selected;

}
