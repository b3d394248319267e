package im.zuber.android.beans.dto.apartment;

import k5.c_2;

/**
 * hasVideo is the only non-String field.
 */
public class ApartmentWraper {
	@c_2("target_action")
	public String targetAction;

	@c_2("target_param")
	public String targetParam;

	/**
	 * Boxed Boolean, so null stays distinct from false.
	 */
	@c_2("has_video")
	public Boolean hasVideo;

	@c_2("title")
	public String title;

	@c_2("money_label")
	public String moneyLabel;

	@c_2("tags")
	public String tags;

	@c_2("photo")
	public String photo;

	@c_2("sub_title_1")
	public String subTitle1;
}
