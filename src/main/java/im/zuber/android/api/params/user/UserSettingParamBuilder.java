package im.zuber.android.api.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 用户设置
 */

public class UserSettingParamBuilder {

	/**
	 * 是否接收短信
	 */
	@SerializedName("receive_sms")
	public int receiveSms;

}
