/*
 * Opens TopicDetailActivity with the id from getRelativePath() and null as the third argument.
 * Unlike the bed and apartment handlers, it does not check the id for null first.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.topic.TopicDetailActivity;

/**
 * 话题详情
 */
@FilterModel(value = "topic/", placeHolder = "立即查看 >")
public class TopicDetailRouteHandler extends BaseFilter {
    public TopicDetailRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        String tid = getRelativePath();
        TopicDetailActivity.start(context, tid, null);
    }
}
