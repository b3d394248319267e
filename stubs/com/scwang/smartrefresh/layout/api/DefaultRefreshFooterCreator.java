/*
 * Stand-in for SmartRefreshLayout 1.x: makes the footer of each refresh layout created afterwards.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
