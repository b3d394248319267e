/*
 * Holds a phone number and a captcha type that defaults to SMS, plus ifnew, which defaults to "0",
 * and a scene.
 */
package im.zuber.android.api.params.user;

/**
 * 获取验证码
 */
public class UserCaptchaParamBuilder {

	public static final String SMS = "sms";
	public static final String VOICE = "voice";

	/**
	 * 手机号
	 */
	public String phone;

	/**
	 * 验证码类型 sms voice
	 */
	public String type = SMS;

	public String ifnew = "0";

	public String scene;
}
