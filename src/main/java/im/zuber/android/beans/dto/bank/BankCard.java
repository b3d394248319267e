/*
 * Bank card record that Gson reads and that is passed as a Parcelable. The Parcel carries the card
 * identity fields and the isSelected flag, but not encodeCardNumber, so that field is null after
 * unparcelling. writeToParcel and the Parcel constructor share one field order.
 */
package im.zuber.android.beans.dto.bank;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 银行卡数据，只保留卡属性和标识
 */
public class BankCard implements Parcelable {

	public Long id;

	@SerializedName("zuber_uid")
	public String zuberUid;

	@SerializedName("card_name")
	public String cardName;

	/**
	 * 加密前卡号
	 */
	@SerializedName("card_number")
	public String cardNumber;

	/**
	 * 加密卡号
	 */
	@Deprecated
	@SerializedName("encode_card_number")
	public String encodeCardNumber;

	@SerializedName("bank_name")
	public String bankName;

	@SerializedName("bank_center_code")
	public String bankCenterCode;

	/**
	 * 卡类型，储蓄卡...
	 */
	@SerializedName("card_type")
	public String cardType;

	@SerializedName("create_time")
	public String createTime;

	/**
	 * This Expose setting only takes effect when Gson is built to exclude fields without Expose;
	 * in that mode the field is skipped in both directions. It is still written to the Parcel, so
	 * the selection state survives being passed on.
	 */
	@Expose(serialize = false,deserialize = false)
	public boolean isSelected;

	public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
		@Override
		public BankCard createFromParcel(Parcel parcel) {
			return new BankCard(parcel);
		}

		@Override
		public BankCard[] newArray(int i) {
			return new BankCard[i];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// id is a boxed Long, so writeValue keeps null, and the constructor reads it back with
		// readValue and a cast.
		dest.writeValue(this.id);
		dest.writeString(this.zuberUid);
		dest.writeString(this.cardName);
		dest.writeString(this.cardNumber);
		dest.writeString(this.bankName);
		dest.writeString(this.bankCenterCode);
		dest.writeString(this.cardType);
		dest.writeString(this.createTime);
		dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
	}

	public BankCard() {
	}

	public BankCard(Parcel in) {
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.zuberUid = in.readString();
		this.cardName = in.readString();
		this.cardNumber = in.readString();
		this.bankName = in.readString();
		this.bankCenterCode = in.readString();
		this.cardType = in.readString();
		this.createTime = in.readString();
		this.isSelected = in.readByte() != 0;
	}
}
