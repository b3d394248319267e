/*
 * Holds a smaller set of bed-edit values, including location (longitude, latitude, road, street,
 * city code) and is_money_open. The copying constructor takes only id, type, pay type, deposit,
 * free, leave time, content, money and is_money_open from the Bed, and every other field keeps its
 * default for the caller to fill.
 */
package im.zuber.android.api.params.bed;

import im.zuber.android.beans.dto.bed.Bed;

import com.google.gson.annotations.SerializedName;

public class BedEditParamBuilderV6 {
    public int id;
    public int type;
    @SerializedName("video_file_ids")
    public String videoFileIds;
    public String content;
    @SerializedName("pay_type")
    public int payType;
    @SerializedName("deposit_type")
    public float depositType;
    public String money;
    @SerializedName("free")
    public Integer free;
    @SerializedName("leave_time")
    public String leaveTime;
    @SerializedName("file_ids")
    public String fileIds; //照片id字符串，id以','隔开
    @SerializedName("elevator")
    public int elevator;
    @SerializedName("refresh_speed")
    public Integer refreshSpeed;
    @SerializedName("bathroom_count")
    public Integer bathroomCount;

    @SerializedName("bed_count")
    public Integer bedCount;

    @SerializedName("hall_count")
    public Integer hallCount;

    @SerializedName("kitchen_count")
    public Integer kitchenCount;

    /**
     * These primitive doubles default to 0.0, so unset coordinates still serialize as 0, unlike
     * the boxed cityCode, which stays null.
     */
    public double longitude;
    public double latitude;
    public String road;
    public String street;

    @SerializedName("city_code")
    public Long cityCode;
    @SerializedName("poi_id")
    public String poiId;

    @SerializedName("is_money_open")
    public String isMoneyOpen;
    /**
     * 空构造方法
     */
    public BedEditParamBuilderV6() {
    }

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
