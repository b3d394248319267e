package im.zuber.android.api.params.user;

import k5.c_2;

/**
 * 售卖房反馈
 */

public class SaleFeedbackParamBuilder {

	@c_2("sale_id")
	public String saleId;

	/**
	 * 描述
	 */
	public String content;

	/**
	 * Both values are stored as given, with no null or empty check.
	 */
	public SaleFeedbackParamBuilder(String saleId, String content) {
		this.saleId = saleId;
		this.content = content;
	}
}
