/*
 * Holds one tag's label text and color string as Gson reads them.
 */
package im.zuber.android.beans.dto.bed;

import com.google.gson.annotations.SerializedName;

public class TagItem {
  //	标签文本
  @SerializedName("label")
  public String label;

  //	标签颜色
  @SerializedName("color")
  public String color;

}
