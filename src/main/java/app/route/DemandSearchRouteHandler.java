/*
 * Opens SearchActivity with EXTRA_RENTOUT_SEARCH set to false when the "search/demand" route
 * matches. That boolean is the only difference from the rent search handler, which passes true.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.SearchActivity;
import navigation.IntentBuilder;

/**
 * 求租搜索页
 */
@FilterModel(value = "search/demand")
public class DemandSearchRouteHandler extends BaseFilter {
    public DemandSearchRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context)
                .setTargetClass(SearchActivity.class)
                .putBooleanExtra("EXTRA_RENTOUT_SEARCH", false)
                .startIntent();
    }
}
