/*
 * For links matching the "app/article/" pattern, onMatched opens WebViewActivity on the matched
 * currentUrl, with a null title argument. FLAG_ACTIVITY_NEW_TASK lets startActivity run when the
 * stored context is not an Activity.
 */
package app.route;

import android.content.Context;
import android.content.Intent;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.commons.WebViewActivity;

/**
 * 文章页：链接本身在网页中打开
 */
@FilterModel(value = "app/article/", placeHolder = "立即查看 >")
public class ArticleRouteHandler extends BaseFilter {
    public ArticleRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        Intent intent = WebViewActivity.createIntent(context, null, currentUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
