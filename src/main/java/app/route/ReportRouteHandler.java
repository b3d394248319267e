/*
 * Route handler for links under app/report/: on a match it passes the link's relative path to
 * UserOrRoomAccuseAct.createIntent and starts that screen from the handler's context.
 */
package app.route;

import android.content.Context;
import android.content.Intent;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.commons.UserOrRoomAccuseAct;

/**
 * 举报页：链接的相对路径是举报对象
 */
@FilterModel(value = "app/report/", placeHolder = "立即查看 >")
public class ReportRouteHandler extends BaseFilter {
    public ReportRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        Intent intent = UserOrRoomAccuseAct.createIntent(context, getRelativePath());
        // Needed when context is not an activity, since starting one from such a context requires
        // a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
