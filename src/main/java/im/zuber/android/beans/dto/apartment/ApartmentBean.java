/*
 * Gson-mapped description of one apartment listing, grouping its location, photos, contact details
 * and room layouts. It is not Parcelable.
 */
package im.zuber.android.beans.dto.apartment;

import im.zuber.android.beans.dto.Photo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ApartmentBean {

	public String id;
	/**
	 * The boxed Integer and Double fields stay null when the JSON omits them. The primitive
	 * hasContactPhone reads false instead.
	 */
	@SerializedName("state")
	public Integer state;

	@SerializedName("has_contact_phone")
	public boolean hasContactPhone;

	@SerializedName("contact_phone")
	public String contactPhone;

	@SerializedName("status")
	public Integer status;

	@SerializedName("photo_id")
	public Integer photoId;

	@SerializedName("photo")
	public Photo photo;

	@SerializedName("photos")
	public List<Photo> photos;

	@SerializedName("city_code")
	public Integer cityCode;

	@SerializedName("city")
	public String city;

	@SerializedName("poi_name")
	public String poiName;

	@SerializedName("road")
	public String road;

	@SerializedName("title")
	public String title;

	/**
	 * Starts as an empty list, so code that iterates it without a null check still works when the
	 * JSON has no layouts key.
	 */
	@SerializedName("layouts")
	public List<RoomBean> layouts = new ArrayList<>();
	public RoomBean layout;

	@SerializedName("region")
	public String region;

	@SerializedName("tags")
	public String tags;

	@SerializedName("file_ids")
	public String fileIds;

	@SerializedName("latitude")
	public Double latitude;
	@SerializedName("longitude")
	public Double longitude;

	@SerializedName("description")
	public String description;

	@SerializedName("traffic_info")
	public String trafficInfo;

	@SerializedName("change_left_number_time_label")
	public String changeLeftNumberTimeLabel;

}
