/*
 * Holds a name, a numeric card type and a card number, which Gson writes under snake_case keys,
 * and can also travel as a Parcelable. Both string constructors map a Chinese card-type label to
 * one of the TYPE_ constants. submit defaults to true unless the four-argument constructor sets
 * it, and in the parcel it is stored as one byte.
 */
package im.zuber.android.api.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 身份认证
 */

public class IdentifyParamBuilder implements Parcelable {

	/**
	 * The constructors never choose TYPE_OTHER; any label they do not match falls back to TYPE_ID.
	 */
	public static final int TYPE_OTHER = 0;
	public static final int TYPE_ID = 1;
	public static final int TYPE_PASSPORT = 2;
	public static final int TYPE_HONGKONG = 3;
	public static final int TYPE_TAIWAN = 4;

	@SerializedName("identity_username")
	public String identityUsername;

	@SerializedName("identity_card_type")
	public int identityCardType;

	@SerializedName("identity_number")
	public String identityNumber;

	public boolean submit = true;

	public IdentifyParamBuilder(String identityUsername, String cardType, String identityNumber) {
		this.identityUsername = identityUsername;
		// A switch on a String throws NullPointerException when cardType is null. Any unlisted
		// label, including an empty one, becomes TYPE_ID, so a typo in a label is silently stored
		// as an ID card.
		switch (cardType) {
			case "身份证":
				this.identityCardType = TYPE_ID;
				break;
			case "护照":
				this.identityCardType = TYPE_PASSPORT;
				break;
			case "港澳居民来往内地通行证":
				this.identityCardType = TYPE_HONGKONG;
				break;
			case "台湾居民来往内地通行证":
				this.identityCardType = TYPE_TAIWAN;
				break;
			default:
				this.identityCardType = TYPE_ID;
		}
		this.identityNumber = identityNumber;
	}

	/**
	 * Repeats the three-argument mapping and then overrides submit, so both switches must be
	 * edited together to keep the same labels.
	 */
	public IdentifyParamBuilder(String identityUsername, String cardType, String identityNumber, boolean submit) {
		this.identityUsername = identityUsername;
		switch (cardType) {
			case "身份证":
				this.identityCardType = TYPE_ID;
				break;
			case "护照":
				this.identityCardType = TYPE_PASSPORT;
				break;
			case "港澳居民来往内地通行证":
				this.identityCardType = TYPE_HONGKONG;
				break;
			case "台湾居民来往内地通行证":
				this.identityCardType = TYPE_TAIWAN;
				break;
			default:
				this.identityCardType = TYPE_ID;
		}
		this.identityNumber = identityNumber;
		this.submit = submit;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.identityUsername);
		dest.writeInt(this.identityCardType);
		dest.writeString(this.identityNumber);
		// The boolean is stored as byte 1 or 0, and the reader below treats any nonzero byte as
		// true.
		dest.writeByte(this.submit ? (byte) 1 : (byte) 0);
	}

	public IdentifyParamBuilder(Parcel in) {
		this.identityUsername = in.readString();
		this.identityCardType = in.readInt();
		this.identityNumber = in.readString();
		this.submit = in.readByte() != 0;
	}

	public static final Parcelable.Creator<IdentifyParamBuilder> CREATOR = new Parcelable.Creator<IdentifyParamBuilder>() {
		@Override
		public IdentifyParamBuilder createFromParcel(Parcel source) {
			return new IdentifyParamBuilder(source);
		}

		@Override
		public IdentifyParamBuilder[] newArray(int size) {
			return new IdentifyParamBuilder[size];
		}
	};
}
