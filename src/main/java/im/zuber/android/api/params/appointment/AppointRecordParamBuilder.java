/*
 * Appointment record request body, with the id sent as appointment_id. Its int and long fields
 * default to 0 if left unset.
 */
package im.zuber.android.api.params.appointment;

import com.google.gson.annotations.SerializedName;

/**
 * AppointRecordParamBuilder
 */
public class AppointRecordParamBuilder {
    @SerializedName("appointment_id")
    public int appointmentId;
    public long time;
    public int status;
    public String remark;//为拒绝的原因
}
