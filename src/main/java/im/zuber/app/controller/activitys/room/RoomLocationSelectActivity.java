/*
 * Lets the user pick a room's location on an AMap map, with a list of nearby points of interest
 * below it. onCreate reads an AMapExtra from the intent. If the extra has coordinates, the marker
 * and camera are placed there directly; otherwise the address title is geocoded first. Either way,
 * searchPois then fills the list through the map API, limited to the extra's city. Tapping a row,
 * or choosing a result in the search dialog, moves the single marker through moveMarkerTo. The
 * dialog's choice is also kept in selectedPoi so that the next search result puts it first. The
 * confirm button returns the selected row as RESULT_DATA, and each activity lifecycle event is
 * forwarded to the MapView.
 */
package im.zuber.app.controller.activitys.room;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import api.ApiClient;

import app.base.ContextListAdapter;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeSearch;

import app.util.ToastUtil;

import im.zuber.android.base.dialog.AppFragmentDialog;
import im.zuber.android.beans.dto.PoiResult;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.AMapExtra;
import im.zuber.app.controller.dialogs.IMRoomLocationSelectSearchDialog;
import im.zuber.common.views.stickylayout.ScrollableHelper;
import im.zuber.common.views.stickylayout.StickyLayout;
import im.zuber.common.widget.titlebar.TitleBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import api.observer.DataDialogObserver;

import app.adapter.PoiSearchAdapter;

import rx.RxSchedulers;
public class RoomLocationSelectActivity extends ZuberActivity implements AdapterView.OnItemClickListener {
    /**
     * Zoom level for the camera; onCreate passes the same value as the literal 17.0F.
     */
    public static final int DEFAULT_ZOOM = 17;
    public TitleBar titleBar;
    public TextView searchButton;
    public ListView listView;
    public PoiSearchAdapter adapter;
    public StickyLayout stickyLayout;
    public MapView mapView;
    public AMap aMap;
    public GeocodeSearch geocodeSearch;
    /**
     * The single location marker; it is created once and afterwards only repositioned.
     */
    public Marker marker;
    /**
     * POI chosen in the search dialog; it is held until the next search result moves it to the top
     * of the list, then cleared.
     */
    public PoiResult selectedPoi;
    /**
     * Parameters from the launching intent, set in onCreate; searchPois reads its city and address
     * title, so it must be set before any search.
     */
    public AMapExtra extra;
    public PoiResult lastPoi;

    public static Intent createIntent(Context context, AMapExtra extra) {
        Intent intent = new Intent(context, RoomLocationSelectActivity.class);
        intent.putExtra("EXTRA_DATA", extra);
        return intent;
    }

    /**
     * A null poi is ignored. The marker is created on first use and moved afterwards, so there is
     * at most one. The camera pans to the point without changing zoom. The latitude and longitude
     * are boxed values that are unboxed here, so they must be set.
     */
    public final void moveMarkerTo(PoiResult poi) {
        if (poi != null) {
            this.lastPoi = poi;
            if (marker == null) {
                marker = aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(poi.latitude.doubleValue(), poi.longitude.doubleValue()))
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.icon_location_select))).setFlat(true));
            }
            marker.setPosition(new LatLng(poi.latitude.doubleValue(), poi.longitude.doubleValue()));
            aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(poi.latitude.doubleValue(),
                    poi.longitude.doubleValue())));
        }
    }

    /**
     * The keyword is the poi's name, falling back to the extra's address title when the poi or its
     * name is null.
     */
    public final void searchPois(PoiResult result) {
        String poiName;
        if (result == null || (poiName = result.poiName) == null) {
            poiName = extra.addressTitle;
        }
        // Captured so the callback compares against the keyword that was actually searched.
        String keyword = poiName;
        ApiClient.getInstance().mapApi().searchPoi(extra.city, poiName)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<List<PoiResult>>() {
            @Override
            public void onApiError(int code, String message) {
                super.onApiError(code, message);
                // Errors only show a toast; the list keeps its previous items.
                ToastUtil.showError(RoomLocationSelectActivity.contextOf(RoomLocationSelectActivity.this), message);
            }

            @Override
            public void onData(List<PoiResult> list) {
                // the poi picked in the search dialog goes to the top of the list
                int size = list.size();
                // Example: results [A, B, C] with selectedPoi sharing C's poiId become
                // [selectedPoi, A, B], and the dialog's object replaces C. The loop breaks right
                // after changing the list, so the shifted indices are never read. Clearing
                // selectedPoi makes the reordering apply to one search only.
                for (int i = 0; i < size; i++) {
                    PoiResult item = list.get(i);
                    if (RoomLocationSelectActivity.selectedPoiOf(RoomLocationSelectActivity.this) != null
                            && item.poiId.equals(RoomLocationSelectActivity.selectedPoiOf(RoomLocationSelectActivity.this).poiId)) {
                        list.remove(i);
                        list.add(0, RoomLocationSelectActivity.selectedPoiOf(RoomLocationSelectActivity.this));
                        RoomLocationSelectActivity.setSelectedPoiOf(RoomLocationSelectActivity.this, null);
                        break;
                    }
                }
                // When the keyword differs from the city name, the first row is preselected; when
                // it equals the city, the adapter keeps its previous selected index.
                if (!RoomLocationSelectActivity.this.extra.city.equals(keyword)) {
                    RoomLocationSelectActivity.this.adapter.setSelectedIndex(0);
                }
                RoomLocationSelectActivity.this.adapter.setItems(list);
                // Posted so the scroll to the top runs after the list has taken the new items.
                RoomLocationSelectActivity.this.listView.post(new Runnable() {
                    @Override
                    public void run() {
                        RoomLocationSelectActivity.this.listView.setSelection(0);
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_location_select);
        stickyLayout = (StickyLayout) findViewById(R.id.sticky_layout);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        searchButton = (TextView) findViewById(R.id.location_select_btn_search);
        (listView = (ListView) findViewById(R.id.list_view)).setAdapter(adapter = new PoiSearchAdapter(context));
        listView.setOnItemClickListener(this);
        stickyLayout.setCurrentScrollableContainer(new ScrollableHelper.ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return RoomLocationSelectActivity.this.listView;
            }
        });
        stickyLayout.setStickyEnabled(true);
        (mapView = (MapView) findViewById(R.id.map_view)).getParent().requestDisallowInterceptTouchEvent(true);
        // MapView must receive the activity's onCreate bundle before getMap is used; the other
        // lifecycle calls are forwarded in the overrides below.
        mapView.onCreate(bundle);
        (aMap = mapView.getMap()).getUiSettings().setMyLocationButtonEnabled(false);
        // Zoom controls and the my-location button are hidden and a scale bar is shown. Rotate and
        // tilt gestures are off, so the map stays flat and north-up.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        // Confirm returns the adapter's selected row as RESULT_DATA. With an empty list or no
        // selection (an index below 0), the tap does nothing and the screen stays open. The title
        // bar throttles repeated taps.
        titleBar.setRightTextThrottled(getString(R.string.queding), this, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (RoomLocationSelectActivity.this.adapter.getCount() > 0
                        && RoomLocationSelectActivity.this.adapter.getSelectedIndex() >= 0) {
                    ContextListAdapter listAdapter = RoomLocationSelectActivity.this.adapter;
                    PoiResult item = (PoiResult) listAdapter.getItem(listAdapter.getSelectedIndex());
                    Intent intent = new Intent();
                    intent.putExtra("RESULT_DATA", item);
                    RoomLocationSelectActivity.this.finishOkWithResult(intent);
                }
            }
        });
        titleBar.setBackText(getString(R.string.cancel));
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog receives the extra's departmentUrl and road as a two-item list in
                // that order, plus the city as the room address.
                ArrayList<String> list = new ArrayList<>();
                AMapExtra mapExtra = RoomLocationSelectActivity.this.extra;
                String departmentUrl = mapExtra.departmentUrl;
                String road = mapExtra.road;
                list.add(departmentUrl);
                list.add(road);
                new IMRoomLocationSelectSearchDialog(list).setRoomAddress(RoomLocationSelectActivity.this.extra.city)
                        .setOnResultListener(new AppFragmentDialog.OnResultListener<PoiResult>() {
                    @Override
                    public void onResult(PoiResult poi) {
                        // selectedPoi must be set before searchPoisOf, because the search callback
                        // reads it to put this poi first. The marker moves at once, without
                        // waiting for the search.
                        RoomLocationSelectActivity.setSelectedPoiOf(RoomLocationSelectActivity.this, poi);
                        RoomLocationSelectActivity.moveMarkerToOf(RoomLocationSelectActivity.this, poi);
                        RoomLocationSelectActivity.searchPoisOf(RoomLocationSelectActivity.this, poi);
                        // After 100 ms, the sticky layout is scrolled back to its top so the map
                        // is in view again.
                        RoomLocationSelectActivity.stickyLayoutOf(RoomLocationSelectActivity.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RoomLocationSelectActivity.stickyLayoutOf(RoomLocationSelectActivity.this).scrollTo(0, 0);
                            }
                        }, 100L);
                    }
                }).setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {}
                }).show(RoomLocationSelectActivity.this.getSupportFragmentManager(),
                        RoomLocationSelectActivity.class.getSimpleName());
            }
        });
        AMapExtra parcelableExtra = (AMapExtra) getIntent().getParcelableExtra("EXTRA_DATA");
        this.extra = parcelableExtra;
        // With known coordinates, a PoiResult is built from them, the address title and the
        // departmentId, so the first search and the marker work from the same point.
        if (parcelableExtra.latLng != null) {
            marker = aMap.addMarker(new MarkerOptions().position(this.extra.latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.icon_location_select))).setFlat(true));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(this.extra.latLng, 17.0F));
            PoiResult result = new PoiResult();
            result.latitude = this.extra.latLng.latitude;
            result.longitude = this.extra.latLng.longitude;
            AMapExtra extra = this.extra;
            result.poiName = extra.addressTitle;
            result.poiId = extra.departmentId;
            searchPois(result);
            // The marker already exists from above, so moveMarkerTo only repositions it and pans
            // the camera.
            moveMarkerTo(result);
        } else {
            // no coordinates given: look up the address first
            String addressTitle = parcelableExtra.addressTitle;
            // The geocoded point supplies both the marker position and the keyword for the first
            // search.
            ApiClient.getInstance().mapApi().geocode(addressTitle)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new DataDialogObserver<PoiResult>() {
                @Override
                public void onApiError(int code, String message) {
                    super.onApiError(code, message);
                    // On failure, the map shows the user's own location at zoom 17, with no marker
                    // and the list left empty.
                    RoomLocationSelectActivity.this.aMap.setMyLocationEnabled(true);
                    RoomLocationSelectActivity.this.aMap.animateCamera(CameraUpdateFactory.zoomTo(17.0F));
                }

                @Override
                public void onData(PoiResult result) {
                    LatLng latLng = new LatLng(result.latitude.doubleValue(), result.longitude.doubleValue());
                    RoomLocationSelectActivity activity = RoomLocationSelectActivity.this;
                    // The marker is created here directly, and later moveMarkerTo calls reuse it.
                    RoomLocationSelectActivity.setMarkerOf(activity,
                            activity.aMap.addMarker(new MarkerOptions().position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(RoomLocationSelectActivity.this.getResources(),
                            R.drawable.icon_location_select))).setFlat(true)));
                    RoomLocationSelectActivity.this.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0F));
                    // The search keyword is the geocoded result's poiName, or the address title if
                    // it has none.
                    RoomLocationSelectActivity.searchPoisOf(RoomLocationSelectActivity.this, result);
                }
            });
        }
    }

    /**
     * This and the lifecycle overrides below each forward to the MapView after the activity's own
     * handling, and skip it when mapView was never assigned.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selected index and the marker both follow the tapped row; the confirm button later
        // reads the same index.
        adapter.setSelectedIndex(position);
        moveMarkerTo(adapter.getItem(position));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onSaveInstanceState(bundle);
        }
    }

    /**
     * Static accessors used by the anonymous callbacks; each one reads or writes a single field or
     * forwards to an instance method.
     */
    public static StickyLayout stickyLayoutOf(RoomLocationSelectActivity activity) {
        return activity.stickyLayout;
    }

    public static PoiResult selectedPoiOf(RoomLocationSelectActivity activity) {
        return activity.selectedPoi;
    }

    public static void setMarkerOf(RoomLocationSelectActivity activity, Marker marker) {
        activity.marker = marker;
    }

    public static void setSelectedPoiOf(RoomLocationSelectActivity activity, PoiResult poi) {
        activity.selectedPoi = poi;
    }

    public static void moveMarkerToOf(RoomLocationSelectActivity activity, PoiResult poi) {
        activity.moveMarkerTo(poi);
    }

    public static void searchPoisOf(RoomLocationSelectActivity activity, PoiResult poi) {
        activity.searchPois(poi);
    }

    /**
     * Returns the context field the activity inherits, which is used for the error toast.
     */
    public static Context contextOf(RoomLocationSelectActivity activity) {
        return activity.context;
    }
}
