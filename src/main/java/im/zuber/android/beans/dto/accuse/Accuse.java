/*
 * Holds one complaint record, mapped from JSON by Gson and passed between Android components as a
 * Parcelable. CREATOR rebuilds instances through the Parcel constructor, which must read fields in
 * exactly the order writeToParcel writes them. That order differs from the declaration order:
 * contract and photos come after revokeTime.
 */
package im.zuber.android.beans.dto.accuse;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.contracts.Contract;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Accuse implements Parcelable {
	@SerializedName("id")
	public int id;
	@SerializedName("uid")
	public String uid;
	@SerializedName("object_uid")
	public String objectUid;
	@SerializedName("order_id")
	public int orderId;
	@SerializedName("order_no")
	public String orderNo;
	@SerializedName("contract")
	public Contract contract;
	@SerializedName("file_ids")
	public String fileIds;
	@SerializedName("content")
	public String content;
	@SerializedName("status")
	public int status;
	@SerializedName("create_time")
	public String createTime;
	@SerializedName("response_time")
	public String responseTime;
	@SerializedName("revoke_time")
	public String revokeTime;
	@SerializedName("photos")
	public List<Photo> photos;
	@SerializedName("punish_user")
	public int punishUser;
	@SerializedName("response_content")
	public String responseContent;

	public Accuse() {
	}

	/**
	 * Maps punishUser to a display label: 1 gives the label for the complaining party being at
	 * fault and 2 the label for the accused party. Any other value, including the default 0, gives
	 * an empty string.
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
	 * Reads in the same sequence writeToParcel uses. Adding, removing or reordering a field on one
	 * side without the other shifts every later read.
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
		// A null list written by writeTypedList comes back null here, not empty.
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
