/*
 * Lists the user's collected rental bed snapshots in a paged, pull-to-refresh ListView.
 * BedSnapshotAdapter holds both the items and the paging position. loadData asks it for the next
 * page and stores each PageResult's items and total page count; hasMorePages then tells the
 * refresh layout whether more can load. Tapping an item opens its bed detail, and a confirmed long
 * press cancels the collection and drops the row. The first page loads in onViewCreated, and an
 * empty list reloads whenever the tab becomes visible again.
 */
package im.zuber.app.controller.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import api.ApiClient;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import app.dialog.ConfirmDialog;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberFragment;

import navigation.IntentBuilder;

import api.observer.BooleanDialogObserver;
import api.observer.DataDialogObserver;

import rx.RxSchedulers;
import snapshot.BedSnapshotAdapter;

import app.util.ToastUtil;

/**
 * 我的出租收藏
 */

public class MyCollectionRentOutFrag extends ZuberFragment
        implements OnRefreshLoadMoreListener {

    /**
     * Owns both the displayed rows and the paging state that loadData reads and updates.
     */
    public BedSnapshotAdapter adapter;
    public ListView listView;
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // SmartRefreshLayout刷新动画还未结束，fragment就切换,这时需要主动结束刷新.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // refreshLayout is null until onViewCreated, so becoming visible before then does nothing.
        if (refreshLayout != null) {
            // Only an empty list calls refreshLayout.autoRefresh() on becoming visible. A filled list keeps
            // its items.
            if (adapter.getCount() == 0) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = findView(R.id.list_view);
        refreshLayout = findView(R.id.refresh_layout);
        loadingLayout = findView(R.id.loading_layout);
        // This fragment is passed as the OnRefreshLoadMoreListener whose onRefresh reloads from the start and whose
        // onLoadMore appends the next page.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // With auto load-more on, reaching the end of the list can trigger onLoadMore without a
        // manual pull.
        refreshLayout.setEnableAutoLoadMore(true);

        adapter = new BedSnapshotAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getItem may return null, in which case the tap is ignored.
                SnapshotBed snapshotBed = adapter.getItem(position);
                if (snapshotBed != null) {
                    IntentBuilder.from(getActivity())
                            .openBedDetailById(snapshotBed.getId(), snapshotBed.sourceUid);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new ConfirmDialog.Builder(getActivity())
                        .setContent(R.string.confirm_cancel_collect)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.enter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position is the one captured at long-press time and is read
                                // again only when the confirm button is clicked.
                                SnapshotBed snapshotBed = adapter.getItem(position);
                                cancelCollect(snapshotBed.getId(), snapshotBed.sourceUid);
                                // The row is removed right away without waiting for the request; a
                                // failed cancel only shows the error message and does not restore
                                // the row.
                                adapter.removeAt(position);
                            }
                        })
                        .create().show();
                return true;
            }
        });
        loadData(true);
    }

    public final void cancelCollect(String imageId, String iuId) {
        // The activity is captured at call time for the later callbacks; if it is null, the toasts
        // are simply skipped.
        final Context context = getActivity();
        ApiClient.getInstance().getImageService()
                .cancelBedCollect(imageId, iuId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.io())
                .subscribe(new BooleanDialogObserver() {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);
                        if (context != null) {
                            ToastUtil.showMessage(context, msg);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (context != null) {
                            ToastUtil.showSuccessRes(context, R.string.collect_cancel_success);
                        }
                    }
                });
    }

    public static final long PAGE_SIZE = 3L;

    public final void loadData(final boolean refresh) {
        // A refresh resets the adapter's paging so getNextPage starts over; a load-more carries on
        // from the adapter's current paging position.
        if (refresh) {
            adapter.resetPaging();
        }
        ApiClient.getInstance().getImageService()
                .getBedCollectList(adapter.getNextPage())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.io())
                .subscribe(new DataDialogObserver<PageResult<SnapshotBed>>() {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);
                        Context context = getContext();
                        if (context != null) {
                            ToastUtil.showLoadError(context, msg);
                            // On error the empty view is shown only if nothing is listed yet; rows
                            // already loaded stay visible.
                            if (adapter.getCount() == 0) {
                                loadingLayout.showEmpty();
                            }
                            // Ends the refresh or load animation as failed; the last argument is
                            // true when the adapter reports no further pages, as in onData.
                            finishRefresh(refreshLayout, false, !adapter.hasMorePages());
                        }
                    }

                    @Override
                    public void onData(PageResult<SnapshotBed> data) {
                        // A refresh replaces the list with this page, while a load-more appends
                        // it.
                        if (refresh) {
                            adapter.setItems(data.items);
                        } else {
                            adapter.addItems(data.items);
                        }
                        // The page count is stored before hasMorePages is read, so the no-more
                        // flag passed next reflects this response.
                        adapter.setPageCount(data.totalPage);
                        finishRefresh(refreshLayout, true, !adapter.hasMorePages());
                        // For example, a refresh returning zero items shows the empty view, and
                        // one returning 2 items shows the list.
                        if (adapter.getCount() > 0) {
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showEmpty();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Continues paging without resetting the adapter.
        loadData(false);
    }
}
