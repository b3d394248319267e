/*
 * Shows a pull-to-refresh, paged list of sale listings, with location, type and "more" filter
 * dialogs whose results open SaleSearchListActivity instead of filtering this list. A cached list
 * is shown first, then autoRefresh starts loadSales. Each request sends the shared searchCondition
 * and the adapter's cursor through saleSearchParamBuilder, and SaleListCallback writes the page
 * back into the adapter, cache and refresh layout. The location filter's start button leads
 * through EasyPermissions to LocationHelper, which feeds a fix into the filter view. EventBus
 * messages update or clear the "last search" header shown above the list.
 */
package im.zuber.app.controller.fragments

import app.adapter.HomeSaleAdapter
import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.ApiClient
import app.cache.HomeCache
import com.amap.api.location.AMapLocation
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.trello.rxlifecycle3.android.FragmentEvent
import app.dialog.select.LoadingDialog
import app.event.message.MessageEvent
import app.filter.dialog.LocationFilterDialog
import app.filter.dialog.SaleMoreFilterDialog
import app.filter.dialog.SaleTypeFilterDialog
import im.zuber.android.api.params.sale.SaleSearchParamBuilder
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.Response
import im.zuber.android.beans.bo.SearchSaleCondition
import im.zuber.android.beans.dto.sale.SaleResultItem
import im.zuber.app.R
import im.zuber.app.ZuberApplication
import im.zuber.app.common.SearchResult
import im.zuber.app.controller.activitys.commons.CitySelectActivity
import im.zuber.app.controller.activitys.sale.SaleSearchListActivity
import im.zuber.app.controller.LocationUpdater.LocationCallback
import im.zuber.app.controller.filter.LocationFilterView
import im.zuber.app.controller.filter.SaleMoreFilterView
import im.zuber.app.controller.filter.SaleTypeFilterView
import im.zuber.app.databinding.FragmentSaleBinding
import im.zuber.common.BaseFragmentKotlin
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.contract.LocationHelper
import navigation.IntentBuilder
import api.observer.DataDialogObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.config5.AppPrefs
import pub.devrel.easypermissions.EasyPermissions
import rx.RxSchedulers
import app.util.KeyboardUtil
import app.util.Logger
import app.util.ToastUtil

class SaleFragment : BaseFragmentKotlin(), OnRefreshLoadMoreListener, EasyPermissions.PermissionCallbacks {
    private val tag = SaleFragment::class.java.simpleName

    /**
     * Holds the cache-loading subscription. loadSales disposes it before each network request, so
     * a slow cache read cannot replace newer network items.
     */
    private var disposable: Disposable? = null
    lateinit var locationCompet: LocationHelper
    lateinit var roomMoreFilterDialog: SaleMoreFilterDialog
    lateinit var roomLocationFilterDialog: LocationFilterDialog
    lateinit var roomTypeFilterDialog: SaleTypeFilterDialog
    lateinit var mAdapter: HomeSaleAdapter
    lateinit var inflate: FragmentSaleBinding

    /**
     * Counts successful reset loads, not list pages. Only the first one (page becomes 1) writes
     * the home cache. For example, the initial autoRefresh saves its items, but a later
     * pull-to-refresh makes page 2 and saves nothing.
     */
    var page: Int = 0

    // /** 租着选择项 */
    private var searchCondition = SearchSaleCondition()

    // /** 租房搜索参数 */
    private val saleSearchParamBuilder = SaleSearchParamBuilder()

    // /** 当前搜索条件 */
    var searchResult = SearchResult()
        private set

    var permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Must match the code checked in onPermissionsGranted. Results with any other code are ignored
     * there.
     */
    var requestCode = 10001

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        inflate = FragmentSaleBinding.inflate(inflater, container, attachToRoot)
        return inflate.root
    }

    /**
     * The order matters: the dialogs, LocationHelper and adapter must exist before the cache
     * subscription, refresh listener and autoRefresh can call back into them. autoRefresh leads to
     * onRefresh, which calls loadSales(true, false).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerEventBus(this)

        roomMoreFilterDialog = SaleMoreFilterDialog(requireContext(), true, false)
        roomLocationFilterDialog = LocationFilterDialog(context)
        // The start listener asks for location permission. Picking a location stores it and opens
        // the search list with it. Dismissing resets the filter view's selection.
        roomLocationFilterDialog.withStartListener { requestLocationPermission() }
                .withFilterListener(object : LocationFilterView.OnLocationSelectedListener {
                    override fun onLocationSelected(searchres: SearchResult) {
                        searchResult = searchres
                        startActivity(
                                SaleSearchListActivity.createIntent(
                                        getContext(),
                                        searchResult,
                                        null
                                )
                        )
                    }

                    override fun onDismiss() {
                        roomLocationFilterDialog.filterView.resetClickListener.onClick(null)
                    }
                })

        roomTypeFilterDialog = SaleTypeFilterDialog(context)
        inflate.loadingLayout.showContent()

        // ./////////////////////////////////
        // . 初始化定位
        // ./////////////////////////////////
        locationCompet = LocationHelper().apply {
            init(context)
        }

        // . 类型编辑
        inflate.apply {
            fragmentRentOutFilterType1.setOnClickListener { showTypeFilter(it) }
        }

        mAdapter = HomeSaleAdapter(activity)
        // The label comes from the application-wide saved sale search. The header is shown only
        // when that wrapper exists and its label is non-empty; otherwise it is hidden.
        val searchSaleConditionResultWraper = ZuberApplication.getSearchSaleConditionResultWraper()
        if (null != searchSaleConditionResultWraper) {
            val showLabel = searchSaleConditionResultWraper!!.showLabel
            Logger.d(debug, tag, "【.onViewCreated()】【showLabel=$showLabel】")
            if (!TextUtils.isEmpty(showLabel)) {
                inflate.lastSaleSearchHeadView.setText(showLabel)
                inflate.lastSaleSearchHeadView.visibility = View.VISIBLE
            } else {
                inflate.lastSaleSearchHeadView.visibility = View.GONE
            }
        } else {
            inflate.lastSaleSearchHeadView.visibility = View.GONE
        }
        inflate.listView.adapter = mAdapter

        // 加载缓存
        disposable = HomeCache.loadSaleCache(context)
                .compose<List<SaleResultItem>>(RxSchedulers.applySchedulers())
                .subscribe(Consumer { list -> onDataLoaded(list) }, Consumer<Throwable> { e -> onLoadError(e) })

        // 设置刷新
        inflate.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Scrolling to the end triggers onLoadMore, which appends the next page using the stored
        // cursor.
        inflate.refreshLayout.setEnableAutoLoadMore(true)

        if (null == searchCondition) searchCondition = SearchSaleCondition()
        inflate.refreshLayout.autoRefresh() // 触发第一次加载
        inflate.apply {
            fragmentRentOutBtnFilterLocation1.setOnClickListener { showLocationFilter() }
            fragmentRentOutBtnFilterMore1.setOnClickListener { showMoreFilter() }

            // On dismiss, the "more" icon is cleared and the filter view reset. On submit, the
            // submitted condition goes straight to SaleSearchListActivity without changing
            // searchCondition.
            roomMoreFilterDialog.setListener(object : SaleMoreFilterView.SearchConditionListener {
                override fun onDismiss() {
                    inflate.fragmentRentOutFilterMore.setIconState(false)
                    roomMoreFilterDialog.filterView.resetClickListener.onClick(null)
                }

                override fun onSubmit(searchCondition: SearchSaleCondition) {
                    // . 开启自定义条件聊表
                    startActivity(
                            SaleSearchListActivity.createIntent(
                                    getContext(),
                                    null,
                                    searchCondition
                            )
                    )
                }
            })
        }
    }

    /**
     * With permission already held, locating starts at once. Otherwise the system result comes
     * back through onRequestPermissionsResult into onPermissionsGranted or onPermissionsDenied.
     */
    private fun requestLocationPermission() {
        when {
            EasyPermissions.hasPermissions(requireContext(), *permissions) -> {
                requestLocation()
            }
            else -> {
                EasyPermissions.requestPermissions(this, "需要获取定位权限", requestCode, *permissions)
            }
        }
    }

    /**
     * Unregisters first so no MAIN-thread event reaches the fragment after it is destroyed, then
     * stops location updates.
     */
    override fun onDestroy() {
        unregisterEventBus(this)
        locationCompet.stop()
        super.onDestroy()
    }

    /**
     * The first branch refreshes the header from the saved search; if the wrapper is null, the
     * header is left as it was. The second resets the location filter, ends and restarts the
     * refresh, clears the saved search and hides the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusReceived(event: MessageEvent<*>) {
        super.onMessageEvent(event)
        when (event.code) {
            // 搜索条件已更新
            4162 -> {
                val searchSaleConditionResultWraper = ZuberApplication.getSearchSaleConditionResultWraper()
                if (null != searchSaleConditionResultWraper) {
                    val showLabel = searchSaleConditionResultWraper!!.showLabel
                    if (!TextUtils.isEmpty(showLabel)) {
                        inflate!!.lastSaleSearchHeadView.setText(showLabel)
                        inflate!!.lastSaleSearchHeadView.visibility = View.VISIBLE
                    } else {
                        inflate!!.lastSaleSearchHeadView.visibility = View.GONE
                    }
                }
            }
            // 搜索条件已清除
            4108 -> {
                roomLocationFilterDialog.filterView.reset()
                finishRefreshing()
                ZuberApplication.clearSearchSaleConditionResult()
                inflate!!.lastSaleSearchHeadView.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces the adapter's items with the cached list and shows content. The list is skipped if
     * the subscription is already disposed.
     */
    private fun onDataLoaded(list: List<SaleResultItem>?) {
        if (disposable != null && disposable!!.isDisposed) {
            return
        }
        mAdapter!!.setItems(list)
        inflate!!.loadingLayout.showContent()
    }

    /** 显示位置筛选器  */
    fun showLocationFilter() {
        dismissFilters()

        if (!roomLocationFilterDialog.isShowing) {
            inflate!!.fragmentRentOutFilterLocation.setIconState(true)
            roomLocationFilterDialog.filterView.setSearchResult(searchResult)
            roomLocationFilterDialog.show()
        }
    }

    /**
     * isShowing is read before dismissFilters closes everything. A tap while this dialog is open
     * therefore just closes it, and a tap while it is closed reopens it with a fresh clone of
     * searchCondition.
     */
    fun showMoreFilter() {
        val showing = roomMoreFilterDialog!!.isShowing
        dismissFilters()
        if (!showing) {
            inflate!!.fragmentRentOutFilterMore.setIconState(true)
            if (null == searchCondition) searchCondition = SearchSaleCondition()
            roomMoreFilterDialog!!.show()
            roomMoreFilterDialog.applySearchCondition(searchCondition.clone())
        }
    }

    /**
     * The listener is attached again on every show. Submitting opens the search list with the
     * condition the filter view hands back.
     */
    fun showTypeFilter(view: View?) {
        dismissFilters()
        if (!roomTypeFilterDialog!!.isShowing) {
            inflate!!.fragmentRentOutFilterType.setIconState(true)
            roomTypeFilterDialog!!.show()
            roomTypeFilterDialog!!.filterView.setSearchCondition(searchCondition)

            roomTypeFilterDialog!!.setListener(object : SaleTypeFilterView.TypeFilterListener {
                override fun onSubmit(searchCondition: SearchSaleCondition) {
                    // 开启自定义条件聊表
                    startActivity(
                            SaleSearchListActivity.createIntent(
                                    getContext(),
                                    null,
                                    searchCondition
                            )
                    )
                }

                override fun onDismiss() {
                    roomTypeFilterDialog!!.filterView.resetClickListener.onClick(null)
                }
            })
        }
    }

    /**
     * Closes any open filter dialog when the fragment is hidden, so none stays over another page.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            dismissFilters()
        }
    }

    /**
     * reset true clears the adapter and replaces its items. reset false appends after the cursor
     * from the last response. If no user city can be resolved, even with the Shanghai default, the
     * user is sent to CitySelectActivity and the host activity finishes. withCache only decides
     * whether a LoadingDialog is shown, and both callers pass false.
     */
    fun loadSales(reset: Boolean, withCache: Boolean) {
        val userCity = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity))

        if (userCity == null) {
            IntentBuilder.from(activity)
                    .setTargetClass(CitySelectActivity::class.java)
                    .start()
            activity?.finish()
            return
        }

        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }

        // reset data
        if (reset) {
            // Runs before the cursor is read below, so a reset request uses the adapter's cursor
            // after reset.
            mAdapter.reset()
        }

        if (TextUtils.isEmpty(saleSearchParamBuilder!!.city)) {
            saleSearchParamBuilder!!.city = (userCity!!.name)
        }

        saleSearchParamBuilder!!.sequence = (mAdapter.getCursor())
        saleSearchParamBuilder!!.setSearchCondition(userCity!!.name, searchCondition)

        // loading 动画
        // default not display
        var loadingDialog: LoadingDialog? = null
        if (withCache) {
            loadingDialog = LoadingDialog(activity)
        }

        saleSearchParamBuilder.scene = "index"
        val searchSalePageParam = saleSearchParamBuilder.build()
        // bindUntilEvent(DESTROY) ends the request with the fragment, so SaleListCallback does not
        // touch the binding after destruction.
        ApiClient.getInstance().statService
                .searchSale(searchSalePageParam)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose<Response<PageResult<SaleResultItem>>>(RxSchedulers.applySchedulers())
                .subscribe(SaleListCallback(loadingDialog, this, reset))
    }

    /**
     * Ends any running refresh or load-more, then calls autoRefresh, which starts a fresh reset
     * load. Exceptions are printed and sent to the API log trace.
     */
    fun finishRefreshing() {
        try {
            if (inflate.refreshLayout.isRefreshing()) {
                inflate.refreshLayout.finishRefresh()
            }
            if (inflate.refreshLayout.isLoading()) {
                inflate.refreshLayout.finishLoadMore()
            }
            inflate.refreshLayout.autoRefresh()
        } catch (e: Exception) {
            e.printStackTrace()
            // 添加日志跟踪
            ApiClient.getInstance().logTrace("HomePageFragment.refresh(lineNumber:507)$e")
        }
    }

    /**
     * Also triggers a refresh, so the list reloads from its first page.
     */
    fun scrollToTop() {
        inflate!!.listView.smoothScrollToPosition(0)
        inflate!!.refreshLayout.autoRefresh()
    }

    /**
     * EasyPermissions matches the result to the request and calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            this@SaleFragment.requestCode -> requestLocation()
        }
    }

    /**
     * The filter view is told only when a permission is denied for good ("don't ask again"). A
     * plain denial changes nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // 权限被拒绝
        // 判断是否勾选过：不再询问
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            roomLocationFilterDialog.filterView.onPermissionDenied()
        }
    }


    /**
     * A nested (not inner) class that reaches the fragment only through the fragment field. The
     * optional dialog is handed to DataDialogObserver.
     */
    private class SaleListCallback internal constructor(
            dialog: LoadingDialog?,
            private val fragment: SaleFragment,
            private val reset: Boolean
    ) : DataDialogObserver<PageResult<SaleResultItem>>(dialog) {

        /**
         * UI changes run only while the activity exists and is not destroyed. The empty view
         * appears only if the adapter has no items, and "no more data" follows the adapter's
         * hasNextPage.
         */
        override fun onApiError(code: Int, msg: String) {
            super.onApiError(code, msg)
            val activity = fragment.getActivity()
            if (activity != null && !activity.isDestroyed) {
                ToastUtil.show(activity, msg)

                // 控制列表
                if (fragment!!.mAdapter.getCount() == 0) {
                    fragment.inflate.loadingLayout.showEmpty()
                } else {
                    fragment.inflate.loadingLayout.showContent()
                }

                // 控制刷新
                fragment.finishRefresh(fragment.inflate.refreshLayout, false, !fragment!!.mAdapter.hasNextPage)
            }
        }

        /**
         * The cursor is stored before branching, so the next onLoadMore continues from this
         * response.
         */
        override fun onData(result: PageResult<SaleResultItem>) {
            fragment.mAdapter.setCursor(result.sequence)


            fragment.inflate.loadingLayout.showContent()

            if (reset) {
                fragment.page++

                fragment.mAdapter.setItems(result.items)

                if (fragment.mAdapter.getCount() == 0) {
                    fragment.inflate.loadingLayout.showEmpty()
                }
                if (fragment.page == 1) {
                    // 首页处理做缓存
                    HomeCache.saveSaleCache(fragment.activity, result.items)
                }

                // 重置后滚动到顶部
                fragment.inflate.listView.postDelayed(
                    {
                        scrollToFirst(fragment)
                    },
                    10
                )
            } else {
                fragment.mAdapter.addItems(result.items)
            }

            // 控制刷新
            fragment.finishRefresh(fragment.inflate.refreshLayout, true, !result.hasNextPage)
        }

        fun scrollToFirst(fragment: SaleFragment) {
            fragment!!.inflate.listView.setSelection(0)
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        loadSales(true, false)
    }

    //
    // . 加载数据
    override fun onLoadMore(refreshlayout: RefreshLayout) {
        loadSales(false, false)
    }


    /**
     * debug gates Logger.d output, such as the header label logged in onViewCreated.
     */
    companion object {
        val debug = false

        fun newInstance(): SaleFragment {
            return SaleFragment()
        }
    }

    //
    // . 处理定位
    fun requestLocation() {
        locationCompet.start(
                object : LocationCallback(context) {
                    override fun onLocationSuccess(location: AMapLocation) {
                        roomLocationFilterDialog.filterView.setLocation(location)
                        locationCompet.stopLocation()
                    }
                }
        )
    }

    /**
     * Also clears all three filter icons and hides the keyboard. Any exception is printed and
     * swallowed, including access to the lateinit dialogs before onViewCreated sets them.
     */
    fun dismissFilters() {
        try {
            roomMoreFilterDialog!!.dismiss()
            inflate!!.fragmentRentOutFilterType.setIconState(false)
            inflate!!.fragmentRentOutFilterLocation.setIconState(false)
            inflate!!.fragmentRentOutFilterMore.setIconState(false)

            roomTypeFilterDialog!!.dismiss()
            roomLocationFilterDialog!!.dismiss()

            KeyboardUtil.hideKeyboard(roomMoreFilterDialog!!.getHostContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cache read failures are only printed; the list keeps its current state.
     */
    private fun onLoadError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
