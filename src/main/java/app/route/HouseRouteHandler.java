/*
 * Opens the bed detail screen for a house link. The id comes from getRelativePath(), with any
 * query text from the current URL stripped off. When that query holds "source_uid=", what remains
 * after removing "?source_uid=" is passed as the source uid; otherwise null is passed.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import app.util.Logger;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;

/**
 * 房源详情链接
 */
@FilterModel(value = "house/", placeHolder = "网页链接")
public class HouseRouteHandler extends BaseFilter {
    public HouseRouteHandler(Context context) {
        super(context);
    }

    public static final String TAG3 = "l";
    // 是否开启日志
    public static final boolean LOG_ENABLED = true;
    public boolean bizMode = false;

    @Override
    public void onMatched() {
        String bid = getRelativePath();
        if (bid != null) {
            //解析传入
            int startNum = currentUrl.indexOf("?");
            if (startNum > -1) {
                String queryStr = currentUrl.substring(startNum);
                // Example: the path "77?source_uid=42" with query "?source_uid=42" gives bedId
                // "77".
                String bedId = bid.replace(queryStr, "");
                Logger.log(LOG_ENABLED, TAG3, "【BedFilter.jump()】【bedId=" + bedId + ",uidStr=" + queryStr + "】");
                if (queryStr.contains("source_uid=")) {
                    // Example: "?source_uid=42" gives "42", but "?a=1&source_uid=42" has no
                    // "?source_uid=" to remove and is passed whole, and "?source_uid=42&b=2"
                    // yields "42&b=2".
                    String uid = queryStr.replace("?source_uid=", "");
                    Logger.log(LOG_ENABLED, TAG3, "【BedFilter.jump()】【sourceUid=" + uid + "】");
                    context.startActivity(BedDetailV2Activity.createIntent(context, bedId, uid));
                } else {
                    context.startActivity(BedDetailV2Activity.createIntent(context, bedId, null));
                }

            } else {
                // With no "?" in the URL, the path is used unchanged and no source uid is passed.
                context.startActivity(BedDetailV2Activity.createIntent(context, bid, null));
            }
        }
    }
}
