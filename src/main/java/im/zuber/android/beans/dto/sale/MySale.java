/*
 * Wraps one BedSaleItem with list-display data for a sale list: status and bottom labels, a status
 * colour string, two refresh flags and two UI flags. It acts as an expandable group whose only
 * child is its sale. As a Parcelable it writes the nested sale first and then the labels and
 * flags, and readFromParcel and the Parcel constructor repeat that order.
 */
package im.zuber.android.beans.dto.sale;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.base.ContextExpandableAdapter;
import com.google.gson.annotations.SerializedName;

public class MySale implements ContextExpandableAdapter.ExpandableGroup<BedSaleItem>, Parcelable {

  public BedSaleItem sale;
  @SerializedName("status_label")
  public String statusLabel;// 状态标签
  @SerializedName("bottom_label")
  public String bottomLabel;// 底部标签
  @SerializedName("status_label_color")
  public String statusLabelColor;// 状态标签颜色
  @SerializedName("can_refresh")
  public boolean canRefresh;// 可以刷新的
  @SerializedName("today_refresh")
  public boolean todayRefresh;// 今天已刷新

  /**
   * 是否展开没有封面的item
   */
  public boolean enableExpandNoPhotoItem = false;
  /**
   * Like enableExpandNoPhotoItem, it has no SerializedName, yet both UI flags are parcelled and so
   * survive a round trip.
   */
  public boolean hasNophotoItems = false;

  /**
   * Builds a new one-element list on every call that holds sale, even when sale is null, so the
   * group always reports exactly one child.
   */
  @Override public List<BedSaleItem> getChilds() {
    List<BedSaleItem> result = new ArrayList<>();
    result.add(this.sale);
    return result;
  }

  public MySale() {
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The sale goes first through writeParcelable, and the four booleans follow as 0/1 bytes.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.sale, flags);
    dest.writeString(this.statusLabel);
    dest.writeString(this.bottomLabel);
    dest.writeString(this.statusLabelColor);
    dest.writeByte(this.canRefresh ? (byte) 1 : (byte) 0);
    dest.writeByte(this.todayRefresh ? (byte) 1 : (byte) 0);
    dest.writeByte(this.enableExpandNoPhotoItem ? (byte) 1 : (byte) 0);
    dest.writeByte(this.hasNophotoItems ? (byte) 1 : (byte) 0);
  }

  public void readFromParcel(Parcel source) {
    this.sale = source.readParcelable(BedSaleItem.class.getClassLoader());
    this.statusLabel = source.readString();
    this.bottomLabel = source.readString();
    this.statusLabelColor = source.readString();
    this.canRefresh = source.readByte() != 0;
    this.todayRefresh = source.readByte() != 0;
    this.enableExpandNoPhotoItem = source.readByte() != 0;
    this.hasNophotoItems = source.readByte() != 0;
  }

  /**
   * Mirrors readFromParcel; the BedSaleItem class loader resolves the nested sale.
   */
  public MySale(Parcel in) {
    this.sale = in.readParcelable(BedSaleItem.class.getClassLoader());
    this.statusLabel = in.readString();
    this.bottomLabel = in.readString();
    this.statusLabelColor = in.readString();
    this.canRefresh = in.readByte() != 0;
    this.todayRefresh = in.readByte() != 0;
    this.enableExpandNoPhotoItem = in.readByte() != 0;
    this.hasNophotoItems = in.readByte() != 0;
  }

  public static final Parcelable.Creator<MySale> CREATOR = new Parcelable.Creator<MySale>() {
    @Override public MySale createFromParcel(Parcel source) {
      return new MySale(source);
    }

    @Override public MySale[] newArray(int size) {
      return new MySale[size];
    }
  };
}
