package im.zuber.android.api.params.user;

import k5.c_2;

/**
 * 登录的参数
 */

public class LoginParamBuilder {

	/**
	 * Holds fields for phone, code and token logins alike. Whatever a caller leaves unset stays
	 * null.
	 */
	public String phone;

	public String captcha;

	public String code;

	@c_2("userid")
	public String userId;

	@c_2("access_token")
	public String accessToken;

	/**
	 * 豆瓣用户唯一id
	 */
	@c_2("douban_user_id")
	public String doubanUserId;

	/**
	 * 豆瓣用户名
	 */
	@c_2("douban_user_name")
	public String doubanUserName;

	/**
	 * 刷新令牌，用于在令牌过期时获取新的令牌
	 */
	@c_2("refresh_token")
	public String refreshToken;

	@c_2("expires_in")
	public String expiresIn;

	public String scene;
	@c_2("disable_register")
	public String disableRegister;
	public String source;
}
