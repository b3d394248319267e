package im.zuber.android.beans.dto;

import android.os.Parcel;
import android.os.Parcelable;

import k5.c_2;

/**
 * Parcelable image record with small, medium and large variants and optional PhotoInfo metadata.
 */
public class Photo implements Parcelable {
    @c_2("id")
    public int id;

    @c_2("name")
    public String name;

    @c_2("small")
    public String small;

    @c_2("medium")
    public String medium;

    @c_2("large")
    public String large;

    @c_2("width")
    public int width;

    @c_2("height")
    public int height;

    @c_2("src")
    public String src;

    @c_2("rotate")
    public String rotate;

    @c_2("imageinfo")
    public PhotoInfo imageinfo;

    @c_2("ext")
    public String ext;

    /**标签*/
    public String label;
    /**分类*/
    public String group;

    public int offset;
    public int total;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. Photo(Parcel) must read the same fields in the
        // same order.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.small);
        dest.writeString(this.medium);
        dest.writeString(this.large);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.src);
        dest.writeString(this.rotate);
        // A null imageinfo is written as null and reads back as null.
        dest.writeParcelable(this.imageinfo, flags);
        dest.writeString(this.ext);
        dest.writeString(this.label);
        dest.writeString(this.group);

        dest.writeInt(this.offset);
        dest.writeInt(this.total);
    }

    public Photo() {
    }

    public Photo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.small = in.readString();
        this.medium = in.readString();
        this.large = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.src = in.readString();
        this.rotate = in.readString();
        // PhotoInfo's own class loader is passed so its CREATOR can be found.
        this.imageinfo = in.readParcelable(PhotoInfo.class.getClassLoader());
        this.ext = in.readString();

        this.label = in.readString();
        this.group = in.readString();

        this.offset = in.readInt();
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
