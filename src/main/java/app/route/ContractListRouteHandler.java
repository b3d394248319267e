/*
 * Opens ContractListActivity through IntentBuilder's startWithLogin when the "contract" route
 * matches; nothing is read from the link.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.contract.v2.ContractListActivity;
import navigation.IntentBuilder;

@FilterModel("contract")
public class ContractListRouteHandler extends BaseFilter {
    public ContractListRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(ContractListActivity.class).startWithLogin();
    }
}
