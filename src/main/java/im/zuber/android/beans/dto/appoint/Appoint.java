/*
 * Appointment record that Gson fills from snake_case JSON keys and that travels between Android
 * components as a Parcelable. A Parcel stores no field names, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. CREATOR is what the platform calls to
 * rebuild an instance or to allocate an array of them.
 */
package im.zuber.android.beans.dto.appoint;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Appoint implements Parcelable {
	@SerializedName("id")
	public Integer id;

	@SerializedName("bed_id")
	public Integer bedId;

	/**
	 * 房客ID
	 */
	@SerializedName("uid")
	public String uid;

	@SerializedName("owner_uid")
	public String ownerUid;

	@SerializedName("confirm_time")
	public String confirmTime;

	/**
	 * Boxed Integer, like id and bedId, so a key missing from the JSON leaves null rather than 0.
	 */
	@SerializedName("status")
	public Integer status;

	@SerializedName("create_time")
	public String createTime;

	@SerializedName("phone")
	public String phone;

	@SerializedName("wechat")
	public String wechat;

	@SerializedName("username")
	public String username;

	@SerializedName("time_description")
	public String timeDescription;

	@SerializedName("self_description")
	public String selfDescription;

	@SerializedName("start_date")
	public String startDate;

	@SerializedName("checkin_userinfo")
	public String checkinUserinfo;

	@SerializedName("audit_remark")
	public String auditRemark;

	@SerializedName("cancel_reason")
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
		// Boxed numbers go through writeValue, which writes a type tag before the value, so null
		// survives the round trip. Strings use writeString, which also accepts null.
		dest.writeValue(this.id);
		dest.writeValue(this.bedId);
		dest.writeString(this.uid);
		dest.writeString(this.ownerUid);
		dest.writeString(this.confirmTime);
		// status sits between confirmTime and createTime here, and the constructor must read it at
		// that same position.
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

	/**
	 * No-argument constructor, used when building instances in code; Gson also uses it when it
	 * creates objects.
	 */
	public Appoint() {
	}

	/**
	 * Reads the fields back in the order writeToParcel wrote them. readValue returns an Object
	 * that is either the boxed Integer or null, hence the casts. A new field must be added at the
	 * same position in both methods, or every later field would be read from the wrong slot.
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
