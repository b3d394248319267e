/*
 * Pairs a listing address and house id with an optional Bed, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same three
 * values in the same order, and the round trip depends on that order.
 */
package im.zuber.android.api.params.seekroom;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;

import com.google.gson.annotations.SerializedName;

/**
 * 房源地址
 */
public class RoomAddressItem implements Parcelable {

    public String address;

    @SerializedName("house_id")
    public String houseId;

    public Bed bed;

    /**
     * Leaves bed null; writeParcelable accepts a null and reading it back gives null.
     */
    public RoomAddressItem(String address, String houseId) {
        this.address = address;
        this.houseId = houseId;
    }

    public RoomAddressItem(String address, String houseId, Bed bed) {
        this.address = address;
        this.houseId = houseId;
        this.bed = bed;
    }

    /**
     * Reads address, houseId, then bed, matching writeToParcel; changing one order without the
     * other misaligns every field.
     */
    public RoomAddressItem(Parcel in) {
        this.address = in.readString();
        this.houseId = in.readString();
        this.bed = in.readParcelable(Room.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.houseId);
        dest.writeParcelable(this.bed, flags);
    }

    public static final Creator<RoomAddressItem> CREATOR = new Creator<RoomAddressItem>() {
        @Override
        public RoomAddressItem createFromParcel(Parcel source) {
            return new RoomAddressItem(source);
        }

        @Override
        public RoomAddressItem[] newArray(int size) {
            return new RoomAddressItem[size];
        }
    };
}
