/*
 * For links matching the "app/help" pattern, onMatched opens LoginHelpActivity through
 * IntentBuilder.startIntent, using the context given to the constructor.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.auth.LoginHelpActivity;
import navigation.IntentBuilder;

/**
 * 帮助
 */
@FilterModel(value = "app/help", placeHolder = "查看帮助 >")
public class HelpRouteHandler extends BaseFilter {
    public HelpRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(LoginHelpActivity.class).startIntent();
    }
}
