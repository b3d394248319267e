/*
 * Opens the bed detail screen in a new task for the id from getRelativePath(). When the current
 * URL holds a "?", the query text is removed from the id and logged, and it sets bizMode by
 * looking for "biz=true". Both branches then start the same intent.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import app.util.Logger;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;

/**
 * 房源详情页
 */
@FilterModel("bed/")
public class BedDetailRouteHandler extends BaseFilter {

    public static final String TAG2 = "d";
    // 是否开启日志
    public static final boolean LOG_ENABLED = true;
    /**
     * Set on each match whose URL has a query, and left at its previous value when there is none.
     */
    public boolean bizMode = false;

    public BedDetailRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        String bid = getRelativePath();
        if (bid != null) {
            //解析传入
            int startNum = currentUrl.indexOf("?");
            if (startNum > -1) {
                String queryStr = currentUrl.substring(startNum);
                // Example: for the path "123?biz=true" and query "?biz=true", bid becomes "123"; a
                // path without the query text stays as it is.
                bid = bid.replace(queryStr, "");
                Logger.log(LOG_ENABLED, TAG2, "【BedFilter.jump()】【bedId=" + bid + ",bizStr=" + queryStr + "】");
                // This is a substring test, so any query containing "biz=true" anywhere sets
                // bizMode.
                if (queryStr.contains("biz=true")) {
                    bizMode = true;
                } else {
                    bizMode = false;
                }
                context.startActivity(BedDetailV2Activity.createNewTaskIntent(context, bid, null));
            } else {
                context.startActivity(BedDetailV2Activity.createNewTaskIntent(context, bid, null));
            }
        }
    }
}
