/*
 * Cancellation request body holding the appointment id and a free-text reason, both as strings.
 */
package im.zuber.android.api.params.appointment;

import com.google.gson.annotations.SerializedName;

/**
 * AppointCancelParamBuilder
 */
public class AppointCancelParamBuilder {
    @SerializedName("id")
    public String id;
    public String reason;
}
