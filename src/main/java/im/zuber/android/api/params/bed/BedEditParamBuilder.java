/*
 * Holds the fields sent when an existing bed listing is edited, keyed by @SerializedName. The Bed
 * constructor copies the listing's attributes one to one and derives two values. The video id
 * comes from the attached Video object, or else from a positive raw id. The ids of the bed's
 * photos are joined into a comma-separated string. start_time, checkin_userinfo and hide_reason
 * are not filled by the constructor and stay null until set.
 */
package im.zuber.android.api.params.bed;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.Video;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.checkin.CheckInUserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 编辑床位的参数
 */
public class BedEditParamBuilder {
    /**
     * id, state, type and sex are primitive int, so they always carry a value; after the
     * no-argument constructor that value is 0.
     */
    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "state")
    public int state;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "money")
    public String money;

    @SerializedName(value = "type")
    public int type;

    @SerializedName(value = "sex")
    public int sex;

    @SerializedName(value = "start_time")
    public String startTime;

    @SerializedName(value = "content")
    public String content;

    @SerializedName(value = "orientation")
    public String orientation;

    @SerializedName(value = "sub_type")
    public Integer subType;

    @SerializedName(value = "private_kitchen")
    public Integer privateKitchen;

    @SerializedName(value = "private_bathroom")
    public Integer privateBathroom;

    @SerializedName(value = "veranda")
    public Integer veranda;

    @SerializedName(value = "window")
    public Integer window;

    @SerializedName(value = "chamber")
    public Integer chamber;

    @SerializedName(value = "person_limit")
    public Integer personLimit;

    @SerializedName(value = "separate")
    public Integer separate;

    /**
     * 付款类型
     */
    @SerializedName(value = "pay_type")
    public Integer payType;

    @SerializedName(value = "deposit_type")
    public Float depositType;

    /**
     * 额外费用 描述
     */
    @SerializedName(value = "other_money_desc")
    public String otherMontyDesc;

    public Integer tenancy;

    /**
     * 面积
     */
    @SerializedName(value = "square_meter")
    public String squareMeter;

    /**
     * 可以住着几个孩子
     */
    @SerializedName(value = "baby_limit")
    public Integer babyLimit;

    /**
     * 可以住着几个宠物
     */
    @SerializedName(value = "pet_limit")
    public Integer petLimit;

    @SerializedName(value = "free")
    public Integer free;

    @SerializedName(value = "leave_time")
    public String leaveTime;

    @SerializedName(value = "checkin_userinfo")
    public CheckInUserInfo checkInUserInfo;

    @SerializedName(value = "hide_reason")
    public String hideReason;

    @SerializedName("video_file_id")
    public Integer videoFileId;

    @SerializedName(value = "file_ids")
    public String fileIds;

    /**
     * bed must be non-null. Only the video id and the file ids are derived rather than copied.
     */
    public BedEditParamBuilder(Bed bed) {
        this.id = bed.id;
        this.state = bed.state;
        this.title = bed.title;
        this.money = bed.money;
        this.type = bed.type;
        this.sex = bed.sex;
        this.state = bed.state;
        this.content = bed.content;
        this.orientation = bed.orientation;
        this.subType = bed.subType;
        this.privateKitchen = bed.privateKitchen;
        this.privateBathroom = bed.privateBathroom;
        this.veranda = bed.veranda;
        this.window = bed.window;
        this.chamber = bed.chamber;
        this.personLimit = bed.personLimit;
        this.separate = bed.separate;
        this.payType = bed.payType;
        this.depositType = bed.depositType;
        this.otherMontyDesc = bed.otherMontyDesc;
        this.tenancy = bed.tenancy;
        this.squareMeter = bed.squareMeter;
        this.babyLimit = bed.babyLimit;
        this.petLimit = bed.petLimit;
        this.free = bed.free;
        this.leaveTime = bed.leaveTime;
        // An attached Video object takes precedence over bed.videoFileId. With no Video, a raw id
        // of 0 or less counts as no video and leaves videoFileId null.
        Video video = bed.video;
        if (video != null) {
            this.videoFileId = video.id;
        } else {
            if (bed.videoFileId > 0) {
                this.videoFileId = bed.videoFileId;
            }
        }
        // Example: photos with ids 12 and 34 build "12,34,", and the substring drops the last
        // comma, giving "12,34". An empty list leaves the builder empty, so fileIds stays null,
        // just as it does when photos is null.
        if (bed.photos != null) {
            StringBuilder builder = new StringBuilder();
            for (Photo photo : bed.photos) {
                builder.append(photo.id);
                builder.append(",");
            }
            if (builder.length() > 0) {
                fileIds = builder.substring(0, builder.length() - 1).toString();
            }
        }
    }

    /**
     * Leaves the Integer and String fields null and the int fields 0.
     */
    public BedEditParamBuilder() {
    }
}
