/*
 * Opens WalletActivity from the application context in a new task when the "app/promotion/refund"
 * route matches. Nothing from the link or the route's context is used.
 */
package app.route;

import android.content.Context;
import android.content.Intent;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.ZuberApplication;
import im.zuber.app.controller.activitys.wallet.WalletActivity;

/**
 * 积分退款申请
 */
@FilterModel(value = "app/promotion/refund", placeHolder = "点击查看 >")
public class PromotionRefundRouteHandler extends BaseFilter {
    public PromotionRefundRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        Intent intent = new Intent(ZuberApplication.instance, WalletActivity.class);
        // The new-task flag is needed because the application context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ZuberApplication.instance.startActivity(intent);
    }
}
