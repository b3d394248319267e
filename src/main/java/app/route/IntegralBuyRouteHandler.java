/*
 * Opens IntegralBuyActivity from the application context when the "app/buybonus" route matches;
 * the route's own context and link are not used.
 */
package app.route;

import android.content.Context;
import android.content.Intent;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.ZuberApplication;
import im.zuber.app.controller.activitys.wallet.IntegralBuyActivity;

/**
 * 购买积分
 */
@FilterModel(value = "app/buybonus", placeHolder = "购买积分 >")
public class IntegralBuyRouteHandler extends BaseFilter {
    public IntegralBuyRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        Intent intent = new Intent(ZuberApplication.instance, IntegralBuyActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ZuberApplication.instance.startActivity(intent);
    }
}
