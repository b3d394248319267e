package im.zuber.android.beans.dto.accuse;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.contracts.Contract;

import java.util.List;

import k5.c_2;

/**
 * Complaint record. It is parcelled in a fixed field order, and the Parcel constructor must follow
 * that order exactly.
 */
public class Accuse implements Parcelable {
	@c_2("id")
	public int id;
	@c_2("uid")
	public String uid;
	@c_2("object_uid")
	public String objectUid;
	@c_2("order_id")
	public int orderId;
	@c_2("order_no")
	public String orderNo;
	@c_2("contract")
	public Contract contract;
	@c_2("file_ids")
	public String fileIds;
	@c_2("content")
	public String content;
	@c_2("status")
	public int status;
	@c_2("create_time")
	public String createTime;
	@c_2("response_time")
	public String responseTime;
	@c_2("revoke_time")
	public String revokeTime;
	@c_2("photos")
	public List<Photo> photos;
	@c_2("punish_user")
	public int punishUser;
	@c_2("response_content")
	public String responseContent;

	public Accuse() {
	}

	/**
	 * 1 gives the complainant-in-breach label and 2 the respondent-in-breach label. Any other
	 * value, including 0, gives an empty string.
	 */
	public String getPunishUserStr() {
		switch (this.punishUser) {
		case 1:
			return "投诉方违约";
		case 2:
			return "被诉方违约";
		}
		return "";
	}

	public static final Creator<Accuse> CREATOR = new Creator<Accuse>() {
		@Override
		public Accuse createFromParcel(Parcel source) {
			return new Accuse(source);
		}

		@Override
		public Accuse[] newArray(int size) {
			return new Accuse[size];
		}
	};

	/**
	 * Reads follow writeToParcel's order, not the declaration order: contract and photos come
	 * after revokeTime. Moving one read without its matching write shifts every later field.
	 */
	public Accuse(Parcel in) {

		this.id = in.readInt();
		this.uid = in.readString();
		this.objectUid = in.readString();
		this.orderId = in.readInt();
		this.orderNo = in.readString();
		this.fileIds = in.readString();
		this.content = in.readString();

		this.status = in.readInt();
		this.createTime = in.readString();
		this.responseTime = in.readString();
		this.revokeTime = in.readString();
		this.contract = in.readParcelable(Contract.class.getClassLoader());
		// A null list written by writeTypedList comes back as null, not as an empty list.
		this.photos = in.createTypedArrayList(Photo.CREATOR);

		this.punishUser = in.readInt();
		this.responseContent = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeInt(this.id);
		dest.writeString(this.uid);
		dest.writeString(this.objectUid);
		dest.writeInt(this.orderId);
		dest.writeString(this.orderNo);
		dest.writeString(this.fileIds);
		dest.writeString(this.content);

		dest.writeInt(this.status);
		dest.writeString(this.createTime);
		dest.writeString(this.responseTime);
		dest.writeString(this.revokeTime);
		dest.writeParcelable(this.contract, flags);
		dest.writeTypedList(this.photos);

		dest.writeInt(this.punishUser);
		dest.writeString(this.responseContent);
	}
}
