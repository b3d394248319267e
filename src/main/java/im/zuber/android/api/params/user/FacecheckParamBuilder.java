/*
 * Bundles an order number, signature, success flag and an untyped log object, all set at once by
 * the constructor; Gson writes orderNo as order_no.
 */
package im.zuber.android.api.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 面部验证
 */

public class FacecheckParamBuilder {

	@SerializedName("order_no")
	public String orderNo;

	public String sign;

	public boolean success;

	/**
	 * 面部验证返回的日志
	 */
	public Object log;

	public FacecheckParamBuilder(String orderNo, String sign, boolean success, Object log) {
		this.orderNo = orderNo;
		this.sign = sign;
		this.success = success;
		this.log = log;
	}

}
