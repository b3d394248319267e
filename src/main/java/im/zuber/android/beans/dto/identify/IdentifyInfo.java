/*
 * Gson fills these two strings from the JSON keys named in the annotations; absent keys leave them
 * null.
 */
package im.zuber.android.beans.dto.identify;

import com.google.gson.annotations.SerializedName;

/**
 * Identity check started on the server: the id of the check and its signed parameters.
 */
public class IdentifyInfo {
    @SerializedName("verify_id")
    public String verifyId;
    @SerializedName("info_str")
    public String infoStr;
}
