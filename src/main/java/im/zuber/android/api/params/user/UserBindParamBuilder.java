/*
 * Holds wechat, phone and captcha strings and an int force flag that defaults to 0.
 */
package im.zuber.android.api.params.user;

/**
 * 绑定的参数
 */

public class UserBindParamBuilder {

	public String wechat;

	public String phone;

	public String captcha;

	public int force;
}
