/*
 * Holds the fields sent when a bed listing is created, with @SerializedName giving the wire key
 * wherever it differs from the Java name. The Bed constructor copies values from an existing Bed
 * field by field. The no-argument constructor leaves every field null or 0 for the caller to fill.
 */
package im.zuber.android.api.params.bed;

import im.zuber.android.beans.dto.bed.Bed;

import com.google.gson.annotations.SerializedName;

/**
 * 创建床位的参数
 */
public class BedCreateParamBuilder {

    /**
     * Not copied by the Bed constructor, so it stays null unless set directly.
     */
    public Integer deposit;

    /**
     * Filled from bed.mixIds, not from a Bed field named fileIds.
     */
    @SerializedName("file_ids")
    public String fileIds;

    @SerializedName("video_file_id")
    public Integer videoFileId;

    public String content;

    @SerializedName("tag_ids")
    public String tagIds;

    public Integer type;

    @SerializedName("room_id")
    public String roomId;

    public String title;

    /**
     * 租金
     */
    public String money;

    /**
     * 房间性别
     */
    public Integer sex;

    /**
     * 朝向
     */
    public String orientation;

    /**
     * 房间子类型
     */
    @SerializedName("sub_type")
    public Integer subType;

    public Integer state;

    @SerializedName("private_kitchen")
    public Integer privateKitchen;

    @SerializedName("private_bathroom")
    public Integer privateBathroom;

    public Integer veranda;

    public Integer window;

    public Integer chamber;

    /**
     * 最多 几人
     */
    @SerializedName("person_limit")
    public Integer personLimit;

    /**
     * 可分租
     */
    public Integer separate;


    /**
     * 编号
     */
    public String number;

    /**
     * 付款类型
     */
    @SerializedName("pay_type")
    public Integer payType;

    /**
     * Held as a Float, while the other type codes in this class are Integer.
     */
    @SerializedName("deposit_type")
    public Float depositType;

    /**
     * 额外费用 描述
     */
    @SerializedName("other_money_desc")
    public String otherMontyDesc;

    public Integer tenancy;

    /**
     * 面积
     */
    @SerializedName("square_meter")
    public String squareMeter;

    /**
     * 可以住着几个孩子
     */
    @SerializedName("baby_limit")
    public int babyLimit;

    /**
     * 可以住着几个宠物
     */
    @SerializedName("pet_limit")
    public int petLimit;

    @SerializedName("free")
    public Integer free;

    @SerializedName("leave_time")
    public String leaveTime;

    /**
     * bed must be non-null, since every assignment dereferences it. Values are copied one to one,
     * apart from deposit, which is not copied.
     */
    public BedCreateParamBuilder(Bed bed) {
        fileIds = bed.mixIds;
        videoFileId = bed.videoFileId;
        content = bed.content;
        tagIds = bed.tagIds;
        type = bed.type;
        roomId = bed.roomId;
        title = bed.title;
        money = bed.money;
        sex = bed.sex;
        orientation = bed.orientation;
        subType = bed.subType;
        state = bed.state;
        privateKitchen = bed.privateKitchen;
        privateBathroom = bed.privateBathroom;
        veranda = bed.veranda;
        window = bed.window;
        chamber = bed.chamber;
        personLimit = bed.personLimit;
        separate = bed.separate;
        number = bed.number;
        payType = bed.payType;
        depositType = bed.depositType;
        otherMontyDesc = bed.otherMontyDesc;
        tenancy = bed.tenancy;
        squareMeter = bed.squareMeter;
        babyLimit = bed.babyLimit;
        petLimit = bed.petLimit;
        free = bed.free;
        leaveTime = bed.leaveTime;

        // The four room counts come from Bed as well; their fields are declared below this
        // constructor.
        bedCount = bed.bedCount;
        hallCount = bed.hallCount;
        kitchenCount = bed.kitchenCount;
        bathroomCount = bed.bathroomCount;


        free = bed.free;
        leaveTime = bed.leaveTime;
    }

    /**
     * 床位数
     */
    @SerializedName("bed_count")
    public Integer bedCount;

    /**
     * 厅数
     */
    @SerializedName("hall_count")
    public Integer hallCount;

    /**
     * 厨房数
     */
    @SerializedName("kitchen_count")
    public Integer kitchenCount;

    /**
     * 卫生间数
     */
    @SerializedName("bathroom_count")
    public Integer bathroomCount;

    /**
     * Every Integer and String field stays null here, but the primitive babyLimit and petLimit
     * start at 0, so they are sent as 0 unless assigned.
     */
    public BedCreateParamBuilder() {
    }
}
