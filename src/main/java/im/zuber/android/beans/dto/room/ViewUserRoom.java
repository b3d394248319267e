/*
 * Holds the room-detail payload for one listing as the current viewer sees it: the Room itself,
 * viewer-relative flags, contact and messaging data, counts, display text entries and web page
 * settings. Gson fills the fields from JSON by their serialized names, and the Parcelable methods
 * copy them through an Android Parcel. writeToParcel, readFromParcel and the Parcel constructor
 * walk the fields in one shared order, which differs from declaration order. Any field added to
 * one of them must be added at the same position in the other two.
 */
package im.zuber.android.beans.dto.room;

import android.os.Parcel;
import android.os.Parcelable;

import im.zuber.android.beans.dto.init.WebPageSetting;
import im.zuber.android.beans.dto.user.User;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ViewUserRoom implements Parcelable {
  public Room room;

  /**
   * Read from the JSON key is_shield, whatever the Java name suggests; it is the first value
   * written to and read from the parcel.
   */
  @SerializedName("is_shield") public boolean isShowFilterShield;
  @SerializedName("is_follow") public boolean isFollow;
  @SerializedName("is_myself") public boolean isMyself;
  @SerializedName("is_agent") public boolean isAgent;//=true时房源发布代理代发，false时个人发布
  @SerializedName("is_network") public boolean isNetwork;
  public boolean official;//官方标记
  @SerializedName("has_prospect") public boolean hasProspect;
  @SerializedName("push_button_list") public List<String> pushButtonList;
  @SerializedName("contact_user") public User contactUser;
  @SerializedName("conversation_type") public String conversationType;//消息类型
  @SerializedName("message_info") public MessageInfo messageInfo;
  @SerializedName("is_enquiry_ever") public boolean isEnquiryEver; //用户是否询问过该房源
  @SerializedName("enquiry_sign") public String enquirySign; // 询问标示

  @SerializedName("total_feedback_count") public int totalFeedbackCount;//留言数
  @SerializedName("total_evaluate_count") public int totalEvaluateCount;//看房记录数

  @SerializedName("fgj_code_check_url") public String fgjCodeCheckUrl;

  /**
   * Parcelled as a typed list, so FieldEntity must itself be Parcelable and expose a CREATOR for
   * the matching read.
   */
  @SerializedName("text_map") public List<FieldEntity> textMap;
  @SerializedName("webpage") public WebPageSetting webpage;
  @SerializedName("total_bed_count") public int totalBedCount;
  @SerializedName("maintain_time_label") public String maintainTimeLabel;

  /**
   * Leaves every field at its Java default (false, 0 or null) until Gson or a caller fills it.
   */
  public ViewUserRoom() {
  }

  /**
   * Returns 0, declaring no special objects such as file descriptors in the flattened form.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Each boolean is written as one byte, 1 for true and 0 for false, and room is written after the
   * six leading flags rather than first. Nested objects go through writeParcelable, which records
   * their class name, so a null value also survives the round trip.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(this.isShowFilterShield ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isMyself ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isAgent ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isNetwork ? (byte) 1 : (byte) 0);
    dest.writeByte(this.official ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.room, flags);
    dest.writeByte(this.hasProspect ? (byte) 1 : (byte) 0);
    // A null list is written in a form that createStringArrayList reads back as null rather than
    // as an empty list.
    dest.writeStringList(this.pushButtonList);
    dest.writeParcelable(this.contactUser, flags);
    dest.writeString(this.conversationType);
    dest.writeByte(this.isEnquiryEver ? (byte) 1 : (byte) 0);
    dest.writeString(this.enquirySign);
    dest.writeString(this.fgjCodeCheckUrl);
    dest.writeInt(this.totalFeedbackCount);
    dest.writeInt(this.totalEvaluateCount);
    // writeTypedList writes the size and then each element; a null list comes back as null from
    // createTypedArrayList.
    dest.writeTypedList(this.textMap);
    dest.writeParcelable(this.webpage, flags);
    dest.writeParcelable(this.messageInfo, flags);
    dest.writeString(this.maintainTimeLabel);
    dest.writeInt(this.totalBedCount);
  }

  /**
   * Refills an existing instance and must consume values in exactly the order writeToParcel
   * produced them, or every later field reads misaligned data. For example, a true isFollow is
   * written as byte 1 and read back as 1 != 0, which gives true.
   */
  public void readFromParcel(Parcel source) {
    this.isShowFilterShield = source.readByte() != 0;
    this.isFollow = source.readByte() != 0;
    this.isMyself = source.readByte() != 0;
    this.isAgent = source.readByte() != 0;
    this.isNetwork = source.readByte() != 0;
    this.official = source.readByte() != 0;
    // Room's class loader lets the parcel resolve the Room class recorded in the stream by
    // writeParcelable.
    this.room = (Room) source.readParcelable(Room.class.getClassLoader());
    this.hasProspect = source.readByte() != 0;
    this.pushButtonList = source.createStringArrayList();
    this.contactUser = (User) source.readParcelable(User.class.getClassLoader());
    this.conversationType = source.readString();
    this.isEnquiryEver = source.readByte() != 0;
    this.enquirySign = source.readString();
    this.fgjCodeCheckUrl = source.readString();
    this.totalFeedbackCount = source.readInt();
    this.totalEvaluateCount = source.readInt();
    this.textMap = source.createTypedArrayList(FieldEntity.CREATOR);
    this.webpage = source.readParcelable(WebPageSetting.class.getClassLoader());
    this.messageInfo = source.readParcelable(MessageInfo.class.getClassLoader());
    this.maintainTimeLabel = source.readString();
    this.totalBedCount = source.readInt();
  }

  /**
   * Runs the same read sequence as readFromParcel and is used by CREATOR; both must stay in step
   * with writeToParcel.
   */
  public ViewUserRoom(Parcel in) {
    this.isShowFilterShield = in.readByte() != 0;
    this.isFollow = in.readByte() != 0;
    this.isMyself = in.readByte() != 0;
    this.isAgent = in.readByte() != 0;
    this.isNetwork = in.readByte() != 0;
    this.official = in.readByte() != 0;
    this.room = (Room) in.readParcelable(Room.class.getClassLoader());
    this.hasProspect = in.readByte() != 0;
    this.pushButtonList = in.createStringArrayList();
    this.contactUser = (User) in.readParcelable(User.class.getClassLoader());
    this.conversationType = in.readString();
    this.isEnquiryEver = in.readByte() != 0;
    this.enquirySign = in.readString();
    this.fgjCodeCheckUrl = in.readString();
    this.totalFeedbackCount = in.readInt();
    this.totalEvaluateCount = in.readInt();
    this.textMap = in.createTypedArrayList(FieldEntity.CREATOR);
    this.webpage = in.readParcelable(WebPageSetting.class.getClassLoader());
    this.messageInfo = in.readParcelable(MessageInfo.class.getClassLoader());
    this.maintainTimeLabel = in.readString();
    this.totalBedCount = in.readInt();
  }

  /**
   * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array of
   * nulls of the requested size.
   */
  public static final Creator<ViewUserRoom> CREATOR = new Creator<ViewUserRoom>() {
    @Override public ViewUserRoom createFromParcel(Parcel source) {
      return new ViewUserRoom(source);
    }

    @Override public ViewUserRoom[] newArray(int size) {
      return new ViewUserRoom[size];
    }
  };
}
