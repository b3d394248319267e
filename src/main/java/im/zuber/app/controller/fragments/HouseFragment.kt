/*
 * Shows a paged list of rooms for rent, with location, type and "more" filter dialogs whose
 * choices open RoomSearchListActivity instead of filtering this list. When the view is created it
 * shows rooms from HomeCache, then auto-refresh calls onRefresh, which runs loadRooms. loadRooms
 * queries the API from the adapter's cursor, and RoomListCallback replaces or appends items and
 * closes the refresh state. Location permission, requested through EasyPermissions, feeds a
 * location fix to the location filter. EventBus messages show or hide the last-search header, or
 * reset and reload the list.
 */
package im.zuber.app.controller.fragments

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.contract.LocationHelper
import app.cache.HomeCache
import app.config5.AppPrefs
import app.dialog.select.LoadingDialog
import app.filter.dialog.LocationFilterDialog
import app.filter.dialog.MoreFilterDialog
import app.filter.dialog.TypeFilterDialog
import app.room.adapter.HomeBedAdapter
import app.util.KeyboardUtil
import app.util.Logger
import app.util.ToastUtil
import api.ApiClient
import api.observer.DataDialogObserver
import rx.RxSchedulers
import com.amap.api.location.AMapLocation
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle3.android.FragmentEvent
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.disposables.Disposable
import im.zuber.android.api.params.room.RoomRentOutParamBuilder
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.Response
import im.zuber.android.beans.bo.SearchCondition
import im.zuber.android.beans.dto.rent.RoomSearchResultItem
import im.zuber.android.beans.dto.room.DocItem
import im.zuber.app.R
import im.zuber.app.ZuberApplication
import im.zuber.app.common.SearchResult
import im.zuber.app.controller.LocationUpdater.LocationCallback
import im.zuber.app.controller.activitys.RoomSearchListActivity
import im.zuber.app.controller.activitys.apartment.ApartmentListActivity
import im.zuber.app.controller.activitys.commons.CitySelectActivity
import im.zuber.app.controller.filter.LocationFilterView
import im.zuber.app.controller.filter.MoreFilterView
import im.zuber.app.controller.filter.TypeFilterView
import im.zuber.app.databinding.FragmentHouseBinding
import im.zuber.common.BaseFragmentKotlin
import navigation.IntentBuilder
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import app.event.message.MessageEvent

/**
 * Works as the SmartRefreshLayout refresh and load-more listener and as the EasyPermissions
 * callback. The lateinit fields are assigned in onCreateView and onViewCreated, so the filter and
 * load methods need those to have run first.
 */
class HouseFragment : BaseFragmentKotlin(), OnRefreshLoadMoreListener, EasyPermissions.PermissionCallbacks {
    private val TAG = HouseFragment::class.java.simpleName

    lateinit var binding: FragmentHouseBinding
    lateinit var adapter: HomeBedAdapter

    lateinit var locationFilter: LocationFilterDialog
    lateinit var moreFilter: MoreFilterDialog
    lateinit var typeFilter: TypeFilterDialog
    /**
     * Counts refresh responses and is never reset. Only the one that brings it to 1 writes
     * HomeCache: the first refresh goes from 0 to 1 and saves, a later pull goes from 1 to 2 and
     * does not.
     */
    var page = 0

    /**
     * Changed only by saveSearchResult when a location is picked, and handed back to the location
     * filter each time it opens.
     */
    var searchResult: SearchResult = SearchResult()
        private set
    private var searchCondition: SearchCondition = SearchCondition()

    lateinit var locationCompet: LocationHelper
    /**
     * Compared in onPermissionsGranted so that only this request starts locating.
     */
    var requestCode = 10001
    var perms = arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Reused by every load. city is set once from the first area found and kept after that, while
     * sequence and the search condition are overwritten on each call.
     */
    private val paramBuilder = RoomRentOutParamBuilder("index")

    /**
     * Holds the cache-load subscription from onViewCreated; loadRooms disposes it.
     */
    private var disposable: Disposable? = null

    /**
     * If permission is already held, locating starts at once. Otherwise the answer comes back
     * through onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
     */
    private fun requestLocationPermission() {
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            requestLocation()
        } else {
            EasyPermissions.requestPermissions(this, "需要获取定位权限", requestCode, *perms)
        }
    }

    /**
     * Drops the cached list if its subscription was disposed, so that cached data cannot replace
     * rooms that loadRooms has already loaded.
     */
    private fun onListLoaded(list: List<RoomSearchResultItem>?) {
        if (disposable?.isDisposed == true) {
            return
        }
        adapter.setItems(list)
        binding.loadingLayout.showContent()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //  将结果转发到EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Unlike showMoreFilter, this checks isShowing after hideAllFilters has already called
     * dismiss.
     */
    private fun showLocationFilter() {
        hideAllFilters()
        if (!locationFilter.isShowing) {
            binding.fragmentRentOutFilterLocation.setIconState(true)
            locationFilter.filterView.setSearchResult(searchResult)
            locationFilter.show()
        }
    }

    /**
     * The showing state is read before hideAllFilters, so tapping while the dialog is open only
     * closes it. The dialog gets a clone, so its edits leave this fragment's searchCondition as it
     * is; the edited copy reaches onSearchConditionChanged.
     */
    private fun showMoreFilter() {
        val showing = moreFilter.isShowing
        hideAllFilters()
        if (!showing) {
            binding.fragmentRentOutFilterMore.setIconState(true)
            moreFilter.run {
                if (searchCondition === null) {
                    searchCondition = SearchCondition()
                }
                show()
                applySearchCondition(searchCondition.clone())
            }
        }
    }

    /**
     * The listener is set again on every open and replaces the previous one. The filter view gets
     * the fragment's own searchCondition, not a clone as in showMoreFilter.
     */
    private fun showTypeFilter(view: View?) {
        hideAllFilters()

        if (!typeFilter.isShowing) {
            binding.fragmentRentOutFilterType.setIconState(true)
            typeFilter.run {
                show()
                filterView.searchCondition = searchCondition
                setListener(object : TypeFilterView.SearchConditionListener {
                    override fun onSearchConditionChanged(searchCondition: SearchCondition) {
                        startActivity(RoomSearchListActivity.createIntent(this@HouseFragment.context, null, searchCondition))
                    }

                    // Runs the view's reset action on dismiss so the next open starts from cleared
                    // choices.
                    override fun onDismiss() {
                        filterView.resetClickListener.onClick(null)
                    }
                })
            }
        }
    }

    /**
     * Location stops after the first successful fix, so each request gives the filter one
     * location.
     */
    private fun requestLocation() {
        locationCompet.start(object : LocationCallback(context) {
            override fun onLocationSuccess(location: AMapLocation) {
                locationFilter.filterView.setLocation(location)
                locationCompet.stopLocation()
            }
        })
    }

    /**
     * Both callers pass showLoading as false. With no saved or default city, the user is sent to
     * CitySelectActivity and the host activity is closed. adapter.reset runs before adapter.cursor
     * is read, so a refresh sends the cursor left by the reset, while load-more sends the cursor
     * stored from the last response.
     */
    private fun loadRooms(refresh: Boolean, showLoading: Boolean) {

        val area = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity))
        if (area === null) {
            IntentBuilder.from(activity)
                    .setTargetClass(CitySelectActivity::class.java)
                    .startActivity()
            activity?.run {
                finish()
            }
            return
        }
        disposable?.apply {
            if (!isDisposed) {
                dispose()
                disposable = null
            }
        }
        if (refresh) {
            adapter.reset()
        }
        if (TextUtils.isEmpty(paramBuilder.city)) {
            paramBuilder.city = area.name
        }
        paramBuilder.sequence = adapter.cursor
        // 设置筛选
        paramBuilder.setSearchCondition(area.name, searchCondition)

        //  是否显示loading
        val loadingDialog = if (showLoading) LoadingDialog(activity) else null
        // Bound to the DESTROY event, so a response that arrives after the fragment is destroyed
        // never reaches RoomListCallback.
        ApiClient.getInstance().terminal
                .searchRooms(paramBuilder.build())
                .compose(bindUntilEvent<Response<PageResult<RoomSearchResultItem>>>(FragmentEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(RoomListCallback(loadingDialog, this, refresh))
    }

    /**
     * binding must be set here, because onViewCreated and every later method read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        binding = FragmentHouseBinding.inflate(inflater, container, attachToRoot)
        return binding.root
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == this.requestCode) {
            requestLocation()
        }
    }

    /**
     * Only a permanent denial makes the filter show its settings prompt; an ordinary denial does
     * nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            locationFilter.filterView.showPermissionSettings()
        }
    }


    /**
     * refresh decides whether a response replaces the adapter's items or is appended to them. The
     * callback reaches the list through the fragment reference it holds.
     */
    private class RoomListCallback internal constructor(dialog: LoadingDialog?, private val fragment: HouseFragment, val refresh: Boolean) : DataDialogObserver<PageResult<RoomSearchResultItem>>(dialog) {

        /**
         * Does nothing if the activity is gone. Items already shown are kept, and the empty view
         * appears only when the adapter has none. noMoreData comes from the adapter's own
         * hasNextPage, because no new page arrived.
         */
        override fun onApiError(code: Int, msg: String) {
            super.onApiError(code, msg)
            val activity = fragment.activity
            if (activity != null && !activity.isDestroyed) {
                ToastUtil.show(activity, msg)
                if (fragment.adapter.count == 0) {
                    fragment.binding.loadingLayout.showEmpty()
                } else {
                    fragment.binding.loadingLayout.showContent()
                }
                fragment.updateRefreshState(fragment.binding.refreshLayout, false, !fragment.adapter.hasNextPage)
            }
        }

        /**
         * The cursor is stored before anything else, so the next load-more continues after this
         * page. On refresh the items are replaced and the list jumps to the top 10 ms later
         * through the list's post queue; on load-more they are appended.
         */
        override fun onData(result: PageResult<RoomSearchResultItem>) {
            fragment.adapter.cursor = result.sequence
            fragment.binding.loadingLayout.showContent()
            if (refresh) {
                fragment.page += 1
                fragment.adapter.setItems(result.items)
                if (fragment.adapter.count == 0) {
                    fragment.binding.loadingLayout.showEmpty()
                }
                if (fragment.page == 1) {
                    HomeCache.saveRoomCache(fragment.activity, result.items)
                }
                fragment.binding.listView.postDelayed({ scrollToTop(fragment) }, 10)
            } else {
                fragment.adapter.addItems(result.items)
            }
            fragment.updateRefreshState(fragment.binding.refreshLayout, true, !result.hasNextPage)
        }

        companion object {

            /**
             * Jumps to the first row without animation and starts no refresh, unlike the
             * fragment's public scrollToTop.
             */
            private fun scrollToTop(fragment: HouseFragment) {
                fragment.binding.listView.setSelection(0)
            }
        }
    }

    /**
     * Unregisters from EventBus and stops locating before the base teardown runs.
     */
    override fun onDestroy() {
        unregisterEventBus(this)
        locationCompet.stop()
        super.onDestroy()
    }

    /**
     * Runs on the main thread. For 4162, the header shows the stored wrapper's label or is hidden
     * if the label is empty, and nothing changes if there is no wrapper. For 4108, the location
     * filter is reset, the list reloads, the stored result is cleared and the header is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusReceived(event: MessageEvent<*>) {
        super.onMessageEvent(event)
        when (event.code) {
            4162 -> ZuberApplication.getSearchConditionResultWraper()?.run {
                if (!TextUtils.isEmpty(showLabel)) {
                    binding.lastSearchHeadView.setText(showLabel)
                    binding.lastSearchHeadView.visibility = View.VISIBLE
                } else {
                    binding.lastSearchHeadView.visibility = View.GONE
                }
            }

            4108 -> {
                locationFilter.filterView.reset()
                refreshList()
                ZuberApplication.clearSearchConditionResult()
                binding.lastSearchHeadView.visibility = View.GONE
            }
        }
    }

    /**
     * Ends any refresh or load-more still running, so autoRefresh can start a new one that reaches
     * onRefresh. Any exception is logged through ApiClient instead of being thrown.
     */
    private fun refreshList() {
        try {
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh()
            }
            if (binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishLoadMore()
            }
            binding.refreshLayout.autoRefresh()
        } catch (e: Exception) {
            e.printStackTrace()
            ApiClient.getInstance().logTrace(
                    "HomePageFragment.refresh(lineNumber:507)$e"
            )
        }
    }

    /**
     * Closes open filter dialogs when the fragment is hidden, for example on a tab switch.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            hideAllFilters() // 隐藏时关闭所有筛选
        }
    }

    /**
     * 隐藏所有筛选视图
     */
    private fun hideAllFilters() {
        // The catch also covers dialogs that are not yet assigned, which throw
        // UninitializedPropertyAccessException. The keyboard is hidden through the more filter's
        // window, where text input can take place.
        try {
            moreFilter.dismiss()
            binding.fragmentRentOutFilterType.setIconState(false)
            binding.fragmentRentOutFilterLocation.setIconState(false)
            binding.fragmentRentOutFilterMore.setIconState(false)
            typeFilter.dismiss()
            locationFilter.dismiss()

            KeyboardUtil.hideSoftInput(moreFilter.window?.decorView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置回到顶部动画
     */
    fun scrollToTop() {
        binding.listView.smoothScrollToPosition(0)
        binding.refreshLayout.autoRefresh()
    }

    /**
     * The refresh listener has to be attached before autoRefresh, or onRefresh would never fire.
     * If the network load starts before the cached list arrives, loadRooms disposes the cache
     * subscription and the cached list is never shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEventBus(this)
        // 初始化过滤视图
        moreFilter = MoreFilterDialog(requireContext(), true, false)
        locationFilter = LocationFilterDialog(context)
        locationFilter
                .withStartListener {
                    requestLocationPermission()
                }
                .withFilterListener(object : LocationFilterView.OnLocationSelectedListener {
                    // Saves the picked location first, so the activity gets it and the filter
                    // shows it next time.
                    override fun onLocationSelected(searchres: SearchResult) {
                        saveSearchResult(searchres)
                        startActivity(RoomSearchListActivity.createIntent(context, searchResult, null))
                    }

                    override fun onDismiss() {
                        locationFilter.filterView.resetClickListener.onClick(null)
                    }
                })
        typeFilter = TypeFilterDialog(context)
        binding.loadingLayout.showContent()

        locationCompet = LocationHelper()
        locationCompet.init(context)
        binding.fragmentRentOutFilterType1.setOnClickListener { view1: View -> onTypeFilterClick(view1) }

        this.adapter = HomeBedAdapter(activity)
        // The header is shown for a non-empty label and hidden when there is no wrapper or the
        // label is empty. A null label leaves its visibility unchanged.
        val conditionResultWraper = ZuberApplication.getSearchConditionResultWraper()
        conditionResultWraper?.run {
            Logger.log(DEBUG, TAG, "【.onViewCreated()】【showLabel=$showLabel】")
            showLabel?.let {
                //显示显示文本
                if (!TextUtils.isEmpty(it)) {
                    binding.lastSearchHeadView.setText(it)
                    binding.lastSearchHeadView.visibility = View.VISIBLE
                } else {
                    binding.lastSearchHeadView.visibility = View.GONE
                }
            }
        } ?: run {
            binding.lastSearchHeadView.visibility = View.GONE
        }
        binding.listView.adapter = adapter

        disposable = HomeCache.loadRoomCache(context)
                .compose(RxSchedulers.applySchedulers())
                .subscribe({
                    onListLoaded(it)
                }, {
                    onLoadError(it)
                })

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        if (searchCondition === null) {
            searchCondition = SearchCondition()
        }
        //刷新列表
        binding.refreshLayout.autoRefresh()

        binding.fragmentRentOutBtnFilterLocation1.setOnClickListener { view1 -> onLocationFilterClick(view1) }
        binding.fragmentRentOutBtnFilterMore1.setOnClickListener { view1 -> onMoreFilterClick(view1) }
        // The edited condition goes straight to RoomSearchListActivity; dismissing clears the
        // filter icon and resets the view.
        moreFilter.setListener(object : MoreFilterView.OnSearchConditionViewListener {
            // Gives the more filter this fragment's child fragment manager.
            override fun getFragmentManager(): FragmentManager
                = childFragmentManager

            override fun onSearchConditionChanged(searchCondition: SearchCondition) {
                startActivity(RoomSearchListActivity.createIntent(context, null, searchCondition))
            }

            override fun onDismiss() {
                binding.fragmentRentOutFilterMore.setIconState(false)
                moreFilter.filterView.resetClickListener.onClick(null)
            }
        })

        binding.topHintLayout.setOnClickListener { view1 -> onApartmentClick(view1) }

        // If several docs match the name, the last one's label is shown; if none match, the text
        // stays as it is.
        ApiClient.getInstance().logService.getDocs(DocItem.index_banner_notice)
                .compose(bindUntilEvent<Response<List<DocItem>>>(FragmentEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : DataDialogObserver<List<DocItem>>() {
                    override fun onData(items: List<DocItem>) {
                        for (item in items) {
                            if (item.name.equals(DocItem.index_banner_notice)) {
                                binding.topHintLayout.text = item.label
                            }
                        }

                    }

                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                    }
                })
    }

    private fun onTypeFilterClick(view: View) {
        showTypeFilter(view)
    }

    private fun onLoadError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun onLocationFilterClick(view: View) {
        showLocationFilter()
    }

    private fun onMoreFilterClick(view: View) {
        showMoreFilter()
    }

    private fun onApartmentClick(view: View) {
        ApartmentListActivity.start(requireContext())
    }

    /**
     * Appends the next page from the stored cursor.
     */
    override fun onLoadMore(refreshlayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        loadRooms(false, false)
    }

    /**
     * Replaces the list with the first page again.
     */
    override fun onRefresh(refreshlayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        loadRooms(true, false)
    }

    /**
     * 更新刷新状态
     */
    private fun updateRefreshState(layout: SmartRefreshLayout, success: Boolean, noMoreData: Boolean) {
        layout.run {
            finishRefresh(this, success, noMoreData)
        }
    }

    /**
     * 保存搜索结果
     * @param result 用户选择的地址搜索结果
     */
    private fun saveSearchResult(result: SearchResult) {
        this.searchResult = result
    }

    companion object {

        const val DEBUG = false

        fun newInstance(): HouseFragment {
            return HouseFragment()
        }
    }
}
