/*
 * Holds one refresh package offered by the web page. Gson fills it from the page's JSON, mapping
 * snake_case keys through the annotated fields. The Parcelable form writes and reads every field
 * in one fixed order.
 */
package im.zuber.app.controller.activitys.room.refresh.webinterface;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Keepable;

import com.google.gson.annotations.SerializedName;

public class PackageItem implements Keepable, Parcelable {
    public String name;
    public double price;
    public String title;
    /**
     * Gson reads the JSON key sub_title into this field; refreshNumber below likewise comes from
     * refresh_number.
     */
    @SerializedName("sub_title")
    public String subTitle;
    public boolean recommend;
    public int days;
    public int bonus;
    @SerializedName("refresh_number")
    public int refreshNumber;

    public static final Creator<PackageItem> CREATOR = new Creator<PackageItem>() {
        @Override
        public PackageItem createFromParcel(Parcel in) {
            return new PackageItem(in);
        }

        @Override
        public PackageItem[] newArray(int size) {
            return new PackageItem[size];
        }
    };

    public PackageItem() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        // A parcel has no boolean write here, so true is written as byte 1 and false as 0. The
        // constructor treats any non-zero byte as true.
        dest.writeByte(this.recommend ? (byte) 1 : (byte) 0);
        dest.writeInt(this.days);
        dest.writeInt(this.bonus);
        dest.writeInt(this.refreshNumber);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later value.
     */
    public PackageItem(Parcel in) {
        this.name = in.readString();
        this.price = in.readDouble();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.recommend = in.readByte() != 0;
        this.days = in.readInt();
        this.bonus = in.readInt();
        this.refreshNumber = in.readInt();
    }
}
