/*
 * Stand-in for SmartRefreshLayout 1.x: what a header or footer shows the layout.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    /** The view that the layout places above (header) or below (footer) its content. */
    View getView();

    /** Called on each state change, so the view can show it. */
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Called when a refresh or load ends; returns how long (ms) the finished state stays shown. */
    int onFinish(RefreshLayout layout, boolean success);
}
