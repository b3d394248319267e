/*
 * Gson-mapped summary card for an apartment: display strings for the title, price label, tags and
 * photo, plus a target action and parameter. hasVideo is a Boolean, so it may be null.
 */
package im.zuber.android.beans.dto.apartment;

import com.google.gson.annotations.SerializedName;

public class ApartmentWraper {
	@SerializedName("target_action")
	public String targetAction;

	@SerializedName("target_param")
	public String targetParam;

	@SerializedName("has_video")
	public Boolean hasVideo;

	@SerializedName("title")
	public String title;

	@SerializedName("money_label")
	public String moneyLabel;

	@SerializedName("tags")
	public String tags;

	@SerializedName("photo")
	public String photo;

	@SerializedName("sub_title_1")
	public String subTitle1;
}
