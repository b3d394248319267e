/*
 * A withdrawal record: total, fee and actual amount, status, the card used, and its times. Gson
 * reads it and it is parcelable. The numbers are primitives, so values missing from the JSON
 * become 0 or false, while strings stay null. writeToParcel and the Parcel constructor follow one
 * field order, with resubmit last as a byte.
 */
package im.zuber.android.beans.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 提现详情
 */
public class DepositDetail implements Parcelable {

	public long id;

	@SerializedName("zuber_uid")
	public String zuberUid;

	@SerializedName("order_sn")
	public String orderSn;

	@SerializedName("total_amount")
	public double totalAmount;

	public double fee;

	@SerializedName("actual_amount")
	public double actualAmount;

	/**
	 * 提现备注
	 */
	public String remark;

	/**
	 * Raw int status from the server; it is 0 when the key is absent.
	 */
	public int status;

	@SerializedName("bank_card_id")
	public long bankCardId;

	/**
	 * 卡号，冗余字段
	 */
	@SerializedName("bank_card_number")
	public String bankCardNumber;

	@SerializedName("bank_card_name")
	public String bankCardName;

	@SerializedName("create_time")
	public String createTime;

	@SerializedName("result_time")
	public String resultTime;

	/**
	 * 是否重提
	 */
	public boolean resubmit;


	public static final Creator<DepositDetail> CREATOR = new Creator<DepositDetail>() {
		@Override
		public DepositDetail createFromParcel(Parcel parcel) {
			return new DepositDetail(parcel);
		}

		@Override
		public DepositDetail[] newArray(int i) {
			return new DepositDetail[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each write has a matching typed read at the same position in the constructor. Swapping
		// two adjacent doubles would not fail; it would silently exchange their values.
		dest.writeLong(this.id);
		dest.writeString(this.zuberUid);
		dest.writeString(this.orderSn);
		dest.writeDouble(this.totalAmount);
		dest.writeDouble(this.fee);
		dest.writeDouble(this.actualAmount);
		dest.writeString(this.remark);
		dest.writeInt(this.status);
		dest.writeLong(this.bankCardId);
		dest.writeString(this.bankCardNumber);
		dest.writeString(this.bankCardName);
		dest.writeString(this.createTime);
		dest.writeString(this.resultTime);
		// The boolean is written as byte 1 or 0, and the constructor reads any nonzero byte as
		// true.
		dest.writeByte(this.resubmit ? (byte) 1 : (byte) 0);
	}

	public DepositDetail() {
	}

	public DepositDetail(Parcel in) {
		this.id = in.readLong();
		this.zuberUid = in.readString();
		this.orderSn = in.readString();
		this.totalAmount = in.readDouble();
		this.fee = in.readDouble();
		this.actualAmount = in.readDouble();
		this.remark = in.readString();
		this.status = in.readInt();
		this.bankCardId = in.readLong();
		this.bankCardNumber = in.readString();
		this.bankCardName = in.readString();
		this.createTime = in.readString();
		this.resultTime = in.readString();
		this.resubmit = in.readByte() != 0;
	}
}
