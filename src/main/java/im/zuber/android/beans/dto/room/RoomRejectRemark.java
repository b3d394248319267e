/*
 * Holds review rejection notes: a text remark per reviewed area, plus a list of per-bed remarks of
 * type BedRejectRemark. The three strings and the bed list go into a Parcel in a fixed order that
 * the parcel constructor reads back unchanged.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.bed.BedRejectRemark;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 房源审核驳回说明
 */
public class RoomRejectRemark implements Parcelable {

    /**
     * 房源核验审核
     */
    @SerializedName("house_validate")
    public String houseValidate;

    /**
     * 房源描述审核
     */
    public String desc;

    /**
     * 房源基本信息审核
     */
    public String basic;

    /**
     * Per-bed remarks; they are parcelled with BedRejectRemark.CREATOR, so that class must stay
     * Parcelable.
     */
    public List<BedRejectRemark> beds;

    public RoomRejectRemark() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.houseValidate);
        dest.writeString(this.desc);
        dest.writeString(this.basic);
        dest.writeTypedList(this.beds);
    }

    public RoomRejectRemark(Parcel in) {
        this.houseValidate = in.readString();
        this.desc = in.readString();
        this.basic = in.readString();
        this.beds = in.createTypedArrayList(BedRejectRemark.CREATOR);
    }

    public static final Parcelable.Creator<RoomRejectRemark> CREATOR = new Parcelable.Creator<RoomRejectRemark>() {
        @Override
        public RoomRejectRemark createFromParcel(Parcel source) {
            return new RoomRejectRemark(source);
        }

        @Override
        public RoomRejectRemark[] newArray(int size) {
            return new RoomRejectRemark[size];
        }
    };
}
