package im.zuber.android.beans.dto.user;

import k5.c_2;

/**
 * Plain holder of string fields. It is not parcelable, and any field may be null.
 */
public class WebankTicket {
    @c_2("app_id")
    public String appId;
    @c_2("order_no")
    public String orderNo;
    @c_2("app_version")
    public String appVersion;
    @c_2("id_type")
    public String idType;
    @c_2("key_licence")
    public String keyLicence;
    @c_2("nonce")
    public String nonce;
    @c_2("identity_number")
    public String identityNumber;
    @c_2("identity_username")
    public String identityUsername;
    @c_2("sign")
    public String sign;
    @c_2("unique_user_id")
    public String uniqueUserId;
}
