package im.zuber.android.api.params.user;

/**
 * 我有住房需求
 */

public class UsersDemandParamBuilder {

	/**
	 * 城市
	 */
	public String city;

	/**
	 * 需求内容
	 */
	public String content;

}
