/*
 * Holds three integer counts and two flags as decoded from JSON: total count, user bonus, consumed
 * bonus and whether a video upload is needed. The demand flag has no SerializedName override and
 * defaults to false. All five fields go through a Parcel in a fixed order, booleans as single
 * bytes where any non-zero byte reads back as true.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoomTop implements Parcelable {

    @SerializedName("total_count")
    public int totalCount;
    @SerializedName("user_bonus")
    public int userBonus;
    @SerializedName("consume_bonus")
    public int consumeBonus;

    @SerializedName("need_upload_video")
    public boolean needUploadVideo;
    // 是否求租
    public boolean demand = false;

    public RoomTop() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalCount);
        dest.writeInt(this.userBonus);
        dest.writeInt(this.consumeBonus);
        dest.writeByte(this.needUploadVideo ? (byte) 1 : (byte) 0);
        // demand is parcelled too, so a value set locally survives the trip through the parcel.
        dest.writeByte(this.demand ? (byte) 1 : (byte) 0);
    }

    public RoomTop(Parcel in) {
        this.totalCount = in.readInt();
        this.userBonus = in.readInt();
        this.consumeBonus = in.readInt();
        this.needUploadVideo = in.readByte() != 0;
        this.demand = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RoomTop> CREATOR = new Parcelable.Creator<RoomTop>() {
        @Override
        public RoomTop createFromParcel(Parcel source) {
            return new RoomTop(source);
        }

        @Override
        public RoomTop[] newArray(int size) {
            return new RoomTop[size];
        }
    };
}
