package im.zuber.android.beans.dto.apartment;

import im.zuber.android.beans.dto.Photo;

import java.util.ArrayList;
import java.util.List;

import k5.c_2;

public class ApartmentBean {

	public String id;
	@c_2("state")
	public Integer state;

	@c_2("has_contact_phone")
	public boolean hasContactPhone;

	@c_2("contact_phone")
	public String contactPhone;

	@c_2("status")
	public Integer status;

	@c_2("photo_id")
	public Integer photoId;

	@c_2("photo")
	public Photo photo;

	@c_2("photos")
	public List<Photo> photos;

	@c_2("city_code")
	public Integer cityCode;

	@c_2("city")
	public String city;

	@c_2("poi_name")
	public String poiName;

	@c_2("road")
	public String road;

	@c_2("title")
	public String title;

	/**
	 * Starts as an empty list, so it is non-null until reassigned.
	 */
	@c_2("layouts")
	public List<RoomBean> layouts = new ArrayList<>();
	/**
	 * Has no key, and nothing here fills it from layouts.
	 */
	public RoomBean layout;

	@c_2("region")
	public String region;

	@c_2("tags")
	public String tags;

	@c_2("file_ids")
	public String fileIds;

	@c_2("latitude")
	public Double latitude;
	@c_2("longitude")
	public Double longitude;

	@c_2("description")
	public String description;

	@c_2("traffic_info")
	public String trafficInfo;

	@c_2("change_left_number_time_label")
	public String changeLeftNumberTimeLabel;

}
