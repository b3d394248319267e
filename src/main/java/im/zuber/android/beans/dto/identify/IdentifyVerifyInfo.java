package im.zuber.android.beans.dto.identify;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the identity check, sent back to the server.
 */
public class IdentifyVerifyInfo {
    @SerializedName("verify_id")
    public String verifyId;
    public String result;
    @SerializedName("identity_username")
    public String identityUsername;
    @SerializedName("identity_number")
    public String identityNumber;
}
