/*
 * Holds a payment response as Gson fills it: a payment flag, the order result, recharge data and
 * several channel-specific payloads, two of them QRScanData objects and one a plain string.
 */
package im.zuber.android.beans.dto.book;

import com.google.gson.annotations.SerializedName;

import im.zuber.android.beans.dto.bank.QRScanData;
import im.zuber.android.beans.dto.wallet.RechargeData;

public class BookPay {

  public boolean payment;

  @SerializedName("order")
  public PayResultOrderInfo order;

  public RechargeData data;

  @SerializedName("yzf_data")
  public QRScanData yzfData;

  @SerializedName("unionpay")
  public QRScanData unionpay; //json对象,银联二维码,作用:银联二维码支付

  @SerializedName("alipay_data")
  public String alipayData;

}
