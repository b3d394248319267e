/*
 * Builds a contract preview request from one of three sources: an existing Contract by id, a lease
 * draft with category 1, or an earnest draft with category 2. Each constructor copies only the
 * fields its source provides. buildMap then turns the result into a map, dropping zeros and empty
 * strings for most keys. The Parcelable methods carry all twenty-three fields in one fixed order.
 */
package im.zuber.android.api.params.contracts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import im.zuber.android.beans.dto.contracts.Contract;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class ContractPreviewParamBuilder implements Parcelable {

    /**
     * Only the Contract constructor and the Parcel constructor set this; any other source leaves
     * it at 0, which keeps id out of buildMap.
     */
    @SerializedName("id")
    public long id;

    /**
     * 合同的类型：1，租约合同预览。2，诚意金合同预览
     */
    @SerializedName("category")
    public String category;

    @SerializedName("ahead_pay_day")
    public int aheadPayDay;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;

    @SerializedName("book_id")
    public String bookId;

    @SerializedName("earnest_money")
    public double earnestMoney;

    @SerializedName("bed_title")
    public String bedTitle;
    @SerializedName("rent_price")
    public int rentPrice;
    @SerializedName("rent_pay_type")
    public int rentPayType;
    @SerializedName("rent_deposit")
    public double rentDeposit;

    @SerializedName("phone")
    public String phone;
    @SerializedName("identity_username")
    public String identityUsername;

    @SerializedName("identity_number")
    public String identityNumber;
    @SerializedName("identity_validate")
    public String identityValidate;
    @SerializedName("identity_card_type")
    public int identityCardType;

    @SerializedName("owner_apply")
    public int ownerApply;
    @SerializedName("city_code")
    public long cityCode;
    @SerializedName("road")
    public String road;
    @SerializedName("street")
    public String street;
    @SerializedName("number")
    public String number;// 门牌号字段
    @SerializedName("remark")
    public String remark;

    @SerializedName("insurance")
    public int insurance;


    /**
     * Takes only the id from the Contract. Every other field keeps its default, so buildMap sends
     * id, category, and owner_apply, identity_card_type, ahead_pay_day and insurance, all as 0.
     */
    public ContractPreviewParamBuilder(String category, Contract builder) {
        this.id = builder.id;
        this.category = category;
    }

    /**
     * 查看合同预览
     */
    public ContractPreviewParamBuilder(ContractLeaseCreateParamBuilder builder) {
        // Category 1 marks a lease preview; source, roomId, bedId, rentType, city, objectUid,
        // earnestId, oldId and identityValidatePosition are not copied, so none of them reach the
        // preview.
        this.category = "1";

        this.bookId = builder.bookId;

        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.ownerApply = builder.ownerApply;

        this.phone = builder.phone;
        this.identityCardType = builder.identityCardType;
        this.identityUsername = builder.identityUserName;
        this.identityNumber = builder.identityNumber;
        this.identityValidate = builder.identityValidate;

        this.cityCode = builder.cityCode;
        this.number = builder.number;
        this.bedTitle = builder.bedTitle;


        this.road = builder.road;
        this.street = builder.street;

        this.rentDeposit = builder.rentDeposit;
        this.earnestMoney = builder.earnestMoney;
        this.rentPayType = builder.rentPayType;
        this.rentPrice = builder.rentPrice;

        this.aheadPayDay = builder.aheadPayDay;
        this.insurance = builder.insurance;

        this.remark = builder.remark;
    }

    public ContractPreviewParamBuilder(ContractEarnestCreateParamBuilder builder) {
        // Category 2 marks an earnest preview. bookId, number, identityCardType and insurance are
        // not set, so book_id and number are dropped from the map, while identity_card_type and
        // insurance go out as 0.
        this.category = "2";

        this.phone = builder.phone;
        this.ownerApply = builder.ownerApply;
        this.identityUsername = builder.identityUserName;
        this.identityNumber = builder.identityNumber;
        this.identityValidate = builder.identityValidate;

        this.cityCode = builder.cityCode;
        this.road = builder.road;
        this.street = builder.street;
        this.bedTitle = builder.bedTitle;

        this.rentDeposit = builder.rentDeposit;
        this.rentPrice = builder.rentPrice;
        this.rentPayType = builder.rentPayType;
        // The earnest draft holds earnestMoney as an int, which widens to a double here; for
        // example, 500 becomes 500.0.
        this.earnestMoney = builder.earnestMoney;

        this.startTime = builder.startTime;
        this.endTime = builder.endTime;

        this.remark = builder.remark;

        this.aheadPayDay = builder.aheadPayDay;

    }

    public HashMap<String, Object> buildMap() {
        final HashMap<String, Object> map = new HashMap<>();
        // Zero numbers are left out; a rentPrice of 0 never appears in the map, while 1500 is sent
        // as rent_price 1500.
        if (id != 0) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(category)) {
            map.put("category", category);
        }
        // owner_apply, identity_card_type, ahead_pay_day and insurance are put unconditionally, so
        // 0 is sent for them rather than omitted.
        map.put("owner_apply", ownerApply);
        // Strings are skipped when TextUtils.isEmpty is true, which covers both null and the empty
        // string.
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        if (!TextUtils.isEmpty(bookId)) {
            map.put("book_id", bookId);
        }
        if (!TextUtils.isEmpty(identityUsername)) {
            map.put("identity_username", identityUsername);
        }
        if (!TextUtils.isEmpty(identityNumber)) {
            map.put("identity_number", identityNumber);
        }
        map.put("identity_card_type", identityCardType);
        if (!TextUtils.isEmpty(identityValidate)) {
            map.put("identity_validate", identityValidate);
        }
        if (cityCode != 0) {
            map.put("city_code", cityCode);
        }
        if (!TextUtils.isEmpty(road)) {
            map.put("road", road);
        }
        if (!TextUtils.isEmpty(street)) {
            map.put("street", street);
        }
        if (!TextUtils.isEmpty(number)) {
            map.put("number", number);
        }
        if (!TextUtils.isEmpty(bedTitle)) {
            map.put("bed_title", bedTitle);
        }
        // Doubles are compared with 0 exactly, so 0.0 is left out and 0.01 is kept.
        if (earnestMoney != 0) {
            map.put("earnest_money", earnestMoney);
        }
        if (rentDeposit != 0) {
            map.put("rent_deposit", rentDeposit);
        }
        if (rentPrice != 0) {
            map.put("rent_price", rentPrice);
        }
        if (rentPayType != 0) {
            map.put("rent_pay_type", rentPayType);
        }

        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }

        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }

        map.put("ahead_pay_day", aheadPayDay);
        map.put("insurance", insurance);

        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly. It differs from the declaration
        // order; for example, bookId is written after remark, near the end.
        dest.writeLong(id);
        dest.writeString(category);
        dest.writeInt(ownerApply);
        dest.writeString(phone);
        dest.writeString(identityUsername);
        dest.writeString(identityNumber);
        dest.writeString(identityValidate);
        dest.writeInt(identityCardType);
        dest.writeLong(cityCode);
        dest.writeString(road);
        dest.writeString(street);
        dest.writeString(number);
        dest.writeString(bedTitle);
        dest.writeDouble(rentDeposit);
        dest.writeInt(rentPrice);
        dest.writeDouble(earnestMoney);
        dest.writeInt(rentPayType);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(remark);
        dest.writeString(bookId);
        dest.writeInt(aheadPayDay);
        dest.writeInt(insurance);
    }

    /**
     * Reads in the order writeToParcel used; a field added to one side must be added at the same
     * position on the other.
     */
    public ContractPreviewParamBuilder(Parcel in) {
        this.id = in.readLong();
        this.category = in.readString();
        this.ownerApply = in.readInt();
        this.phone = in.readString();
        this.identityUsername = in.readString();
        this.identityNumber = in.readString();
        this.identityValidate = in.readString();
        this.identityCardType = in.readInt();
        this.cityCode = in.readLong();
        this.road = in.readString();
        this.street = in.readString();
        this.number = in.readString();
        this.bedTitle = in.readString();
        this.rentDeposit = in.readDouble();
        this.rentPrice = in.readInt();
        this.earnestMoney = in.readDouble();
        this.rentPayType = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.remark = in.readString();
        this.bookId = in.readString();
        this.aheadPayDay = in.readInt();
        this.insurance = in.readInt();

    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * given size with null entries.
     */
    public static final Creator<ContractPreviewParamBuilder> CREATOR = new Creator<ContractPreviewParamBuilder>() {
        @Override
        public ContractPreviewParamBuilder createFromParcel(Parcel in) {
            return new ContractPreviewParamBuilder(in);
        }

        @Override
        public ContractPreviewParamBuilder[] newArray(int size) {
            return new ContractPreviewParamBuilder[size];
        }
    };
}
