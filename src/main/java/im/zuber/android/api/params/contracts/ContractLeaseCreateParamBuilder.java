/*
 * Holds all fields for creating a lease contract and lets them survive an Android Parcel round
 * trip. writeToParcel writes all thirty instance fields in a fixed order, and the Parcel
 * constructor reads them back in exactly that order, so the two lists must change together.
 * ContractPreviewParamBuilder copies most of these fields into a lease preview request with
 * category 1.
 */
package im.zuber.android.api.params.contracts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContractLeaseCreateParamBuilder implements Parcelable {
    // 订单来源;
    public static final String SOURCE_EARNEST = "earnest";
    /**
     * The source field is a plain String, so nothing here ties it to these constants or checks
     * which id field goes with each one.
     */
    public static final String SOURCE_ROOM = "room";
    public static final String SOURCE_OLD = "old";

    public String source;

    @SerializedName("old_id")
    public long oldId;

    @SerializedName("room_id")
    public String roomId;

    @SerializedName("book_id")
    public String bookId;

    @SerializedName("earnest_id")
    public long earnestId;

    @SerializedName("bed_id")
    public int bedId;
    @SerializedName("bed_title")
    public String bedTitle;

    @SerializedName("rent_price")
    public int rentPrice;
    @SerializedName("rent_pay_type")
    public int rentPayType;
    @SerializedName("rent_type")
    public String rentType;
    @SerializedName("rent_deposit")
    public double rentDeposit;


    @SerializedName("identity_validate")
    public String identityValidate;

    @SerializedName("identity_validate_position")
    public String identityValidatePosition;

    @SerializedName("object_uid")
    public String objectUid;


    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;

    public String phone;
    @SerializedName("identity_number")
    public String identityNumber;

    @SerializedName("identity_username")
    public String identityUserName;
    @SerializedName("identity_card_type")
    public int identityCardType;
    @SerializedName("owner_apply")
    public int ownerApply;
    public String remark;
    @SerializedName("city_code")
    public long cityCode;

    /**
     * city, rentType, bedId, roomId, objectUid, source, earnestId, oldId and
     * identityValidatePosition are parceled but are not copied into the lease preview.
     */
    public String city;
    public String road;
    public String street;
    @SerializedName("number")
    public String number;// 门牌号字段

    @SerializedName("insurance")
    public int insurance;

    @SerializedName("ahead_pay_day")
    public int aheadPayDay;
    /**
     * A double here, whereas ContractEarnestCreateParamBuilder keeps earnestMoney as an int.
     */
    @SerializedName("earnest_money")
    public double earnestMoney;

    /**
     * Returns 0 because the parceled fields are only strings and numbers, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field goes through the write call for its type, and the reader must use the
        // matching read at the same position. Swapping writeInt(bedId) with writeString(number),
        // for example, would misread that field and every later one.
        dest.writeString(source);
        dest.writeString(objectUid);
        dest.writeString(roomId);
        dest.writeString(bookId);
        dest.writeLong(earnestId);
        dest.writeLong(oldId);
        dest.writeInt(ownerApply);
        dest.writeString(city);
        dest.writeLong(cityCode);
        dest.writeString(rentType);
        dest.writeString(road);
        dest.writeString(street);
        dest.writeInt(bedId);
        dest.writeString(number);
        dest.writeString(bedTitle);
        dest.writeString(startTime);
        dest.writeInt(rentPayType);
        dest.writeInt(rentPrice);
        dest.writeString(endTime);
        dest.writeDouble(rentDeposit);
        dest.writeDouble(earnestMoney);
        dest.writeString(remark);
        dest.writeString(phone);
        dest.writeString(identityUserName);
        dest.writeString(identityNumber);
        dest.writeString(identityValidate);
        dest.writeInt(identityCardType);
        dest.writeString(identityValidatePosition);
        dest.writeInt(aheadPayDay);
        dest.writeInt(insurance);

    }

    /**
     * Leaves every field at its default; callers set the public fields directly before sending or
     * parceling.
     */
    public ContractLeaseCreateParamBuilder() {
    }

    /**
     * Mirrors writeToParcel exactly; for example, city is read right after ownerApply and before
     * cityCode, the same place where it was written.
     */
    public ContractLeaseCreateParamBuilder(Parcel in) {
        this.source = in.readString();
        this.objectUid = in.readString();
        this.roomId = in.readString();
        this.bookId = in.readString();
        this.earnestId = in.readLong();
        this.oldId = in.readLong();
        this.ownerApply = in.readInt();
        this.city=in.readString();
        this.cityCode = in.readLong();
        this.rentType = in.readString();
        this.road = in.readString();
        this.street = in.readString();
        this.bedId = in.readInt();
        this.number = in.readString();
        this.bedTitle = in.readString();
        this.startTime = in.readString();
        this.rentPayType = in.readInt();
        this.rentPrice = in.readInt();
        this.endTime = in.readString();
        this.rentDeposit = in.readDouble();
        this.earnestMoney = in.readDouble();
        this.remark = in.readString();
        this.phone = in.readString();
        this.identityUserName = in.readString();
        this.identityNumber = in.readString();
        this.identityValidate = in.readString();
        this.identityCardType = in.readInt();
        this.identityValidatePosition = in.readString();
        this.aheadPayDay = in.readInt();
        this.insurance = in.readInt();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * given size with null entries.
     */
    public static final Creator<ContractLeaseCreateParamBuilder> CREATOR = new Creator<ContractLeaseCreateParamBuilder>() {
        @Override
        public ContractLeaseCreateParamBuilder createFromParcel(Parcel in) {
            return new ContractLeaseCreateParamBuilder(in);
        }

        @Override
        public ContractLeaseCreateParamBuilder[] newArray(int size) {
            return new ContractLeaseCreateParamBuilder[size];
        }
    };
}
