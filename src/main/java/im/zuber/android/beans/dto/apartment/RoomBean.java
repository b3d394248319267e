/*
 * Describes one room layout of an apartment, mapped from JSON by Gson and passed between Android
 * components as a Parcelable. CREATOR rebuilds instances through the Parcel constructor, which
 * reads the nineteen parceled fields in the same order writeToParcel writes them. The three
 * display labels returned by getLeft, getMoney and getSquare come only from JSON and are not
 * parceled.
 */
package im.zuber.android.beans.dto.apartment;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.Video;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RoomBean implements Parcelable {

	@SerializedName("id")
	public Integer id;

	@SerializedName("apartment_id")
	public String apartmentId;
	@SerializedName("photo_id")
	public Integer photoId;
	@SerializedName("name")
	public String name;
	@SerializedName("layout")
	public String layout;
	@SerializedName("create_time")
	public String createTime;
	/**
	 * These four range values are primitive ints preset to 0, so an absent JSON value reads as 0.
	 * They are parceled with writeInt.
	 */
	@SerializedName("min_square_meter")
	public int minSquareMeter = 0;  // 面积最小
	@SerializedName("max_square_meter")
	public int maxSquareMeter = 0;  // 面积最大
	@SerializedName("min_money")
	public int minMoney = 0;        // 租金最小
	@SerializedName("max_money")
	public int maxMoney = 0;        // 租金最大
	@SerializedName("total_number")
	public Integer totalNumber;
	@SerializedName("update_time")
	public String updateTime;
	@SerializedName("left_number")
	public String leftNumber;

	@SerializedName("video_file_ids")
	public String videoFileIds;
	@SerializedName("description")
	public String description;
	@SerializedName("file_ids")
	public String fileIds;

	@SerializedName("photo")
	public Photo photo;

	@SerializedName("photos")
	public List<Photo> photos;

	@SerializedName("videos")
	public List<Video> videos;

	@SerializedName("left_number_label")
	public String leftNumberLabel;

	@SerializedName("money_label")
	public String moneyLabel;

	@SerializedName("square_meter_label")
	public String squareMeterLabel;

	public static final Creator<RoomBean> CREATOR = new Creator<RoomBean>() {
		@Override
		public RoomBean createFromParcel(Parcel source) {
			return new RoomBean(source);
		}

		@Override
		public RoomBean[] newArray(int size) {
			return new RoomBean[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// writeValue tags each boxed Integer with a type marker, so a null id, photoId or
		// totalNumber survives. writeInt would throw when unboxing null.
		parcel.writeValue(this.id);
		parcel.writeString(this.apartmentId);
		parcel.writeValue(this.photoId);
		parcel.writeString(this.name);
		parcel.writeString(this.layout);
		parcel.writeString(this.createTime);
		parcel.writeInt(this.minSquareMeter);
		parcel.writeInt(this.maxSquareMeter);
		parcel.writeInt(this.minMoney);
		parcel.writeInt(this.maxMoney);
		parcel.writeValue(this.totalNumber);
		parcel.writeString(this.updateTime);
		parcel.writeString(this.leftNumber);
		parcel.writeString(this.videoFileIds);
		parcel.writeString(this.description);
		parcel.writeString(this.fileIds);
		// writeParcelable stores the class name before the photo data, which is why the
		// constructor passes Photo's class loader to readParcelable.
		parcel.writeParcelable(this.photo, i);
		parcel.writeTypedList(this.photos);
		parcel.writeTypedList(this.videos);
	}

	public RoomBean() {
	}

	public RoomBean(Parcel in) {
		// readValue returns whatever writeValue tagged, including null, and the cast back to
		// Integer matches the type that was stored.
		this.id = (Integer) in.readValue(Integer.class.getClassLoader());
		this.apartmentId = in.readString();
		this.photoId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.name = in.readString();
		this.layout = in.readString();
		this.createTime = in.readString();
		this.minSquareMeter = in.readInt();
		this.maxSquareMeter = in.readInt();
		this.minMoney = in.readInt();
		this.maxMoney = in.readInt();
		this.totalNumber = (Integer) in.readValue(Integer.class.getClassLoader());
		this.updateTime = in.readString();
		this.leftNumber = in.readString();
		this.videoFileIds = in.readString();
		this.description = in.readString();
		this.fileIds = in.readString();
		this.photo = in.readParcelable(Photo.class.getClassLoader());
		this.photos = in.createTypedArrayList(Photo.CREATOR);
		this.videos = in.createTypedArrayList(Video.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the label supplied with the JSON rather than building one from leftNumber. On a copy
	 * rebuilt from a Parcel it is null.
	 */
	public String getLeft() {
		return leftNumberLabel;
	}

	public String getMoney() {
		return moneyLabel;
	}

	public String getSquare() {
		return squareMeterLabel;
	}
}
