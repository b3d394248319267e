/*
 * Wraps a room together with its server-given status labels and refresh flags. It serves as an
 * expandable list group whose children come from the room's bed, and it is Parcelable so it can
 * pass between Android components. writeToParcel and the Parcel constructor walk the same eight
 * fields in the same order, with each boolean stored as one byte.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.bed.Bed;

import java.util.ArrayList;
import java.util.List;

import app.base.ContextExpandableAdapter;
import com.google.gson.annotations.SerializedName;

public class MyRoom implements ContextExpandableAdapter.ExpandableGroup<Bed>, Parcelable {

    public Room room;
    @SerializedName("status_label")
    public String statusLabel;

    @SerializedName("bottom_label")
    public String bottomLabel;

    @SerializedName("status_label_color")
    public String statusLabelColor;

    @SerializedName("can_refresh")
    public boolean canRefresh;

    //是否刷新过了
    @SerializedName("today_refresh")
    public boolean todayRefresh;

    /**
     * Both flags start as false and are parcelled along with the other fields.
     */
    public boolean enableExpandNoPhotoItem = false; //是否开启扩展无图项
    public boolean hasNophotoItems = false; //是否有无图房间存在

    public MyRoom() {
    }

    /**
     * Builds a new one-element list holding room.bed on each call, so room must be set first. The
     * bed itself may be null and is added as is.
     */
    @Override
    public List<Bed> getChilds() {
        List<Bed> childList = new ArrayList<>();
        childList.add(room.bed);
        return childList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(room, i);
        parcel.writeString(statusLabel);
        parcel.writeString(bottomLabel);
        parcel.writeString(statusLabelColor);
        // Each boolean is written as a 1 or 0 byte, and the constructor reads any nonzero byte
        // back as true.
        parcel.writeByte(canRefresh ? (byte) 1 : (byte) 0);
        parcel.writeByte(todayRefresh ? (byte) 1 : (byte) 0);
        parcel.writeByte(enableExpandNoPhotoItem ? (byte) 1 : (byte) 0);
        parcel.writeByte(hasNophotoItems ? (byte) 1 : (byte) 0);
    }

    public MyRoom(Parcel in) {
        room = in.readParcelable(Room.class.getClassLoader());
        statusLabel = in.readString();
        bottomLabel = in.readString();
        statusLabelColor = in.readString();
        canRefresh = in.readByte() != 0;
        todayRefresh = in.readByte() != 0;
        enableExpandNoPhotoItem = in.readByte() != 0;
        hasNophotoItems = in.readByte() != 0;
    }

    public static final Creator<MyRoom> CREATOR = new Creator<MyRoom>() {
        @Override
        public MyRoom createFromParcel(Parcel source) {
            return new MyRoom(source);
        }

        @Override
        public MyRoom[] newArray(int size) {
            return new MyRoom[size];
        }
    };
}
