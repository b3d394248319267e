/*
 * Lets the user pick a place either from points of interest near the device's current location or
 * from a keyword search, and returns the chosen PoiResult to the caller. On create and on every
 * resume it checks that location services are on and fine-location permission is held. If both
 * hold, it takes one location fix, stores latitude and longitude, stops the locator and loads
 * nearby places; otherwise it shows an error panel offering a grant-permission button. Typed text
 * is debounced and sent with the stored coordinates to the search endpoint. Nearby and search
 * results fill the same adapter, and tapping a row finishes with that row under "RESULT_DATA".
 */
package im.zuber.app.controller.activitys.topic

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import app.adapter.PoiSearchAdapter
import api.ApiClient
import io.reactivex.Observable
import io.reactivex.ObservableSource
import im.zuber.android.beans.Response
import com.amap.api.location.AMapLocation
import im.zuber.android.beans.dto.PoiResult
import im.zuber.app.R
import im.zuber.app.controller.LocationUpdater
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivitySearchByTextBinding
import im.zuber.common.permission.PermissionUtil
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import app.contract.LocationHelper
import api.observer.DataDialogObserver
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import rx.RxSchedulers
import com.jakewharton.rxbinding2.widget.RxTextView
import app.util.ToastUtil
import java.util.concurrent.TimeUnit

class SearchLocationByTextAct : ZuberActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Null until the first successful fix; searchNearbyPlaces and searchPlaces pass both
     * coordinates as they stand, so a request made before a fix sends nulls.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    /**
     * Used only by requestLocationPermission; checkPermissions tests the same permission through
     * its own string literal.
     */
    var permissions: Array<String> = arrayOf("android.permission.ACCESS_FINE_LOCATION")
    /**
     * Shared by the runtime permission request and the AppSettingsDialog, so onPermissionsGranted
     * can tell this screen's results from others.
     */
    var requestCode = 10001

    private lateinit var inflate: ActivitySearchByTextBinding
    private lateinit var searchQueryAdapter: PoiSearchAdapter
    /**
     * Initialised in onCreate before checkPermissions runs, because that check may call
     * startLocation straight away.
     */
    lateinit var locationCompet: LocationHelper

    private fun requestLocationPermission() {
        EasyPermissions.requestPermissions(this, "需要获取定位权限", requestCode, *permissions)
    }

    /**
     * The position indexes the adapter's current list, which holds either nearby or search
     * results, whichever arrived last.
     */
    private fun onSearchItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val placeData: PoiResult = searchQueryAdapter.getItem(position)
        val intent = Intent()
        intent.putExtra("RESULT_DATA", placeData)
        finishOkWithResult(intent)
    }

    /**
     * Called once per debounced query from the switchMap in onCreate; it records the keyword in
     * the adapter before returning the request, which only runs when switchMap subscribes to it.
     */
    private fun searchPlaces(text: CharSequence): ObservableSource<Response<List<PoiResult>>> {
        searchQueryAdapter.setKeyword(text.toString())
        return ApiClient.getInstance().logService.searchPoi(
            text.toString(),
            latitude, longitude
        )
    }

    /**
     * Both conditions are required: permission alone is not enough when device location is
     * switched off, and that case also lands in the error panel.
     */
    private fun checkPermissions() {
        val isLocEnabled: Boolean = PermissionUtil.isLocationEnabled(this)
        val hasPermission = EasyPermissions.hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION")
        // 判断是否有位置权限
        if (isLocEnabled && hasPermission) {
            // 已拥有定位权限
            startLocation()
        } else {
            //没有定位权限去申请权限，或者提示用户开启权限;
            inflate.loadingLayout.showError()
            // The error view is shared with onLocationError, so each path sets both panels: here
            // the grant panel is shown and the retry panel is hidden.
            val givePermissionLl = inflate.loadingLayout.findViewById<View>(R.id.give_permission_ll)
            givePermissionLl.setVisibility(View.VISIBLE)

            val tryAgainLl = inflate.loadingLayout.findViewById<View>(R.id.retry_button_ll)
            tryAgainLl.setVisibility(View.GONE)

            val givePermitButton = inflate.loadingLayout.findViewById<View>(R.id.give_permission)
            givePermitButton.setOnClickListener(View.OnClickListener { view: View? ->
                onGrantPermissionClick(
                    view
                )
            })
        }
    }

    /**
     * Subscribes on the io scheduler and hands results to the main thread; an error only shows a
     * toast and leaves both loading layouts in their current state.
     */
    fun searchNearbyPlaces() {
        ApiClient.getInstance().logService
            .nearbyPoi(
                latitude, longitude
            )
            .subscribeOn(Schedulers.io())
            .compose(RxSchedulers.mainThread<Response<List<PoiResult>>>())
            .subscribe(object :
                DataDialogObserver<List<PoiResult>>() {
                override fun onData(placeList: List<PoiResult>) {
                    searchQueryAdapter.setItems(placeList)
                    // Count is read after setItems, so an empty list from the server, such as zero
                    // nearby places, shows the empty state of the inner list.
                    if (searchQueryAdapter.count == 0) {
                        inflate.loadingLayout2.showEmpty()
                    } else {
                        inflate.loadingLayout2.showContent()
                    }
                    // The outer layout is switched to content in both branches, which clears the
                    // locating spinner or error panel set by startLocation or checkPermissions.
                    inflate.loadingLayout.showContent()
                }

                override fun onError(e: Throwable) {
                    ToastUtil.show(this@SearchLocationByTextAct, e.message)
                }
            })
    }

    private fun startLocation() {
        inflate.loadingLayout.showLoading()
        // Replaces the default loading text with a locating message while the fix is pending.
        val loaddingText = inflate.loadingLayout.findViewById<TextView>(R.id.loadding_text)
        loaddingText.setText("正在定位")
        locationCompet.start(object : LocationUpdater.LocationCallback(this) {
            override fun onLocationSuccess(aMapLocation: AMapLocation) {
                latitude = aMapLocation.getLatitude()
                longitude = aMapLocation.getLongitude()
                // The coordinates must be stored before this call, because searchNearbyPlaces
                // reads the fields rather than taking parameters.
                searchNearbyPlaces()
                //成功执行一次定位之后就暂停掉定位
                locationCompet.stopLocation()
            }

            override fun onLocationError() {
                ToastUtil.show(this@SearchLocationByTextAct, "定位失败!")
                // Reverses the panels set by checkPermissions: the grant panel is hidden and retry
                // is shown, since permission is already held when this path runs.
                inflate.loadingLayout.showError()
                val givePermissionLl = inflate.loadingLayout.findViewById<View>(R.id.give_permission_ll)
                givePermissionLl.setVisibility(View.GONE)

                //添加重试按钮
                val tryAgainLl = inflate.loadingLayout.findViewById<View>(R.id.retry_button_ll)
                tryAgainLl.setVisibility(View.VISIBLE)
                val retryBtn = inflate.loadingLayout.findViewById<View>(R.id.retry_btn)
                // Retry re-enters startLocation, which starts the locator again after the
                // stopLocation call below.
                retryBtn.setOnClickListener(View.OnClickListener { view: View? -> startLocation() })
                locationCompet.stopLocation()
            }
        })
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Results for any other request code are ignored.
        if (requestCode == this.requestCode) {
            startLocation()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial gets the settings dialog; an ordinary denial does nothing here,
        // and the grant button in the error panel remains the way to ask again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle("权限已经被您拒绝")
                .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                .setRequestCode(this.requestCode)
                .build()
                .show()

            //同时也搜索附近
            searchNearbyPlaces()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding and locator must be ready before checkPermissions, which touches the loading
        // layout and may start location.
        inflate = ActivitySearchByTextBinding.inflate(layoutInflater)
        setContentView(inflate.getRoot())
        locationCompet = LocationHelper()
        locationCompet.init(context)
        inflate.refreshLayout.setEnableRefresh(false)
        inflate.refreshLayout.setEnableLoadMore(false)
        checkPermissions()
        inflate.deleteButton
            .setOnClickListener(View.OnClickListener { view: View? -> clearSearchText(view) })
        searchQueryAdapter = PoiSearchAdapter(this)
        inflate.swipeHideKeyboardListView.setAdapter(searchQueryAdapter)
        inflate.swipeHideKeyboardListView
            .setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                onSearchItemClick(
                    parent,
                    view,
                    position,
                    id
                )
            }
        val editText: EditText = inflate.searchEditText
        // skipInitialValue keeps the empty box from firing a search when the screen opens.
        RxTextView.textChanges(editText)
            .skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.mainThread())
            .filter(Predicate(fun(text: CharSequence): Boolean {
                var isEmpty = TextUtils.isEmpty(text)
                if (!isEmpty) {
                    inflate.deleteButton.setVisibility(View.VISIBLE)
                } else {
                    searchQueryAdapter.resetItems()
                    inflate.deleteButton.setVisibility(View.GONE)
                    inflate.loadingLayout2.showLoading()
                }
                return true
            }))
            .compose(RxSchedulers.io<CharSequence>())
            .switchMap<Response<List<PoiResult>>> { text ->
                Observable.wrap(searchPlaces(text))
                    .compose(RxSchedulers.mainThread<Response<List<PoiResult>>>())
                    .doOnError { e: Throwable -> ToastUtil.show(this@SearchLocationByTextAct, e.message) }
                    .onErrorResumeNext(Observable.empty<Response<List<PoiResult>>>())
            }
            .compose(RxSchedulers.mainThread<Response<List<PoiResult>>>())
            .subscribe(object :
                DataDialogObserver<List<PoiResult>>() {
                override fun onData(placeList: List<PoiResult>) {
                    searchQueryAdapter.setItems(placeList)
                    if (searchQueryAdapter.count == 0) {
                        inflate.loadingLayout2.showEmpty()
                    } else {
                        inflate.loadingLayout2.showContent()
                    }
                    inflate.loadingLayout.showContent()
                }

                // Reaching here ends the subscription, after which text changes no longer trigger
                // searches.
                override fun onError(e: Throwable) {
                    ToastUtil.show(this@SearchLocationByTextAct, e.message)
                }
            })
    }

    override fun onDestroy() {
        // The locator is stopped before the base teardown.
        locationCompet.stop()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 把结果交给EasyPermissions判定，可以有回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Re-checking on resume picks up a permission or location setting changed outside the app; on
     * first launch this runs after the check in onCreate, so the check happens twice.
     */
    override fun onResume() {
        super.onResume()
        checkPermissions()
    }

    private fun onGrantPermissionClick(view: View?) {
        // requestLocationPermission is passed as the action to run, with the rationale text and
        // permission given to the base-class helper.
        requestPermission(
            "开启定位权限仅作为动态发布使用", Manifest.permission.ACCESS_FINE_LOCATION
        ) { requestLocationPermission() }
    }

    private fun clearSearchText(view: View?) {
        // Clearing the text goes through the text-change pipeline, which hides this button and
        // clears the list after the debounce.
        inflate.searchEditText.setText("")
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, SearchLocationByTextAct::class.java)
        }
    }
}
