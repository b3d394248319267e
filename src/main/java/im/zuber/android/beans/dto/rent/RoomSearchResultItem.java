/*
 * Holds one room search hit: ids, source, titles, price text, photos, video path and a viewed
 * flag. It is read from JSON and parceled either on its own or inside RoomSearchGroupResultItem.
 * Its getters clean titles and count photos for display.
 */
package im.zuber.android.beans.dto.rent;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import im.zuber.android.beans.dto.Photo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RoomSearchResultItem implements Parcelable {
    @SerializedName("bedId")
    public Integer bedId;
    @SerializedName("uid")
    public String uid;
    /**
     * Accepts either source_uid or sourceUid as the JSON key; money_label and moneyLabel below
     * work the same way.
     */
    @SerializedName(value = "source_uid", alternate = "sourceUid")
    public String sourceUid;
    @SerializedName("fromType")
    public String fromType;
    @SerializedName("title")
    public String title;
    /**
     * subTitle, money and content have no annotation, so their JSON keys are the field names.
     */
    public String subTitle;
    public String money;
    public String content;
    @SerializedName(value = "money_label", alternate = "moneyLabel")
    public String moneyLabel;
    @SerializedName("photo")
    public String photo;
    @SerializedName("photos")
    public List<Photo> photos;//房源照片
    @SerializedName("videoFilePath")
    public String videoFilePath;
    /**
     * viewed has no SerializedName, so its JSON key is viewed. It starts false and is kept across
     * parcels.
     */
    public boolean viewed = false;//是否看过

    public RoomSearchResultItem() {
    }

    /**
     * Returns 0 for a null photos list instead of throwing: null gives 0, and three photos give 3.
     */
    public int getCount() {
        return photos != null ? photos.size() : 0;
    }

    /**
     * Removes every line feed and carriage return, so "Room\r\nA" becomes "RoomA"; a null or empty
     * title comes back unchanged.
     */
    public String getTitle() {
        if (!TextUtils.isEmpty(title)) {
            return title.replace("\n", "").replace("\r", "");
        }
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.bedId);
        dest.writeString(this.uid);
        dest.writeString(this.sourceUid);
        dest.writeString(this.fromType);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.moneyLabel);
        dest.writeString(this.photo);
        dest.writeTypedList(this.photos);
        dest.writeString(this.videoFilePath);
        dest.writeByte(this.viewed ? (byte) 1 : (byte) 0);
    }

    public RoomSearchResultItem(Parcel in) {
        this.bedId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.uid = in.readString();
        this.sourceUid = in.readString();
        this.fromType = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.moneyLabel = in.readString();
        this.photo = in.readString();
        // createTypedArrayList rebuilds photos with Photo.CREATOR, matching the writeTypedList
        // call in writeToParcel.
        this.photos = in.createTypedArrayList(Photo.CREATOR);
        this.videoFilePath = in.readString();
        this.viewed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RoomSearchResultItem> CREATOR = new Parcelable.Creator<RoomSearchResultItem>() {
        @Override
        public RoomSearchResultItem createFromParcel(Parcel source) {
            return new RoomSearchResultItem(source);
        }

        @Override
        public RoomSearchResultItem[] newArray(int size) {
            return new RoomSearchResultItem[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getMoneyLabel() {
        return moneyLabel;
    }

    /**
     * True only when videoFilePath is non-null and non-empty.
     */
    public boolean hasVideo() {
        return !TextUtils.isEmpty(videoFilePath);
    }

    /**
     * Applies the same cleanup as getTitle: line breaks are removed, and a null or empty value
     * passes through unchanged.
     */
    public String getSubTitle() {
        if (!TextUtils.isEmpty(subTitle)) {
            return subTitle.replace("\n", "").replace("\r", "");
        }
        return subTitle;
    }
}
