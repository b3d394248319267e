/*
 * Represents one rented-out room with its promotion flag, refresh counts and tags. It can be
 * parceled, and it also serves as a group type for ContextExpandableAdapter with Bed as the child
 * type.
 */
package im.zuber.android.beans.dto.rent;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ContextExpandableAdapter;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.bed.TagItem;
import im.zuber.android.beans.dto.room.Room;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RentOut implements Parcelable, ContextExpandableAdapter.ExpandableGroup<Bed> {
    public Room room;
    @SerializedName("is_promotion")
    public boolean isPromotion;
    @SerializedName("left_refresh_count")
    public int leftRefreshCount;//剩余刷新推广名额
    @SerializedName("used_refresh_count")
    public int usedRefreshCount;//已刷新推广资源数
    @SerializedName("labels")
    public List<TagItem> labels;

    public RentOut() {
    }

    @Override
    public List<Bed> getChilds() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.room, flags);
        dest.writeInt(this.leftRefreshCount);
        dest.writeInt(this.usedRefreshCount);
        dest.writeByte(this.isPromotion ? (byte) 1 : (byte) 0);
        dest.writeList(this.labels);
    }

    /**
     * Reads fields in the order writeToParcel writes them; a nonzero byte becomes true.
     */
    public RentOut(Parcel in) {
        this.room = in.readParcelable(Room.class.getClassLoader());
        this.leftRefreshCount = in.readInt();
        this.usedRefreshCount = in.readInt();
        this.isPromotion = in.readByte() != 0;
        // labels is filled by readList into a fresh ArrayList using TagItem's class loader, so it
        // comes back as a new list rather than the written instance.
        this.labels = new ArrayList<TagItem>();
        in.readList(this.labels, TagItem.class.getClassLoader());
    }

    public static final Creator<RentOut> CREATOR = new Creator<RentOut>() {
        @Override
        public RentOut createFromParcel(Parcel source) {
            return new RentOut(source);
        }

        @Override
        public RentOut[] newArray(int size) {
            return new RentOut[size];
        }
    };
}
