/*
 * For links matching the "app/notification" pattern, onMatched opens MessageSettingAct through
 * IntentBuilder.startWithLogin, using the context given to the constructor.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.my.setting.MessageSettingAct;
import navigation.IntentBuilder;

/**
 * 通知设置
 */
@FilterModel(value = "app/notification", placeHolder = "去设置 >")
public class NotificationRouteHandler extends BaseFilter {
    public NotificationRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(MessageSettingAct.class).startWithLogin();
    }
}
