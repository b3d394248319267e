/*
 * Stand-in for SmartRefreshLayout 1.x: makes the header of each refresh layout created afterwards.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
