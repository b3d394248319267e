/*
 * Holds a compact listing snapshot that Gson fills from the JSON keys named in the SerializedName
 * annotations, and that moves between Android components as a Parcelable. writeToParcel writes the
 * fields in one fixed order. Both the Parcel constructor (which CREATOR uses) and readFromParcel
 * read them back in that same order, so all three must change together. getId exposes targetParam
 * as the identifier, and getStateColorId turns the stateColor string into a color int.
 */
package im.zuber.android.beans.dto.bed;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SnapshotBed implements Parcelable {
  //房间缩略图
  public String photo;
  /**
   * This is a boxed Boolean, so a missing has_video key leaves it null. writeValue and readValue
   * keep that null across a parcel, which the one-byte encoding used for the primitive flags
   * cannot do.
   */
  @SerializedName("has_video")
  //是否有视频
  public Boolean hasVideo;
  @SerializedName("viewed")
  //是否被浏览过
  public boolean viewed;

  //房间标题
  public String title;
  //	小标题1
  @SerializedName("sub_title_1")
  public String subTitle1;
  //	小标题2-价格
  @SerializedName(value = "sub_title_2", alternate = "money_label")
  public String subTitle2;

  @SerializedName("im_prompt_money_label")
  public String imPromptMoneyLabel;//期望租金标签
  @SerializedName("source_uid")
  public String sourceUid;
  @SerializedName("target_action")
  public String targetAction;//热链动作类型
  @SerializedName("target_param")
  public String targetParam;//热链对应参数，一般可用做标识
  @SerializedName("address_title")
  public String addressTitle;//	地址标题
  @SerializedName("state_label")
  public String stateLabel; //	状态标签
  @SerializedName("state_value")
  public int stateValue;//	状态值
  @SerializedName("is_shield")
  public boolean isShield;//	是否被屏蔽
  @SerializedName("is_myself")
  public boolean isMyself;

  @SerializedName("maintain_time")
  public String maintainTime; //	维护时间
  @SerializedName("maintain_time_label")
  public String maintainTimeLabel;
  @SerializedName("create_time_format")
  public String createTimeFormat; //	创建时间

  @SerializedName("show_maintain_button")
  public boolean showMaintainButton;

  @SerializedName("change_left_number_time_label")
  public String changeLeftNumberTimeLabel;
  @SerializedName("state_color")
  public String stateColor;


  /**
   * The identifier is targetParam itself, so a snapshot without target_param returns null here.
   */
  public String getId() {
    return this.targetParam;
  }

  public SnapshotBed() {
  }

  /**
   * Refills an existing instance from a parcel. The read sequence is identical to the Parcel
   * constructor and must match writeToParcel step for step, or every later field is read from the
   * wrong offset.
   */
  public void readFromParcel(Parcel in) {
    photo = in.readString();
    hasVideo = (Boolean) in.readValue(Boolean.class.getClassLoader());
    viewed = in.readByte() != 0x00;
    title = in.readString();
    subTitle1 = in.readString();
    subTitle2 = in.readString();
    imPromptMoneyLabel = in.readString();
    targetAction = in.readString();
    targetParam = in.readString();
    addressTitle = in.readString();
    stateLabel = in.readString();
    stateValue = in.readInt();
    // sourceUid is read here, after stateValue, rather than where it is declared, because
    // writeToParcel writes it at this point.
    sourceUid = in.readString();
    isShield = in.readByte() != 0x00;
    isMyself = in.readByte() != 0x00;
    maintainTime = in.readString();
    maintainTimeLabel = in.readString();
    createTimeFormat = in.readString();
    showMaintainButton = in.readByte() != 0x00;
    changeLeftNumberTimeLabel = in.readString();
    stateColor = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(photo);
    dest.writeValue(hasVideo);
    dest.writeByte((byte) (viewed ? 0x01 : 0x00));
    dest.writeString(title);
    dest.writeString(subTitle1);
    dest.writeString(subTitle2);
    dest.writeString(imPromptMoneyLabel);
    dest.writeString(targetAction);
    dest.writeString(targetParam);
    dest.writeString(addressTitle);
    dest.writeString(stateLabel);
    dest.writeInt(stateValue);
    dest.writeString(sourceUid);
    dest.writeByte((byte) (isShield ? 0x01 : 0x00));
    dest.writeByte((byte) (isMyself ? 0x01 : 0x00));
    dest.writeString(maintainTime);
    dest.writeString(maintainTimeLabel);
    dest.writeString(createTimeFormat);
    dest.writeByte((byte) (showMaintainButton ? 0x01 : 0x00));
    dest.writeString(changeLeftNumberTimeLabel);
    dest.writeString(stateColor);
  }

  /**
   * Builds instances through the Parcel constructor, not through readFromParcel.
   */
  public static final Parcelable.Creator<SnapshotBed> CREATOR = new Parcelable.Creator<SnapshotBed>() {
    @Override
    public SnapshotBed createFromParcel(Parcel source) {
      return new SnapshotBed(source);
    }

    @Override
    public SnapshotBed[] newArray(int size) {
      return new SnapshotBed[size];
    }
  };

  /**
   * Uses the same read sequence as readFromParcel. A field added to writeToParcel needs a matching
   * read at the same position in both places.
   */
  public SnapshotBed(Parcel in) {
    photo = in.readString();
    hasVideo = (Boolean) in.readValue(Boolean.class.getClassLoader());
    viewed = in.readByte() != 0x00;
    title = in.readString();
    subTitle1 = in.readString();
    subTitle2 = in.readString();
    imPromptMoneyLabel = in.readString();
    targetAction = in.readString();
    targetParam = in.readString();
    addressTitle = in.readString();
    stateLabel = in.readString();
    stateValue = in.readInt();
    sourceUid = in.readString();
    isShield = in.readByte() != 0x00;
    isMyself = in.readByte() != 0x00;
    maintainTime = in.readString();
    maintainTimeLabel = in.readString();
    createTimeFormat = in.readString();
    showMaintainButton = in.readByte() != 0x00;
    changeLeftNumberTimeLabel = in.readString();
    stateColor = in.readString();
  }

  /**
   * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so stateColor
   * must hold a format it accepts, such as #RRGGBB.
   */
  public int getStateColorId() {
    return Color.parseColor(stateColor);
  }

  /**
   * Returns maintainTimeLabel directly, not a label derived from stateValue.
   */
  public String getStateTimeLabel() {
    return maintainTimeLabel;
  }
}
