/*
 * Base fragment that inflates its layout once from getLayoutId() and keeps it in rootView until
 * the view is destroyed. Once a view exists, it turns setUserVisibleHint changes into
 * onUserVisible or onUserInvisible calls. findView looks up children in the cached root, and
 * finishRefresh ends a SmartRefreshLayout refresh or load-more.
 */
package im.zuber.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.components.support.RxFragment;

import app.event.message.MessageEvent;

public abstract class BaseFragment extends RxFragment {

    public View rootView;

    public boolean viewCreated=false;


    /**
     * 查找View
     */
    public <T extends View> T findView(int viewResId) {
        // Returns null before onCreateView and after onDestroyView, so callers must handle a null
        // result.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(viewResId);
    }


    abstract public int getLayoutId();


    @Deprecated
    public void finishRefresh(SmartRefreshLayout mRefreshLayout, boolean refresh, boolean hasMore) {
        if (mRefreshLayout==null){
            return;
        }
        // Example: a refresh finishing with hasMore=true first disables load-more, then
        // finishRefresh re-enables it and clears no-more-data. A finished load-more sets
        // no-more-data to hasMore.
        mRefreshLayout.setEnableLoadMore(!hasMore);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(refresh);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setNoMoreData(false);

        }if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore(refresh);
            mRefreshLayout.setNoMoreData(hasMore);

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the cached view if onCreateView runs again without onDestroyView in between.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container,false);
            viewCreated = true;
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        viewCreated = false;
    }


    public void onMessageEvent(MessageEvent event) {
    }


    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onCreateView; such early calls are dropped and do
        // not fire the visibility hooks.
        if (!viewCreated) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (isVisibleToUser) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }
}
