/*
 * Groups bed-section entries by shared space: hall, kitchen and bathroom, each a list of
 * BedSectionItem filled from the JSON key of the same name. The lists are written to the Parcel
 * with writeList in that order and read back with readList into new ArrayLists, so the read order
 * must stay hall, kitchen, bathroom.
 */
package im.zuber.android.beans.dto.bed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BedSectionGroup implements Parcelable {
    @SerializedName("hall")
    public List<BedSectionItem> hall;

    @SerializedName("kitchen")
    public List<BedSectionItem> kitchen;

    @SerializedName("bathroom")
    public List<BedSectionItem> bathroom;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each element with its kind, so readList can rebuild the BedSectionItem
        // objects through their CREATOR.
        dest.writeList(this.hall);
        dest.writeList(this.kitchen);
        dest.writeList(this.bathroom);
    }

    public BedSectionGroup() {
    }

    /**
     * readList appends into an existing list, so each field first gets a fresh ArrayList. The
     * BedSectionItem loader lets the parcel find that class.
     */
    public BedSectionGroup(Parcel in) {
        this.hall = new ArrayList<>();
        in.readList(this.hall, BedSectionItem.class.getClassLoader());
        this.kitchen = new ArrayList<>();
        in.readList(this.kitchen, BedSectionItem.class.getClassLoader());
        this.bathroom = new ArrayList<>();
        in.readList(this.bathroom, BedSectionItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<BedSectionGroup> CREATOR = new Parcelable.Creator<BedSectionGroup>() {
        @Override
        public BedSectionGroup createFromParcel(Parcel source) {
            return new BedSectionGroup(source);
        }

        @Override
        public BedSectionGroup[] newArray(int size) {
            return new BedSectionGroup[size];
        }
    };
}
