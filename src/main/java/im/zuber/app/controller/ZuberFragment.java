/*
 * Fragment base holding the same refresh and login-gated start helpers as ZuberActivity, with the
 * fragment's context used for the login check.
 */
package im.zuber.app.controller;

import android.app.Activity;
import android.content.Intent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import im.zuber.common.BaseFragment;

import navigation.LoginGuard;
import navigation.RequestCodes;

public abstract class ZuberFragment extends BaseFragment implements RequestCodes {


    @Override
    public void finishRefresh(SmartRefreshLayout smartRefreshLayout, boolean success, boolean noMoreData) {
        // Closes whichever of refresh or load-more is running, then turns load-more off exactly
        // when noMoreData is true.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setNoMoreData(noMoreData);
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh(success);
            }
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadMore(success);
            }
            smartRefreshLayout.setEnableLoadMore(!noMoreData);
        }
    }

    /**
     * Closes a running refresh or load-more with a 0 ms delay, and leaves the no-more-data and
     * load-more settings as they are.
     */
    public void finishRefreshAndLoad(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh(0);
            }
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadMore(0);
            }
        }
    }


    public void startActivitySafely(Intent intent) {
        // Starts the activity only when LoginGuard.requireLogin returns true for the fragment's
        // context.
        if (!LoginGuard.requireLogin(getContext())) return;
        startActivity(intent);
    }

    public void startActivityForResultSafely(Intent intent, int requestCode) {
        if (!LoginGuard.requireLogin(getContext())) return;
        startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the given activity with no login check, unlike startActivitySafely.
     */
    public void startActivityOf(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }
}
