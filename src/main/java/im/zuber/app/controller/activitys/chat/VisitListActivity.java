/*
 * Shows a paged list of rental visit records with today and total counts. Pull-to-refresh and
 * load-more both go through loadVisits, which makes two independent requests: one for the counts,
 * pushed into both header views, and one for a page keyed by the adapter's sequence token. A
 * refresh resets the adapter first, so paging restarts. Each successful page stores the next
 * token, sets the no-more-data flag from hasNextPage, clears the "visitor" badge, posts event 4112
 * and records the current time in seconds. The first load starts from autoRefresh in onCreate.
 */
package im.zuber.app.controller.activitys.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import account.MessageBadgeManager;

import app.adapter.VisitListAdapter2;

import api.ApiClient;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.config5.AppPrefs;

import app.event.message.EventBusManager;

import im.zuber.android.api.ext.VisitPageResult;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.views.chat.VisitListHeaderView;
import im.zuber.common.widget.titlebar.TitleBar;

import api.observer.DataDialogObserver;

import rx.RxSchedulers;

import app.util.ToastUtil;

public class VisitListActivity extends ZuberActivity implements OnRefreshLoadMoreListener {
    public SmartRefreshLayout refreshLayout;
    public ListView listView;
    public VisitListAdapter2 visitAdapter;
    public TextView emptyView;
    /**
     * Two copies of the counts header, one fixed in the layout and one added to the list as a
     * header row; both receive the same counts.
     */
    public VisitListHeaderView headerView;
    public VisitListHeaderView listHeaderView;

    public static Intent createIntent(Context context) {
        return new Intent(context, VisitListActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_list);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("租赁来访");
        headerView = findViewById(R.id.visit_list_header_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listView = findViewById(R.id.list_view);
        emptyView = findViewById(R.id.visit_list_empty_view);
        listHeaderView = new VisitListHeaderView(context);
        // Sized with AbsListView.LayoutParams because a ListView header row needs list layout
        // params.
        listHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.addHeaderView(listHeaderView);
        visitAdapter = new VisitListAdapter2(this);
        listView.setAdapter(visitAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                headerView.setVisibility(firstVisibleItem < listView.getHeaderViewsCount() - 1 ? View.GONE : View.VISIBLE);
            }
        });
        // Starts the first load through onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadVisits(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadVisits(false);
    }

    public final void loadVisits(final boolean refresh) {
        // A refresh resets the adapter before its sequence is read below, so the page request
        // starts over.
        if (refresh) {
            visitAdapter.reset();
        }
        // Counts are fetched on every refresh and load-more alongside the page; a failure here
        // gets only the observer's default handling.
        ApiClient.getInstance().getPayService().getVisitCount().compose(bindToLifecycle()).compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<VisitPageResult>() {
                    @Override
                    public void onData(VisitPageResult data) {
                        headerView.setCounts(data.todayCount, data.totalCount);
                        listHeaderView.setCounts(data.todayCount, data.totalCount);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                });
        // Page request keyed by the sequence saved from the previous page; it runs in parallel
        // with the counts request, and the two may finish in either order.
        ApiClient.getInstance().getPayService().getVisits(visitAdapter.getSequence()).compose(bindToLifecycle()).compose(RxSchedulers.applySchedulers()).subscribe(new DataDialogObserver<VisitPageResult>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Ends the refresh or load-more as failed without marking no more data, so the
                // user can try again.
                resetLoadingState(VisitListActivity.this, refreshLayout, false, false);
                // Rows loaded earlier stay; the empty view shows only when nothing has loaded.
                emptyView.setVisibility(visitAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                ToastUtil.showToast(getHostContext(VisitListActivity.this), msg);
            }

            @Override
            public void onData(VisitPageResult data) {
                // A refresh replaces the rows, and a load-more appends to them.
                if (refresh) {
                    visitAdapter.setItems(data.items);
                } else {
                    visitAdapter.addItems(data.items);
                }
                // Saved so the next load-more continues after this page.
                visitAdapter.setSequence(data.sequence);
                // When hasNextPage is false, the layout is told there is no more data, so it stops
                // offering load-more.
                finishRefreshAndUpdateLoadMore(VisitListActivity.this, refreshLayout, true, !data.hasNextPage);
                // clear Messages
                MessageBadgeManager.getInstance().resetCount("visitor");
                // Posted with data 0 right after the "visitor" badge count is reset.
                EventBusManager.getInstance().postWithData(4112, 0);
                // Stored in seconds; for example, a clock of 12,345 ms gives 12.
                AppPrefs.setLastVisiteTime(System.currentTimeMillis() / 1000);
                if (visitAdapter.getCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Both helpers only forward to finishRefresh and differ only in their call site: success here,
     * error in resetLoadingState.
     */
    public static void finishRefreshAndUpdateLoadMore(VisitListActivity visitListActivity, SmartRefreshLayout smartRefreshLayout, boolean success, boolean noMoreData) {
        visitListActivity.finishRefresh(smartRefreshLayout, success, noMoreData);
    }

    public static void resetLoadingState(VisitListActivity visitListActivity, SmartRefreshLayout smartRefreshLayout, boolean success, boolean noMoreData) {
        visitListActivity.finishRefresh(smartRefreshLayout, success, noMoreData);
    }

    public static Context getHostContext(VisitListActivity visitListActivity) {
        return visitListActivity.context;
    }
}
