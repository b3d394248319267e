/*
 * Launches MyLikeAct with the route's context when the "topiclike" route matches; nothing from the
 * link is used.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.topic.MyLikeAct;

/**
 * 话题我的点赞入口路由
 */
@FilterModel(value = "topiclike",placeHolder = "立即查看 >")
public class MyLikeRouteHandler extends BaseFilter {
    public MyLikeRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        MyLikeAct.launch(context);
    }
}
