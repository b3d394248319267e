/*
 * Collects login fields: phone and captcha, a code, a user id, access and refresh tokens with an
 * expiry kept as a string, the Douban id and name, and scene, disable_register and source strings.
 * Gson renames the annotated fields to snake_case keys.
 */
package im.zuber.android.api.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 登录的参数
 */

public class LoginParamBuilder {

	public String phone;

	public String captcha;

	public String code;

	@SerializedName("userid")
	public String userId;

	@SerializedName("access_token")
	public String accessToken;

	/**
	 * 豆瓣用户唯一id
	 */
	@SerializedName("douban_user_id")
	public String doubanUserId;

	/**
	 * 豆瓣用户名
	 */
	@SerializedName("douban_user_name")
	public String doubanUserName;

	/**
	 * 刷新令牌，用于在令牌过期时获取新的令牌
	 */
	@SerializedName("refresh_token")
	public String refreshToken;

	@SerializedName("expires_in")
	public String expiresIn;

	public String scene;
	@SerializedName("disable_register")
	public String disableRegister;
	public String source;
}
