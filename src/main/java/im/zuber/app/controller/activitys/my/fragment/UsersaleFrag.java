/*
 * Shows one user's sale listings in a pull-to-refresh list with cursor paging; the user is passed
 * as userId in the arguments. Refresh and load-more both go through loadSales. It fills the shared
 * SaleSearchParamBuilder with the user id, the adapter's cursor and the fixed scene "user_index",
 * then calls the stat service. Each response updates the adapter's cursor and next-page flag,
 * replaces or appends items, and closes the refresh state. Errors appear as a toast, but only
 * while the host activity is alive.
 */
package im.zuber.app.controller.activitys.my.fragment;

import rx.RxSchedulers;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.ToastUtil;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import im.zuber.android.api.params.sale.SaleSearchParamBuilder;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.sale.SaleResultItem;
import im.zuber.app.R;

import java.util.HashMap;

import app.adapter.SaleResultListAdapter;

import api.ApiClient;

import api.observer.DataDialogObserver;

public class UsersaleFrag extends UserHomepageBaseFrag implements OnRefreshLoadMoreListener {

    public ListView listView;
    public SaleSearchParamBuilder paramBuilder = new SaleSearchParamBuilder();
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;
    public HashMap<String, PageResult<SaleResultItem>> pageCache = new HashMap<>();
    public String userId;
    public SaleResultListAdapter adapter;

    /**
     * Only the user id is passed; sales have no search filter here.
     */
    public static UsersaleFrag newInstance(String userId) {
        UsersaleFrag frag = new UsersaleFrag();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.listView = (ListView) findView(R.id.list_view);
        this.loadingLayout = (LoadingLayout) findView(R.id.loading_layout);
        this.refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        this.refreshLayout.setOnRefreshLoadMoreListener(this);
        Activity activity = getActivity();
        Bundle args = getArguments();
        // Without arguments userId stays null, so objectUid is set to null on each request.
        if (args != null) {
            userId = args.getString("userId");
        }
        adapter = new SaleResultListAdapter(activity);
        listView.setAdapter(adapter);
        loadInitialData();
    }

    @Override
    public View getScrollableView() {
        return listView;
    }

    @Override
    public int getLayoutId() {
        // Reuses the room fragment's layout, which provides the list, loading and refresh views
        // looked up above.
        return R.layout.fragment_user_room;
    }

    @Override
    public void loadInitialData() {
        loadSales(true);
    }

    /**
     * With refresh set to true, the adapter is reset first, so the reset cursor is sent and the
     * response replaces the list. With false, the current cursor is sent and the response is
     * appended.
     */
    public final void loadSales(final boolean refresh) {
        if (refresh) {
            adapter.reset();
        }
        paramBuilder.objectUid = userId;
        paramBuilder.sequence = adapter.getCursor();
        paramBuilder.scene = "user_index";
        ApiClient.getInstance()
                .getStatService()
                .getSaleResults(paramBuilder.build())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<PageResult<SaleResultItem>>() {
                    @Override
                    public void onData(PageResult<SaleResultItem> data) {
                        if (refresh) {
                            // Stores the first page of each refresh under the current userId.
                            pageCache.put(userId, data);
                        }
                        // The server's cursor and hasNextPage drive the next request and the
                        // no-more-data flag passed to finishRefresh.
                        adapter.setCursor(data.sequence);
                        adapter.setHasNextPage(data.hasNextPage);
                        if (refresh) {
                            adapter.setItems(data.items);
                            // Content or empty is judged on the adapter after the items are
                            // replaced, and then the list scrolls back to the top.
                            if (adapter.getCount() == 0) {
                                loadingLayout.showEmpty();
                            } else {
                                loadingLayout.showContent();
                            }
                            if (listView != null) {
                                listView.setSelection(0);
                            }
                        } else {
                            adapter.addItems(data.items);
                        }
                        finishRefresh(refreshLayout, true, !adapter.hasNextPage);
                    }

                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);
                        Activity activity = getActivity();
                        // Returns early once the activity is null or destroyed, leaving the
                        // loading and refresh states as they are.
                        if (activity == null || activity.isDestroyed()) {
                            return;
                        }
                        ToastUtil.show(activity, msg);
                        // A failed load-more keeps the earlier items on screen; a failed first
                        // load shows the empty view.
                        if (adapter.getCount() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                        finishRefresh(refreshLayout, false, !adapter.hasNextPage);
                    }
                });
    }


    /**
     * A pull-down refresh reloads from the adapter's reset cursor.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        this.loadSales(true);
    }


    /**
     * A pull-up appends the next page, using the cursor stored from the last response.
     */
    @Override
    public void onLoadMore(RefreshLayout layout) {
        this.loadSales(false);
    }
}
