/*
 * Opens TopicCreateActivity preset with the tag query parameter of the current URL for the
 * "topic/create" route.
 */
package app.route;

import android.content.Context;
import android.net.Uri;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.topic.TopicCreateActivity;

/**
 * 根据标签创建话题入口
 */
@FilterModel(value = "topic/create", placeHolder = "立即查看 >")
public class TopicCreateRouteHandler extends BaseFilter {
    public TopicCreateRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        Uri parsedUri = Uri.parse(currentUrl);

        if (parsedUri != null) {
            // A link without a tag parameter gives null here, and startWithTag receives it as is.
            String tag = parsedUri.getQueryParameter("tag");
            TopicCreateActivity.startWithTag(context, tag);
        }
    }
}
