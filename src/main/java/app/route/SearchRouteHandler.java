/*
 * Route handler for the app/search link, with no placeHolder unlike the other routes: on a match
 * it opens SearchActivity with the boolean extra EXTRA_RENTOUT_SEARCH set to true, via startIntent
 * rather than startWithLogin.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.SearchActivity;
import navigation.IntentBuilder;

/**
 * 搜索页
 */
@FilterModel(value = "app/search")
public class SearchRouteHandler extends BaseFilter {
    public SearchRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context)
                .setTargetClass(SearchActivity.class)
                .putBooleanExtra("EXTRA_RENTOUT_SEARCH", true)
                .startIntent();
    }
}
