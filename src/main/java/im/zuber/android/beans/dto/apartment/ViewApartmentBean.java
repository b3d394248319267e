package im.zuber.android.beans.dto.apartment;

import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.dto.user.UserShare;

import k5.c_2;

public class ViewApartmentBean {
	public ApartmentBean apartment;

	public UserShare share;

	@c_2("is_enquiry_ever")
	public boolean isEnquiryEver;

	@c_2("enquiry_sign")
	public String enquirySign;

	@c_2("contact_user")
	public User contactUser;
}
