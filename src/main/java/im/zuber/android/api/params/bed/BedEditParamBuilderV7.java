/*
 * Request body for publishing or editing a listing, holding rent terms, address parts, room
 * counts, media ids, the amount, the contact, POI data and coordinates. The Bed constructor copies
 * only id, type, payType, depositType, free, leaveTime, content, contact, squareMeter and money.
 * Address, counts, media, refreshSpeed, POI and coordinates keep their defaults and must be set
 * separately.
 */
package im.zuber.android.api.params.bed;

import im.zuber.android.beans.dto.PoiResult;
import im.zuber.android.beans.dto.bed.Bed;

import com.google.gson.annotations.SerializedName;

/**
 * 发布房源参数类型
 *
 */
public class BedEditParamBuilderV7 {
    public int id;

    public int type;
    @SerializedName("pay_type")
    public int payType;
    @SerializedName("deposit_type")
    public float depositType;
    @SerializedName("free")
    public Integer free;
    @SerializedName("leave_time")
    public String leaveTime;

    public String content; //房间介绍

    public String city;
    public String region; //⾏政区
    public String street; //道路编码
    public String road; //门牌号

    @SerializedName("video_file_ids")
    public String videoFileIds;

    @SerializedName("elevator")
    public int elevator;

    /**
     * The counts use Integer so they can stay null when unset. By contrast, elevator defaults to
     * 0.
     */
    @SerializedName("bed_count")
    public Integer bedCount;// 床位数量
    @SerializedName("hall_count")
    public Integer hallCount;//客厅数量
    @SerializedName("kitchen_count")
    public Integer kitchenCount;//厨房数量
    @SerializedName("bathroom_count")
    public Integer bathroomCount;//厕所数量

    @SerializedName("square_meter")
    public String squareMeter;//主卧面积
    @SerializedName("refresh_speed")
    public Integer refreshSpeed;

    @SerializedName("file_ids")
    public String fileIds;//文件的id

    public String money;//金额
    @SerializedName("contact")
    public String contact;//联系人
    @SerializedName("poi_info")
    public PoiResult poiResult;
    /**
     * Primitive doubles, so coordinates that are never set are 0.0 rather than absent.
     */
    public double latitude;
    public double longitude;


    public BedEditParamBuilderV7() {

    }

    /**
     * Reads fields straight off bed, so a null argument throws NullPointerException.
     */
    public BedEditParamBuilderV7(Bed bed) {
        this.id = bed.id;
        this.type = bed.type;
        this.payType = bed.payType;
        this.depositType = bed.depositType;
        this.free = bed.free;
        this.leaveTime = bed.leaveTime;
        this.content = bed.content;
        this.contact = bed.contact;
        this.squareMeter = bed.squareMeter;
        this.money = bed.money;
    }
}
