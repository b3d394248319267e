/*
 * Route handler for the app/settings link: on a match it opens SettingActivity with a plain
 * startIntent, so unlike the profile or wallet routes it does not go through startWithLogin.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.my.setting.SettingActivity;
import navigation.IntentBuilder;

/**
 * 设置
 */
@FilterModel(value = "app/settings", placeHolder = "去设置 >")
public class SettingsRouteHandler extends BaseFilter {
    public SettingsRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(SettingActivity.class).startIntent();
    }
}
