/*
 * Shows a paged list of sale listings that the user narrows with location, room type and "more"
 * filter dialogs and with a keyword search screen. Each filter change stores its choice in
 * searchCondition or searchResult and then calls finishRefreshLayout, whose autoRefresh reaches
 * onRefresh and so loadData. loadData copies those two fields into the shared
 * SaleSearchParamBuilder, saves them, and sends the request; SaleSearchCallback writes the reply
 * back into mAdapter and the binding. The binding, dialogs, adapter and location helper are
 * lateinit and assigned in onCreateView and onViewCreated, so the filter and load methods expect
 * the view to exist. Location permission results and the search screen's result come back through
 * the permission callbacks and onActivityResult.
 */
package im.zuber.app.controller.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config5.AppPrefs
import app.contract.LocationHelper
import app.adapter.SaleResultListAdapter
import app.dialog.select.LoadingDialog
import app.filter.dialog.LocationFilterDialog
import app.filter.dialog.SaleMoreFilterDialog
import app.filter.dialog.SaleTypeFilterDialog
import app.util.KeyboardUtil
import rx.RxSchedulers
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import api.ApiClient
import com.amap.api.location.AMapLocation
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import im.zuber.android.api.params.sale.SaleSearchParamBuilder
import im.zuber.android.beans.bo.SearchSaleCondition
import im.zuber.app.R
import im.zuber.app.ZuberApplication
import im.zuber.app.common.SearchResult
import im.zuber.app.common.SearchSaleConditionResultWraper
import im.zuber.app.controller.LocationUpdater
import im.zuber.app.controller.activitys.SearchActivity
import im.zuber.app.controller.activitys.commons.CitySelectActivity
import im.zuber.app.controller.filter.LocationFilterView
import im.zuber.app.controller.filter.SaleMoreFilterView
import im.zuber.app.controller.filter.SaleTypeFilterView
import im.zuber.app.databinding.FragmentSearchresultSaleBinding
import im.zuber.common.BaseFragmentKotlin
import navigation.IntentBuilder
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class SearchSaleResultFragment : BaseFragmentKotlin(), OnRefreshLoadMoreListener, EasyPermissions.PermissionCallbacks {

    companion object Factory {
        /**
         * Either argument may be null. onViewCreated reads both back under the same keys to
         * restore the title bar and the filter labels.
         */
        fun newInstance(searchResult: SearchResult?, searchCondition: SearchSaleCondition?): SearchSaleResultFragment {
            return SearchSaleResultFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("searchCondition", searchCondition)
                    putParcelable("searchResult", searchResult)
                }
            }
        }
    }

    /**
     * These lateinit fields are assigned in onViewCreated, and inflate in onCreateView. Reading
     * any of them earlier throws.
     */
    lateinit var locationCompet: LocationHelper
    lateinit var roomLocationFilterDialog: LocationFilterDialog
    lateinit var roomTypeFilterDialog: SaleTypeFilterDialog
    lateinit var roomMoreFilterDialog: SaleMoreFilterDialog
    lateinit var mAdapter: SaleResultListAdapter
    private var searchCondition: SearchSaleCondition? = null
    private var searchResult: SearchResult? = null
    lateinit var inflate: FragmentSearchresultSaleBinding
    /**
     * One builder is kept across every load. applySearchResult rewrites its location fields on
     * each load, but city is filled only while it is empty, so after the first load only the
     * nearby branch changes it.
     */
    private val saleSearchParamBuilder = SaleSearchParamBuilder()
    var permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * The same code is used for the permission request and for the settings dialog.
     * onPermissionsGranted reacts only to this code.
     */
    var requestCode = 10001

    /**
     * 隐藏全部的筛选控件
     * 需要控制图标的变化
     */
    private fun dismissAllFilters() {
        // Any exception from these steps is caught and printed, including a read of a dialog that
        // is not yet assigned. The steps after the failing one in the block then do not run.
        try {
            roomMoreFilterDialog.dismiss()
            inflate.fragmentRentOutFilterType.setIconState(false)
            inflate.fragmentRentOutFilterLocation.setIconState(false)
            inflate.fragmentRentOutFilterMore.setIconState(false)

            roomTypeFilterDialog.dismiss()
            roomLocationFilterDialog.dismiss()

            // 同时隐藏键盘
            KeyboardUtil.hideKeyboard(roomMoreFilterDialog.getHostContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks one location mode in this order: place, then nearby together with location data, then
     * region, then stations, else none. Each branch nulls the other modes' fields, so only one
     * mode is sent. For example, a result holding both regionData and stations sends region and
     * sets stations to null. The place branch leaves distance as it was.
     */
    private fun applySearchResult(result: SearchResult?) {
        if (result != null) {
            if (result.place != null) {
                // With a place, the location menu keeps its default, unhighlighted label.
                // onViewCreated shows the place through the title bar keyword instead.
                inflate.fragmentRentOutFilterLocation.setTextWithState(getString(R.string.filter_menu_location), false)
                if (result.place.location != null) {
                    saleSearchParamBuilder.longitude = result.place.location.lng
                    saleSearchParamBuilder.latitude = result.place.location.lat
                    saleSearchParamBuilder.stations = null
                    saleSearchParamBuilder.region = null
                }
            } else if (result.nearByData != null && result.locationData != null) {
                inflate.fragmentRentOutFilterLocation.setLimitTextWithState(result.nearByData.name, true, 8)
                saleSearchParamBuilder.city = result.locationData.city
                saleSearchParamBuilder.longitude = result.locationData.longitude
                saleSearchParamBuilder.latitude = result.locationData.latitude
                saleSearchParamBuilder.distance = result.nearByData.value
                saleSearchParamBuilder.stations = null
                saleSearchParamBuilder.region = null
            } else if (result.regionData != null) {
                // 地区查询
                inflate.fragmentRentOutFilterLocation.setLimitTextWithState(result.regionData.name, true, 8)
                saleSearchParamBuilder.longitude = null
                saleSearchParamBuilder.latitude = null
                saleSearchParamBuilder.region = result.regionData.name
                saleSearchParamBuilder.stations = null
            } else if (!TextUtils.isEmpty(result.stations)) {
                inflate.fragmentRentOutFilterLocation.setLimitTextWithState(result.showLabel, true, 8)
                saleSearchParamBuilder.stations = result.stations
                saleSearchParamBuilder.longitude = null
                saleSearchParamBuilder.latitude = null
                saleSearchParamBuilder.region = null
            } else {
                inflate.fragmentRentOutFilterLocation.setTextWithState(getString(R.string.filter_menu_location), false)
                saleSearchParamBuilder.longitude = null
                saleSearchParamBuilder.latitude = null
                saleSearchParamBuilder.region = null
                saleSearchParamBuilder.stations = null
            }
        } else {
            inflate.fragmentRentOutFilterLocation.setTextWithState(getString(R.string.filter_menu_location), false)
            saleSearchParamBuilder.longitude = null
            saleSearchParamBuilder.latitude = null
            saleSearchParamBuilder.region = null
            saleSearchParamBuilder.stations = null
        }
    }

    // 显示位置筛选
    private fun showLocationFilter() {
        // 需要在显示此筛选条件之前隐藏其他的
        dismissAllFilters()
        // dismissAllFilters has just closed this dialog, so a second tap on the location button
        // reopens it rather than closing it.
        if (!roomLocationFilterDialog.isShowing) {
            // 图标flag
            inflate.fragmentRentOutFilterLocation.setIconState(true)
            // 附加数据
            roomLocationFilterDialog.filterView.setSearchResult(searchResult)
            // 显示
            roomLocationFilterDialog.show()
        }
    }

    private fun showMoreFilter() {
        // 记录状态
        val showing = roomMoreFilterDialog.isShowing
        // 隐藏全部
        dismissAllFilters()
        // 更多筛选支持再次点击
        if (!showing) {
            // 图标flag
            inflate.fragmentRentOutFilterMore.setIconState(true)
            // 给予初始值
            if (searchCondition == null) {
                searchCondition = SearchSaleCondition()
            }
            // 显示并应用
            roomMoreFilterDialog.show()
            // The dialog is given the clone() result rather than the field itself. searchCondition
            // changes only when the submit listener set in onViewCreated fires.
            roomMoreFilterDialog.applySearchCondition(searchCondition?.clone() ?: return)
        }
    }

    /**
     * Hands the dialog searchCondition itself and sets a new listener each time the dialog opens.
     * On submit the whole condition is replaced by the dialog's option. The type label is
     * highlighted unless its name is "户型", and a refresh starts.
     */
    private fun showTypeFilter(view: View?) {
        dismissAllFilters()
        if (!roomTypeFilterDialog.isShowing) {
            inflate.fragmentRentOutFilterType.setIconState(true)
            roomTypeFilterDialog.show()
            roomTypeFilterDialog.filterView.setSearchCondition(searchCondition)
            roomTypeFilterDialog.setListener(object : SaleTypeFilterView.TypeFilterListener {
                override fun onSubmit(option: SearchSaleCondition) {
                    searchCondition = option
                    val filterName = searchCondition?.filterName
                    inflate.fragmentRentOutFilterType.setTextWithState(filterName, "户型" != filterName)
                    inflate.fragmentRentOutFilterType.setIconState(false)
                    roomTypeFilterDialog.dismiss()
                    // 主动启动到搜索
                    finishRefreshLayout()
                }

                override fun onDismiss() {}
            })
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Locating starts only after a grant for the request made from the location dialog's start
        // listener.
        if (requestCode == this@SearchSaleResultFragment.requestCode) {
            requestLocation()
        }
    }

    /**
     * reset is true for pull to refresh and false for load more. The adapter is reset before its
     * cursor is read into sequence, so a refresh asks for the first page while load more continues
     * from the stored cursor. With no user city, the city picker opens, the activity finishes and
     * nothing is requested.
     */
    private fun loadData(reset: Boolean, showDialog: Boolean) {
        val area = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity))
        if (area == null) {
            IntentBuilder.from(activity).setTargetClass(CitySelectActivity::class.java).startActivity()
            activity?.finish()
            return
        }
        if (reset) {
            mAdapter.reset()
        }
        // 更新搜索条件
        if (TextUtils.isEmpty(saleSearchParamBuilder.city)) {
            saleSearchParamBuilder.city = area.name
        }
        saleSearchParamBuilder.sequence = mAdapter.cursor
        // The location mode comes from applySearchResult, which runs after the condition has been
        // applied. Its location fields are what the request carries.
        saleSearchParamBuilder.setSearchCondition(area.name, searchCondition)
        applySearchResult(searchResult)

        // 立即保存我的租房选择结果
        ZuberApplication.saveSearchSaleConditionResult(SearchSaleConditionResultWraper(searchResult, searchCondition), true)
        // 进行搜索逻辑处理
        val dialog = if (showDialog) LoadingDialog(requireContext()) else null
        saleSearchParamBuilder.scene = "filter"
        val roomApi = ApiClient.getInstance().getStatService()
        roomApi.searchSale(
                queryMap = saleSearchParamBuilder.build()
        ).compose(RxSchedulers.applySchedulers()).subscribe(SaleSearchCallback(dialog, this, reset))
    }

    /**
     * Ends any refresh or load more in progress, then calls autoRefresh. Through the listener set
     * in onViewCreated, that runs onRefresh and loadData(true, false). Every filter submit and
     * place change goes through here. Exceptions are printed and also sent through logTrace.
     */
    private fun finishRefreshLayout() {
        try {
            val refreshLayout = inflate.refreshLayout
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh()
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore()
            }
            refreshLayout.autoRefresh()
        } catch (e: Exception) {
            e.printStackTrace()
            ApiClient.getInstance().logTrace("HomePageFragment.refresh(lineNumber:507)$e")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        inflate = FragmentSearchresultSaleBinding.inflate(inflater, container, attachToRoot)
        return inflate.root
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The settings dialog opens only when a permission was permanently denied. Other denials
        // are ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .setTitle("权限已经被您拒绝")
                    .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                    .setRequestCode(this@SearchSaleResultFragment.requestCode)
                    .build()
                    .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4146 is the code onSearchClick uses to open SearchActivity. Results without a
        // "RESULT_DATA" extra are ignored.
        if (requestCode == 4146 && data != null && data.hasExtra("RESULT_DATA")) {
            val newResult = data.getParcelableExtra<SearchResult>("RESULT_DATA")
            // 更新searchResult对象
            dismissAllFilters()
            // 首先记录
            searchResult = newResult
            // With RESULT_OK and a place location, the coordinates replace the other location
            // fields. Any other result code clears them all. distance is cleared here because
            // applySearchResult's place branch, which recomputes these fields in the next load,
            // never touches it.
            if (resultCode == Activity.RESULT_OK) {
                // 搜索地点事件
                if (newResult != null && newResult.place != null && newResult.place.location != null) {
                    saleSearchParamBuilder.longitude = newResult.place.location.lng
                    saleSearchParamBuilder.latitude = newResult.place.location.lat
                    saleSearchParamBuilder.distance = null
                    saleSearchParamBuilder.stations = null
                    saleSearchParamBuilder.region = null
                }
            } else {
                saleSearchParamBuilder.longitude = null
                saleSearchParamBuilder.latitude = null
                saleSearchParamBuilder.distance = null
                saleSearchParamBuilder.stations = null
                saleSearchParamBuilder.region = null
            }
            if (newResult != null) {
                inflate.searchTitleBar.setKeyword(newResult.searchText)
            }
            // 只在本页面重置地点搜索条件
            if (searchResult != null) {
                // Only the place is kept in searchResult, and the location dialog is reset. The
                // next load therefore follows the place, since applySearchResult checks place
                // first.
                searchResult?.resetExceptPlace()
                roomLocationFilterDialog.filterView.reset()
            }
            // 清除顶部地点搜索指示
            inflate.fragmentRentOutFilterLocation.setLimitTextWithState("位置", false, 8)
            inflate.fragmentRentOutFilterLocation.setIconState(false)
            // 主动启动到搜索
            this@SearchSaleResultFragment.finishRefreshLayout()
        }
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        // locationCompet is assigned in onViewCreated, so this expects the view to have been
        // created.
        locationCompet.stop()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the fragment closes any open filter dialog and turns their icons off.
        if (hidden) {
            dismissAllFilters()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restores the arguments into the UI, builds the dialogs, adapter and listeners, and
        // starts the first load with autoRefresh.
        super.onViewCreated(view, savedInstanceState)
        registerEventBus(this)

        // 恢复搜索结果状态
        searchResult = arguments?.getParcelable("searchResult")
        // UI初始化
        if (searchResult?.place != null) {
            inflate.searchTitleBar.setKeyword(searchResult?.searchText)
        } else {
            val showLabel = searchResult?.showLabel
            inflate.fragmentRentOutFilterLocation.setLimitTextWithState(showLabel, "位置" != showLabel, 8)
        }

        // 恢复筛选项状态
        searchCondition = arguments?.getParcelable("searchCondition")
        val filterName = searchCondition?.filterName
        inflate.fragmentRentOutFilterType.setTextWithState(filterName, "户型" != filterName)
        val filterNum = searchCondition?.filterNum
        // A null filterNum leaves the more label as laid out. A positive count is shown followed
        // by "项条件". Zero or less restores the default more label.
        if (filterNum != null) {
            if (filterNum > 0) {
                inflate.fragmentRentOutFilterMore.setTextWithState("$filterNum" + "项条件", true)
            } else {
                inflate.fragmentRentOutFilterMore.setTextWithState(getString(R.string.filter_menu_more), false)
            }
        }
        inflate.searchTitleBar.setSearchClickListener { onSearchClick(it) }
        inflate.searchTitleBar.backButton.setOnClickListener { onBackClick(it) }
        inflate.searchTitleBar.deleteButton.setOnClickListener { onPlaceReset(it) }

        roomMoreFilterDialog = SaleMoreFilterDialog(
                context = requireContext(),
                showRoomType = true,
                showRoomRentType = false
        )

        roomLocationFilterDialog = LocationFilterDialog(requireContext())
        roomLocationFilterDialog
                .withStartListener {
                    requestLocationPermission()
                }
                .withFilterListener(object : LocationFilterView.OnLocationSelectedListener {
                    // The selection is stored and applied, then the keyword is cleared and the
                    // place dropped with resetPlace. Because applySearchResult checks place first,
                    // dropping it lets the next load use the chosen location instead of an earlier
                    // place.
                    override fun onLocationSelected(searchres: SearchResult) {
                        roomLocationFilterDialog.dismiss()
                        // 记录
                        searchResult = searchres
                        applySearchResult(searchres)
                        // 隐藏图标
                        val showLabel = searchres.showLabel
                        inflate.fragmentRentOutFilterLocation.setLimitTextWithState(showLabel, "位置" != showLabel, 8)
                        inflate.fragmentRentOutFilterLocation.setIconState(false)
                        inflate.searchTitleBar.setKeyword("")
                        searchResult?.resetPlace()
                        // 主动启动到搜索
                        finishRefreshLayout()
                    }

                    override fun onDismiss() {}
                })

        roomTypeFilterDialog = SaleTypeFilterDialog(requireContext())
        inflate.loadingLayout.showContent()
        locationCompet = LocationHelper()
        locationCompet.init(context)
        inflate.fragmentRentOutFilterType1.setOnClickListener { onFilterButtonClick(it) }
        mAdapter = SaleResultListAdapter(activity)
        inflate.listView.setAdapter(mAdapter)
        // The adapter and the refresh listener are set before autoRefresh, because the load it
        // starts reads mAdapter.
        inflate.refreshLayout.setOnRefreshLoadMoreListener(this)
        inflate.refreshLayout.setEnableLoadMore(true)
        inflate.refreshLayout.autoRefresh()
        inflate.fragmentRentOutBtnFilterLocation1.setOnClickListener { onLocationButtonClick(it) }
        inflate.fragmentRentOutBtnFilterMore1.setOnClickListener { onMoreButtonClick(it) }

        // 更多筛选项值改变事件
        roomMoreFilterDialog.setListener(object : SaleMoreFilterView.SearchConditionListener {
            // Replaces the condition, updates the more label the same way as above, and starts a
            // new search.
            override fun onSubmit(mSearchCondition: SearchSaleCondition) {
                roomMoreFilterDialog.dismiss()
                searchCondition = mSearchCondition

                val filterNum = searchCondition?.filterNum
                if (filterNum != null) {
                    if (filterNum > 0) {
                        inflate.fragmentRentOutFilterMore.setTextWithState("$filterNum" + "项条件", true)
                    } else {
                        inflate.fragmentRentOutFilterMore.setTextWithState(getString(R.string.filter_menu_more), false)
                    }
                }
                finishRefreshLayout()
            }

            override fun onDismiss() {
                // 隐藏多选筛选触发更多筛选项的显示状态
                inflate.fragmentRentOutFilterMore.setIconState(false)
            }
        })
    }


    private fun onSearchClick(view: View) {
        // Uses request code 4146, the code onActivityResult checks for.
        IntentBuilder.from(context).setTargetClass(SearchActivity::class.java).putParcelableExtra("EXTRA_SEARCH_RESULT", searchResult).startForResultCode(4146)
        activity?.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_none)
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    /**
     * Only the place and the coordinates are cleared here. The next load's applySearchResult
     * recomputes the other location fields from what remains in searchResult.
     */
    private fun onPlaceReset(view: View?) {
        dismissAllFilters()
        inflate.searchTitleBar.setKeyword("")
        inflate.fragmentRentOutFilterLocation.setLimitTextWithState("位置", false, 8)
        inflate.fragmentRentOutFilterLocation.setIconState(false)
        searchResult?.resetPlace()
        saleSearchParamBuilder.longitude = null
        saleSearchParamBuilder.latitude = null
        finishRefreshLayout()
    }

    private fun onFilterButtonClick(view: View?) {
        showTypeFilter(view)
    }

    private fun onLocationButtonClick(view: View?) {
        showLocationFilter()
    }

    private fun onMoreButtonClick(view: View?) {
        showMoreFilter()
    }

    private fun requestLocationPermission() {
        if (EasyPermissions.hasPermissions(requireContext(), *permissions)) {
            requestLocation()
        } else {
            // 弹窗要求申请权限
            EasyPermissions.requestPermissions(
                this@SearchSaleResultFragment,
                "需要获取定位权限",
                requestCode, *permissions
            )
        }
    }

    private fun requestLocation() {
        locationCompet.start(object : LocationUpdater.LocationCallback(context) {
            // The first successful fix is passed to the location dialog, and locating then stops.
            override fun onLocationSuccess(location: AMapLocation) {
                roomLocationFilterDialog.filterView.setLocation(location)
                locationCompet.stopLocation()
            }
        })
    }

    /**
     * A pull refresh clears the list and loads the first page without a loading dialog.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 拖拉触发的不需要显示数据加载的弹窗
        loadData(true, false)
    }

    /**
     * Appends the next page, using the cursor that the last reply stored in the adapter.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false, false)
    }

    /**
     * Lets SaleSearchCallback reach the inherited finishRefresh. noMore is true when the last
     * reply reported no next page.
     */
    fun callFinishRefresh(layout: SmartRefreshLayout, success: Boolean, noMore: Boolean) {
        finishRefresh(layout, success, noMore)
    }

}
