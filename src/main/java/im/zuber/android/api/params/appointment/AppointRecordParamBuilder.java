package im.zuber.android.api.params.appointment;

import k5.c_2;

/**
 * AppointRecordParamBuilder
 */
public class AppointRecordParamBuilder {
    @c_2("appointment_id")
    public int appointmentId;
    /**
     * Primitive fields default to 0 when not set.
     */
    public long time;
    public int status;
    public String remark;//为拒绝的原因
}
