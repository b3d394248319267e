/*
 * Base activity that adds shared intent-extra keys and action names for create and edit flows. It
 * also has a finishRefresh helper with the same steps as the one in BaseFragment.
 */
package im.zuber.common;

import constants.BaseConstants;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.android.base.BaseActivity;

/**
 * @desc 通用Activity
 */
public class CommonActivity extends BaseActivity implements BaseConstants {

    // 创建，编辑
    public static final String ACTION_CREATE = "ACTION_CREATE";
    public static final String ACTION_EDIT = "ACTION_EDIT";

    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String RESULT_DATA = "RESULT_DATA";


    @Deprecated
    public void finishRefresh(SmartRefreshLayout mRefreshLayout, boolean refresh, boolean hasMore) {
        if (mRefreshLayout == null) {
            return;
        }
        // The refreshing and loading checks are independent, so a layout in both states has both
        // finished, refresh first.
        mRefreshLayout.setEnableLoadMore(!hasMore);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(refresh);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setNoMoreData(false);

        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore(refresh);
            mRefreshLayout.setNoMoreData(hasMore);

        }
    }
}
