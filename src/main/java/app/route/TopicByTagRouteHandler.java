/*
 * Opens TopicByTagAct for the tag query parameter of the current URL when the "topic/tag" route
 * matches.
 */
package app.route;

import android.content.Context;
import android.net.Uri;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.topic.TopicByTagAct;

/**
 * 根据标签查看话题入口
 */
@FilterModel(value = "topic/tag", placeHolder = "立即查看 >")
public class TopicByTagRouteHandler extends BaseFilter {
    public TopicByTagRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        Uri parsedUri = Uri.parse(currentUrl);

        if (parsedUri != null) {
            // getQueryParameter returns null when the link has no tag parameter, and that null is
            // passed on to the activity unchecked.
            String tag = parsedUri.getQueryParameter("tag");
            TopicByTagAct.start(context, tag);
        }
    }
}
