/*
 * Shows the signed-in user's account flow entries as a paged list. The first page is requested
 * once, directly from onCreate; later reloads come only from pull-to-refresh. onRefresh resets the
 * cursor and replaces the adapter contents, while onLoadMore sends the saved cursor and appends.
 * Both store the returned cursor, set the no-more-data flag from hasNextPage and end with
 * updateLoadingState.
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
import im.zuber.android.beans.dto.bank.BankCheck;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.adapter.wallet.PaymentDetailsAdapter;

/**
 * Paged list of account flow entries. sequence is the cursor returned with each page. p and y are
 * the OnRefreshLoadMoreListener methods this class supplies. Tapping a row opens PaymentDetailsActivity with that entry,
 * so no extra request is made.
 */
public class PaymentDetailsListActivity extends ZuberActivity implements OnRefreshLoadMoreListener {

    public PaymentDetailsAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LoadingLayout loadingLayout;

    public String sequence;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details_list);

        loadingLayout = findViewById(R.id.loading_layout);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip relaying itself out on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.border)
                        .build());
        recyclerView.setAdapter(adapter = new PaymentDetailsAdapter(context));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BankCheck bankCheck = adapter.getItem(position);
                startActivity(PaymentDetailsActivity.buildCheckIntent(context, bankCheck));
            }
        });

        // Called directly rather than through autoRefresh, so the first load plays no refresh
        // animation and the list is not reloaded on resume.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // An empty cursor requests the first page; the saved cursor is discarded even if this
        // request fails.
        sequence = "";
        ApiClient.getInstance().getLoginUser().getBankCheckList(sequence)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<PageResult<BankCheck>>() {

                    @Override
                    public void onApiError(int errorCode, String error) {
                        super.onApiError(errorCode, error);
                        // The outer refreshLayout is named explicitly because the parameter
                        // shadows it; false marks the refresh as failed.
                        PaymentDetailsListActivity.this.refreshLayout.finishRefresh(false);
                        ToastUtil.showShort(context, error);

                        // 更新加载状态
                        updateLoadingState();
                    }

                    @Override
                    public void onData(PageResult<BankCheck> data) {
                        sequence = data.sequence;

                        // Replaces the rows with this page's items, with no null or empty check
                        // before the call.
                        adapter.setItems(data.items);
                        PaymentDetailsListActivity.this.refreshLayout.finishRefresh();
                        PaymentDetailsListActivity.this.refreshLayout.setNoMoreData(!data.hasNextPage);

                        // 更新加载状态
                        updateLoadingState();
                    }
                });
    }

    /**
     * Shows the empty view for zero rows and the list otherwise. It runs after errors as well, so
     * rows from earlier pages stay visible when a request fails.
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
        // Sends the cursor saved from the previous page without resetting it; a failed load-more
        // leaves it unchanged for the next attempt.
        ApiClient.getInstance().getLoginUser().getBankCheckList(sequence)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<PageResult<BankCheck>>() {
                    @Override
                    public void onApiError(int errorCode, String error) {
                        super.onApiError(errorCode, error);
                        PaymentDetailsListActivity.this.refreshLayout.finishLoadMore(false);
                        ToastUtil.showShort(context, error);

                        // 更新加载状态
                        updateLoadingState();
                    }

                    @Override
                    public void onData(PageResult<BankCheck> data) {
                        sequence = data.sequence;
                        // Appends to the existing rows, which accumulate until the next refresh.
                        adapter.appendItems(data.items);
                        PaymentDetailsListActivity.this.refreshLayout.setNoMoreData(!data.hasNextPage);
                        PaymentDetailsListActivity.this.refreshLayout.finishLoadMore();

                        // 更新加载状态
                        updateLoadingState();
                    }
                });
    }
}
