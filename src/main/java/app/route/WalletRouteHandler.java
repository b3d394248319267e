/*
 * Route handler for the app/wallet link: on a match it opens WalletActivity through
 * IntentBuilder's startWithLogin, as the profile and roommate routes do.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.wallet.WalletActivity;
import navigation.IntentBuilder;

/**
 * 我的钱包
 */
@FilterModel(value = "app/wallet", placeHolder = "点击查看 >")
public class WalletRouteHandler extends BaseFilter {
    public WalletRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(WalletActivity.class).startWithLogin();
    }
}
