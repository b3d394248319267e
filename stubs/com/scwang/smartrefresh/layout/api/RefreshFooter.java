/*
 * Stand-in for SmartRefreshLayout 1.x: the view shown below the content while loading more.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows (or stops showing) that there is nothing more to load; returns true if it does. */
    boolean setNoMoreData(boolean noMoreData);
}
