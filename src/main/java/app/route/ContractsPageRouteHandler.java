/*
 * Opens ContractListActivity through IntentBuilder's startWithLogin when the "app/contracts" route
 * matches. It takes no value from the link and targets the same screen as the "contract" handler.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.contract.v2.ContractListActivity;
import navigation.IntentBuilder;

/**
 * 保证金/合同列表页
 */
@FilterModel(value = "app/contracts", placeHolder = "查看租约 >")
public class ContractsPageRouteHandler extends BaseFilter {
    public ContractsPageRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context)
                .setTargetClass(ContractListActivity.class)
                .startWithLogin();
    }
}
