/*
 * For links matching the "app/lease" pattern, onMatched opens ContractListActivity through
 * IntentBuilder.startWithLogin rather than startIntent.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.contract.v2.ContractListActivity;
import navigation.IntentBuilder;

/**
 * 我的租约
 */
@FilterModel(value = "app/lease", placeHolder = "查看租约 >")
public class LeaseRouteHandler extends BaseFilter {
    public LeaseRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(ContractListActivity.class).startWithLogin();
    }
}
