/*
 * Shows the signed-in user's withdrawal records in a paged list driven by SmartRefreshLayout.
 * onRefresh clears the cursor and replaces the adapter contents with the first page, while
 * onLoadMore sends the stored cursor and appends the next page. Both save the returned cursor and
 * turn off further loading when the server reports no next page. Every response, success or error,
 * ends with updateLoadingState, which switches between the empty view and the list. The list
 * reloads each time the activity resumes.
 */
package im.zuber.app.controller.activitys.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import rx.RxSchedulers;
import api.ApiClient;
import api.observer.DataDialogObserver;
import app.util.ToastUtil;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.base.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.bank.DepositDetail;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.adapter.wallet.DepositListAdapter;

/**
 * Lists the user's withdrawal records page by page. sequence is the paging cursor returned with
 * each page. p and y are the OnRefreshLoadMoreListener methods this class supplies. Tapping a row opens
 * DepositDetailActivity with that row's record.
 */
public class DepositListActivity extends ZuberActivity implements OnRefreshLoadMoreListener {

    public DepositListAdapter adapter;
    public LoadingLayout loadingLayout;
    public String sequence;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_list);

        loadingLayout = findViewById(R.id.loading_layout);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.border)
                        .build());
        // The adapter is kept in a field because the click listener and both paging callbacks read
        // it.
        recyclerView.setAdapter(adapter = new DepositListAdapter(context));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DepositDetail item = adapter.getItem(position);
                // The row's record is passed whole, and the detail screen still fetches its latest
                // state using that record's id and order number.
                startActivity(DepositDetailActivity.buildDetailIntent(context, item));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // autoRefresh plays the pull-to-refresh animation and calls onRefresh. The list therefore
        // loads on first start and reloads on every return, for example after a resubmission on
        // the detail screen.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // An empty cursor asks for the first page.
        sequence = "";
        ApiClient.getInstance().getLoginUser().getDepositList(sequence)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<PageResult<DepositDetail>>() {
                    @Override
                    public void onApiError(int errorCode, String error) {
                        super.onApiError(errorCode, error);
                        ToastUtil.showShort(context, error);
                        // The parameter named refreshLayout shadows the field, so the outer
                        // instance is referenced explicitly; false marks the refresh as failed.
                        DepositListActivity.this.refreshLayout.finishRefresh(false);

                        // 更新加载状态
                        updateLoadingState();
                    }

                    @Override
                    public void onData(PageResult<DepositDetail> data) {
                        DepositListActivity.this.sequence = data.sequence;
                        // A null or empty page leaves the adapter as it was rather than clearing
                        // it.
                        if (data.items != null && !data.items.isEmpty()) {
                            adapter.setItems(data.items);
                        }
                        // When hasNextPage is false, load-more stops being offered. Each refresh
                        // sets the flag again from the new first page.
                        DepositListActivity.this.refreshLayout.setNoMoreData(!data.hasNextPage);
                        DepositListActivity.this.refreshLayout.finishRefresh();
                        // 更新加载状态
                        updateLoadingState();
                    }
                });
    }

    /**
     * Shows the empty view when the adapter holds no rows and the list otherwise. It also runs
     * after errors, so a failed request keeps previously loaded rows visible.
     */
    public final void updateLoadingState() {
        if (adapter.getItemCount() <= 0) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Reuses the cursor saved by the last successful page without resetting it, so a failed
        // load-more is retried with the same cursor.
        ApiClient.getInstance().getLoginUser().getDepositList(sequence)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<PageResult<DepositDetail>>() {
                    @Override
                    public void onApiError(int errorCode, String error) {
                        super.onApiError(errorCode, error);
                        ToastUtil.showShort(context, error);
                        DepositListActivity.this.refreshLayout.finishLoadMore(false);

                        // 更新加载状态
                        updateLoadingState();
                    }

                    @Override
                    public void onData(PageResult<DepositDetail> data) {
                        sequence = data.sequence;
                        if (data.items != null && !data.items.isEmpty()) {
                            // Rows are appended, not replaced, so they accumulate across pages
                            // until the next refresh.
                            adapter.appendItems(data.items);
                        }
                        DepositListActivity.this.refreshLayout.setNoMoreData(!data.hasNextPage);
                        DepositListActivity.this.refreshLayout.finishLoadMore();

                        // 更新加载状态
                        updateLoadingState();
                    }
                });
    }
}
