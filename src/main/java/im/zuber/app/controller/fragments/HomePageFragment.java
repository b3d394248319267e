/*
 * Shows the home screen's room grid along with its search bar, its city name and three filter
 * dialogs (type, location, more). onViewCreated wires up all the views, shows cached rooms from
 * RoomRepository, and then starts an automatic refresh. Pull-to-refresh and load-more both go
 * through loadRooms, which reads the page cursor kept in roomAdapter and builds its request from
 * paramBuilder and searchCondition. Search results and filter choices open RoomSearchListActivity
 * instead of filtering this list. Location permission is requested through EasyPermissions before
 * startLocation passes a position to the location filter. Event bus messages refresh the
 * last-search label or reset the screen after a city change.
 */
package im.zuber.app.controller.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;

import org.greenrobot.eventbus.Subscribe;

import im.zuber.android.api.params.room.RoomRentOutParamBuilder;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.bo.SearchCondition;
import im.zuber.android.beans.dto.rent.RoomSearchResultItem;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import im.zuber.app.ZuberApplication;
import im.zuber.app.common.SearchConditionResultWraper;
import im.zuber.app.common.SearchResult;
import im.zuber.app.controller.activitys.RoomSearchListActivity;
import im.zuber.app.controller.activitys.SearchActivity;
import im.zuber.app.controller.activitys.commons.CitySelectActivity;
import im.zuber.app.controller.activitys.publish.PublishCreate1Activity;
import im.zuber.app.controller.filter.FilterTextView;
import im.zuber.app.controller.filter.LocationFilterView;
import im.zuber.app.controller.filter.MoreFilterView;
import im.zuber.app.controller.filter.TypeFilterView;
import im.zuber.app.controller.views.home.LastSearchHeadView;
import im.zuber.app.view.HomePageTitleBar;

import java.util.List;

import app.filter.dialog.LocationFilterDialog;
import app.filter.dialog.MoreFilterDialog;
import app.filter.dialog.TypeFilterDialog;

import io.reactivex.disposables.Disposable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import api.ApiClient;
import callback.ApiCallback;
import app.event.message.MessageEvent;
import rx.RxSchedulers;
import io.reactivex.functions.Consumer;
import app.util.KeyboardUtil;
import app.util.Logger;
import app.util.ToastUtil;
import app.config5.AppPrefs;
import progress.ProgressProvider;
import wa.RoomRepository;
import za.LoginManager;
import ec.RoomAdapter;
import ya.LocationManager;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主页
 */
public class HomePageFragment extends MainFragment implements OnRefreshLoadMoreListener, EasyPermissions.PermissionCallbacks {
    /**
     * Gates this fragment's Logger.log output; while false, the debug logging below prints
     * nothing.
     */
    public static final boolean DEBUG = false;

    public HomePageTitleBar titleBar;  //主页顶部搜索condition
    public LastSearchHeadView lastSearchHeadView;

    public LoadingLayout loadingLayout;
    public SmartRefreshLayout refreshLayout;
    public GridView gridView;
    public FilterTextView typeFilterText;
    public FilterTextView locationFilterText;
    public FilterTextView moreFilterText;

    public RoomAdapter roomAdapter;
    public LocationFilterDialog locationFilterPopup;
    public TypeFilterDialog typeFilterPopup;
    public MoreFilterDialog moreFilterPopup;

    public LocationManager locationManager;

    /**
     * Holds the cache-load subscription from onViewCreated; loadRooms disposes it and sets it to
     * null before each network request.
     */
    public Disposable disposable;
    /**
     * Passed as the tag for every Logger.log call in this fragment.
     */
    public final String tag = HomePageFragment.class.getSimpleName();

    /**
     * 映射查询条件, 单个筛选菜单的查询条件选择结果
     */
    public SearchCondition searchCondition = new SearchCondition();

    /**
     * 完整参数
     */
    public RoomRentOutParamBuilder paramBuilder = new RoomRentOutParamBuilder();

    /**
     * 定位页面的查询条件结果(搜索页SearchActivity的搜索结果)
     */
    public SearchResult searchResult = new SearchResult();

    /**
     * 下拉刷新成功的次数
     */
    public int loadedPages = 0;

    /**
     * Checked in onLocationStart and requested through EasyPermissions when it is missing.
     */
    public String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,};
    /**
     * The same code is used for the permission request, for the check in onPermissionsGranted and
     * for the settings dialog, so all three must stay equal.
     */
    public int locationPermissionRequestCode = 10001;

    /**
     * The public no-argument constructor lets the Android framework recreate this fragment.
     */
    public HomePageFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    /**
     * Only delegates to the superclass; the real view setup is done in onViewCreated.
     */
    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Wires the views in order: the title bar, the filter dialogs, the grid and its adapter, the
     * cached rooms, then autoRefresh. The adapter must be set before the cache callback calls
     * roomAdapter.setItems.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needed so that onEventBusReceived gets messages; onDestroy unregisters it again.
        registerEventBus(this);

        // 顶部查询 条件栏, 在页面初始化时候就需要显示 ...
        titleBar = (HomePageTitleBar) findView(R.id.home_title_bar); //中间的文字 当前城市
        // A city click opens CitySelectActivity. A search click opens SearchActivity with the
        // current searchResult, using request code 4146, which onActivityResult checks for.
        titleBar.setOnCityClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.with(HomePageFragment.this.getContext())
                    .target(CitySelectActivity.class).start();
            }
        }).setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.with(HomePageFragment.this.getContext())
                    .target(SearchActivity.class)
                    .putBoolean("EXTRA_RENTOUT_SEARCH", true)
                    .putParcelable("EXTRA_SEARCH_RESULT", getSearchResult()) //参数
                    .startForResult(4146); //requestCode
                // Runs right after the start call so that SearchActivity slides up while this
                // screen stays still.
                getActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.slide_none);
            }
        });

        //1.城市名称
        Area area = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity));
        // The city name is only set when a saved or default area exists.
        if (area != null) {
            titleBar.setCityName(area.getName());
        }

        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);  //刷新额布局
        loadingLayout = (LoadingLayout) findView(R.id.loading_layout);  //加载状态布局
        moreFilterPopup = new MoreFilterDialog(getContext(), true, false); //更多筛选
        locationFilterPopup = new LocationFilterDialog(getContext());
        // If fine location permission is missing, it is requested and startLocation runs later
        // from onPermissionsGranted; otherwise startLocation runs at once.
        locationFilterPopup.withStartListener(new LocationFilterView.OnLocationStartListener() {
            @Override
            public void onLocationStart() {
                //申请权限
                if (!EasyPermissions.hasPermissions(requireContext(), locationPermissions)) {
                    EasyPermissions.requestPermissions(HomePageFragment.this, "需要获取定位权限", locationPermissionRequestCode, locationPermissions);
                } else {
                    startLocation();
                }
            }
        }) //定位回调
        .withFilterListener(new LocationFilterView.OnLocationSelectedListener() { //位置选择回调(处理业务逻辑)
            @Override
            public void onLocationSelected(SearchResult result) {
                //2.选择完成，下一步
                HomePageFragment.this.searchResult = result;
                // The result is stored in the field before launching, so the next
                // showLocationFilter call and the next search click pass it back in.
                startActivity(RoomSearchListActivity.createIntent(getContext(), getSearchResult(), null));
            }

            // When the dialog is dismissed, the filter view's reset listener is called with a null
            // view to clear its selections.
            @Override
            public void onDismiss() {
                //清理选中
                //重置定位处理
                locationFilterPopup.getFilterView().resetClickListener.onClick(null);
            }
        });
        typeFilterPopup = new TypeFilterDialog(getContext()); //类型筛选

        //显示内容
        loadingLayout.showContent();

        gridView = (GridView) findView(R.id.list_view);
        moreFilterText = (FilterTextView) findView(R.id.fragment_rent_out_filter_more); //更多筛选
        typeFilterText = (FilterTextView) findView(R.id.fragment_rent_out_filter_type); //类型配置
        locationFilterText = (FilterTextView) findView(R.id.fragment_rent_out_filter_location);
        // Initialized here and released in onDestroy; startLocation needs it to be initialized
        // first.
        locationManager = new LocationManager();
        locationManager.init(getContext());
        // Only the type1 view opens the type filter; that dialog's listener is attached in
        // showTypeFilter each time it is shown.
        findView(R.id.fragment_rent_out_filter_type1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTypeFilter(view);
            }
        });

        roomAdapter = new RoomAdapter(getActivity());

        lastSearchHeadView = (LastSearchHeadView) findView(R.id.last_search_head_view);
        // The label is shown only when a last search exists and its showLabel is non-empty; in
        // every other case the header is hidden.
        SearchConditionResultWraper searchResultWraper = ZuberApplication.getLastSearchCondition();
        if (searchResultWraper != null) {
            String showLabel = searchResultWraper.getShowLabel();
            Logger.log(DEBUG, tag, "【.onViewCreated()】【showLabel=" + showLabel + "】");
            if (!TextUtils.isEmpty(showLabel)) {
                lastSearchHeadView.setText(showLabel);
                lastSearchHeadView.setVisibility(View.VISIBLE);
            } else {
                lastSearchHeadView.setVisibility(View.GONE);
            }
        } else {
            lastSearchHeadView.setVisibility(View.GONE);
        }
        gridView.setAdapter(roomAdapter);

        // Shows the cached rooms from the last first refresh right away, while the network load is
        // still pending.
        disposable = RoomRepository
            .loadCache(getContext())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<List<RoomSearchResultItem>>() {
                    @Override
                    public void accept(List<RoomSearchResultItem> roomSearchResultItems) throws Exception {
                        // Returns early once loadRooms has disposed this subscription, so cached
                        // items do not overwrite fresher network results.
                        if (getDisposable() != null && getDisposable().isDisposed()) {
                            return;
                        }
                        roomAdapter.setItems(roomSearchResultItems);
                        loadingLayout.showContent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Cache errors are only printed; the grid simply stays empty until the
                        // network load finishes.
                        throwable.printStackTrace();
                    }
                });

        // Both onRefresh and onLoadMore in this class call loadRooms, with isRefresh true and
        // false.
        refreshLayout.setOnRefreshLoadMoreListener(HomePageFragment.this);
        refreshLayout.setEnableRefresh(true);

        // searchCondition is already set where it is declared; this guard keeps loadRooms from
        // receiving null if it was cleared.
        if (searchCondition == null) {
            searchCondition = new SearchCondition();
        }
        // Starts a refresh that reaches onRefresh and then loadRooms(true, false), replacing the
        // cached items.
        refreshLayout.autoRefresh();

        View.OnClickListener locationFilterClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLocationFilter();
            }
        };
        //位置筛选
        findView(R.id.fragment_rent_out_btn_filter_location1).setOnClickListener(locationFilterClickListener);

        View.OnClickListener moreFilterClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreFilter();
            }
        };
        //更多筛选
        findView(R.id.fragment_rent_out_btn_filter_more1).setOnClickListener(moreFilterClickListener);
        // On dismiss it turns off the filter icon and resets the dialog. A changed condition opens
        // RoomSearchListActivity with that condition and a null search result; the fragment
        // manager is supplied from this fragment.
        moreFilterPopup.setListener(new MoreFilterView.OnSearchConditionViewListener() {
            @Override
            public void onDismiss() {
                moreFilterText.setIconState(false);
                //重置多选菜单的参数
                moreFilterPopup.getFilterView().resetClickListener.onClick(null);
            }

            @Override
            public void onSearchConditionChanged(SearchCondition condition) {
                startActivity(RoomSearchListActivity.createIntent(getContext(), null, condition));
            }

            @Override
            public FragmentManager getFragmentManager() {
                return HomePageFragment.this.getFragmentManager();
            }
        });

        findView(R.id.fragment_rent_out_btn_room_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing opens only if checkLogin passes.
                if (LoginManager.with(getActivity()).checkLogin()) {//需要用户登录才可以
                    launchActivity(PublishCreate1Activity.class);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the location request code starts locating; grants for other codes are ignored.
        if (requestCode == locationPermissionRequestCode) {
            startLocation();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only for permanent denials; an ordinary denial does nothing,
        // and the user can tap the location button again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                .setTitle("权限已经被您拒绝")
                .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                .setRequestCode(locationPermissionRequestCode)
                .build()
                .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //1.搜索悬浮窗
        if (requestCode == 4146 && resultCode == Activity.RESULT_OK) {
            // The local variable shadows the field, so the field searchResult is not changed by
            // this result.
            SearchResult searchResult = data.getParcelableExtra("RESULT_DATA");
            startActivity(RoomSearchListActivity.createIntent(getContext(), searchResult, null));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus and releases the location client before the superclass
        // tears the fragment down.
        this.unregisterEventBus(this);
        locationManager.destroy();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because both branches update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(MessageEvent msg) {
        super.onMessageEvent(msg);
        int what = msg.code;
        // Re-reads the last search label. Unlike onViewCreated, a null wrapper leaves the header's
        // visibility as it was.
        if (4161 == what) {//刷新上次搜索条件
            SearchConditionResultWraper searchResultWraper = ZuberApplication.getLastSearchCondition();
            if (searchResultWraper != null) {
                String showLabel = searchResultWraper.getShowLabel();
                if (!TextUtils.isEmpty(showLabel)) {
                    lastSearchHeadView.setText(showLabel);
                    lastSearchHeadView.setVisibility(View.VISIBLE);
                } else {
                    lastSearchHeadView.setVisibility(View.GONE);
                }
            }
        } else if (4108 == what) {
            //1.城市名称
            Area area = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity));
            // Code 4108 shows the new city, clears the location filter, restarts the refresh, and
            // clears and hides the last search.
            if (area != null) {
                titleBar.setCityName(area.getName());
            }

            locationFilterPopup.getFilterView().reset(); //重置定位
            resetRefreshLayout();
            ZuberApplication.clearLastSearchCondition();
            lastSearchHeadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //页面隐藏，需要关闭菜单
        if (hidden) {
            // Closes any open filter dialog when the fragment is hidden, so that none stays on top
            // of another tab.
            hidePopups();
        }
    }

    /**
     * 隐藏多选菜单的气泡
     */
    public void hidePopups() {
        // Any exception is printed, and the remaining steps after the failing one are skipped.
        try {
            moreFilterPopup.dismiss();
            typeFilterText.setIconState(false);
            locationFilterText.setIconState(false);
            moreFilterText.setIconState(false);
            typeFilterPopup.dismiss();
            locationFilterPopup.dismiss();
            // Hides the soft keyboard, using the more-filter view as the anchor.
            KeyboardUtil.hideSoftInput(moreFilterPopup.getFilterView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示位置筛选条件(位置信息)
     */
    public void showLocationFilter() {
        // Closes every dialog first, so at most one filter dialog is open at a time.
        hidePopups();
        if (!locationFilterPopup.isShowing()) {
            locationFilterText.setIconState(true);
            // Passes in the last stored location or search result, so the dialog opens with that
            // selection.
            locationFilterPopup.getFilterView().setSearchResult(searchResult); //传入上次的查询结果
            locationFilterPopup.show();
        }
    }

    /**
     * 显示更多筛选条件
     */
    public void showMoreFilter() {
        // Read before hidePopups dismisses the dialog, so a tap while it is open only closes it:
        // isShow true leads to no reopen.
        final boolean isShow = moreFilterPopup.isShowing();
        hidePopups();
        if (!isShow) {
            moreFilterText.setIconState(true);
            if (searchCondition == null) {
                searchCondition = new SearchCondition();
            }
            // The dialog is shown before the condition is applied to it.
            moreFilterPopup.show();
            moreFilterPopup.applySearchCondition(searchCondition.clone());
        }
    }

    /**
     * 显示类型筛选
     */
    public void showTypeFilter(View view) {
        hidePopups();
        if (!typeFilterPopup.isShowing()) {
            typeFilterText.setIconState(true);
            typeFilterPopup.show();
            //配置搜索条件
            typeFilterPopup.getFilterView().setSearchCondition(searchCondition);
            typeFilterPopup.setListener(new TypeFilterView.SearchConditionListener() {
                @Override
                public void onSearchConditionChanged(SearchCondition condition) {
                    startActivity(RoomSearchListActivity.createIntent(getContext(), null, condition));
                }

                @Override
                public void onDismiss() {
                    typeFilterPopup.getFilterView().resetClickListener.onClick(null);
                }
            });//设置类型筛选监听
        }
    }

    /**
     * 触发加载数据
     *
     * @param isRefresh   下拉刷新，或者首次启动更新
     * @param isLoadingVi 显示加载动画（转圈圈）
     */
    public final void loadRooms(final boolean isRefresh, final boolean isLoadingVi) {
        // With no area, it opens city selection and finishes the host activity, so no request is
        // sent.
        Area area = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity));//获取选择得城市
        if (area == null) {
            LoginManager.with(getActivity()).target(CitySelectActivity.class).start();
            Activity activity = getActivity();
            if (activity != null) activity.finish();
            return;
        }

        // Cancels the cache subscription before any network result can arrive. The network
        // subscription itself is not stored, because it is bound to the DESTROY event.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        //下拉刷新，需要清理游标，重新加载
        if (isRefresh) {
            // A refresh resets the cursor so the first page is fetched. A load-more keeps the
            // sequence saved by the last success.
            roomAdapter.resetSequence();
        }

        // The city is filled in only when empty, while setSearchCondition receives the current
        // area name on every call.
        if (TextUtils.isEmpty(paramBuilder.city)) {
            paramBuilder.city = area.getName();
        }
        paramBuilder.sequence = roomAdapter.getSequence();
        paramBuilder.setSearchCondition(area.getName(), searchCondition);

        //加载动画
        ProgressProvider loadingContext = null;
        // The spinner is created only when asked for; onRefresh and onLoadMore both pass false.
        if (isLoadingVi) {
            loadingContext = new ProgressProvider(getActivity());
        }

        // bindUntilEvent ends the request when the fragment is destroyed, and RxSchedulers sets
        // the threads before the callback touches views.
        ApiClient.getInstance().rentApi()
            .searchRooms(paramBuilder.build()) //加载数据
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new ApiCallback<PageResult<RoomSearchResultItem>>(loadingContext) {
                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    Activity activity = getActivity();
                    // Stops when the activity is gone, because the toast and the views below need
                    // it.
                    if (activity == null || activity.isDestroyed()) {
                        return;
                    }
                    ToastUtil.show(activity, msg);
                    // The empty state appears only when no items are loaded at all; otherwise the
                    // existing list stays visible.
                    if (roomAdapter.getCount() == 0) {
                        loadingLayout.showEmpty();
                    } else {
                        loadingLayout.showContent();
                    }
                    // Ends the refresh or load with success false and passes the adapter's hasMore
                    // negated as the no-more-data flag.
                    finishRefreshLayout(refreshLayout, false, !roomAdapter.hasMore);
                }

                @Override
                public void onSuccess(PageResult<RoomSearchResultItem> result) {
                    // Saves the server's cursor so that the next load-more continues from it.
                    roomAdapter.setSequence(result.sequence);
                    loadingLayout.showContent();
                    if (isRefresh) {
                        // Counts successful refreshes, and only the first one is cached. For
                        // example, the first refresh gives loadedPages 1 and is saved; a later
                        // pull gives 2 and is not.
                        loadedPages++;
                        roomAdapter.setItems(result.items);
                        if (roomAdapter.getCount() == 0) {
                            loadingLayout.showEmpty();
                        }

                        //首次刷新, 把数据缓存起来
                        if (loadedPages == 1) {
                            RoomRepository.saveCache(getActivity(), result.items);
                        }
                        // Delayed by 10 ms so the grid scrolls to the top after the adapter update
                        // has been applied.
                        gridView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gridView.setSelection(0);//置顶
                            }
                        }, 10);
                    } else {
                        // A load-more adds the new page to the end of the existing items.
                        roomAdapter.addItems(result.items);
                    }
                    // The no-more-data flag comes from result.hasNextPage negated, so paging stops
                    // after the last page.
                    finishRefreshLayout(refreshLayout, true, !result.hasNextPage);
                }
            });


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down refresh reloads from the first page without a spinner.
        loadRooms(true, false);
    }

    /**
     * Asks for a location and stops after the first callback, so each call gives one update to the
     * location filter view.
     */
    public final void startLocation() {
        locationManager.requestLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                locationFilterPopup.getFilterView().setLocation(aMapLocation);
                HomePageFragment.this.locationManager.stopLocation();
            }
        });
    }

    /**
     * 重新刷新
     */
    public final void resetRefreshLayout() {
        // Ends any running refresh or load-more before starting a new refresh; exceptions are
        // printed and sent through reportLog.
        try {
            if (refreshLayout != null) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }

                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                refreshLayout.autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ApiClient.getInstance().reportLog("HomePageFragment.refresh(lineNumber:507)" + e.toString());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A load-more fetches the next page from the adapter's saved sequence.
        loadRooms(false, false);
    }

    /**
     * Read inside the cache callback to check whether loadRooms has disposed the subscription.
     */
    private Disposable getDisposable() {
        return disposable;
    }

    /**
     * Gives the current location or search result to the search and location flows.
     */
    private SearchResult getSearchResult() {
        return searchResult;
    }

}
