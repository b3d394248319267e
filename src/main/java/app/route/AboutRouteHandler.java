/*
 * When a link matches the "app/about" pattern in @FilterModel, onMatched opens AboutActivity
 * through IntentBuilder.startIntent, using the context given to the constructor.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.my.AboutActivity;
import navigation.IntentBuilder;

/**
 * 关于我们
 */
@FilterModel(value = "app/about", placeHolder = "立即查看 >")
public class AboutRouteHandler extends BaseFilter {
    public AboutRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(AboutActivity.class).startIntent();
    }
}
