/*
 * Starts WeChat payments and mini-program launches through the open SDK. The constructor creates
 * and registers the api handle. The pay and launch methods each gate on isPaySupported; the pay
 * methods then copy order fields from a recharge DTO into a PayReq. Each returns sendReq's
 * boolean, not the outcome of the payment.
 */
package app.contract;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import api.ApiClient;
import im.zuber.android.beans.dto.wallet.Recharge;
import im.zuber.android.beans.dto.wallet.RechargeData;

public class WeChatPay {
  public IWXAPI api;

  public WeChatPay(Context ctx) {
    api = WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID", false);
    // 将该app注册到微信
    api.registerApp("YOUR_WECHAT_APP_ID");
  }

  /**
   * 发起支付请求
   */
  public boolean payRecharge(Recharge recharge) {
    // A null recharge returns false at once; a non-null recharge with null data throws on the
    // first field read below.
    if (recharge == null) return false;
    /**
     * 检测是否支持微信支付
     */
    if (!isPaySupported()) {
      return false;
    }

    PayReq payReq = new PayReq();
    payReq.appId = recharge.data.appid;
    payReq.partnerId = recharge.data.partnerid;
    payReq.prepayId = recharge.data.prepayid;
    payReq.nonceStr = recharge.data.noncestr;

    // Converted to text because PayReq.timeStamp is a String.
    payReq.timeStamp = recharge.data.timestamp + "";
    payReq.sign = recharge.data.sign;

    payReq.packageValue = recharge.data.rechargePackage;

    // 调起微信支付
    return api.sendReq(payReq);
  }

  /**
   * 发起支付请求
   */
  public boolean pay(RechargeData data) {
    // Same as payRecharge, but takes the RechargeData directly instead of through the Recharge
    // wrapper.
    if (data == null) return false;
    /**
     * 检测是否支持微信支付
     */
    if (!isPaySupported()) {
      return false;
    }

    PayReq payReq = new PayReq();
    payReq.appId = data.appid;
    payReq.partnerId = data.partnerid;
    payReq.prepayId = data.prepayid;
    payReq.nonceStr = data.noncestr;

    payReq.timeStamp = data.timestamp + "";
    payReq.sign = data.sign;

    payReq.packageValue = data.rechargePackage;

    // 调起微信支付
    return api.sendReq(payReq);
  }

  /**
   * Launches the default mini program at path, gated on the same WeChat support check as payment.
   * Returns false when that check fails, and otherwise sendReq's result.
   */
  public boolean openMiniProgram(String path) {
    /**
     * 检测是否支持微信支付
     */
    if (!isPaySupported()) {
      return false;
    }

    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

    if (ApiClient.getInstance().isDebugServer()) {
      req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
    } else {
      req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
    }

    req.path = path;
    req.userName = "YOUR_MINI_PROGRAM_ID";

    return api.sendReq(req);
  }

  public boolean isPaySupported() {
    // True when the installed WeChat reports an API level at or above the SDK's payment minimum.
    return api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
  }

  public boolean isWXAppInstalled() {
    return api.isWXAppInstalled();
  }
}
