package im.zuber.android.api.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 更新用户信息
 */

public class EditUserInfoParamBuilder {

	/**
	 * 姓名
	 */
	public String username;

	/**
	 * 公司
	 */
	public String company;

	/**
	 * 大学
	 */
	public String college;

	/**
	 * 职位
	 */
	public String profession;

	/**
	 * 用户类型
	 */
	@SerializedName("user_type")
	public Integer userType;

	/**
	 * 客户昵称
	 */
	@SerializedName("customer_nickname")
	public String customerNickname;

	/**
	 * 星座
	 */
	public String xingzuo;

	/**
	 * 省份
	 */
	@SerializedName("born_province")
	public String bornProvince;

	/**
	 * 城市
	 */
	@SerializedName("born_city")
	public String bornCity;
	/**
	 * 自我描述
	 */
	@SerializedName("self_description")
	public String selfDescription;

	/**
	 * 性别
	 */
	public String gender;

}
