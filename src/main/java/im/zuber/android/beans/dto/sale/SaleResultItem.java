/*
 * Holds one sale search result as a Java Serializable rather than a Parcelable, with Gson-mapped
 * ids, title, media and price fields plus a local viewed flag. Its getters strip line breaks from
 * the title and subtitle, count the photos and decide whether a video exists from the video file
 * path.
 */
package im.zuber.android.beans.dto.sale;

import android.text.TextUtils;

import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.Video;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SaleResultItem implements Serializable {

  @SerializedName("saleId")
  public String saleId;//  房源id
  @SerializedName("uid")
  public String uid;//  发布人id
  @SerializedName("title")
  public String title;//  房源标题
  @SerializedName("fromType")
  public String fromType;//  房源类型
  @SerializedName("videos")
  public List<Video> videos;

  @SerializedName("photo")
  public String photo;
  @SerializedName("videoFilePath")
  public String videoFilePath;//  视频路径
  @SerializedName("photos")
  public List<Photo> photos;

  public String subTitle;
  public String content;

  public String money;//  金额
  /**
   * Gson accepts either money_label or moneyLabel from the JSON.
   */
  @SerializedName(value = "money_label", alternate = "moneyLabel")
  public String moneyLabel;//  金额标签

  public boolean viewed = false;// 标记为已查看

  /**
   * Returns 0 when photos is null.
   */
  public int getCount() {
    return this.photos != null ? photos.size() : 0;
  }

  /**
   * Removes every \n and \r, so "a\nb\r" becomes "ab"; null and empty values are returned
   * unchanged.
   */
  public String getSubTitle() {
    if (!TextUtils.isEmpty(subTitle)) {
      return subTitle.replace("\n", "").replace("\r", "");
    }
    return subTitle;
  }

  public String getTitle() {
    if (!TextUtils.isEmpty(title)) {
      return title.replace("\n", "").replace("\r", "");
    }
    return title;
  }

  public String getContent() {
    return content;
  }

  public String getMoneyLabel() {
    return moneyLabel;
  }

  /**
   * True only when videoFilePath is non-empty; the videos list is not checked.
   */
  public boolean hasVideo() {
    return !TextUtils.isEmpty(videoFilePath);
  }
}
