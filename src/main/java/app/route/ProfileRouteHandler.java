/*
 * Route handler for the app/profile link declared in FilterModel: on a match it opens
 * UserInfoActivity through IntentBuilder, using startWithLogin rather than a plain startIntent.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.auth.UserInfoActivity;
import navigation.IntentBuilder;

/**
 * 个人资料
 */
@FilterModel(value = "app/profile", placeHolder = "立即查看 >")
public class ProfileRouteHandler extends BaseFilter {
    public ProfileRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(UserInfoActivity.class).startWithLogin();
    }
}
