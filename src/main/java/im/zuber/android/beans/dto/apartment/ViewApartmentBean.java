/*
 * Gson-mapped result for viewing an apartment: the listing, share data, contact user, an enquiry
 * flag and sign.
 */
package im.zuber.android.beans.dto.apartment;

import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.dto.user.UserShare;

import com.google.gson.annotations.SerializedName;

public class ViewApartmentBean {
	public ApartmentBean apartment;

	public UserShare share;

	@SerializedName("is_enquiry_ever")
	public boolean isEnquiryEver;

	@SerializedName("enquiry_sign")
	public String enquirySign;

	@SerializedName("contact_user")
	public User contactUser;
}
