/*
 * For links matching the "app/community" pattern, onMatched opens MainActivity through
 * IntentBuilder.startIntent, using the context given to the constructor.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.MainActivity;
import navigation.IntentBuilder;

/**
 * 社区（主页）
 */
@FilterModel(value = "app/community", placeHolder = "立即查看 >")
public class CommunityRouteHandler extends BaseFilter {
    public CommunityRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(MainActivity.class).startIntent();
    }
}
