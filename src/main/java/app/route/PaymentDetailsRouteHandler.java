/*
 * Opens PaymentDetailsActivity for the trade number returned by getRelativePath(). Its key
 * "bank/check/" differs from the list handler's only by the trailing slash.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.wallet.PaymentDetailsActivity;

/**
 * 渠道流水单详情页
 */
@FilterModel(value = "bank/check/", placeHolder = "点击查看 >")
public class PaymentDetailsRouteHandler extends BaseFilter {
    public PaymentDetailsRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        try {
            String tradeNumber = getRelativePath();
            context.startActivity(PaymentDetailsActivity.buildTradeNumberIntent(context, tradeNumber));
        } catch (NumberFormatException e) {
            // A NumberFormatException raised while the intent is built is only printed, and no
            // screen opens.
            e.printStackTrace();
        }
    }
}
