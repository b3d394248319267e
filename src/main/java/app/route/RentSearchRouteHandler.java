/*
 * Opens SearchActivity with EXTRA_RENTOUT_SEARCH set to true for the "search/rent" route. That
 * value is the opposite of the demand search handler's.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.SearchActivity;
import navigation.IntentBuilder;

/**
 * 房源搜索页
 */
@FilterModel(value = "search/rent")
public class RentSearchRouteHandler extends BaseFilter {
    public RentSearchRouteHandler(Context context) {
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
