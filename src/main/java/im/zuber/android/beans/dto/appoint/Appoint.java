package im.zuber.android.beans.dto.appoint;

import android.os.Parcel;
import android.os.Parcelable;

import k5.c_2;

/**
 * Parcelable appointment record. writeToParcel and the Parcel constructor must list fields in the
 * same order with matching read/write calls, or every later field shifts.
 */
public class Appoint implements Parcelable {
	@c_2("id")
	public Integer id;

	@c_2("bed_id")
	public Integer bedId;

	/**
	 * 房客ID
	 */
	@c_2("uid")
	public String uid;

	@c_2("owner_uid")
	public String ownerUid;

	@c_2("confirm_time")
	public String confirmTime;

	@c_2("status")
	public Integer status;

	@c_2("create_time")
	public String createTime;

	@c_2("phone")
	public String phone;

	@c_2("wechat")
	public String wechat;

	@c_2("username")
	public String username;

	@c_2("time_description")
	public String timeDescription;

	@c_2("self_description")
	public String selfDescription;

	@c_2("start_date")
	public String startDate;

	@c_2("checkin_userinfo")
	public String checkinUserinfo;

	@c_2("audit_remark")
	public String auditRemark;

	@c_2("cancel_reason")
	public String cancelReason;

	public static final Creator<Appoint> CREATOR = new Creator<Appoint>() {
		@Override
		public Appoint createFromParcel(Parcel parcel) {
			return new Appoint(parcel);
		}

		@Override
		public Appoint[] newArray(int i) {
			return new Appoint[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Integer fields go through writeValue, so a null id, bedId or status survives the
		// round trip.
		dest.writeValue(this.id);
		dest.writeValue(this.bedId);
		dest.writeString(this.uid);
		dest.writeString(this.ownerUid);
		dest.writeString(this.confirmTime);
		dest.writeValue(this.status);
		dest.writeString(this.createTime);
		dest.writeString(this.phone);
		dest.writeString(this.wechat);
		dest.writeString(this.username);
		dest.writeString(this.timeDescription);
		dest.writeString(this.selfDescription);
		dest.writeString(this.startDate);
		dest.writeString(this.checkinUserinfo);
		dest.writeString(this.auditRemark);
		dest.writeString(this.cancelReason);
	}

	public Appoint() {
	}

	/**
	 * Reads mirror writeToParcel exactly: Integers via readValue at positions 1, 2 and 6, every
	 * other field as a string.
	 */
	public Appoint(Parcel in) {
		this.id = (Integer) in.readValue(Integer.class.getClassLoader());
		this.bedId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.uid = in.readString();
		this.ownerUid = in.readString();
		this.confirmTime = in.readString();
		this.status = (Integer) in.readValue(Integer.class.getClassLoader());
		this.createTime = in.readString();
		this.phone = in.readString();
		this.wechat = in.readString();
		this.username = in.readString();
		this.timeDescription = in.readString();
		this.selfDescription = in.readString();
		this.startDate = in.readString();
		this.checkinUserinfo = in.readString();
		this.auditRemark = in.readString();
		this.cancelReason = in.readString();
	}
}
