/*
 * Gson model for an authorization response, mapping its snake_case JSON keys to fields, all kept
 * as Strings, expires_in included.
 */
package im.zuber.android.beans.dto;

import com.google.gson.annotations.SerializedName;

public class DoubanAuth {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("douban_user_id")
    public String doubanUserId;
    @SerializedName("douban_user_name")
    public String doubanUserName;
    @SerializedName("expires_in")
    public String expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;

}
