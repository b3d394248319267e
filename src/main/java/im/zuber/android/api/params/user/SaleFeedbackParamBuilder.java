/*
 * Pairs a sale id (JSON key sale_id) with a description text, both given to the constructor.
 */
package im.zuber.android.api.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 售卖房反馈
 */

public class SaleFeedbackParamBuilder {

	@SerializedName("sale_id")
	public String saleId;

	/**
	 * 描述
	 */
	public String content;

	public SaleFeedbackParamBuilder(String saleId, String content) {
		this.saleId = saleId;
		this.content = content;
	}
}
