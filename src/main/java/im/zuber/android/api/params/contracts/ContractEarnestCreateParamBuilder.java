package im.zuber.android.api.params.contracts;

import k5.c_2;

/**
 * Earnest contract fields. ContractPreviewParamBuilder copies part of this set into a category "2"
 * preview.
 */
public class ContractEarnestCreateParamBuilder {
    /**
     * These are the values offered for source, but the field itself accepts any string.
     */
    public static final String SOURCE_ROOM = "room";
    public static final String SOURCE_OLD = "old";

    public String source;

    @c_2("old_id")
    public long oldId;

    @c_2("room_id")
    public String roomId;

    @c_2("ahead_pay_day")
    public int aheadPayDay;
    @c_2("start_time")
    public String startTime;
    @c_2("end_time")
    public String endTime;
    /**
     * earnestMoney is an int here but a double in the lease and preview builders.
     */
    @c_2("earnest_money")
    public int earnestMoney;

    @c_2("bed_id")
    public int bedId;
    @c_2("bed_title")
    public String bedTitle;
    @c_2("rent_price")
    public int rentPrice;
    @c_2("rent_type")
    public String rentType;
    @c_2("rent_pay_type")
    public int rentPayType;
    @c_2("rent_deposit")
    public double rentDeposit;

    @c_2("identity_validate")
    public String identityValidate;

    @c_2("identity_validate_position")
    public String identityValidatePosition;

    @c_2("file_ids")
    public String fileIds;
    @c_2("object_uid")
    public String objectUid;

    public String phone;
    @c_2("identity_username")
    public String identityUserName;
    @c_2("identity_number")
    public String identityNumber;
    @c_2("owner_apply")
    public int ownerApply;
    public String remark;
    @c_2("city_code")
    public long cityCode;
    public String city;
    public String road;
    public String street;

}
