/*
 * Gson model of a photo with size variants, dimensions and nested PhotoInfo metadata, which can
 * also be passed through an Android Parcel. The label, group, offset and total fields have no
 * @SerializedName, so Gson maps them by their field names.
 */
package im.zuber.android.beans.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Photo implements Parcelable {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("small")
    public String small;

    @SerializedName("medium")
    public String medium;

    @SerializedName("large")
    public String large;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("src")
    public String src;

    @SerializedName("rotate")
    public String rotate;

    @SerializedName("imageinfo")
    public PhotoInfo imageinfo;

    @SerializedName("ext")
    public String ext;

    /**标签*/
    public String label;
    /**分类*/
    public String group;

    /**
     * Plain ints with no annotation; they default to 0 when the JSON lacks them.
     */
    public int offset;
    public int total;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, including the nested
        // imageinfo.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.small);
        dest.writeString(this.medium);
        dest.writeString(this.large);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.src);
        dest.writeString(this.rotate);
        // writeParcelable handles a null imageinfo, and the matching readParcelable then returns
        // null.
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
        // PhotoInfo's class loader lets the nested object be rebuilt through its own CREATOR.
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
