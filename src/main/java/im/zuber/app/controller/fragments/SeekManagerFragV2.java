/*
 * Shows a paged list of room viewings for one status, with pull-to-refresh and load-more.
 * onViewCreated reads the status argument, binds the views and builds the adapter; loadData asks
 * the report service for the adapter's next page and either replaces or appends the results. The
 * adapter holds the paging state that loadData and the refresh layout's no-more-data flag depend
 * on.
 */
package im.zuber.app.controller.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixsavex.agent.controller.activitys.roomseek.v2.RoomSeekV2DetailActivity;
import com.ixsavex.agent.controller.views.seekroom.SeekRoomV2ItemView;

import rx.RxSchedulers;
import listadapter.BaseListAdapter;

import api.ApiClient;

import app.event.message.EventBusManager;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import im.zuber.android.api.params.seekroom.RoomSee;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberFragment;

import java.util.List;

import api.observer.DataDialogObserver;

import app.util.ToastUtil;

/**
 * Lists room viewings for the status given to newInstance, and reloads from the first page when
 * onRefresh is called.
 */
public class SeekManagerFragV2 extends ZuberFragment implements OnRefreshLoadMoreListener {
    public ListView listView;
    public LoadingLayout loadingLayout;
    public SmartRefreshLayout refreshLayout;
    /**
     * Holds the rows and the paging state that loadData resets, reads and updates.
     */
    public BaseListAdapter<RoomSee> adapter;
    /**
     * Passed to getRoomSeeList unchanged; it stays null when no arguments were set.
     */
    public String status;

    /**
     * The status is stored under the key "status", which onViewCreated reads back.
     */
    public static SeekManagerFragV2 newInstance(String status) {
        SeekManagerFragV2 fragment = new SeekManagerFragV2();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusManager.getInstance().register(this);
        Bundle args = getArguments();
        if (args != null) {
            status = args.getString("status");
        }
        listView = (ListView) findView(R.id.list_view);
        loadingLayout = (LoadingLayout) findView(R.id.loading_layout);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The spinner stays until onData or onApiError replaces it.
        loadingLayout.showLoading();
        final FragmentActivity activity = getActivity();
        adapter = new BaseListAdapter<RoomSee>(activity) {
            @Override
            public BaseItemBlockView<RoomSee> createItemView() {
                return new SeekRoomV2ItemView(activity);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View view, int position, long id) {
                RoomSee item = adapter.getItem(position);
                // Opens the detail screen with the tapped item's id, then marks that row as
                // selected.
                startActivity(RoomSeekV2DetailActivity.newIntent(getContext(), item.id));
                adapter.setSelectedIndex(position);
            }
        });
        loadDataIfVisible();
    }


    /**
     * Refresh resets paging so the first page is requested and replaces the list; otherwise the
     * next page is appended.
     */
    public final void loadData(final boolean refresh) {
        if (refresh) {
            adapter.resetPaging();
        }

        // The second argument is always null and the third is the status exactly as received.
        ApiClient.getInstance().
                getReportService().
                getRoomSeeList(adapter.getNextPage(), null, status).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new DataDialogObserver<PageResult<RoomSee>>() {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        ToastUtil.showToast(getActivity(), message);
                        // Load-more is switched off after any error, even when rows are already
                        // listed; existing rows remain.
                        finishRefresh(refreshLayout, true, true);
                        refreshLayout.setEnableLoadMore(false);
                        if (adapter.getCount() == 0) {
                            loadingLayout.showEmpty();
                        }
                    }

                    @Override
                    public void onData(PageResult<RoomSee> data) {
                        List<RoomSee> refreshItems = data.items;
                        if (refresh) {
                            adapter.setItems(refreshItems);
                        } else {
                            adapter.addItems(refreshItems);
                        }
                        // Empty versus content is decided from the adapter's total after merging
                        // this page.
                        if (adapter.getCount() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                        // Stores the page number with data.totalPage; hasMorePages then sets the
                        // no-more-data flag passed to finishRefresh.
                        adapter.setPaging(adapter.getNextPage(), data.totalPage);
                        finishRefresh(refreshLayout, true, !adapter.hasMorePages());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // The same layout as SeekFinishManagerFragV2, so the same three view ids must exist in it.
        return R.layout.fragment_roomseek_manager;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A pull-up appends the next page.
        loadData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down reloads from page one.
        loadData(true);
    }

    public void loadDataIfVisible() {
        // When the fragment is not yet visible, nothing is requested here.
        if (isVisible()) {
            loadData(true);
        }
    }
}
