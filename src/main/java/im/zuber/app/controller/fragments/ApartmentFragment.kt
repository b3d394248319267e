/*
 * Shows a paged apartment list that the user narrows with a location filter dialog and an
 * apartment-type filter dialog. Filter choices are written into one shared
 * RoomRentOutParamBuilder. Every reload runs through the refresh layout: updatePagingState ends
 * any running refresh or load-more and calls autoRefresh, and the onRefresh and onLoadMore
 * callbacks call loadApartments, which builds the request from the builder, searchCondition and
 * the adapter's cursor. Location permission is requested through EasyPermissions before the
 * location dialog starts locating. An event-bus message with code 4108 clears both filters and
 * reloads.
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
import app.contract.LocationHelper
import app.adapter.ApartmentListAdapter
import app.filter.dialog.ApartmentTypeFilterDialog
import app.filter.dialog.LocationFilterDialog
import app.config5.AppPrefs
import app.util.ToastUtil
import api.ApiClient
import api.observer.DataDialogObserver
import api.service.ApartmentApi
import navigation.IntentBuilder
import rx.RxSchedulers
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.event.message.MessageEvent
import com.amap.api.location.AMapLocation
import com.trello.rxlifecycle3.android.FragmentEvent
import im.zuber.android.api.params.room.RoomRentOutParamBuilder
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.bo.SearchCondition
import im.zuber.android.beans.dto.apartment.ApartmentWraper
import im.zuber.app.R
import im.zuber.app.common.SearchResult
import im.zuber.app.controller.LocationUpdater
import im.zuber.app.controller.activitys.RoomSearchListActivity
import im.zuber.app.controller.activitys.commons.CitySelectActivity
import im.zuber.app.controller.filter.ApartmentTypeFilterView
import im.zuber.app.controller.filter.LocationFilterView
import im.zuber.app.databinding.FragmentApartmentBinding
import im.zuber.common.BaseFragmentKotlin
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class ApartmentFragment : BaseFragmentKotlin(), OnRefreshLoadMoreListener,
  EasyPermissions.PermissionCallbacks {
  /**
   * Created and initialised in onViewCreated and stopped in onDestroy; requestLocation stops
   * locating after the first successful fix.
   */
  lateinit var locationCompet: LocationHelper
  lateinit var roomLocationFilterDialog: LocationFilterDialog
  lateinit var roomTypeFilterDialog: ApartmentTypeFilterDialog
  lateinit var mAdapter: ApartmentListAdapter

  /**
   * Nullable, but onViewCreated replaces null with a new instance, and each type-filter apply
   * replaces it with the dialog's condition.
   */
  private var searchCondition: SearchCondition? = SearchCondition()
  /**
   * One builder is kept for the fragment's whole life, so its fields carry over between requests;
   * the location branches below therefore clear the fields that belong to the other location
   * kinds.
   */
  private val paramBuilder = RoomRentOutParamBuilder()
  /**
   * Current location selection: pushed into the location dialog before each show, replaced when a
   * location is picked, and reset by event 4108.
   */
  private var searchResult: SearchResult = SearchResult()
  // 定位权限请求
  var perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
  /**
   * 定位权限回调ID
   */
  var requestCode = 10001

  /**
   * View binding assigned in onCreateView; every view access below depends on it.
   */
  lateinit var inflate: FragmentApartmentBinding

  /**
   * If the permission is already held, locating starts at once; otherwise the system result
   * reaches onRequestPermissionsResult, which forwards it to EasyPermissions, which then calls
   * onPermissionsGranted or onPermissionsDenied with requestCode 10001.
   */
  private fun requestLocationPermission() {
    if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
      // 已经获得权限
      requestLocation()
    } else {
      // 申请权限
      // 参数1：this
      // 参数2：申请说明
      // 参数3：权限回调id
      // 参数4：具体授权的权限名称，需要多个直接传即可。
      EasyPermissions.requestPermissions(
        this, "需要获取定位权限", requestCode,
        *perms
      )
    }
  }

  /**
   * 把 [SearchResult] 的位置条件写入 [paramBuilder]
   */
  private fun applySearchResultToParams(result: SearchResult?) {
    // A null result clears coordinates, region and stations, but leaves city and distance as they
    // were.
    if (null == result) {
      paramBuilder.longitude = null
      paramBuilder.latitude = null
      paramBuilder.region = null
      paramBuilder.stations = null
      return
    }
    // 高德地点搜索 > 附近 > 区域（行政区搜索）> 地铁
    if (null != result.place) {
      // A place without a location returns without touching the builder, so the previous location
      // parameters stay in effect.
      if (null != result.place.location) {
        paramBuilder.longitude = result.place.location.lng
        paramBuilder.latitude = result.place.location.lat
        paramBuilder.stations = null
        paramBuilder.region = null
      }
      return
    }
    // 附近搜索
    if (null != result.nearByData && null != result.locationData) {
      // Only this branch also sets city and distance.
      paramBuilder.city = result.locationData.city
      paramBuilder.longitude = result.locationData.longitude
      paramBuilder.latitude = result.locationData.latitude
      paramBuilder.region = null
      paramBuilder.distance = result.nearByData.value
      paramBuilder.stations = null
    } else if (result.regionData != null) {
      paramBuilder.longitude = null
      paramBuilder.latitude = null
      paramBuilder.region = result.regionData.name
      paramBuilder.stations = null
    } else if (!TextUtils.isEmpty(result.stations)) {
      paramBuilder.stations = result.stations
      paramBuilder.longitude = null
      paramBuilder.latitude = null
      paramBuilder.region = null
    } else {
      // Nothing selected: all four location fields are cleared.
      paramBuilder.longitude = null
      paramBuilder.latitude = null
      paramBuilder.region = null
      paramBuilder.stations = null
    }
  }

  /**
   * 选中筛选
   */
  private fun showLocationFilter() {
    // Closes both dialogs and clears both icons first, so only one filter is open at a time.
    resetFilters()
    if (roomLocationFilterDialog.isShowing) return;
    inflate.fragmentRentOutFilterLocation.setIconState(true)
    // 每次显示前同步当前的搜索结果
    roomLocationFilterDialog.filterView.setSearchResult(searchResult)
    // 显示
    roomLocationFilterDialog.show()
  }

  /**
   * The listener is set again each time the dialog opens, after show() has been called.
   */
  private fun showRoomTypeFilter(view: View) {
    resetFilters()
    if (roomTypeFilterDialog.isShowing) return;
    inflate.fragmentRentOutFilterType.setIconState(true)
    // 显示
    roomTypeFilterDialog.show()

    // Gives the dialog the current condition so it shows the choices already applied.
    roomTypeFilterDialog.filterView.setSearchCondition(searchCondition)
    roomTypeFilterDialog.setListener(object : ApartmentTypeFilterView.ApartmentTypeFilterListener {

      override fun onApply(searchCondition: SearchCondition) {
        roomTypeFilterDialog.dismiss()
        // A count above zero gives a label such as "2" followed by the xiangtiaojian string, in
        // the active state; zero restores the plain 户型 label.
        val num = searchCondition.apartmentTypeFilterNum
        if (num > 0) {
          inflate.fragmentRentOutFilterType.setTextWithState(
            num.toString() + resources.getString(R.string.xiangtiaojian),
            true
          )
        } else {
          inflate.fragmentRentOutFilterType.setTextWithState("户型", false)
        }
        // Keeps the dialog's condition object, then reloads through autoRefresh, which calls
        // onRefresh and so loadApartments(true).
        this@ApartmentFragment.searchCondition = searchCondition
        // 执行查询
        updatePagingState()
      }

      // On dismissal the icon is reset and the view's reset click handler runs with a null view.
      override fun onDismiss() {
        // 监听隐藏
        inflate.fragmentRentOutFilterType.setIconState(false)
        // 恢复
        roomTypeFilterDialog.filterView.resetClickListener.onClick(null)
      }
    })
  }

  /**
   * Loads one page; isRefresh resets the adapter before its cursor is read, so a refresh asks from
   * the reset cursor and a load-more continues from the stored one.
   */
  private fun loadApartments(isRefresh: Boolean) {
    val area =
      AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity))
    // With no city, opens city selection, finishes the host activity and sends no request.
    if (null == area) {
      IntentBuilder.from(getActivity())
        .setTargetClass(CitySelectActivity::class.java)
        .startActivity()
      getActivity()?.finish()
      return
    }
    if (isRefresh) {
      mAdapter.reset()
    }
    // City is filled from the stored area only when empty, so a city set by the nearby branch is
    // kept.
    if (TextUtils.isEmpty(paramBuilder.city)) {
      paramBuilder.city = area.name
    }
    // The cursor stored by the previous onData becomes this request's sequence, chaining the
    // pages.
    paramBuilder.sequence = mAdapter.cursor

    // 更新查询条件
    paramBuilder.setSearchCondition(
      area.name, searchCondition
    )
    val apartmentApi: ApartmentApi = ApiClient.getInstance().couponService
    // Bound to the DESTROY event so the subscription ends with the fragment, and scheduled through
    // applySchedulers.
    apartmentApi.searchApartment(paramBuilder.build())
      .compose(bindUntilEvent(FragmentEvent.DESTROY))
      .compose(RxSchedulers.applySchedulers())
      .subscribe(object : DataDialogObserver<PageResult<ApartmentWraper>>() {
        override fun onApiError(code: Int, msg: String) {
          super.onApiError(code, msg)
          // Stops if the activity is gone or destroyed before the error arrives.
          val activity = getActivity() ?: return
          if (activity.isDestroyed) return
          ToastUtil.show(activity, msg)
          // An empty list shows the empty state; otherwise the rows already loaded stay visible.
          if (mAdapter.count == 0) {
            inflate.loadingLayout.showEmpty()
          } else {
            inflate.loadingLayout.showContent()
          }
          // Ends the refresh as failed; no-more-data comes from the adapter's hasNextPage, since
          // the failed response has none.
          finishRefresh(
            inflate.refreshLayout, false,
            !mAdapter.hasNextPage
          )
        }

        override fun onData(result: PageResult<ApartmentWraper>) {

          // Saves the server's cursor for the next load-more.
          mAdapter.cursor = result.sequence
          inflate.loadingLayout.showContent()
          // Refresh replaces the items and scrolls to the top after a 10 ms post so the list has
          // the new rows first; load-more appends instead.
          if (isRefresh) {
            mAdapter.setItems(result.items)
            if (mAdapter.count == 0) {
              inflate.loadingLayout.showEmpty()
            }
            //滚动到顶部
            inflate.listView.postDelayed({ inflate.listView.setSelection(0) }, 10)
          } else {
            mAdapter.addItems(result.items)
          }
          finishRefresh(
            inflate.refreshLayout, true, !result.hasNextPage
          )
        }
      })
  }

  /**
   * Ends any running refresh or load-more before autoRefresh, so the reload starts from a finished
   * state.
   */
  private fun updatePagingState() {
    if (inflate.refreshLayout.isRefreshing()) {
      inflate.refreshLayout.finishRefresh()
    }
    if (inflate.refreshLayout.isLoading()) {
      inflate.refreshLayout.finishLoadMore()
    }
    inflate.refreshLayout.autoRefresh()
  }

  companion object {
    fun create(): ApartmentFragment {
      return ApartmentFragment()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
  ): View {
    inflate = FragmentApartmentBinding.inflate(inflater, container, attachToRoot)
    return inflate.root
  }

  /**
   * Ignores grants for other request codes.
   */
  override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    if (requestCode == this.requestCode) {
      // 同意权限，直接请求
      requestLocation()
    }
  }

  /**
   * A plain denial does nothing; a permanent one opens the settings dialog with the same request
   * code.
   */
  override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    // 权限被永久拒绝时引导去设置页打开
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      AppSettingsDialog.Builder(this)
        .setTitle("权限已经被您拒绝")
        .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
        .setRequestCode(this.requestCode)
        .build()
        .show()
    }
  }

  override fun onActivityResult(
    activityRequestCode: Int,
    resultCode: Int,
    intent: Intent?
  ) {
    super.onActivityResult(activityRequestCode, resultCode, intent)
    // 搜索结果返回
    if (activityRequestCode == 4146 && resultCode == Activity.RESULT_OK) {
      val result = intent?.getParcelableExtra<SearchResult>("RESULT_DATA")
      startActivity(
        RoomSearchListActivity.createIntent(
          getContext(),
          result,
          null
        )
      )
    }
  }

  override fun onDestroy() {
    // Undoes the event-bus registration done in onViewCreated and stops the location helper.
    unregisterEventBus(this)
    locationCompet.stop()
    super.onDestroy()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Hiding the fragment closes both dialogs and clears the icons.
    if (hidden) {
      // 隐藏
      resetFilters()
    }
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  override fun onMessageEvent(event: MessageEvent<*>) {
    super.onMessageEvent(event)
    // Resets the apartment type and location selection, applies the reset result to the builder,
    // restores both labels, syncs both dialogs and reloads through loadApartments(true) directly,
    // without autoRefresh.
    if (4108 == event.code) {
      if (null != searchCondition) {
        searchCondition!!.resetApartmentType()
      }
      searchResult.reset()
      // 清空状态
      applySearchResultToParams(searchResult)
      // 更新UI
      inflate.fragmentRentOutFilterLocation.setLimitTextWithState("位置", false, 8)
      inflate.fragmentRentOutFilterType.setLimitTextWithState("户型", false, 8)
      // 同步参数到dialog
      roomTypeFilterDialog.filterView.setSearchCondition(searchCondition)
      roomLocationFilterDialog.filterView.resetSelection()
      roomLocationFilterDialog.filterView.resetDisplay()
      // 重新刷新
      loadApartments(true)
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwards the result so EasyPermissions calls onPermissionsGranted or onPermissionsDenied.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    // Registered here and unregistered in onDestroy.
    registerEventBus(this)
    roomLocationFilterDialog = LocationFilterDialog(getContext())
    roomTypeFilterDialog = ApartmentTypeFilterDialog(getContext())
    // Starting the location dialog first asks for permission, then locates.
    roomLocationFilterDialog
      .withStartListener {
        requestLocationPermission()
      }
      .withFilterListener(object :
        LocationFilterView.OnLocationSelectedListener {
        override fun onLocationSelected(searchres: SearchResult) {
          roomLocationFilterDialog.dismiss()
          // Any label other than 位置 marks the location button as active.
          val showLabel = searchres.showLabel
          inflate.fragmentRentOutFilterLocation
            .setLimitTextWithState(
              showLabel, "位置" != showLabel, 8
            )
          inflate.fragmentRentOutFilterLocation.setIconState(false)
          // 更新参数
          searchResult = searchres
          // Stores the pick, writes it into the builder, then reloads.
          applySearchResultToParams(searchResult)
          updatePagingState()
        }

        override fun onDismiss() {
          inflate.fragmentRentOutFilterLocation.setIconState(false)
          // 恢复
          roomLocationFilterDialog.filterView.resetClickListener.onClick(null)
        }
      })
    inflate.loadingLayout.showContent()

    locationCompet = LocationHelper()
    locationCompet.init(getContext())

    inflate.fragmentRentOutFilterType1.setOnClickListener { view -> showRoomTypeFilter(view) }
    // The adapter and the refresh listener are set up before autoRefresh below, since onRefresh
    // reads mAdapter.
    mAdapter = ApartmentListAdapter(activity)
    inflate.listView.setAdapter(mAdapter)
    inflate.refreshLayout.setOnRefreshLoadMoreListener(this)
    inflate.refreshLayout.setEnableAutoLoadMore(true)
    // Keeps searchCondition non-null before the first load.
    if (null == searchCondition) {
      searchCondition = SearchCondition()
    }
    // Triggers the first load through onRefresh.
    inflate.refreshLayout.autoRefresh()
    inflate.fragmentRentOutBtnFilterLocation1.setOnClickListener({ showLocationFilter() })
  }

  /**
   * Clears both filter icons and dismisses both dialogs; used before showing a filter and when the
   * fragment is hidden.
   */
  private fun resetFilters() {
    inflate.fragmentRentOutFilterType.setIconState(false)
    inflate.fragmentRentOutFilterLocation.setIconState(false)
    roomTypeFilterDialog.dismiss()
    roomLocationFilterDialog.dismiss()
  }


  /////////////////////////////////////////////////// 位置选择////////////////////////////////////////////////////
  private fun requestLocation() {
    // A successful fix is handed to the location filter view and locating stops, so each call
    // yields one position.
    locationCompet
      .start(object : LocationUpdater.LocationCallback(getContext()) {
        override fun onLocationSuccess(location: AMapLocation) {
          roomLocationFilterDialog.filterView.setLocation(location)
          locationCompet.stopLocation()
        }
      })
  }

  /**
   * onRefresh reloads from the first page; onLoadMore appends the next one.
   */
  override fun onRefresh(refreshlayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
    loadApartments(true)
  }

  override fun onLoadMore(refreshlayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
    loadApartments(false)
  }
}
