package im.zuber.android.api.params.user;

import k5.c_2;

/**
 * 用户设置
 */

public class UserSettingParamBuilder {

	/**
	 * 是否接收短信
	 */
	@c_2("receive_sms")
	public int receiveSms;

}
