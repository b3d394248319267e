/*
 * Builds a subscription's fields from a RoomSubscribe, taking each of its twelve fields one for
 * one. The Gson keys are set explicitly, and id goes out as subscribe_id. The boxed Integer fields
 * stay null when the source gives none, unlike primitive fields, which would default to 0.
 */
package im.zuber.android.api.params.user;

import im.zuber.android.beans.dto.room.RoomSubscribe;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 发布订阅
 */
public class UserSubscribeParamBuilder {

	/**
	 * 订阅id
	 */
	@SerializedName("subscribe_id")
	public Integer id;

	/**
	 * 城市
	 */
	@SerializedName("city")
	public String city;

	/**
	 * 地址
	 */
	@SerializedName("address")
	public String address;

	/**
	 * 经度
	 */
	@SerializedName("longitude")
	public String longitude;

	/**
	 * 纬度
	 */
	@SerializedName("latitude")
	public String latitude;

	/**
	 * 是否上班
	 */
	@SerializedName("is_work")
	public Integer isWork;

	/**
	 * 预算
	 */
	@SerializedName("budget")
	public Integer budget;

	/**
	 * 入住时间
	 */
	@SerializedName("check_at")
	public String checkAt;

	/**
	 * 类型
	 */
	@SerializedName("type")
	public String type;

	/**
	 * 床位
	 */
	@SerializedName("bed_count")
	public List<Integer> bedCount;

	/**
	 * 用户性别
	 */
	@SerializedName("gender")
	public Integer gender;

	/**
	 * 房型
	 */
	@SerializedName("room_type_affirm")
	public List<String> roomTypeAffirm;

	/**
	 * A null sub leaves every field null. The two lists are assigned by reference, so later
	 * changes to the source's lists also show up here.
	 */
	public UserSubscribeParamBuilder(RoomSubscribe sub) {
		if (sub != null) {
			this.id = sub.id;
			this.city = sub.city;
			this.address = sub.address;
			// The coordinates are carried as strings here, unlike the doubles in PlaceBean.
			this.longitude = sub.longitude;
			this.latitude = sub.latitude;
			this.isWork = sub.isWork;
			this.budget = sub.budget;
			this.checkAt = sub.checkAt;
			this.type = sub.type;
			this.bedCount = sub.bedCount;
			this.gender = sub.gender;
			this.roomTypeAffirm = sub.roomTypeAffirm;
		}
	}
}
