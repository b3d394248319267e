package im.zuber.android.api.params.bed;

import im.zuber.android.beans.dto.bed.Bed;

import json.FieldAlias;

/**
 * A smaller edit payload than V5 that also carries location fields.
 */
public class BedEditParamBuilderV6 {
    public int id;
    public int type;
    @FieldAlias("video_file_ids")
    public String videoFileIds;
    public String content;
    @FieldAlias("pay_type")
    public int payType;
    @FieldAlias("deposit_type")
    public float depositType;
    public String money;
    @FieldAlias("free")
    public Integer free;
    @FieldAlias("leave_time")
    public String leaveTime;
    @FieldAlias("file_ids")
    public String fileIds; //照片id字符串，id以','隔开
    @FieldAlias("elevator")
    public int elevator;
    @FieldAlias("refresh_speed")
    public Integer refreshSpeed;
    @FieldAlias("bathroom_count")
    public Integer bathroomCount;

    @FieldAlias("bed_count")
    public Integer bedCount;

    @FieldAlias("hall_count")
    public Integer hallCount;

    @FieldAlias("kitchen_count")
    public Integer kitchenCount;

    public double longitude;
    public double latitude;
    public String road;
    public String street;

    @FieldAlias("city_code")
    public Long cityCode;
    @FieldAlias("poi_id")
    public String poiId;

    @FieldAlias("is_money_open")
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
