/*
 * Holds the fields for creating an earnest money contract: the source with its old or room id, the
 * bed, rent and payment terms, identity details, uploaded file ids and address. The class has no
 * methods. ContractPreviewParamBuilder copies a subset of these fields into a category 2 preview
 * request.
 */
package im.zuber.android.api.params.contracts;

import com.google.gson.annotations.SerializedName;

public class ContractEarnestCreateParamBuilder {
    /**
     * Constants for the source field; source is a plain String, and nothing here checks it against
     * them.
     */
    public static final String SOURCE_ROOM = "room";
    public static final String SOURCE_OLD = "old";

    public String source;

    @SerializedName("old_id")
    public long oldId;

    @SerializedName("room_id")
    public String roomId;

    @SerializedName("ahead_pay_day")
    public int aheadPayDay;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("earnest_money")
    public int earnestMoney;

    @SerializedName("bed_id")
    public int bedId;
    @SerializedName("bed_title")
    public String bedTitle;
    @SerializedName("rent_price")
    public int rentPrice;
    @SerializedName("rent_type")
    public String rentType;
    @SerializedName("rent_pay_type")
    public int rentPayType;
    /**
     * rentDeposit is a double while rentPrice and earnestMoney are ints; the preview constructor
     * copies all three into its own fields.
     */
    @SerializedName("rent_deposit")
    public double rentDeposit;

    @SerializedName("identity_validate")
    public String identityValidate;

    @SerializedName("identity_validate_position")
    public String identityValidatePosition;

    /**
     * The preview constructor does not copy fileIds, identityValidatePosition, objectUid, source,
     * oldId, roomId, bedId, rentType or city.
     */
    @SerializedName("file_ids")
    public String fileIds;
    @SerializedName("object_uid")
    public String objectUid;

    public String phone;
    @SerializedName("identity_username")
    public String identityUserName;
    @SerializedName("identity_number")
    public String identityNumber;
    @SerializedName("owner_apply")
    public int ownerApply;
    public String remark;
    @SerializedName("city_code")
    public long cityCode;
    public String city;
    public String road;
    public String street;

}
