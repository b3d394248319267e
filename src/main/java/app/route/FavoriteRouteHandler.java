/*
 * For links matching the "app/favorite" pattern, onMatched opens CollectActivity through
 * IntentBuilder.startWithLogin rather than startIntent.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.my.CollectActivity;
import navigation.IntentBuilder;

/**
 * 我的收藏
 */
@FilterModel(value = "app/favorite", placeHolder = "立即查看 >")
public class FavoriteRouteHandler extends BaseFilter {
    public FavoriteRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(CollectActivity.class).startWithLogin();
    }
}
