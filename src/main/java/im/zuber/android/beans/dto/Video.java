/*
 * Gson model of a video record with ids, type, upload type, room id, source, avatar, screenshot,
 * status and creation time. It can be passed through an Android Parcel. The unannotated fields map
 * to JSON keys of the same name.
 */
package im.zuber.android.beans.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Video implements Parcelable {

    /**
     * Boxed Integer, so a missing id stays null rather than 0. The same holds for status.
     */
    public Integer id;
    public String uid;
    public String type;
    public String uploadType;

    /**
     * 房间id
     */
    @SerializedName("room_id")
    public String roomId;
    public String src;
    public String avatar;
    public String screenshot;
    public Integer status;

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    public String createTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id and status go through writeValue so null survives; the constructor reads them back
        // with readValue in the same positions.
        dest.writeValue(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.type);
        dest.writeString(this.uploadType);
        dest.writeString(this.roomId);
        dest.writeString(this.src);
        dest.writeString(this.avatar);
        dest.writeString(this.screenshot);
        dest.writeValue(this.status);
        dest.writeString(this.createTime);
    }

    public Video() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone
     * misaligns every later field.
     */
    public Video(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.uid = in.readString();
        this.type = in.readString();
        this.uploadType = in.readString();
        this.roomId = in.readString();
        this.src = in.readString();
        this.avatar = in.readString();
        this.screenshot = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
