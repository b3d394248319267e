/*
 * Gson model of image metadata (color model, format, size, orientation, dimensions and source),
 * used as Photo.imageinfo. It writes itself to a Parcel and reads itself back in a fixed field
 * order.
 */
package im.zuber.android.beans.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotoInfo implements Parcelable {
    @SerializedName("colorModel")
    public String colorModel;

    @SerializedName("format")
    public String format;

    @SerializedName("height")
    public int height;

    @SerializedName("orientation")
    public String orientation;

    @SerializedName("size")
    public int size;

    @SerializedName("width")
    public int width;

    @SerializedName("photo_source")
    public String photoSource;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any field added or reordered here must be mirrored in the Parcel constructor, or every
        // later value is read into the wrong field.
        parcel.writeString(colorModel);
        parcel.writeString(format);
        parcel.writeInt(height);
        parcel.writeString(orientation);
        parcel.writeInt(size);
        parcel.writeInt(width);
        parcel.writeString(photoSource);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PhotoInfo() {
    }

    /**
     * Reads in the same order as writeToParcel: three strings and ints interleaved, then
     * photoSource last.
     */
    public PhotoInfo(Parcel parcel) {
        this.colorModel = parcel.readString();
        this.format = parcel.readString();
        this.height = parcel.readInt();
        this.orientation = parcel.readString();
        this.size = parcel.readInt();
        this.width = parcel.readInt();
        this.photoSource = parcel.readString();
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel source) {
            return new PhotoInfo(source);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };
}
