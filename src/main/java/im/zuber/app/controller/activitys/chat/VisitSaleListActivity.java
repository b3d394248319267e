/*
 * Shows the paged list of sale visits, using the same layout as VisitListActivity but backed by
 * the stat service, VisitListAdapter and a cursor token. Pull-to-refresh and load-more both run
 * loadVisits, which requests the today and total counts for the two header views and, separately,
 * a page starting at the adapter's cursor. A successful page replaces or extends the rows and
 * stores data.sequence as the next cursor. It also sets no-more-data from hasNextPage, clears the
 * "visitor" badge, posts event 4112 and stores the sale visit time in seconds. onCreate starts the
 * first load with autoRefresh.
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

import app.adapter.VisitListAdapter;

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

public class VisitSaleListActivity extends ZuberActivity implements OnRefreshLoadMoreListener {
    public SmartRefreshLayout refreshLayout;
    public ListView listView;
    public VisitListAdapter visitAdapter;
    public TextView emptyView;
    /**
     * Two copies of the counts header, one fixed in the layout and one added to the list as a
     * header row; both receive the same counts.
     */
    public VisitListHeaderView headerView;
    public VisitListHeaderView listHeaderView;

    public static Intent createIntent(Context context) {
        return new Intent(context, VisitSaleListActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_list);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("买卖来访");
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
        visitAdapter = new VisitListAdapter(this);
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

    /**
     * reset() runs before getCursor() is read below, so a refresh starts from the adapter's
     * reset state. A load-more continues from the sequence saved by the last page.
     */
    public final void loadVisits(final boolean refresh) {
        if (refresh) {
            visitAdapter.reset();
        }
        // Counts come from the stat service on every refresh and load-more; a failure gets only
        // the observer's default handling.
        ApiClient.getInstance().getStatService().getVisitCount().compose(bindToLifecycle()).compose(RxSchedulers.applySchedulers())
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
        // Runs in parallel with the counts request above, and the two may finish in either order.
        ApiClient.getInstance().getStatService().getVisits(visitAdapter.getCursor()).compose(bindToLifecycle()).compose(RxSchedulers.applySchedulers()).subscribe(new DataDialogObserver<VisitPageResult>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Ends the refresh or load-more as failed without marking no more data, so the
                // user can try again.
                resetLoadingState(VisitSaleListActivity.this, refreshLayout, false, false);
                // On failure the empty view can only be shown here, never hidden, and rows loaded
                // earlier stay in place.
                if (visitAdapter.getCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                ToastUtil.showToast(getHostContext(VisitSaleListActivity.this), msg);
            }

            @Override
            public void onData(VisitPageResult data) {
                // A refresh replaces the rows, and a load-more appends to them.
                if (refresh) {
                    visitAdapter.setItems(data.items);
                } else {
                    visitAdapter.addItems(data.items);
                }
                // The page's sequence field becomes the cursor for the next load-more.
                visitAdapter.setCursor(data.sequence);
                // When hasNextPage is false, the layout is told there is no more data, so it stops
                // offering load-more.
                finishRefreshAndUpdateLoadMore(VisitSaleListActivity.this, refreshLayout, true, !data.hasNextPage);
                // clear Messages
                MessageBadgeManager.getInstance().resetCount("visitor");
                // Posted with data 0 right after the "visitor" badge count is reset.
                EventBusManager.getInstance().postWithData(4112, 0);
                // Stored in seconds under the sale-specific preference; for example, a clock of
                // 12,345 ms gives 12.
                AppPrefs.setLastSaleVisiteTime(System.currentTimeMillis() / 1000);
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
    public static void finishRefreshAndUpdateLoadMore(VisitSaleListActivity visitSaleListActivity, SmartRefreshLayout smartRefreshLayout, boolean success, boolean noMoreData) {
        visitSaleListActivity.finishRefresh(smartRefreshLayout, success, noMoreData);
    }

    public static void resetLoadingState(VisitSaleListActivity visitSaleListActivity, SmartRefreshLayout smartRefreshLayout, boolean success, boolean noMoreData) {
        visitSaleListActivity.finishRefresh(smartRefreshLayout, success, noMoreData);
    }

    public static Context getHostContext(VisitSaleListActivity visitSaleListActivity) {
        return visitSaleListActivity.context;
    }
}
