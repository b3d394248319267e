/*
 * Starts UserInfoActivity on the route's context for the "userinfo" route, without reading
 * anything from the link.
 */
package app.route;

import android.content.Context;
import android.content.Intent;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.auth.UserInfoActivity;

/**
 * 用户信息页
 */
@FilterModel(value = "userinfo", placeHolder = "立即查看 >")
public class UserInfoRouteHandler extends BaseFilter {
    public UserInfoRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }
}
