/*
 * Two strings holding the appointment time settings, one for workdays and one for weekends.
 */
package im.zuber.android.api.params.appointment;

/**
 * AppointSettingTimeParamBuilder
 */
public class AppointSettingTimeParamBuilder {
    public String workday;
    public String weekend;
}
