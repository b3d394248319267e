/*
 * Opens VisitListActivity in a new task from the application context when the "app/visitor" route
 * matches. The link's content is ignored.
 */
package app.route;

import android.content.Context;
import android.content.Intent;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.ZuberApplication;
import im.zuber.app.controller.activitys.chat.VisitListActivity;

/**
 * 访客列表页
 */
@FilterModel(value = "app/visitor", placeHolder = "点击查看 >")
public class VisitorListRouteHandler extends BaseFilter {
    public VisitorListRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        // Intent.addFlags returns the same Intent, so the flag can be chained onto createIntent's
        // result.
        Intent intent = VisitListActivity.createIntent(ZuberApplication.instance).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ZuberApplication.instance.startActivity(intent);
    }
}
