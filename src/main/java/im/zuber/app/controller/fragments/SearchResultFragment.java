/*
 * Shows a paged list of room search results under a search bar and three filter dropdowns: rental
 * type, location and more conditions. Every filter, search or location change writes into the
 * shared fields searchResult, searchCondition and paramBuilder, then calls finishRefresh. That
 * triggers the refresh layout, whose onRefresh calls loadRooms with a reset. loadRooms copies
 * city, conditions and location into paramBuilder, saves them app-wide and requests one page,
 * while load-more continues from the adapter's cursor. onViewCreated must run first, since it
 * reads the arguments set by newInstance and builds every view, dialog and helper the other
 * methods use.
 */
package im.zuber.app.controller.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.filter.dialog.LocationFilterDialog;
import app.filter.dialog.MoreFilterDialog;
import app.filter.dialog.TypeFilterDialog;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.ToastUtil;
import app.util.KeyboardUtil;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import im.zuber.android.api.params.room.RoomRentOutParamBuilder;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.bo.SearchCondition;
import im.zuber.android.beans.dto.Location;
import im.zuber.android.beans.dto.rent.RoomSearchResultItem;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import im.zuber.app.ZuberApplication;
import im.zuber.app.common.SearchConditionResultWraper;
import im.zuber.app.common.SearchResult;
import im.zuber.app.controller.LocationUpdater;
import im.zuber.app.controller.activitys.SearchActivity;
import im.zuber.app.controller.activitys.commons.CitySelectActivity;
import im.zuber.app.controller.activitys.publish.PublishCreate1Activity;
import im.zuber.app.controller.filter.FilterTextView;
import im.zuber.app.controller.filter.LocationFilterView;
import im.zuber.app.controller.filter.MoreFilterView;
import im.zuber.app.controller.filter.TypeFilterView;
import im.zuber.app.view.SearchTitleBar;

import java.util.List;

import app.adapter.RoomResultListAdapter;

import app.contract.LocationHelper;

import navigation.IntentBuilder;

import api.ApiClient;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import app.config5.AppPrefs;

import app.dialog.select.LoadingDialog;

import api.observer.DataDialogObserver;

import app.event.message.MessageEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives SmartRefreshLayout refresh and load-more callbacks and EasyPermissions results. The
 * view and dialog fields stay null until onViewCreated assigns them.
 */
public class SearchResultFragment extends HomeBaseFragment implements OnRefreshLoadMoreListener, EasyPermissions.PermissionCallbacks {
    public SearchTitleBar searchTitleBar;
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;

    public ListView listView;
    public FilterTextView moreFilterText;
    public FilterTextView typeFilterText;
    public FilterTextView locationFilterText;
    public LocationHelper locationClient;
    public MoreFilterDialog moreFilterView;
    public LocationFilterDialog locationFilterView;
    public TypeFilterDialog typeFilterView;
    public RoomResultListAdapter resultAdapter;
    /**
     * These three start as empty defaults. onViewCreated replaces searchCondition and searchResult
     * with the argument values, while paramBuilder lives for the whole fragment and keeps its
     * location fields between loads.
     */
    public SearchCondition searchCondition = new SearchCondition();
    public SearchResult searchResult = new SearchResult();
    public RoomRentOutParamBuilder paramBuilder = new RoomRentOutParamBuilder("filter");
    /**
     * Only fine location is requested; the same request code is checked in onPermissionsGranted
     * and passed to the settings dialog.
     */
    public String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    public int locationRequestCode = 10001;

    /**
     * Both objects are stored as parcelables under the keys that onViewCreated reads back.
     * onViewCreated dereferences both without a null check, so callers pass non-null values.
     */
    public static SearchResultFragment newInstance(SearchResult searchResult, SearchCondition searchCondition) {
        Bundle args = new Bundle();
        args.putParcelable("searchCondition", searchCondition);
        args.putParcelable("searchResult", searchResult);

        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Closes the three filter dialogs, resets the arrow icons and hides the keyboard. Any
     * exception, for example from fields still null before onViewCreated, is printed and the
     * remaining steps are skipped.
     */
    public void dismissPopups() {
        try {
            moreFilterView.dismiss();
            typeFilterText.setIconState(false);
            locationFilterText.setIconState(false);
            moreFilterText.setIconState(false);
            typeFilterView.dismiss();
            locationFilterView.dismiss();
            KeyboardUtil.hideKeyboard(moreFilterView.getHostContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses exactly one location criterion by priority: a searched place, then
     * nearby-with-current-fix, then administrative region, then subway stations, else none. Each
     * branch nulls the criteria it does not use, so only one reaches the request. Example: a
     * result carrying both regionData named "A" and non-empty stations takes the region branch, so
     * region becomes "A" and stations become null. distance is written only in the nearby branch.
     */
    public final void updateLocationFilter(SearchResult searchResult) {

        if (searchResult != null) {
            // 根据地点搜索
            if (searchResult.place != null) {
                // A place search keeps the location button on its default unhighlighted label,
                // because the keyword is shown in the title bar instead.
                locationFilterText.setTextWithState(getString(R.string.filter_menu_location), false);

                Location location = searchResult.place.location;
                // Without coordinates the place branch leaves paramBuilder's location fields
                // untouched.
                if (location != null) {
                    paramBuilder.longitude = searchResult.place.location.lng;
                    paramBuilder.latitude = searchResult.place.location.lat;
                    paramBuilder.stations = null;
                    paramBuilder.region = null;
                }
                // 根据定位
            } else if (searchResult.nearByData != null && searchResult.locationData != null) {
                locationFilterText.setLimitTextWithState(searchResult.nearByData.getName(), true, 8);
                // Nearby mode also overrides the city with the one from the current location fix.
                paramBuilder.city = searchResult.locationData.getCity();
                paramBuilder.longitude = searchResult.locationData.getLongitude();
                paramBuilder.latitude = searchResult.locationData.getLatitude();
                paramBuilder.distance = searchResult.nearByData.value;
                paramBuilder.stations = null;
                paramBuilder.region = null;

                // 附近 行政区
            } else if (searchResult.regionData != null) {
                locationFilterText.setLimitTextWithState(searchResult.regionData.name, true, 8);
                paramBuilder.longitude = null;
                paramBuilder.latitude = null;
                paramBuilder.region = searchResult.regionData.name;
                paramBuilder.stations = null;

                // 附近 地铁线路
            } else if (!TextUtils.isEmpty(searchResult.stations)) {
                locationFilterText.setLimitTextWithState(searchResult.getShowLabel(), true, 8);

                paramBuilder.stations = searchResult.stations;
                paramBuilder.longitude = null;
                paramBuilder.latitude = null;
                paramBuilder.region = null;

            } else {
                locationFilterText.setTextWithState(getString(R.string.filter_menu_location), false);
                paramBuilder.longitude = null;
                paramBuilder.latitude = null;
                paramBuilder.region = null;
                paramBuilder.stations = null;
            }
        } else {
            // A null result clears every location criterion and restores the default label.
            locationFilterText.setTextWithState(getString(R.string.filter_menu_location), false);
            paramBuilder.longitude = null;
            paramBuilder.latitude = null;
            paramBuilder.region = null;
            paramBuilder.stations = null;
        }
    }

    /**
     * dismissPopups runs first so only one dialog is open at a time. The current searchResult is
     * handed to the dialog so it reopens on the last selection.
     */
    public void showLocationFilter() {
        dismissPopups();

        if (!locationFilterView.isShowing()) {
            locationFilterText.setIconState(true);
            // 打开上次选择数据
            locationFilterView.getFilterView().setSearchResult(searchResult);
            locationFilterView.show();
        }
    }
    public void showMoreFilter() {
        // The open state is read before dismissPopups closes everything, so tapping while the
        // dialog is open just closes it.
        boolean showing = moreFilterView.isShowing();
        dismissPopups();
        if (showing) {
            return;
        }

        moreFilterText.setIconState(true);

        if (searchCondition == null) {
            searchCondition = new SearchCondition();
        }

        moreFilterView.show();
        // A clone is passed, so edits in the dialog do not touch searchCondition until
        // onSearchConditionChanged delivers a result.
        moreFilterView.applySearchCondition(searchCondition.clone());
    }
    /**
     * Unlike the more-filter dialog, this one gets the live searchCondition, and its listener is
     * reinstalled on each opening.
     */
    public void showTypeFilter(View v) {
        dismissPopups();

        if (!typeFilterView.isShowing()) {
            typeFilterText.setIconState(true);
            typeFilterView.show();

            typeFilterView.getFilterView().setSearchCondition(searchCondition);
            typeFilterView.setListener(new TypeFilterView.SearchConditionListener() {

                @Override
                public void onSearchConditionChanged(SearchCondition searchCondition) {
                    // The new condition replaces the fragment's. The label is highlighted unless
                    // it equals the default "整租/分租" text, and finishRefresh then reloads from the
                    // first page.
                    SearchResultFragment.this.searchCondition = searchCondition;
                    // 设置文字
                    if (SearchResultFragment.this.searchCondition != null) {
                        String filterName = SearchResultFragment.this.searchCondition.getFilterName();
                        typeFilterText.setTextWithState(filterName, !"整租/分租".equals(filterName));
                    }
                    typeFilterText.setIconState(false);
                    typeFilterView.dismiss();
                    finishRefresh();
                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }


    /**
     * Builds the request from the stored city, searchCondition and searchResult, then fetches one
     * page. isParamReset empties the adapter first so the request starts from its initial cursor;
     * otherwise the cursor saved by the previous onData is used. showLoading adds a blocking
     * dialog, but both shown callers pass false, so the observer gets null.
     */
    public final void loadRooms(boolean isParamReset, boolean showLoading) {
        // 准备请求参数
        Area area = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity));
        // With no city at all, the user is sent to city selection and the host activity is closed,
        // so no request is made.
        if (area == null) {
            IntentBuilder.from(getActivity())
                    .setTargetClass(CitySelectActivity.class)
                    .startActivity();
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }

        if (isParamReset) {
            resultAdapter.reset();
        }
        // The city is filled only when empty, so a city set earlier by nearby mode is kept.
        if (TextUtils.isEmpty(paramBuilder.city)) {
            paramBuilder.city = area.getName();
        }
        paramBuilder.sequence = resultAdapter.getCursor();
        // Location fields are applied after the condition, so updateLocationFilter has the final
        // say on coordinates, region and stations.
        paramBuilder.setSearchCondition(area.getName(), searchCondition);

        updateLocationFilter(searchResult);

        // The current result and condition are saved app-wide on every load, including load-more.
        ZuberApplication.saveSearchConditionResult(new SearchConditionResultWraper(searchResult, searchCondition), true);

        // 开启请求
        LoadingDialog loadingDialog = showLoading ? new LoadingDialog(requireContext()) : null;
        ApiClient.getInstance()
                .getTerminal()
                .getRoomSearchResult(paramBuilder.build())
                .compose(rx.RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<PageResult<RoomSearchResultItem>>(loadingDialog) {
                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        Activity activity = getActivity();
                        if (activity == null || activity.isDestroyed()) {
                            return;
                        }

                        ToastUtil.showToast(activity, message);
                        // Items already loaded stay visible after an error; the empty state
                        // appears only when the list has nothing.
                        if (resultAdapter.getCount() == 0) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                        // The no-more-data flag comes from the adapter's last known hasNextPage,
                        // because no new page arrived.
                        finishRefresh(refreshLayout, true, !resultAdapter.hasNextPage);
                    }

                    @Override
                    public void onData(PageResult<RoomSearchResultItem> data) {
                        // Cursor and hasNextPage are stored before the items, so the next
                        // onLoadMore continues after this page.
                        resultAdapter.setCursor(data.sequence);
                        resultAdapter.setHasNextPage(data.hasNextPage);
                        loadingLayout.showContent();

                        // A reset replaces the items and scrolls back to the first row after a 10
                        // ms delay; a load-more appends them.
                        if (isParamReset) {
                            resultAdapter.setItems(data.items);
                            if (resultAdapter.getCount() == 0) {
                                loadingLayout.showEmpty();
                            }
                            listView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listView.setSelection(0);
                                }
                            }, 10);
                        } else {
                            resultAdapter.addItems(data.items);
                        }
                        finishRefresh(refreshLayout, true, !data.hasNextPage);
                    }
                });
    }

    /**
     * Ends any running refresh or load-more, then autoRefresh starts a new pull-to-refresh. The
     * layout answers that with onRefresh, which reloads from the first page, so every filter
     * change reloads through here. Failures are printed and also sent to ApiClient.logTrace.
     */
    public final void finishRefresh() {
        try {
            if (this.refreshLayout != null) {
                if (this.refreshLayout.isRefreshing()) {
                    this.refreshLayout.finishRefresh();
                }
                if (this.refreshLayout.isLoading()) {
                    this.refreshLayout.finishLoadMore();
                }
                this.refreshLayout.autoRefresh();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ApiClient.getInstance().logTrace("HomePageFragment.refresh(lineNumber:507)" + ex.toString());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the location request leads to locating; after a grant, locating starts without
        // another tap.
        if (requestCode == this.locationRequestCode) {
            startLocating();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //如果有权限被拒绝
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(SearchResultFragment.this).setTitle("权限已经被您拒绝")
                    .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                    .setRequestCode(locationRequestCode)
                    .build()
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from SearchActivity, which the search bar click opens with this same
        // request code. Results without the RESULT_DATA extra are ignored.
        if (requestCode == 4146 && data != null && data.hasExtra("RESULT_DATA")) {
            SearchResult searchResult = data.getParcelableExtra("RESULT_DATA");
            dismissPopups();
            // Assigned whatever the result code. A null extra leaves searchResult null, and
            // updateLocationFilter then clears every location criterion on the reload.
            this.searchResult = searchResult;
            // 选择的位置
            if (resultCode == Activity.RESULT_OK) {
                // A confirmed place with coordinates replaces all other location criteria,
                // including distance. Without a place, paramBuilder is left unchanged.
                if (searchResult != null) {
                    if (searchResult.place != null) {
                        if (searchResult.place.location != null) {
                            paramBuilder.longitude = searchResult.place.location.lng;
                            paramBuilder.latitude = searchResult.place.location.lat;
                            paramBuilder.distance = null;
                            paramBuilder.stations = null;
                            paramBuilder.region = null;
                        }
                    }
                }

                // 取消，返回上页面
            } else {
                // Cancelling clears every location criterion.
                paramBuilder.longitude = null;
                paramBuilder.latitude = null;
                paramBuilder.distance = null;
                paramBuilder.stations = null;
                paramBuilder.region = null;
            }
            if (searchResult != null) {
                searchTitleBar.setKeyword(searchResult.getSearchText());
            }
            // 地点清理
            if (this.searchResult != null) {
                this.searchResult.resetExceptPlace();
                this.locationFilterView.getFilterView().reset();
            }

            locationFilterText.setLimitTextWithState("位置", false, 8);
            locationFilterText.setIconState(false);
            finishRefresh();
        }
    }


    @Override
    public void onDestroy() {
        // locationClient is created in onViewCreated, so this expects the view to have been
        // created.
        unregisterFragment(this);
        locationClient.stop();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_page;
    }


    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Closes the popups when the fragment is hidden, so dialogs are not left open over another
        // screen.
        if (hidden) {
            dismissPopups();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerFragment(this);

        // 搜索框
        searchTitleBar = findView(R.id.search_title_bar);
        moreFilterText = findView(R.id.fragment_rent_out_filter_more);
        typeFilterText = findView(R.id.fragment_rent_out_filter_type);
        locationFilterText = findView(R.id.fragment_rent_out_filter_location);

        Bundle args = getArguments();
        // With a place, the title bar shows its search text. Otherwise the location button shows
        // the stored label, highlighted unless it is the default "位置".
        searchResult = args.getParcelable("searchResult");
        if (searchResult.place != null) {
            // 搜索文本
            String searchText = searchResult.getSearchText();
            searchTitleBar.setKeyword(searchText);

        } else {
            String showLabel = searchResult.getShowLabel();
            locationFilterText.setLimitTextWithState(showLabel, !"位置".equals(showLabel), 8);
        }
        // 设置搜索条件
        searchCondition = args.getParcelable("searchCondition");
        // 租住方式
        String filterName = searchCondition.getFilterName();
        typeFilterText.setTextWithState(filterName, !"整租/分租".equals(filterName));

        // Example: a condition with 3 active filters labels the button "3项条件", highlighted; zero
        // restores the default text.
        int filterNum = searchCondition.getFilterNum();
        if (filterNum > 0) {
            moreFilterText.setTextWithState(filterNum + "项条件", true);
        } else {
            moreFilterText.setTextWithState(getString(R.string.filter_menu_more), false);
        }


        // Opens SearchActivity with the current result under request code 4146, which
        // onActivityResult handles, using a slide-up animation.
        searchTitleBar.setSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentBuilder.from(getContext())
                        .setTargetClass(SearchActivity.class)
                        .putParcelableExtra("EXTRA_SEARCH_RESULT", searchResult)
                        .startForResultCode(4146);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.slide_none);
                }
            }
        });

        searchTitleBar.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // Clears the keyword, the place and the coordinates. The reload then re-derives every
        // location field from the cleared searchResult through updateLocationFilter.
        searchTitleBar.getDeleteButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopups();
                searchTitleBar.setKeyword("");
                locationFilterText.setLimitTextWithState("位置", false, 8);
                locationFilterText.setIconState(false);
                searchResult.resetPlace();

                paramBuilder.longitude = null;
                paramBuilder.latitude = null;

                finishRefresh();
            }
        });
        // 刷新加载控件
        refreshLayout = findView(R.id.refresh_layout);

        loadingLayout = findView(R.id.loading_layout);

        // 更多控件
        moreFilterView = new MoreFilterDialog(getContext(), true, false);

        // 位置控件

        locationFilterView = new LocationFilterDialog(getContext());
        // 定位
        locationFilterView
                .withStartListener(new LocationFilterView.OnLocationStartListener() {
                    @Override
                    public void onLocationStart() {
                        // With the permission already held, locating starts at once. Otherwise the
                        // permission is requested, and a grant reaches startLocating through
                        // onPermissionsGranted.
                        if (EasyPermissions.hasPermissions(requireContext(), locationPermissions)) {
                            startLocating();
                        } else {
                            // 开启请求
                            EasyPermissions.requestPermissions(SearchResultFragment.this, "需要获取定位权限", locationRequestCode, locationPermissions);
                        }
                    }
                })
                // 搜索列表选择
                .withFilterListener(new LocationFilterView.OnLocationSelectedListener() {
                    @Override
                    public void onLocationSelected(SearchResult searchResult) {
                        // 关闭popup界面
                        locationFilterView.dismiss();
                        // The dialog's selection replaces searchResult and is applied to
                        // paramBuilder before the place is cleared. This way the selection
                        // overrides any earlier text search, and the keyword is emptied to match.
                        SearchResultFragment.this.searchResult = searchResult;

                        updateLocationFilter(searchResult);

                        String showLabel = searchResult.getShowLabel();
                        locationFilterText.setLimitTextWithState(showLabel, !"位置".equals(showLabel), 8);
                        locationFilterText.setIconState(false);

                        // 清理搜索关键词
                        // 地点清理
                        searchTitleBar.setKeyword("");
                        if (SearchResultFragment.this.searchResult != null) {
                            SearchResultFragment.this.searchResult.resetPlace();
                        }
                        finishRefresh();
                    }

                    @Override
                    public void onDismiss() {

                    }
                })
        ;

        // 租住方式
        typeFilterView = new TypeFilterDialog(getContext());

        // Content is shown at once; loadRooms switches to the empty state later if nothing comes
        // back.
        loadingLayout.showContent();
        // 内容展示
        listView = findView(R.id.list_view);
        // 初始化定位库
        locationClient = new LocationHelper();
        locationClient.init(getContext());

        findView(R.id.fragment_rent_out_filter_type1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeFilter(v);
            }
        });

        // 初始化list view
        resultAdapter = new RoomResultListAdapter(getActivity());
        listView.setAdapter(resultAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(true);

        // Starts the first load for this screen.
        refreshLayout.autoRefresh();

        // 位置筛选
        View.OnClickListener locationFilterOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLocationFilter();
            }
        };
        findView(R.id.fragment_rent_out_btn_filter_location1).setOnClickListener(locationFilterOnClickListener);

        // 更多条件筛选
        View.OnClickListener moreFilterOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showMoreFilter();
            }
        };
        findView(R.id.fragment_rent_out_btn_filter_more1).setOnClickListener(moreFilterOnClickListener);

        // 更多条件回调
        moreFilterView.setListener(new MoreFilterView.OnSearchConditionViewListener() {
            @Override
            public FragmentManager getFragmentManager() {
                return getChildFragmentManager();
            }

            @Override
            public void onSearchConditionChanged(SearchCondition searchCondition) {
                moreFilterView.dismiss();
                if (searchCondition == null) {
                    moreFilterText.setTextWithState(getString(R.string.filter_menu_more), false);
                } else {
                    SearchResultFragment.this.searchCondition = searchCondition;
                    int filterNum = SearchResultFragment.this.searchCondition.getFilterNum();
                    if (filterNum > 0) {
                        moreFilterText.setTextWithState(filterNum + "项条件", true);
                    } else {
                        moreFilterText.setTextWithState(getString(R.string.filter_menu_more), false);
                    }
                    finishRefresh();
                }
            }

            @Override
            public void onDismiss() {
                // Resets the arrow whenever the dialog closes, however it was closed.
                moreFilterText.setIconState(false);
            }
        });

        findView(R.id.fragment_rent_out_btn_room_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publish screen opens only when checkUserInfo returns true.
                if (IntentBuilder.from(getActivity())
                        .checkUserInfo()) {
                    startActivityOf(PublishCreate1Activity.class);
                }
            }
        });
    }

    /**
     * Takes a single fix: the first successful location is sent to the location dialog and updates
     * stop.
     */
    public final void startLocating() {
        locationClient.start(new LocationUpdater.LocationCallback(getContext()) {

            @Override
            public void onLocationSuccess(AMapLocation mapLocation) {
                locationFilterView.getFilterView().setLocation(mapLocation);
                locationClient.stopLocation();
            }
        });
    }

    // 下拉刷新：重置分页后重新加载
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadRooms(true, false);
    }

    // 加载下一页
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No reset, so the adapter keeps its cursor and the request continues after the last
        // loaded page.
        loadRooms(false, false);
    }

    /**
     * Receives EventBus messages on the main thread and passes them to the base class handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
    }
}
