/*
 * Extends the viewer room payload with a sale item read from the JSON key sale and a total sale
 * count.
 */
package im.zuber.android.beans.dto.sale;

import im.zuber.android.beans.dto.room.ViewUserRoom;

import com.google.gson.annotations.SerializedName;

public class ViewUserSale extends ViewUserRoom {
  /**
   * Hides the inherited room field, so code that holds a ViewUserRoom reference reads the
   * inherited Room and not this sale.
   */
  @SerializedName("sale")
  public BedSaleItem room;
  @SerializedName("total_sale_count")
  public int totalSaleCount;
}
