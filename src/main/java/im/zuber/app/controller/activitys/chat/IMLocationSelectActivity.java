/*
 * Lets the user pick a place on an AMap map and returns it to the caller as a
 * LocationSelectResult. Location fixes recenter the camera, and every camera move drags a marker
 * to the map center. Each settled camera position, unless skipped, fetches nearby POIs into the
 * list and selects the first one. Tapping a row animates to that POI without refetching, guarded
 * by skipNextCameraFinish. The search button reverse-geocodes the current fix and opens a search
 * dialog; its pick becomes selectedPoi, moves the camera, and is put first in the list that the
 * next fetch returns. The send button packs the marker position with the selected row's name and
 * address.
 */
package im.zuber.app.controller.activitys.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import app.adapter.PoiAdapter;

import api.ApiClient;

import im.zuber.android.base.dialog.AppFragmentDialog;
import im.zuber.android.beans.bo.LocationSelectResult;
import im.zuber.android.beans.dto.Location;
import im.zuber.android.beans.dto.Poi;
import im.zuber.android.beans.dto.Point;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.dialogs.IMLocationSelectSearchDialog;
import im.zuber.common.views.stickylayout.ScrollableHelper;
import im.zuber.common.views.stickylayout.StickyLayout;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.List;

import api.observer.DataDialogObserver;

import rx.RxSchedulers;

import app.util.ToastUtil;

/**
 * 选择位置
 */
public class IMLocationSelectActivity extends ZuberActivity implements AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, AdapterView.OnItemClickListener {
    /**
     * Zoom applied when a location fix recenters the map; moves to a POI use newLatLng, which
     * keeps the map's current zoom.
     */
    public static final int DEFAULT_ZOOM = 17;
    public StickyLayout stickyLayout;
    public TitleBar titleBar;
    public TextView searchButton;
    public ListView listView;

    public MapView mapView;
    public AMap map;
    /**
     * Created on the first camera change and then moved to every new camera target, so it marks
     * the map center; its position is what gets sent as the chosen coordinates.
     */
    public Marker marker;
    /**
     * Created on the first search tap and reused after that; its reverse-geocode results come back
     * through onRegeocodeSearched.
     */
    public GeocodeSearch geocodeSearch;

    /**
     * Holds the nearby POIs and the selected row index that sendSelectedLocation reads.
     */
    public PoiAdapter poiAdapter;
    /**
     * Set by a list tap so the camera settle caused by that tap does not refetch POIs and replace
     * the list being chosen from; the next onCameraChangeFinish clears it and returns.
     */
    public boolean skipNextCameraFinish = false;
    /**
     * POI picked in the search dialog; the next successful POI fetch inserts it at index 0 and
     * then clears it, so it is inserted once.
     */
    public Poi selectedPoi;

    /**
     * Bound to the title bar's right text; does nothing when the list is empty or no row is
     * selected, and otherwise finishes with an OK result.
     */
    private void sendSelectedLocation(View view) {
        if (poiAdapter.getCount() > 0) {
            if (poiAdapter.getSelectedIndex() < 0) {
                return;
            }
            LocationSelectResult locationSelectResult = new LocationSelectResult();
            Location location = new Location();
            // Coordinates come from the marker, which follows the map center, while the title and
            // subtitle come from the selected row.
            location.lat = marker.getPosition().latitude;
            location.lng = marker.getPosition().longitude;
            locationSelectResult.location = location;
            Poi poi = poiAdapter.getItem(poiAdapter.getSelectedIndex());
            locationSelectResult.title = poi.name;
            locationSelectResult.subTitle = poi.address;
            Intent intent = new Intent();
            // The caller reads the result under this key.
            intent.putExtra("RESULT_DATA", locationSelectResult);
            finishOkWithResult(intent);
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, IMLocationSelectActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_select);
        stickyLayout = findViewById(R.id.sticky_layout);
        titleBar = findViewById(R.id.title_bar);
        searchButton = findViewById(R.id.location_select_btn_search);
        listView = findViewById(R.id.list_view);
        poiAdapter = new PoiAdapter(context);
        listView.setAdapter(poiAdapter);
        listView.setOnItemClickListener(this);
        stickyLayout.setCurrentScrollableContainer(new ScrollableHelper.ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return listView;
            }
        });
        stickyLayout.setStickyEnabled(true);
        mapView = findViewById(R.id.map_view);
        // Stops the map's parent from intercepting touch events, so map drags are not taken over
        // by the enclosing layout.
        mapView.getParent().requestDisallowInterceptTouchEvent(true);
        mapView.onCreate(savedInstanceState);// 重要，初始化map
        map = mapView.getMap();
        {

            map.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示，非必须设置。
            map.getUiSettings().setZoomControlsEnabled(false);//是否显示缩放控件.
            map.getUiSettings().setScaleControlsEnabled(true);//是否显示比例尺.
            map.getUiSettings().setRotateGesturesEnabled(false);//是否支持旋转手势。
            map.getUiSettings().setTiltGesturesEnabled(false);//是否支持倾斜手势。
        }
        {
            // 更改我的位置
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
            myLocationStyle.interval(1000);// 定位间隔，单位是毫秒
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setImageResource(R.drawable.ic_gps_point);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(imageView));
            myLocationStyle.strokeColor(Color.argb(180, 3, 145, 255));// 设置圆形的边框颜色
            myLocationStyle.strokeWidth(2);// 设置圆形的边框粗细
            myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180));// 设置圆形的填充颜色
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
            map.setMyLocationStyle(myLocationStyle);
            map.setMyLocationEnabled(true);// 显示定位层并可触发定位
        }


        {
            // From here on, location fixes recenter the map, and camera moves drive the marker and
            // the POI fetches.
            map.setOnMyLocationChangeListener(this);
            map.setOnCameraChangeListener(this);
        }
        titleBar.setRightText(getString(R.string.fasong), this::sendSelectedLocation);
        titleBar.setBackText(getString(R.string.cancel));
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden while the lookup and dialog are in progress; the dialog's dismiss
                // listener shows it again.
                searchButton.setVisibility(View.GONE);
                android.location.Location location = map.getMyLocation();
                // Without a location fix there is nothing to reverse-geocode, so the else branch
                // opens the dialog directly with no address.
                if (location != null) {
                    try {
                        if (geocodeSearch == null) {
                            geocodeSearch = new GeocodeSearch(getHostContext(IMLocationSelectActivity.this));
                            geocodeSearch.setOnGeocodeSearchListener(IMLocationSelectActivity.this);
                        }
                        // Reverse-geocodes within 200 meters of the current fix in AMap's
                        // coordinate system; the answer arrives asynchronously in
                        // onRegeocodeSearched.
                        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200,
                                GeocodeSearch.AMAP);
                        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    onRegeocodeSearched(null, 0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Each lifecycle callback below is forwarded to the MapView, which does not follow the
        // activity lifecycle on its own.
        super.onResume();
        if (null != mapView) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mapView) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mapView) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mapView) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (null != mapView) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onMyLocationChange(android.location.Location location) {
        // Null fixes are ignored. Otherwise the map recenters at zoom 17, and that camera move
        // triggers onCameraChange and onCameraChangeFinish, so a fix also refreshes the POI list.
        if (location == null) {
            return;
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The first camera change creates the marker from icon_location_select at the target;
        // later changes only move it.
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(cameraPosition.target).
                    icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_select)))
                    .setFlat(true));
        } else {
            marker.setPosition(cameraPosition.target);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A list tap sets this flag before animating, so the settle from that tap is skipped once;
        // any other camera move reaches the fetch.
        if (skipNextCameraFinish) {
            skipNextCameraFinish = false;
            return;
        }
        searchNearbyPois(cameraPosition.target);
    }

    /**
     * Fetches POIs around the given point and ties the request to the activity lifecycle; a
     * failure shows the server message as a toast.
     */
    public final void searchNearbyPois(LatLng target) {
        final double lat = target.latitude;
        final double lng = target.longitude;
        ApiClient.getInstance().getLogService().getNearbyPois(lat, lng).compose(bindToLifecycle()).compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<List<Poi>>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        ToastUtil.showMessage(getActivityContext(IMLocationSelectActivity.this), msg);
                    }

                    @Override
                    public void onData(List<Poi> items) {
                        // A POI picked in the search dialog goes first in the new list, so it
                        // becomes the selected row. It is then cleared so later fetches do not
                        // insert it again.
                        if (getSelectedPoi(IMLocationSelectActivity.this) != null) {
                            items.add(0, getSelectedPoi(IMLocationSelectActivity.this));
                            setSelectedPoi(IMLocationSelectActivity.this, null);
                        }
                        // Row 0 is always selected after a fetch; the index is set before the
                        // items, so the adapter draws the new list with that selection.
                        poiAdapter.setSelectedIndex(0);
                        poiAdapter.setItems(items);
                        // Posted so the scroll to the top runs after the list has taken the new
                        // items.
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.setSelection(0);
                            }
                        });
                    }
                });
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        RegeocodeAddress address = null;
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            address = regeocodeResult.getRegeocodeAddress();
        }
        new IMLocationSelectSearchDialog().setRegeocodeAddress(address).setOnResultListener(new AppFragmentDialog.OnResultListener<Poi>() {
            @Override
            public void onResult(Poi result) {
                // Not cleared here: the camera move below ends in onCameraChangeFinish, which
                // fetches POIs and puts this one first, since skipNextCameraFinish is not set on
                // this path.
                selectedPoi = result;
                moveCameraToSelectedPoi(IMLocationSelectActivity.this, result);
                // After a 100 ms delay the sticky layout scrolls back to its top.
                getStickyLayout(IMLocationSelectActivity.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getStickyLayout(IMLocationSelectActivity.this).scrollTo(0, 0);
                    }
                }, 100);
            }
        }).setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Restores the search button that was hidden when the tap started.
                searchButton.setVisibility(View.VISIBLE);
            }
        }).show(getSupportFragmentManager(), IMLocationSelectActivity.class.getSimpleName());
    }

    /**
     * Left empty because only reverse lookups are made.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selects the row and pans to it; the flag stops the camera settle from refetching and
        // resetting the selection to row 0.
        poiAdapter.setSelectedIndex(position);
        skipNextCameraFinish = true;
        moveCameraToPoi(poiAdapter.getItem(position));
    }

    /**
     * Prefers poi.location and otherwise uses poi.point, with y as latitude and x as longitude;
     * for example, x=121.5 and y=31.2 give LatLng(31.2, 121.5). The camera animates, so
     * onCameraChange moves the marker along the way.
     */
    public final void moveCameraToPoi(Poi poi) {
        LatLng latLng;
        if (poi.location != null) {
            Location location = poi.location;
            latLng = new LatLng(location.lat, location.lng);
        } else {
            Point point = poi.point;
            latLng = new LatLng(point.y, point.x);
        }
        map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    /**
     * Static accessors used from the anonymous classes above; getActivityContext and
     * getHostContext both return the same context field.
     */
    public static Context getActivityContext(IMLocationSelectActivity iMLocationSelectActivity) {
        return iMLocationSelectActivity.context;
    }

    public static Context getHostContext(IMLocationSelectActivity iMLocationSelectActivity) {
        return iMLocationSelectActivity.context;
    }

    public static GeocodeSearch getGeocodeSearch(IMLocationSelectActivity iMLocationSelectActivity) {
        return iMLocationSelectActivity.geocodeSearch;
    }

    public static void setGeocodeSearch(IMLocationSelectActivity iMLocationSelectActivity, GeocodeSearch geocodeSearch) {
        iMLocationSelectActivity.geocodeSearch = geocodeSearch;
    }

    public static StickyLayout getStickyLayout(IMLocationSelectActivity iMLocationSelectActivity) {
        return iMLocationSelectActivity.stickyLayout;
    }

    public static Poi getSelectedPoi(IMLocationSelectActivity iMLocationSelectActivity) {
        return iMLocationSelectActivity.selectedPoi;
    }

    public static void setSelectedPoi(IMLocationSelectActivity iMLocationSelectActivity, Poi poi) {
        iMLocationSelectActivity.selectedPoi = poi;
    }

    public static void moveCameraToSelectedPoi(IMLocationSelectActivity iMLocationSelectActivity, Poi poi) {
        iMLocationSelectActivity.moveCameraToPoi(poi);
    }
}
