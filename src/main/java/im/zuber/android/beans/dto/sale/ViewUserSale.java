package im.zuber.android.beans.dto.sale;

import im.zuber.android.beans.dto.room.ViewUserRoom;

import json.FieldAlias;

public class ViewUserSale extends ViewUserRoom {
  /**
   * Hides ViewUserRoom.room. Through a ViewUserRoom reference, code still reads the parent's Room.
   */
  @FieldAlias("sale")
  public BedSaleItem room;
  @FieldAlias("total_sale_count")
  public int totalSaleCount;
}
