/*
 * Gson holder for ten string fields named for an identity-check request: app and order
 * identifiers, version, id type, licence, nonce, the user's identity number and name, a signature
 * and a unique user id. It has no behavior.
 */
package im.zuber.android.beans.dto.user;

import com.google.gson.annotations.SerializedName;

public class WebankTicket {
    @SerializedName("app_id")
    public String appId;
    @SerializedName("order_no")
    public String orderNo;
    @SerializedName("app_version")
    public String appVersion;
    @SerializedName("id_type")
    public String idType;
    @SerializedName("key_licence")
    public String keyLicence;
    @SerializedName("nonce")
    public String nonce;
    @SerializedName("identity_number")
    public String identityNumber;
    @SerializedName("identity_username")
    public String identityUsername;
    @SerializedName("sign")
    public String sign;
    @SerializedName("unique_user_id")
    public String uniqueUserId;
}
