/*
 * Shows a paged list of finished room-seek deals for one status, with pull-to-refresh and
 * load-more. onViewCreated reads the status argument, binds the views, registers with the event
 * bus and builds the adapter. loadData maps the status to the request's type arguments, asks the
 * comment service for the adapter's next page, and then either replaces or appends the items. The
 * adapter holds the paging state that loadData, onData and the refresh layout's no-more-data flag
 * all rely on. onDestroyView undoes the bus registration made in onViewCreated.
 */
package im.zuber.app.controller.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixsavex.agent.controller.activitys.roomseek.v2.RoomSeekFinishV2DetailActivity;
import com.ixsavex.agent.controller.views.seekroom.SeekRoomFinishV2ItemView;

import rx.RxSchedulers;
import listadapter.BaseListAdapter;

import api.ApiClient;

import org.greenrobot.eventbus.Subscribe;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import im.zuber.android.api.params.seekroom.RoomDealFinish;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberFragment;

import java.util.List;

import api.observer.DataDialogObserver;

import org.greenrobot.eventbus.ThreadMode;

import app.util.ToastUtil;

/**
 * Lists finished room-seek deals for the status given to newInstance, and reloads from the first
 * page on event 4164 or when onRefresh is called.
 */
public class SeekFinishManagerFragV2 extends ZuberFragment implements OnRefreshLoadMoreListener {
    public ListView listView;
    public LoadingLayout loadingLayout;
    public SmartRefreshLayout refreshLayout;
    /**
     * Holds both the rows and the paging state: resetPaging, getNextPage, setPaging and
     * hasMorePages are all read or written by loadData.
     */
    public BaseListAdapter<RoomDealFinish> adapter;
    /**
     * Read from the arguments in onViewCreated; it stays null if the fragment was built without
     * newInstance.
     */
    public String status;

    /**
     * The status is stored under the key "status", the same key onViewCreated reads back.
     */
    public static SeekFinishManagerFragV2 newInstance(String status) {
        SeekFinishManagerFragV2 fragment = new SeekFinishManagerFragV2();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * MAIN thread mode lets loadData touch views directly; every event code except 4164 is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(MessageEvent message) {
        if (message.code == 4164) {
            loadData(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so events are delivered only while the view
        // exists.
        EventBusManager.getInstance().register(this);
        Bundle args = getArguments();
        if (args != null) {
            status = args.getString("status");
        }
        listView = (ListView) findView(R.id.list_view);
        loadingLayout = (LoadingLayout) findView(R.id.loading_layout);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        // Load-more starts enabled; onApiError switches it off when an error leaves the list
        // empty.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The spinner stays until onData or onApiError replaces it with content or the empty
        // state.
        loadingLayout.showLoading();
        final FragmentActivity activity = getActivity();
        adapter = new BaseListAdapter<RoomDealFinish>(activity) {
            @Override
            public BaseItemBlockView<RoomDealFinish> createItemView() {
                return new SeekRoomFinishV2ItemView(activity);
            }
        };

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View view, int position, long id) {
                RoomDealFinish item = adapter.getItem(position);
                // The row is marked selected before the detail screen opens with the item's id.
                adapter.setSelectedIndex(position);
                startActivity(RoomSeekFinishV2DetailActivity.newIntent(getContext(), item.id));
            }
        });
        // Nothing loads here unless the fragment is already visible, so the first load must come
        // from event 4164, onRefresh, or a later call.
        loadDataIfVisible();
    }


    /**
     * With refresh true, paging is reset first, so getNextPage returns the first page and onData
     * replaces the items; with refresh false, the following page is requested and its items are
     * appended.
     */
    public final void loadData(final boolean refresh) {
        if (refresh) {
            adapter.resetPaging();
        }
        String type = null;
        // statuses "3" and "4" are queried by type "0" and "1"
        if (status != null && (status.equals("3") || status.equals("4"))) {
            if (status.equals("3")) {
                type = "0";
            } else {
                type = "1";
            }

        }
        // The last argument is the type when one was derived, otherwise the raw status. For
        // example, status "4" sends type "1" in both the third and fourth positions, while status
        // "2" sends a null type and "2" last. A null status yields null in both.
        ApiClient.getInstance().
                getCommentService().
                getDealFinishList(adapter.getNextPage(), null, type, TextUtils.isEmpty(type) ? status : type).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new DataDialogObserver<PageResult<RoomDealFinish>>() {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        ToastUtil.showToast(getActivity(), message);
                        // The third argument is true here, which is the value onData passes when
                        // no pages remain.
                        finishRefresh(refreshLayout, true, true);
                        // If items are already shown, they stay on screen after an error; only an
                        // empty list switches to the empty state and disables load-more.
                        if (adapter.getCount() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                            loadingLayout.showEmpty();
                        }
                    }

                    @Override
                    public void onData(PageResult<RoomDealFinish> data) {
                        List<RoomDealFinish> refreshItems = data.items;
                        if (refresh) {
                            adapter.setItems(refreshItems);
                        } else {
                            adapter.addItems(refreshItems);
                        }
                        // The check uses the adapter's total after the merge, so a load-more page
                        // with no items still shows content if earlier pages had rows.
                        if (adapter.getCount() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                        // Records the page number together with data.totalPage; hasMorePages then
                        // decides whether the refresh layout reports that no more data remains.
                        adapter.setPaging(adapter.getNextPage(), data.totalPage);
                        finishRefresh(refreshLayout, true, !adapter.hasMorePages());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super runs ensures no 4164 event reaches loadData once the view is
        // gone.
        EventBusManager.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // The layout must provide list_view, loading_layout and refresh_layout, which
        // onViewCreated looks up; SeekManagerFragV2 uses the same layout.
        return R.layout.fragment_roomseek_manager;
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // A pull-up appends the next page.
        loadData(false);
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // A pull-down reloads from page one.
        loadData(true);
    }

    public void loadDataIfVisible() {
        // isVisible is true only while the fragment is added, not hidden, and its view is attached
        // and shown.
        if (isVisible()) {
            loadData(true);
        }
    }
}
