/*
 * Stand-in for SmartRefreshLayout 1.x: the states of a refresh layout.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Has fewer states than the library's enum, which also holds PullDownCanceled, TwoLevel and
 * others.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish;

    public boolean isHeader() {
        return this == PullDownToRefresh || this == ReleaseToRefresh || this == Refreshing || this == RefreshFinish;
    }

    public boolean isFooter() {
        return this == PullUpToLoad || this == ReleaseToLoad || this == Loading || this == LoadFinish;
    }
}
