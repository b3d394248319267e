package im.zuber.android.api.params.user;

import k5.c_2;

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
	@c_2("user_type")
	public Integer userType;

	/**
	 * 客户昵称
	 */
	@c_2("customer_nickname")
	public String customerNickname;

	/**
	 * 星座
	 */
	public String xingzuo;

	/**
	 * 省份
	 */
	@c_2("born_province")
	public String bornProvince;

	/**
	 * 城市
	 */
	@c_2("born_city")
	public String bornCity;
	/**
	 * 自我描述
	 */
	@c_2("self_description")
	public String selfDescription;

	/**
	 * 性别
	 */
	public String gender;

}
