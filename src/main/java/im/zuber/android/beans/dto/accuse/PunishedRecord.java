/*
 * Holds one record with audit details, mapped from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move all sixteen fields in
 * declaration order, and CREATOR builds instances through that constructor.
 */
package im.zuber.android.beans.dto.accuse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PunishedRecord implements Parcelable {
	@SerializedName("id")
	public int id;
	@SerializedName("uid")
	public String uid;
	@SerializedName("object_uid")
	public String objectUid;
	@SerializedName("room_id")
	public String roomId;
	@SerializedName("category")
	public String category; // 违规类别
	@SerializedName("file_ids")
	public String fileIds;
	@SerializedName("content")
	public String content;
	@SerializedName("create_time")
	public String createTime; // 创建时间
	@SerializedName("audit_time")
	public String auditTime;
	@SerializedName("audit_type")
	public String auditType;
	/**
	 * status is a primitive int, so a record whose JSON lacks status reads as 0.
	 */
	@SerializedName("status")
	public int status;
	@SerializedName("audit_remark")
	public String auditRemark;
	@SerializedName("audit_result")
	public String auditResult;
	@SerializedName("audit_author")
	public String auditAuthor;
	@SerializedName("create_date")
	public String createDate;
	@SerializedName("audit_date")
	public String auditDate;

	public PunishedRecord() {
	}

	public static final Creator<PunishedRecord> CREATOR = new Creator<PunishedRecord>() {
		@Override
		public PunishedRecord createFromParcel(Parcel source) {
			return new PunishedRecord(source);
		}

		@Override
		public PunishedRecord[] newArray(int size) {
			return new PunishedRecord[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(this.id);
		parcel.writeString(this.uid);
		parcel.writeString(this.objectUid);
		parcel.writeString(this.roomId);
		parcel.writeString(this.category);
		parcel.writeString(this.fileIds);
		parcel.writeString(this.content);
		parcel.writeString(this.createTime);
		parcel.writeString(this.auditTime);
		parcel.writeString(this.auditType);
		parcel.writeInt(this.status);
		parcel.writeString(this.auditRemark);
		parcel.writeString(this.auditResult);
		parcel.writeString(this.auditAuthor);
		parcel.writeString(this.createDate);
		parcel.writeString(this.auditDate);
	}

	/**
	 * Must mirror writeToParcel slot by slot. For example, reading status one slot early would
	 * read the auditType string data as an int and throw off every later field.
	 */
	public PunishedRecord(Parcel in) {
		this.id = in.readInt();
		this.uid = in.readString();
		this.objectUid = in.readString();
		this.roomId = in.readString();
		this.category = in.readString();
		this.fileIds = in.readString();
		this.content = in.readString();
		this.createTime = in.readString();
		this.auditTime = in.readString();
		this.auditType = in.readString();
		this.status = in.readInt();
		this.auditRemark = in.readString();
		this.auditResult = in.readString();
		this.auditAuthor = in.readString();
		this.createDate = in.readString();
		this.auditDate = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
