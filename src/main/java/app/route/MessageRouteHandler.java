/*
 * For links matching the "app/message" pattern, onMatched opens MainActivity through
 * IntentBuilder.startWithLogin. The community route opens the same screen with startIntent.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.MainActivity;
import navigation.IntentBuilder;

/**
 * 消息（主页）
 */
@FilterModel(value = "app/message", placeHolder = "立即查看 >")
public class MessageRouteHandler extends BaseFilter {
    public MessageRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(MainActivity.class).startWithLogin();
    }
}
