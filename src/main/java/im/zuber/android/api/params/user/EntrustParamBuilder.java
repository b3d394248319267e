/*
 * Holds a budget, city, location, check-in time, work addresses, check-in users, remark and
 * contact fields. Gson writes three of them under snake_case keys. The class is also a Parcelable
 * so the object can be passed between Android components. writeToParcel and the Parcel constructor
 * must handle the same nine fields in the same order, and CREATOR calls that constructor to
 * rebuild the object.
 */
package im.zuber.android.api.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 我有搬迁需求
 */

public class EntrustParamBuilder implements Parcelable {

	/**
	 * 预计预算
	 */
	public int money;

	/**
	 * 城市
	 */
	public String city;

	/**
	 * 地址
	 */
	public String location;

	/**
	 * 搬家时间
	 */
	@SerializedName("checkin_time")
	public String checkinTime;

	/**
	 * 工作地址列表
	 */
	@SerializedName("work_address")
	public List<PlaceBean> workAddress;

	/**
	 * 坑位
	 */
	@SerializedName("checkin_users")
	public String checkinUsers;

	/**
	 * 备注
	 */
	public String remark;

	/**
	 * 手机号
	 */
	public String phone;

	/**
	 * 微信号
	 */
	public String wechat;

	/**
	 * Empty constructor for callers that set the public fields directly; until then the strings
	 * and the list stay null and money stays 0.
	 */
	public EntrustParamBuilder() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.money);
		dest.writeString(this.city);
		dest.writeString(this.location);
		dest.writeString(this.checkinTime);
		// The list is written as typed entries, each through PlaceBean.writeToParcel, so the
		// reader must use PlaceBean.CREATOR at the same position.
		dest.writeTypedList(this.workAddress);
		dest.writeString(this.checkinUsers);
		dest.writeString(this.remark);
		dest.writeString(this.phone);
		dest.writeString(this.wechat);
	}

	public EntrustParamBuilder(Parcel in) {
		this.money = in.readInt();
		this.city = in.readString();
		this.location = in.readString();
		this.checkinTime = in.readString();
		// Must sit between checkinTime and checkinUsers to match the write order; any mismatch
		// shifts every later read.
		this.workAddress = in.createTypedArrayList(PlaceBean.CREATOR);
		this.checkinUsers = in.readString();
		this.remark = in.readString();
		this.phone = in.readString();
		this.wechat = in.readString();
	}

	public static final Parcelable.Creator<EntrustParamBuilder> CREATOR = new Parcelable.Creator<EntrustParamBuilder>() {
		@Override
		public EntrustParamBuilder createFromParcel(Parcel source) {
			return new EntrustParamBuilder(source);
		}

		@Override
		public EntrustParamBuilder[] newArray(int size) {
			return new EntrustParamBuilder[size];
		}
	};
}
