/*
 * Groups room search results under one uid, with a nick name, price range and result count, and
 * builds the count and price texts shown for the group. Its rooms are parceled with
 * RoomSearchResultItem's CREATOR, so nested items follow that type's own field order.
 */
package im.zuber.android.beans.dto.rent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RoomSearchGroupResultItem implements Parcelable {

    @SerializedName("uid")
    public String uid;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("minMoney")
    public Integer minMoney;
    @SerializedName("maxMoney")
    public Integer maxMoney;
    @SerializedName("count")
    public Integer count;
    @SerializedName("rooms")
    public List<RoomSearchResultItem> rooms;

    public RoomSearchGroupResultItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Integer fields go through writeValue so a null survives the round trip; the constructor
     * casts each readValue back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.nickName);
        dest.writeValue(this.minMoney);
        dest.writeValue(this.maxMoney);
        dest.writeValue(this.count);
        dest.writeTypedList(this.rooms);
    }

    public RoomSearchGroupResultItem(Parcel in) {
        this.uid = in.readString();
        this.nickName = in.readString();
        this.minMoney = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxMoney = (Integer) in.readValue(Integer.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rooms = in.createTypedArrayList(RoomSearchResultItem.CREATOR);
    }

    public static final Parcelable.Creator<RoomSearchGroupResultItem> CREATOR = new Parcelable.Creator<RoomSearchGroupResultItem>() {
        @Override
        public RoomSearchGroupResultItem createFromParcel(Parcel source) {
            return new RoomSearchGroupResultItem(source);
        }

        @Override
        public RoomSearchGroupResultItem[] newArray(int size) {
            return new RoomSearchGroupResultItem[size];
        }
    };

    /**
     * Unboxes count, so count must be set. A count of 12 gives the 10+ text, and a count of 3
     * gives the text with 3 in it.
     */
    public String getBedCount() {
        return count >= 10 ? "找到10+个" : "找到" + count + "个";
    }

    /**
     * Only more than one result gets a range: count 2 with minMoney 800 and maxMoney 1500 gives
     * ￥800~1500, while count 1 gives an empty string.
     */
    public String getRangeMoney() {
        return count > 1 ? String.format("￥%d~%d", minMoney, maxMoney) : "";
    }
}
