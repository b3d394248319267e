/*
 * Describes one sale listing: its location (city, region, department, street, coordinates and
 * POI), layout counts, price and label text, media and display strings, all filled by Gson from
 * JSON keys. A few helpers derive display values from these fields: online status from state, a
 * combined address, a room-type string and the price label. The item moves between Android
 * components as a Parcelable. writeToParcel, readFromParcel and the Parcel constructor share one
 * field order that differs from declaration order, so the three must be changed together.
 */
package im.zuber.android.beans.dto.sale;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.PoiResult;
import im.zuber.android.beans.dto.Video;
import im.zuber.android.beans.dto.bed.RoomLink;
import im.zuber.android.beans.dto.room.Subway;
import im.zuber.android.beans.dto.user.UserShare;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BedSaleItem implements Parcelable {

  @SerializedName("state_put_on_method") public int statePutOnMethod;    // 上下架的状态标记

  @SerializedName("city")
  public String city;

  @SerializedName("region")
  public String region;// 行政区
  @SerializedName("department")
  public String department;// 道路、部门
  /**
   * Has no SerializedName, so Gson derives its JSON key from the field name under whatever naming
   * policy the Gson instance uses.
   */
  public String street;// 街道、小区

  @SerializedName("state")
  public int state;// 1表示上架 已上线/已发布
  @SerializedName("money")
  public String money;// 售价

  @SerializedName(value = "id")
  public String id;//  房源id
  @SerializedName(value = "serial_no")
  public String serialNo;//  房源编号

  @SerializedName(value = "city_code")
  public int cityCode; //  城市码
  @SerializedName(value = "poi_info")
  public PoiResult poiInfo; //  位置信息

  @SerializedName(value = "longitude")
  public double longitude;// 经度
  @SerializedName(value = "latitude")
  public double latitude;// 纬度

  @SerializedName(value = "bed_count")
  public int bedCount; // 床铺数量
  @SerializedName(value = "hall_count")
  public int hallCount; // 客厅数量
  @SerializedName(value = "kitchen_count")
  public int kitchenCount;  //  厨房数量
  @SerializedName(value = "bathroom_count")
  public int bathroomCount; //  卫生间数量
  @SerializedName(value = "floor")
  public int floor;   // 楼层
  @SerializedName(value = "elevator")
  public int elevator; //  电梯数量
  @SerializedName(value = "photo_id")
  public int photoId; //  图片id
  @SerializedName(value = "content")
  public String content; //  内容
  @SerializedName(value = "video_file_ids")
  public String videoFileIds; //  视频文件id
  @SerializedName(value = "has_video")
  public boolean hasVideo; //  是否存在视频
  @SerializedName(value = "file_ids")
  public String fileIds; //   照片id列表
  /**
   * Kept as text, so it is parcelled with writeString rather than as a number.
   */
  @SerializedName(value = "square_meter")
  public String squareMeter;
  @SerializedName(value = "contact")
  public String contact; //  联系方式
  @SerializedName(value = "refresh_time")
  public String refreshTime; // 刷新时间
  @SerializedName(value = "status")
  public int status; //  状态
  @SerializedName(value = "full_title")
  public String fullTitle; //  标题
  @SerializedName(value = "is_money_open")
  public int isMoneyOpen; //  用于判断是否能点击出现价格详情按钮
  @SerializedName(value = "money_label_2")
  public String moneyLabel; //   用于显示详细价格

  @SerializedName(value = "detail_money_label")
  public String detailMoneyLabel; //  详情页售价价格标签
  @SerializedName(value = "photo")
  public Photo photo;// 封面
  @SerializedName(value = "department_url")
  public String departmentUrl; //  部门链接
  @SerializedName(value = "create_time")
  public String createTime; //  创建时间
  @SerializedName(value = "format_address_title")
  public String formatAddressTitle; //  格式化地址

  @SerializedName(value = "format_feature_title")
  public String formatFeatureTitle;
  @SerializedName(value = "format_subway")
  public String formatSubway;//  地铁label
  @SerializedName(value = "photos")
  public List<Photo> photos;//  图片列表
  @SerializedName(value = "bus_station")
  public String busStation;//  附近车站
  @SerializedName(value = "share")
  public UserShare share;//  分享
  @SerializedName(value = "videos")
  public List<Video> videos;//  视频
  @SerializedName(value = "subways")
  public List<Subway> subways;

  /**
   * The last value parcelled; a null list is written as a null typed list and read back as null.
   */
  public ArrayList<RoomLink> links; // 链接

  /**
   * True only when state equals 1; any other value, including the default 0 of a fresh instance,
   * counts as not online. status and statePutOnMethod are not consulted.
   */
  public boolean online() {
    return this.state == 1;// 状态 已上线/已发布
  }

  /**
   * Returns department when it is non-null and non-empty, otherwise an empty string, so callers
   * never receive null. A null department and a "" department both yield "".
   */
  public String getDepartmentOrRoadStr() {
    if (!TextUtils.isEmpty(this.department)) {
      return this.department;
    }
    return "";
  }

  /**
   * Leaves every field at its Java default until Gson or a caller sets it.
   */
  public BedSaleItem() {
  }

  /**
   * Joins city, region, department and street with no separator. Java string concatenation renders
   * a null part as the text null, so city "A", region "B", a null department and street "C" give
   * "ABnullC".
   */
  public String getAllAddressStr() {
    return city + region + department + street;
  }

  public String getDetailMoneyLabel() {
    return this.detailMoneyLabel;
  }

  /**
   * Returns moneyLabel, mapped from JSON money_label_2, and not the money field, so the caller
   * gets the display label text.
   */
  public String getMoney() {
    return moneyLabel;
  }

  /**
   * Builds the layout text from bedCount, hallCount and bathroomCount; with 2, 1 and 1 it returns
   * 2室1厅1卫.
   */
  public String getRoomType() {
    return bedCount + "室" + hallCount + "厅" + bathroomCount + "卫";
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes the fields in a fixed order that starts with id and serialNo. Primitives use writeInt,
   * writeDouble or a 0/1 byte for hasVideo, nested objects use writeParcelable and lists use
   * writeTypedList. A new field must go in at the same point here, in readFromParcel and in the
   * Parcel constructor.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.serialNo);
    dest.writeString(this.city);
    dest.writeInt(this.cityCode);
    // writeParcelable records the PoiResult class name ahead of its data, so a null poiInfo can
    // also be written.
    dest.writeParcelable(this.poiInfo, flags);
    dest.writeString(this.region);
    dest.writeString(this.department);
    dest.writeString(this.street);
    dest.writeInt(this.statePutOnMethod);
    dest.writeDouble(this.longitude);
    dest.writeDouble(this.latitude);
    dest.writeInt(this.bedCount);
    dest.writeInt(this.hallCount);
    dest.writeInt(this.kitchenCount);
    dest.writeInt(this.bathroomCount);
    dest.writeString(this.money);
    dest.writeInt(this.state);
    dest.writeInt(this.floor);
    dest.writeInt(this.elevator);
    dest.writeInt(this.photoId);
    dest.writeString(this.content);
    dest.writeString(this.videoFileIds);
    // hasVideo is packed into one byte: true becomes 1 and false becomes 0.
    dest.writeByte(this.hasVideo ? (byte) 1 : (byte) 0);
    dest.writeString(this.fileIds);
    dest.writeString(this.squareMeter);
    dest.writeString(this.contact);
    dest.writeString(this.refreshTime);
    dest.writeInt(this.status);
    dest.writeString(this.fullTitle);
    dest.writeInt(this.isMoneyOpen);
    dest.writeString(this.moneyLabel);
    dest.writeString(this.detailMoneyLabel);
    dest.writeParcelable(this.photo, flags);
    dest.writeString(this.departmentUrl);
    dest.writeString(this.createTime);
    dest.writeString(this.formatAddressTitle);
    dest.writeString(this.formatFeatureTitle);
    dest.writeString(this.formatSubway);
    // Each typed list is written as a size followed by its elements, so Photo, Video, Subway and
    // RoomLink must each be Parcelable with a CREATOR for the matching reads.
    dest.writeTypedList(this.photos);
    dest.writeString(this.busStation);
    dest.writeParcelable(this.share, flags);
    dest.writeTypedList(this.videos);
    dest.writeTypedList(this.subways);
    dest.writeTypedList(this.links);
  }

  /**
   * Refills this instance in the exact order writeToParcel used. Reading one value out of turn
   * shifts every later field; for example, swapping the longitude and latitude reads would
   * silently exchange the coordinates.
   */
  public void readFromParcel(Parcel source) {
    this.id = source.readString();
    this.serialNo = source.readString();
    this.city = source.readString();
    this.cityCode = source.readInt();
    // The class loader lets the parcel resolve the PoiResult class named in the stream.
    this.poiInfo = source.readParcelable(PoiResult.class.getClassLoader());
    this.region = source.readString();
    this.department = source.readString();
    this.street = source.readString();
    this.statePutOnMethod = source.readInt();
    this.longitude = source.readDouble();
    this.latitude = source.readDouble();
    this.bedCount = source.readInt();
    this.hallCount = source.readInt();
    this.kitchenCount = source.readInt();
    this.bathroomCount = source.readInt();
    this.money = source.readString();
    this.state = source.readInt();
    this.floor = source.readInt();
    this.elevator = source.readInt();
    this.photoId = source.readInt();
    this.content = source.readString();
    this.videoFileIds = source.readString();
    // Any nonzero byte reads as true, so the 1 written for a true hasVideo round-trips.
    this.hasVideo = source.readByte() != 0;
    this.fileIds = source.readString();
    this.squareMeter = source.readString();
    this.contact = source.readString();
    this.refreshTime = source.readString();
    this.status = source.readInt();
    this.fullTitle = source.readString();
    this.isMoneyOpen = source.readInt();
    this.moneyLabel = source.readString();
    this.detailMoneyLabel = source.readString();
    this.photo = source.readParcelable(Photo.class.getClassLoader());
    this.departmentUrl = source.readString();
    this.createTime = source.readString();
    this.formatAddressTitle = source.readString();
    this.formatFeatureTitle = source.readString();
    this.formatSubway = source.readString();
    // createTypedArrayList returns null when a null list was written; otherwise it builds a new
    // list with Photo.CREATOR.
    this.photos = source.createTypedArrayList(Photo.CREATOR);
    this.busStation = source.readString();
    this.share = source.readParcelable(UserShare.class.getClassLoader());
    this.videos = source.createTypedArrayList(Video.CREATOR);
    this.subways = source.createTypedArrayList(Subway.CREATOR);
    this.links = source.createTypedArrayList(RoomLink.CREATOR);
  }

  /**
   * Runs the same read sequence as readFromParcel and is used by CREATOR to build a fresh
   * instance; keep both in step with writeToParcel.
   */
  public BedSaleItem(Parcel in) {
    this.id = in.readString();
    this.serialNo = in.readString();
    this.city = in.readString();
    this.cityCode = in.readInt();
    this.poiInfo = in.readParcelable(PoiResult.class.getClassLoader());
    this.region = in.readString();
    this.department = in.readString();
    this.street = in.readString();
    this.statePutOnMethod = in.readInt();
    this.longitude = in.readDouble();
    this.latitude = in.readDouble();
    this.bedCount = in.readInt();
    this.hallCount = in.readInt();
    this.kitchenCount = in.readInt();
    this.bathroomCount = in.readInt();
    this.money = in.readString();
    this.state = in.readInt();
    this.floor = in.readInt();
    this.elevator = in.readInt();
    this.photoId = in.readInt();
    this.content = in.readString();
    this.videoFileIds = in.readString();
    this.hasVideo = in.readByte() != 0;
    this.fileIds = in.readString();
    this.squareMeter = in.readString();
    this.contact = in.readString();
    this.refreshTime = in.readString();
    this.status = in.readInt();
    this.fullTitle = in.readString();
    this.isMoneyOpen = in.readInt();
    this.moneyLabel = in.readString();
    this.detailMoneyLabel = in.readString();
    this.photo = in.readParcelable(Photo.class.getClassLoader());
    this.departmentUrl = in.readString();
    this.createTime = in.readString();
    this.formatAddressTitle = in.readString();
    this.formatFeatureTitle = in.readString();
    this.formatSubway = in.readString();
    this.photos = in.createTypedArrayList(Photo.CREATOR);
    this.busStation = in.readString();
    this.share = in.readParcelable(UserShare.class.getClassLoader());
    this.videos = in.createTypedArrayList(Video.CREATOR);
    this.subways = in.createTypedArrayList(Subway.CREATOR);
    this.links = in.createTypedArrayList(RoomLink.CREATOR);
  }

  /**
   * Android uses this to rebuild a BedSaleItem from a parcel, including when the item is read as a
   * nested Parcelable such as MySale.sale.
   */
  public static final Creator<BedSaleItem> CREATOR = new Creator<BedSaleItem>() {
    @Override public BedSaleItem createFromParcel(Parcel source) {
      return new BedSaleItem(source);
    }

    @Override public BedSaleItem[] newArray(int size) {
      return new BedSaleItem[size];
    }
  };
}
