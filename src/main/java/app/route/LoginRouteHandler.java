/*
 * For links matching the "app/login" pattern, onMatched opens LoginActivity through
 * IntentBuilder.startIntent, using the context given to the constructor.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.auth.LoginActivity;
import navigation.IntentBuilder;

/**
 * 登录
 */
@FilterModel(value = "app/login", placeHolder = "去登录 >")
public class LoginRouteHandler extends BaseFilter {
    public LoginRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(LoginActivity.class).startIntent();
    }
}
