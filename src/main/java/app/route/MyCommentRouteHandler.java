/*
 * Launches MyCommentAct with the route's context when the "topiccomment" route matches; no value
 * is read from the link.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.topic.MyCommentAct;

/**
 * 话题我的评论入口路由
 */
@FilterModel(value = "topiccomment",placeHolder = "立即查看 >")
public class MyCommentRouteHandler extends BaseFilter {
    public MyCommentRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        MyCommentAct.launch(context);
    }
}
