package im.zuber.android.beans.dto;

import k5.c_2;

/**
 * Every field is a String, including expiresIn, so callers parse it themselves.
 */
public class DoubanAuth {
    @c_2("access_token")
    public String accessToken;
    @c_2("douban_user_id")
    public String doubanUserId;
    @c_2("douban_user_name")
    public String doubanUserName;
    @c_2("expires_in")
    public String expiresIn;
    @c_2("refresh_token")
    public String refreshToken;

}
