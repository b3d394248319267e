package im.zuber.android.api.params.bed;

import im.zuber.android.beans.dto.bed.Bed;

import v3.JsonKey;

/**
 * A smaller edit payload than V5 that also carries location fields.
 */
public class BedEditParamBuilderV6 {
    public int id;
    public int type;
    @JsonKey("video_file_ids")
    public String videoFileIds;
    public String content;
    @JsonKey("pay_type")
    public int payType;
    @JsonKey("deposit_type")
    public float depositType;
    public String money;
    @JsonKey("free")
    public Integer free;
    @JsonKey("leave_time")
    public String leaveTime;
    @JsonKey("file_ids")
    public String fileIds; //照片id字符串，id以','隔开
    @JsonKey("elevator")
    public int elevator;
    @JsonKey("refresh_speed")
    public Integer refreshSpeed;
    @JsonKey("bathroom_count")
    public Integer bathroomCount;

    @JsonKey("bed_count")
    public Integer bedCount;

    @JsonKey("hall_count")
    public Integer hallCount;

    @JsonKey("kitchen_count")
    public Integer kitchenCount;

    public double longitude;
    public double latitude;
    public String road;
    public String street;

    @JsonKey("city_code")
    public Long cityCode;
    @JsonKey("poi_id")
    public String poiId;

    @JsonKey("is_money_open")
    public String isMoneyOpen;
    /**
     * 空构造方法
     */
    public BedEditParamBuilderV6() {
    }

    /**
     * Only id, type, payment terms, content, money and isMoneyOpen come from the bed. Location,
     * room counts, file ids and elevator keep their defaults and must be set separately.
     */
    public BedEditParamBuilderV6(Bed bed) {
        id = bed.id;
        type = bed.type;

        payType = bed.payType;
        depositType = bed.depositType;
        free = bed.free;
        leaveTime = bed.leaveTime;
        content = bed.content;
        money = bed.money;
        isMoneyOpen = bed.isMoneyOpen;
    }
}
