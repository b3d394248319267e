package im.zuber.android.api.params.appointment;

import k5.c_2;

/**
 * AppointCancelParamBuilder
 */
public class AppointCancelParamBuilder {
    /**
     * All fields start as null, with no constructor to fill them.
     */
    @c_2("id")
    public String id;
    public String reason;
}
