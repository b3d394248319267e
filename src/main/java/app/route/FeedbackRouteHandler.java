/*
 * For links matching the "app/feedback" pattern, onMatched opens AdviceAct through
 * IntentBuilder.startWithLogin, using the context given to the constructor.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.my.setting.AdviceAct;
import navigation.IntentBuilder;

/**
 * 意见反馈
 */
@FilterModel(value = "app/feedback", placeHolder = "去反馈 >")
public class FeedbackRouteHandler extends BaseFilter {
    public FeedbackRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        IntentBuilder.from(context).setTargetClass(AdviceAct.class).startWithLogin();
    }
}
