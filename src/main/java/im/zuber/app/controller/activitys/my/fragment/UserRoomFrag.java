/*
 * Shows the rooms one user has listed in a pull-to-refresh list with cursor paging, filtered by a
 * search condition and a location search result. Every request goes through loadRooms, which
 * copies the user id, the adapter's cursor, the condition and the location fields into the shared
 * RoomRentOutParamBuilder before calling the API. The first page of each refresh is kept in
 * pageCache, keyed by user id, so refreshWithSearch can show a user's rooms again without a
 * request as long as the search objects are unchanged. setSearchCondition and updateSearchResult
 * clear that cache and trigger a refresh; both use refreshLayout, so onViewCreated must have run
 * first.
 */
package im.zuber.app.controller.activitys.my.fragment;

import rx.RxSchedulers;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.ToastUtil;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import im.zuber.android.api.params.room.RoomRentOutParamBuilder;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.bo.SearchCondition;
import im.zuber.android.beans.dto.init.RegionData;
import im.zuber.android.beans.dto.rent.RoomSearchResultItem;
import im.zuber.app.R;
import im.zuber.app.common.SearchResult;

import java.util.HashMap;

import app.adapter.RoomResultListAdapter;

import api.ApiClient;

import api.observer.DataDialogObserver;

public class UserRoomFrag extends UserHomepageBaseFrag implements OnRefreshLoadMoreListener {

    public ListView listView;
    public RoomResultListAdapter adapter;
    /**
     * One builder is reused for every request. applySearchResult writes its fields in place, so
     * any field it does not overwrite keeps its value from the previous request.
     */
    public RoomRentOutParamBuilder paramBuilder = new RoomRentOutParamBuilder("user_index");
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;
    public SearchCondition searchCondition = new SearchCondition();
    public SearchResult searchResult = new SearchResult();
    /**
     * Holds only first pages, stored by refresh loads; a load-more never updates an entry.
     */
    public HashMap<String, PageResult<RoomSearchResultItem>> pageCache = new HashMap<>();
    public String userId;

    /**
     * The user id, condition and search result go into the arguments bundle, and onViewCreated
     * reads them back from there.
     */
    public static UserRoomFrag newInstance(String userId, SearchResult searchResult, SearchCondition condition) {
        UserRoomFrag userRoomFrag = new UserRoomFrag();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putParcelable("searchCondition", condition);
        bundle.putParcelable("searchResult", searchResult);
        userRoomFrag.setArguments(bundle);
        return userRoomFrag;
    }

    /**
     * A new condition makes every cached page invalid. autoRefresh then reaches onRefresh, which
     * reloads using the new condition.
     */
    public void setSearchCondition(SearchCondition condition) {
        this.searchCondition = condition;
        this.pageCache.clear();
        this.refreshLayout.autoRefresh();
    }

    /**
     * Picks one kind of location filter and clears the others, in this order of priority: a place,
     * then a nearby search when both nearByData and locationData are present, then a region, then
     * stations, otherwise none. For example, a result with no place, both nearby fields set and a
     * region also set takes the nearby branch and ignores the region.
     */
    public void applySearchResult(SearchResult result) {
        if (result != null) {
            this.searchResult = result;
            // A place without a location leaves the builder's location fields exactly as they
            // were.
            if (result.place != null) {
                if (result.place.location != null) {
                    this.paramBuilder.longitude = result.place.location.lng;
                    this.paramBuilder.latitude = result.place.location.lat;
                    this.paramBuilder.stations = null;
                    this.paramBuilder.region = null;
                }
            } else if (result.nearByData == null || result.locationData == null) {
                RegionData regionData = result.regionData;
                if (regionData != null) {
                    this.paramBuilder.longitude = null;
                    this.paramBuilder.latitude = null;
                    this.paramBuilder.region = regionData.name;
                    this.paramBuilder.stations = null;
                } else if (TextUtils.isEmpty(result.stations)) {
                    this.paramBuilder.longitude = null;
                    this.paramBuilder.latitude = null;
                    this.paramBuilder.region = null;
                    this.paramBuilder.stations = null;
                } else {
                    this.paramBuilder.stations = result.stations;
                    this.paramBuilder.longitude = null;
                    this.paramBuilder.latitude = null;
                    this.paramBuilder.region = null;
                }
            } else {
                // city and distance are written only in this branch; the other branches leave them
                // unchanged.
                this.paramBuilder.city = result.locationData.getCity();
                this.paramBuilder.longitude = result.locationData.getLongitude();
                this.paramBuilder.latitude = result.locationData.getLatitude();
                this.paramBuilder.distance = result.nearByData.value;
                this.paramBuilder.stations = null;
                this.paramBuilder.region = null;
            }
        } else {
            this.paramBuilder.longitude = null;
            this.paramBuilder.latitude = null;
            this.paramBuilder.region = null;
            this.paramBuilder.stations = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.listView = (ListView) findView(R.id.list_view);
        this.loadingLayout = (LoadingLayout) findView(R.id.loading_layout);
        this.refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        this.refreshLayout.setOnRefreshLoadMoreListener(this);
        Activity activity = getActivity();
        Bundle arguments = getArguments();
        // Without arguments, the fields keep their initial values: a fresh SearchCondition, a
        // fresh SearchResult and a null userId.
        if (arguments != null) {
            this.userId = arguments.getString("userId");
            this.searchResult = (SearchResult) arguments.getParcelable("searchResult");
            this.searchCondition = (SearchCondition) arguments.getParcelable("searchCondition");
        }
        this.adapter = new RoomResultListAdapter(activity);
        this.listView.setAdapter(this.adapter);
        // The first load starts as soon as the list and adapter exist.
        loadInitialData();
    }

    @Override
    public View getScrollableView() {
        return this.listView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_room;
    }

    @Override
    public void loadInitialData() {
        loadRooms(true);
    }

    /**
     * Switches the list to another user or search and serves the first page from the cache when it
     * can. The check at the top compares by reference, so an equal but separate object still
     * clears the cache.
     */
    public void refreshWithSearch(SearchCondition condition, SearchResult result, String userId) {
        // Pages cached under another search do not answer this one.
        if (condition != this.searchCondition || result != this.searchResult) {
            this.pageCache.clear();
        }
        this.searchCondition = condition;
        this.searchResult = result;
        this.userId = userId;
        this.loadingLayout.showLoading();
        // On a cache hit, the cursor and hasNextPage are restored together with the items, so a
        // later load-more continues after the cached first page. No request is made.
        if (this.pageCache.containsKey(userId)) {
            PageResult pageResult = (PageResult) this.pageCache.get(userId);
            this.adapter.setCursor(pageResult.sequence);
            this.adapter.setHasNextPage(pageResult.hasNextPage);
            this.adapter.setItems(pageResult.items);
            if (this.adapter.getCount() == 0) {
                this.loadingLayout.showEmpty();
            } else {
                this.loadingLayout.showContent();
            }
            if (this.listView != null) {
                this.listView.setSelection(0);
            }
            // Closes any running refresh as successful, with the no-more-data flag taken from the
            // cached page.
            finishRefresh(this.refreshLayout, true, !this.adapter.hasNextPage);
            return;
        }
        loadRooms(true);
    }

    /**
     * Applies the new location fields at once, drops the cache, and reloads through autoRefresh.
     */
    public void updateSearchResult(SearchResult result) {
        applySearchResult(result);
        this.pageCache.clear();
        this.refreshLayout.autoRefresh();
    }

    /**
     * With refresh set to true, the adapter is reset before its cursor is read, so the request
     * starts from the reset cursor and the response replaces the list. With false, the current
     * cursor is sent and the response is appended.
     */
    public final void loadRooms(final boolean refresh) {
        if (refresh) {
            this.adapter.reset();
        }
        this.paramBuilder.objectUid = this.userId;
        this.paramBuilder.sequence = this.adapter.getCursor();
        // applySearchResult runs after setSearchCondition, so for the fields it writes, its values
        // are the ones sent.
        this.paramBuilder.setSearchCondition(null, this.searchCondition);
        applySearchResult(this.searchResult);
        ApiClient.getInstance()
                .getTerminal()
                .getRoomResults(this.paramBuilder.build())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<PageResult<RoomSearchResultItem>>() {
                    @Override
                    public void onData(PageResult<RoomSearchResultItem> pageResult) {
                        if (refresh) {
                            // The entry is keyed by the userId field as it stands when the
                            // response arrives.
                            UserRoomFrag.this.pageCache.put(UserRoomFrag.this.userId, pageResult);
                        }
                        // The server returns a cursor and hasNextPage on every page; they drive
                        // the next request and the no-more-data flag below.
                        UserRoomFrag.this.adapter.setCursor(pageResult.sequence);
                        UserRoomFrag.this.adapter.setHasNextPage(pageResult.hasNextPage);
                        if (refresh) {
                            UserRoomFrag.this.adapter.setItems(pageResult.items);
                            if (UserRoomFrag.this.adapter.getCount() == 0) {
                                UserRoomFrag.this.loadingLayout.showEmpty();
                            } else {
                                UserRoomFrag.this.loadingLayout.showContent();
                            }
                            // Scrolls back to the top only on a refresh; appended pages keep the
                            // current scroll position.
                            if (UserRoomFrag.this.listView != null) {
                                UserRoomFrag.this.listView.setSelection(0);
                            }
                        } else {
                            UserRoomFrag.this.adapter.addItems(pageResult.items);
                        }
                        UserRoomFrag.this.finishRefresh(UserRoomFrag.this.refreshLayout, true, !UserRoomFrag.this.adapter.hasNextPage);
                    }

                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);
                        Activity activity = UserRoomFrag.this.getActivity();
                        // UI updates are skipped once the host activity is null or destroyed.
                        if (activity != null && !activity.isDestroyed()) {
                            ToastUtil.show(activity, msg);
                            // Content or empty is decided by what the adapter already holds, so a
                            // failed load-more keeps the earlier items visible.
                            if (UserRoomFrag.this.adapter.getCount() == 0) {
                                UserRoomFrag.this.loadingLayout.showEmpty();
                            } else {
                                UserRoomFrag.this.loadingLayout.showContent();
                            }
                            UserRoomFrag.this.finishRefresh(UserRoomFrag.this.refreshLayout, false, !UserRoomFrag.this.adapter.hasNextPage);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        loadRooms(true);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        loadRooms(false);
    }
}
