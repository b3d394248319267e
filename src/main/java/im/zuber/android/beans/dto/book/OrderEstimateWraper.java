/*
 * Pairs a CommonOrder, read from the common_order key, with a list of Rechargeestimate entries.
 */
package im.zuber.android.beans.dto.book;

import com.google.gson.annotations.SerializedName;

import im.zuber.android.beans.dto.bank.Rechargeestimate;

import java.util.List;

public class OrderEstimateWraper {

  @SerializedName("common_order")
  public CommonOrder payOrder;

  @SerializedName("estimate")
  public List<Rechargeestimate> estimate;

}
