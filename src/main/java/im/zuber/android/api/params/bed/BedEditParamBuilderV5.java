/*
 * Holds the values sent to edit a bed, each written under its SerializedName key, and can be
 * filled from an existing Bed. The copying constructor copies most plain fields one to one. It
 * picks a single video id from either the Bed's video object or its videoFileId, and joins the
 * photo ids into one comma-separated string. Fields it leaves out, such as elevator, poiId,
 * refreshSpeed and the room counts, keep their Java defaults until the caller sets them.
 */
package im.zuber.android.api.params.bed;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.Video;
import im.zuber.android.beans.dto.bed.Bed;

import com.google.gson.annotations.SerializedName;

/**
 * Request parameters for editing a bed. Fields marked with SerializedName go out under that key name, and
 * boxed fields may stay null.
 */
public class BedEditParamBuilderV5 {
    /**
     * Primitive fields such as id always hold a value, 0 when unset, while boxed ones start null;
     * with Gson's default settings nulls are dropped from the JSON but zeros are written out.
     */
    public int id;
    public int type;
    @SerializedName("video_file_ids")
    public String videoFileIds;

    public int state;
    public String content;
    public Integer chamber;
    public Integer separate;
    public int sex;
    public String money;

    @SerializedName("person_limit")
    public Integer personLimit;

    public String title;

    public Integer veranda;

    @SerializedName("private_kitchen")
    public Integer privateKitchen;

    @SerializedName("private_bathroom")
    public Integer privateBathroom;

    public Integer window;

    @SerializedName("bathroom_count")
    public Integer bathroomCount;

    @SerializedName("bed_count")
    public Integer bedCount;

    @SerializedName("hall_count")
    public Integer hallCount;

    @SerializedName("kitchen_count")
    public Integer kitchenCount;

    @SerializedName("sub_type")
    public Integer subType;
    @SerializedName("square_meter")
    public String squareMeter;
    // 宠物
    @SerializedName("pet_limit")
    public Integer petLimit;

    // 婴幼
    @SerializedName("baby_limit")
    public Integer babyLimit;
    public Integer tenancy;

    @SerializedName("pay_type")
    public Integer payType;
    // 押金倍数
    @SerializedName("deposit_type")
    public Float depositType;



    public String orientation;
    // 是否免费
    @SerializedName("free")
    public Integer free;
    //清退日
    @SerializedName("leave_time")
    public String leaveTime;
    // 视频id
    @SerializedName("video_file_id")
    public Integer videoFileId;
    @SerializedName("file_ids")
    public String fileIds; //照片id字符串，id以','隔开
    @SerializedName("elevator")
    public int elevator;
    @SerializedName("poi_id")
    public String poiId;
    @SerializedName("refresh_speed")
    public int refreshSpeed;
    @SerializedName("other_money_desc")
    public String otherMontyDesc;
    /**
     * 空构造方法
     */
    public BedEditParamBuilderV5() {
    }

    /**
     * bed must be non-null; its current values become the request's starting values, which the
     * caller may overwrite afterwards.
     */
    public BedEditParamBuilderV5(Bed bed) {
        id = bed.id;
        type = bed.type;
        videoFileIds = bed.videoFileIds;

        state = bed.state;
        content = bed.content;
        chamber = bed.chamber;
        separate = bed.separate;
        sex = bed.sex;
        money = bed.money;
        personLimit = bed.personLimit;
        title = bed.title;
        veranda = bed.veranda;
        privateKitchen = bed.privateKitchen;
        privateBathroom = bed.privateBathroom;
        window = bed.window;
        subType = bed.subType;
        squareMeter = bed.squareMeter;
        petLimit = bed.petLimit;
        babyLimit = bed.babyLimit;
        tenancy = bed.tenancy;
        depositType = bed.depositType;
        payType = bed.payType;
        orientation = bed.orientation;
        free = bed.free;
        leaveTime = bed.leaveTime;

        // 视频
        Video video = bed.video;
        // A present video object wins over bed.videoFileId, and the stored id is used only when
        // positive, so with neither videoFileId stays null.
        if (video != null) {
            videoFileId = video.id;
        } else if (bed.videoFileId > 0) {
            videoFileId = bed.videoFileId;
        }

        // 图片处理
        if (bed.photos != null) {
            // Appends each id with a trailing comma, then cuts the last one: ids 3 and 7 give
            // "3,7," and then "3,7". An empty or null photos list leaves fileIds null.
            StringBuilder photoIds = new StringBuilder();
            for (Photo photo : bed.photos) {
                photoIds.append(photo.id).append(",");
            }
            if (photoIds.length() > 0) {
                fileIds = photoIds.substring(0, photoIds.length() - 1).toString();
            }
        }
    }
}
