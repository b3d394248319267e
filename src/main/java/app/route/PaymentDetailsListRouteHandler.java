/*
 * Starts PaymentDetailsListActivity on the route's context for the "bank/check" key. No flag is
 * added here, so the start relies on that context being able to launch activities.
 */
package app.route;

import android.content.Context;
import android.content.Intent;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.wallet.PaymentDetailsListActivity;

/**
 * 渠道流水单列表
 */
@FilterModel(value = "bank/check", placeHolder = "点击查看 >")
public class PaymentDetailsListRouteHandler extends BaseFilter {
    public PaymentDetailsListRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        context.startActivity(new Intent(context, PaymentDetailsListActivity.class));
    }
}
