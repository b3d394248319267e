/*
 * Describes a user's room request as decoded from JSON: location, budget, move-in time, request
 * type, gender and the wanted room counts and room types. Getters format these into display
 * strings, and getRoomSubscribeDesc builds a one-line summary from the address and monthly budget.
 * It is Parcelable; id and gender are boxed Integers written with writeValue so null survives the
 * trip, and the reader must follow the writer's field order exactly.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RoomSubscribe implements Parcelable {

    /**
     * 需求类型：独享
     */
    public final static String EXCLUSIVE = "exclusive";
    /**
     * 需求类型：共享
     */
    public final static String SHARE = "share";

    /**
     * 创建意向信息性别 1：男  0：女
     */
    public final static int MALE = 1;
    /**
     * Gender codes compared with the boxed gender field by getGenderStr; any value other than MALE
     * or FEMALE, including SEX_NO_LIMIT, is shown as 不限.
     */
    public final static int FEMALE = 0;
    public final static int SEX_NO_LIMIT = 2;// 性别不限

    /**
     * 主键
     */
    @SerializedName("id")
    public Integer id;

    /**
     * 用户id
     */
    @SerializedName("uid")
    public String uid;

    /**
     * 城市
     */
    @SerializedName("city")
    public String city;

    /**
     * 地址
     */
    @SerializedName("address")
    public String address;

    /**
     * 经度
     */
    @SerializedName("longitude")
    public String longitude;

    /**
     * 纬度
     */
    @SerializedName("latitude")
    public String latitude;

    /**
     * 是否工作
     */
    @SerializedName("is_work")
    public int isWork;

    /**
     * 预算
     */
    @SerializedName("budget")
    public int budget;

    /**
     * 入住时间
     */
    @SerializedName("check_at")
    public String checkAt;

    /**
     * 需求类型
     */
    @SerializedName("type")
    public String type;

    /**
     * 性别
     */
    @SerializedName("gender")
    public Integer gender;

    /**
     * 创建时间
     */
    @SerializedName("created_at")
    public String createdAt;

    /**
     * 更新时间
     */
    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * 删除时间
     */
    @SerializedName("deleted_at")
    public String deletedAt;

    /**
     * 室
     */
    @SerializedName("bed_count")
    public List<Integer> bedCount;

    /**
     * 房型条件
     */
    @SerializedName("room_type_affirm")
    public List<String> roomTypeAffirm;

    public RoomSubscribe() {
    }

    /**
     * 获取性别描述
     */
    public String getGenderStr() {
        StringBuilder builder = new StringBuilder();
        // A null gender gives an empty string rather than a label.
        if (gender != null) {
            // Comparing the Integer with an int constant unboxes it, so values are compared, not
            // references.
            if (this.gender == RoomSubscribe.FEMALE) {
                builder.append("女生入住");
            } else if (this.gender == RoomSubscribe.MALE) {
                builder.append("男生入住");
            } else {
                builder.append("不限");
            }
        }
        return builder.toString();
    }

    public String getRoomTypeAffirmStr() {
        // Joins the room type strings with commas and no trailing separator: ["a","b"] gives
        // "a,b"; a null or empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (roomTypeAffirm != null) {
            int size = roomTypeAffirm.size();
            for (int i = 0; i < size; i++) {
                builder.append(roomTypeAffirm.get(i));
                if (i != size - 1) {
                    builder.append(",");
                }
            }
        }
        return builder.toString();

    }

    public String getbedCountStr() {
        StringBuilder builder = new StringBuilder();
        if (bedCount != null) {
            int size = bedCount.size();
            for (int i = 0; i < size; i++) {
                // Positive counts become N室, with 4 marked as 4室+, joined by commas: [2, 4] gives
                // 2室,4室+. A count of zero or less appends 不限 instead.
                Integer count = bedCount.get(i);
                if (count > 0) {
                    builder.append(count);
                    builder.append("室");
                    if (count == 4) {
                        builder.append("+");
                    }

                    if (i != size - 1) {
                        builder.append(",");
                    }
                } else {
                    builder.append("不限");
                }
            }
        }

        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with the value, so a null id is written and read back as
        // null; readValue then needs the Integer cast.
        dest.writeValue(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.city);
        dest.writeString(this.address);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeInt(this.isWork);
        dest.writeInt(this.budget);
        dest.writeString(this.checkAt);
        dest.writeString(this.type);
        dest.writeValue(this.gender);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.deletedAt);
        // Written with writeList; the reader always sets a new ArrayList and fills it with
        // readList.
        dest.writeList(this.bedCount);
        dest.writeStringList(this.roomTypeAffirm);
    }

    public RoomSubscribe(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.uid = in.readString();
        this.city = in.readString();
        this.address = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.isWork = in.readInt();
        this.budget = in.readInt();
        this.checkAt = in.readString();
        this.type = in.readString();
        this.gender = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.deletedAt = in.readString();
        // A fresh list is needed because readList adds into an existing list rather than creating
        // one.
        this.bedCount = new ArrayList<>();
        in.readList(this.bedCount, Integer.class.getClassLoader());
        this.roomTypeAffirm = in.createStringArrayList();
    }

    public static final Parcelable.Creator<RoomSubscribe> CREATOR = new Parcelable.Creator<RoomSubscribe>() {
        @Override
        public RoomSubscribe createFromParcel(Parcel source) {
            return new RoomSubscribe(source);
        }

        @Override
        public RoomSubscribe[] newArray(int size) {
            return new RoomSubscribe[size];
        }
    };

    /**
     * 需求详情信息
     */
    public String getRoomSubscribeDesc() {
        // Concatenates address and budget into one line: address X and budget 2000 give
        // 需求：X，2000元/月.
        StringBuilder builder = new StringBuilder();
        builder.append("需求：");
        builder.append(this.address);
        builder.append("，");
        builder.append(this.budget);
        builder.append("元/月");
        return builder.toString();
    }
}
