/*
 * Gson holder for a contacted flag plus a message string.
 */
package im.zuber.android.beans.dto.user;

import com.google.gson.annotations.SerializedName;

public class VisitContact {
    @SerializedName("has_contacted")
    public boolean hasContacted;
    public String message;
}
