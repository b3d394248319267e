/*
 * Lists recommended rooms for the signed-in user's subscription, with pull-to-refresh and paged
 * load-more. loadData is the gate: when the user is not logged in, has no bound phone, or has no
 * subscription, it shows a prompt in emptyView and clears the list. Otherwise it shows the
 * subscription description and refreshes once, guarded by dataLoaded. loadRecommendRooms pulls
 * pages through the adapter's paging state and switches between the loading, empty and list views.
 * The event bus and the cancel flow clear dataLoaded so the next loadData fetches again; the bus
 * is registered in onViewCreated and unregistered in onDestroyView.
 */
package im.zuber.app.controller.fragments.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle3.android.FragmentEvent;

import callback.ApiCallback;
import api.observer.DialogObserver;
import app.event.message.MessageEvent;
import app.event.message.EventBusManager;
import im.zuber.android.api.params.user.RecommendRoomParamBuilder;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.room.RoomRecomend;
import im.zuber.android.beans.dto.room.RoomSubscribe;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;
import im.zuber.app.controller.views.room.HomeFragEmptyView;

import java.util.ArrayList;
import java.util.List;

import rx.RxSchedulers;

import account.MessageBadgeManager;
import account.UserCache;

import app.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapters.RecommendRoomAdapter;

import api.ApiClient;
import app.dialog.select.LoadingDialog;
import dialogs.ReasonDialog;

import app.config5.AppPrefs;
public class RentInFragment extends MenuFragment implements OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * These tags are passed as the first argument of emptyView.showLoginTip to choose the prompt;
     * the second argument is always MENU_MY_RENT_IN.
     */
    public static final String MENU_MY_RENT_IN = "MENU_MY_RENT_IN";
    public static final String MENU_COMPLETE_RENT_IN = "MENU_COMPLETE_RENT_IN";
    public static final String MENU_COMPLETE_USERINFO = "MENU_COMPLETE_USERINFO";

    public SmartRefreshLayout refreshLayout;
    public View noRoomView;
    public View loadingView;
    public RecommendRoomAdapter adapter;
    public ListView listView;
    public TextView subscribeDescView;
    public HomeFragEmptyView emptyView;
    public RoomSubscribe subscribe;
    /**
     * true once a page has loaded successfully; loadData refreshes only while it is false, and
     * each prompt branch and listed bus event set it back to false.
     */
    public boolean dataLoaded = false;

    /**
     * The flag is stored under "loadDataOncreate", and onViewCreated reads it to load at once
     * rather than waiting for onUserVisible.
     */
    public static RentInFragment newInstance(boolean dataOnCreate) {
        RentInFragment rentInFragment = new RentInFragment();
        Bundle args = new Bundle();
        args.putBoolean("loadDataOncreate", dataOnCreate);
        rentInFragment.setArguments(args);
        return rentInFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadRecommendRooms(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadRecommendRooms(false);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        loadData();
        MessageBadgeManager.getInstance().resetCount("subscribe");
        EventBusManager.getInstance().post(4119);
    }

    // 重新加载数据
    @Override
    public void loadData() {
        // emptyView is set only in onViewCreated, so a call made before the view exists does
        // nothing.
        if (emptyView != null) {
            if (!UserCache.getInstance().isLoggedIn()) {
                // 未登录状态
                dataLoaded = false;
                emptyView.showLoginTip(MENU_MY_RENT_IN, MENU_MY_RENT_IN);
                if (adapter != null) adapter.resetItems();
                return;
            }

            // If no cached user info exists, the phone and subscription checks are skipped and
            // subscribe keeps its previous value; the refresh below then fetches only if subscribe
            // was already set.
            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
            if (userInfo != null) {
                //没有完善信息  用户信息没绑定电话
                if (!userInfo.isBindPhone()) {
                    emptyView.showLoginTip(MENU_COMPLETE_USERINFO, MENU_MY_RENT_IN);
                    dataLoaded = false;
                    if (adapter != null) adapter.resetItems();
                    return;
                }

                RoomSubscribe roomSubscribe = userInfo.subscribe;
                if (roomSubscribe == null) {
                    dataLoaded = false;
                    emptyView.showLoginTip(MENU_COMPLETE_RENT_IN, MENU_MY_RENT_IN);
                    if (adapter != null) adapter.resetItems();
                    return;
                }

                subscribe = roomSubscribe;
                subscribeDescView.setText(subscribe.getRoomSubscribeDesc());
            }

            emptyView.setVisibility(View.GONE);
            // onRefresh ignores its argument, so null is passed. A second visit with dataLoaded
            // true does not refetch.
            if (!dataLoaded) {
                onRefresh(null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // This undoes the register call in onViewCreated, so events are not delivered to a
        // fragment whose views are gone.
        EventBusManager.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rent_in;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusManager.getInstance().register(this);

        noRoomView = findView(R.id.no_roomview_ll);
        loadingView = findView(R.id.loadding_roomview_ll);
        // The loading view is visible from the start and stays until the first result or error
        // switches it.
        loadingView.setVisibility(View.VISIBLE);
        listView = findView(R.id.list_view);
        refreshLayout = findView(R.id.refresh_layout);
        subscribeDescView = findView(R.id.activity_demand_subcribe_desc);
        emptyView = findView(R.id.homefragemptyview);
        // 绑定 click
        findView(R.id.activity_demand_subcribe_modify).setOnClickListener(this);
        findView(R.id.activity_demand_subcribe_cancel).setOnClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);
        adapter = new RecommendRoomAdapter(getContext());
        listView.setAdapter(adapter);

        // A click notifies the adapter, opens the bed detail, then sends a mark-read request for
        // the recommendation id on the io scheduler. That request is not bound to the lifecycle,
        // and a plain ApiCallback handles its result.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            RoomRecomend roomRecomend = adapter.getItem(position);
            String bedId = roomRecomend.room.getBedId();
            adapter.onItemClick(roomRecomend); // 回调
            startActivity(BedDetailV2Activity.createIntent(getContext(), bedId, null));
            ApiClient.getInstance().getUserApi().readRecommendRoom(new RecommendRoomParamBuilder(roomRecomend.id + "")).compose(RxSchedulers.io()).subscribe(new ApiCallback<>());
        });

        // 加载数据
        if (getArguments() != null) {
            // A missing key counts as false, so the first load then waits for onUserVisible.
            boolean dataOnCreate = getArguments().getBoolean("loadDataOncreate", false);
            if (dataOnCreate) loadData();
        }
    }

    public final void showRoomList() {
        noRoomView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    public final void loadRecommendRooms(boolean refresh) {
        // Without a subscription there is no id to query, so the refresh indicator and views stay
        // as they are.
        if (subscribe == null) {
            return;
        }
        if (adapter != null) {
            // The loading view appears only while the list is empty, so load-more keeps the
            // existing rows on screen.
            if (adapter.getCount() == 0) showLoading();
            // Paging resets before the request so getNextPage below gives the starting page for a
            // refresh.
            if (refresh) adapter.resetPaging();
        }

        // The request is disposed when the fragment is destroyed, and ioToMain delivers callbacks
        // on the main thread, where they update views.
        ApiClient.getInstance().getUserApi()
                .getRecommendRooms(adapter.getNextPage(), subscribe.id + "")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiCallback<PageResult<RoomRecomend>>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        ToastUtil.showMessage(getContext(), msg);
                        // Paging was already reset for the refresh, so the old rows are dropped to match it.
                        if (refresh) adapter.resetItems();
                        // The no-more-data flag comes from the adapter's own paging state here,
                        // since no server result is available.
                        finishRefresh(refreshLayout, false, !adapter.hasMorePages());
                        if (adapter.getCount() == 0) {
                            showNoRoom();
                        } else {
                            showRoomList();
                        }
                    }

                    @Override
                    public void onSuccess(PageResult<RoomRecomend> result) {
                        dataLoaded = true;
                        if (refresh) {
                            adapter.setItems(result.items);
                        } else {
                            adapter.addItems(result.items);
                        }
                        // The page this request used is recorded as current; on the next refresh,
                        // resetPaging starts the sequence over.
                        adapter.setCurrentPage(adapter.getNextPage());
                        // Here, unlike in onError, the no-more-data flag comes from the server's
                        // hasNextPage.
                        finishRefresh(refreshLayout, true, !result.hasNextPage);

                        if (adapter.getCount() == 0) {
                            showNoRoom();
                        } else {
                            showRoomList();
                        }

                        // 更新通知数
                        AppPrefs.setLastSubscribeTime(System.currentTimeMillis() / 1000);
                        MessageBadgeManager.getInstance().resetCount("subscribe");
                        EventBusManager.getInstance().post(4119);
                    }
                });

    }

    public final void showLoading() {
        noRoomView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public final void showNoRoom() {
        noRoomView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Every click action acts on the current subscription, so nothing happens without one.
        if (subscribe == null) return;
        if (v.getId() == R.id.activity_demand_subcribe_cancel) {
            final ReasonDialog reasonDialog = new ReasonDialog(getContext()) {

                @Override
                public List<String> getReasons() {
                    // Five reasons are built from string resources in this display order; the
                    // chosen string is sent unchanged as the cancel reason.
                    List<String> list = new ArrayList<>();
                    list.add(RentInFragment.this.getResources().getString(R.string.woyitongguoliuliuzhizuzhaodaoh));
                    list.add(RentInFragment.this.getResources().getString(R.string.woyitongguoqitaqudaozhaodaohes));
                    list.add(RentInFragment.this.getResources().getString(R.string.qingkuangyoubianbuxuyaozufangl));
                    list.add(RentInFragment.this.getResources().getString(R.string.fangyuanpipeibuzhunque));
                    list.add(RentInFragment.this.getResources().getString(R.string.qitayuanyin));
                    return list;
                }


                @Override
                public void onCancelClick() { }

                @Override
                public void onReasonSelected(String reason) {
                    // The cancel request shows a LoadingDialog while running and is disposed when
                    // the fragment is destroyed.
                    ApiClient.getInstance().getUserApi()
                            .cancelSubscribe(reason, subscribe.id+"")
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .compose(RxSchedulers.ioToMain()).subscribe(new ApiCallback<Object>(new LoadingDialog(getContext(),
                            RentInFragment.this.getResources().getString(R.string.quxiaozhong))) {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            ToastUtil.showError(getContext(), msg);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtil.showSuccessRes(getContext(), R.string.subscribe_cancel_success);
                            // The cached subscription is cleared so the next loadData takes the
                            // no-subscription branch. Posting 4120 reaches onEventBusReceived
                            // below, which resets dataLoaded and runs that reload.
                            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
                            if (userInfo != null) {
                                userInfo.subscribe = null;
                            }
                            EventBusManager.getInstance().post(4120);
                        }
                    });
                }
            };
            reasonDialog.show();
            reasonDialog.bindReasons();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(MessageEvent event) {
        // Each listed code forces a reload even when data is already loaded, by clearing
        // dataLoaded first; MAIN threading is needed because loadData touches views.
        if (event.code == 4104 || event.code == 4103 ||
                event.code == 4157 || 4120 == event.code || 4156 == event.code) {
            dataLoaded = false;
            loadData();
        }
    }
}
