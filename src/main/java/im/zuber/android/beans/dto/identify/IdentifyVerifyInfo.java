/*
 * Plain Gson holder: annotated fields map snake_case JSON keys, and result keeps its own name, so
 * renaming that field changes its JSON key.
 */
package im.zuber.android.beans.dto.identify;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the identity check, sent back to the server.
 */
public class IdentifyVerifyInfo {
    @SerializedName("verify_id")
    public String verifyId;
    @SerializedName("authorization_code")
    public String authorizationCode;
    public String result;
    @SerializedName("identity_username")
    public String identityUsername;
    @SerializedName("identity_number")
    public String identityNumber;
}
