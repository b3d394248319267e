/*
 * Shows a target location passed in an AMapExtra on an AMap map, and on request locates the
 * device, frames both points and toasts the straight-line distance, or hands the target to an
 * installed Baidu or Amap app for navigation. onCreate reads the extra, configures the map and
 * places the target marker. The locate button runs a permission chain (requestPermission, then
 * EasyPermissions, then possibly the system settings screen) whose successful paths each end in
 * startLocating. startLocating shows the loading dialog and starts LocationHelper with
 * locationListener, whose callback hides the dialog and refills pathPoints for buildBounds.
 * MapView lifecycle calls are forwarded from the activity's own lifecycle methods.
 */
package im.zuber.app.controller.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.ServiceSettings;

import app.util.ToastUtil;
import app.util.StatusBarHelper;
import app.util.TextHelper;

import im.zuber.android.base.BaseActivity;
import im.zuber.app.R;
import im.zuber.app.controller.LocationUpdater;
import im.zuber.app.controller.activitys.commons.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import app.contract.LocationHelper;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import app.dialog.select.LoadingDialog;

import app.dialog2.NaviDialog;

/**
 * 在地图上展示传入的位置，支持定位当前位置并显示直线距离，以及跳转第三方地图导航
 */
public class AMapActivity extends BaseActivity
        implements EasyPermissions.PermissionCallbacks {

    /**
     * Zoom level used both when centring on the target and when no target is given.
     */
    public static final int DEFAULT_ZOOM = 17;

    public MapView mapView;
    public LinearLayout addressLayout;
    public TextView addressText; // 地址
    public TextView addressSubText; // 地址名称


    public AMap aMap;

    public Marker locationMarker;
    public LocationHelper locationClient;

    public LoadingDialog loadingDialog;
    public AMapExtra extra;

    /**
     * Points the camera must keep in view; onCreate seeds it with the target, and each successful
     * fix clears it and refills it with the current position followed by the target.
     */
    public List<LatLng> pathPoints = new ArrayList<>();

    /**
     * 创建启动该页面的Intent
     */
    public static Intent createIntent(Context context, AMapExtra extra) {
        // The "EXTRA_DATA" key must match the key onCreate checks, or the activity finishes at
        // once.
        Intent intent = new Intent(context, AMapActivity.class);
        intent.putExtra("EXTRA_DATA", extra);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap);
        StatusBarHelper.apply(this);
        findViewById(R.id.amap_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addressLayout = findViewById(R.id.amap_address_layout);
        addressText = findViewById(R.id.amap_address);
        // 地址名称
        addressSubText = findViewById(R.id.amap_address_sub);
        addressSubText.setVisibility(View.GONE);

        findViewById(R.id.amap_btn_path).setOnClickListener(naviClickListener);
        try {
            // Privacy consent is recorded with the AMap services ahead of creating LocationHelper;
            // any exception in this block is only printed and can leave locationClient or
            // loadingDialog null, which is why onDestroy null-checks locationClient.
            ServiceSettings.updatePrivacyShow(this, true, true);
            ServiceSettings.updatePrivacyAgree(this, true);
            locationClient = new LocationHelper();
            locationClient.init(this);
            loadingDialog = new LoadingDialog(this, "正在定位...");
            findViewById(R.id.amap_btn_loacate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the coarse permission goes through requestPermission. Once it is
                    // granted, both permissions are checked before locating.
                    requestPermission("需要获取定位权限", permissions[0], new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (EasyPermissions.hasPermissions(AMapActivity.this, permissions)) {
                                startLocating();
                            } else {
                                // This request reports back through onRequestPermissionsResult to
                                // onPermissionsGranted or onPermissionsDenied under
                                // permissionRequestCode.
                                EasyPermissions.requestPermissions(AMapActivity.this, "需要获取定位权限", permissionRequestCode, permissions);
                            }
                        }
                    });
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mapView = (MapView) findViewById(R.id.map_view);
        // 检测视图是否支持
        try {
            // If the map cannot start on this device, the activity toasts and finishes before aMap
            // is read, so the steps below never touch a missing map.
            mapView.onCreate(savedInstanceState);
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtil.showInfo(this, getString(R.string.buzhichigaishebei));
            finish();
            return;
        }
        aMap = mapView.getMap();


        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 地图放大缩小控件的位置
        aMap.getUiSettings().setZoomPosition(DEFAULT_ZOOM);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 显示比例尺
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);

        // The map is configured before the extra is checked; without the extra the page closes
        // instead of showing an empty map.
        if (!getIntent().hasExtra("EXTRA_DATA")) {
            finish();
            return;
        }
        extra = getIntent().getParcelableExtra("EXTRA_DATA");

        // With no target coordinate there is no marker or address, and the camera only zooms where
        // it already is.
        if (null != extra.latLng) {
            pathPoints.add(extra.latLng);

            aMap.addMarker(new MarkerOptions()
                    .position(extra.latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_select)))
                    .setFlat(true)
            );
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(extra.latLng, DEFAULT_ZOOM)); // 移动坐标到新的位置
            if (!TextUtils.isEmpty(extra.addressTitle)) {
                // addressLayout is made visible only here; otherwise it keeps the visibility the
                // layout gives it.
                addressLayout.setVisibility(View.VISIBLE);
                addressText.setText(extra.addressTitle);
            }
            if (!TextUtils.isEmpty(extra.departmentUrl)) {
                addressSubText.setText("查看小区");
                addressSubText.setVisibility(View.VISIBLE);
                addressLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(WebViewActivity.createIntent(AMapActivity.this, "小区", extra.departmentUrl));
                    }
                });
            }

            if (!TextUtils.isEmpty(extra.road)) {
                // A road overrides the "查看小区" label set above because it is written later, and
                // clears its compound drawables; the click listener to the community page stays
                // attached.
                addressSubText.setText(extra.road);
                addressSubText.setCompoundDrawables(null, null, null, null);
                addressSubText.setVisibility(View.VISIBLE);
            }
        } else {
            addressLayout.setVisibility(View.GONE);
            aMap.animateCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM)); // 设置放大倍率
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle forwarder null-checks mapView because onCreate can end early; the MapView
        // needs these calls to follow the activity's lifecycle.
        if (null != mapView) {
            mapView.onResume();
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
    public void onPause() {
        super.onPause();
        if (null != mapView) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            // Stops location updates before the map itself is destroyed.
            locationClient.stopLocation();
        }
        if (null != mapView) {
            mapView.onDestroy();
        }
    }

    /**
     * 移动镜头，使中心点和所有轨迹点都在视野内
     */
    public void moveCameraToBounds(LatLng center, List<LatLng> points) {
        // A null or empty list leaves the camera untouched; 50 is the padding in pixels kept
        // around the bounds.
        if (points != null && points.size() > 0) {
            LatLngBounds bounds = buildBounds(center, points);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }

    public LocationUpdater.LocationCallback locationListener = new LocationUpdater.LocationCallback(this) {
        @Override
        public void onLocationSuccess(AMapLocation aMapLocation) {
            loadingDialog.hideLoading();
            Log.d("TAG", aMapLocation.toStr());
            // Error code 0 means a fix was obtained; the request is stopped at once, so each
            // locate yields a single fix.
            if (aMapLocation.getErrorCode() == 0) {
                locationClient.stopLocation();
                // Clearing first keeps repeated locates from piling up old positions and duplicate
                // targets.
                pathPoints.clear();
                LatLng nowPoint = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // The current-position marker is created only on the first successful fix, from an
                // ImageView turned into a bitmap descriptor.
                if (locationMarker == null) {
                    ImageView imageView = new ImageView(AMapActivity.this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageResource(R.drawable.ic_gps_point);
                    locationMarker = aMap.addMarker(new MarkerOptions()
                            .position(nowPoint)
                            .icon(BitmapDescriptorFactory.fromView(imageView))
                            .setFlat(true)); // 设置为平贴地图
                }
                pathPoints.add(nowPoint);
                // The target is read again from the launching Intent, so pathPoints ends up as
                // [current, target], or [current] alone when there is no target coordinate.
                extra = getIntent().getParcelableExtra("EXTRA_DATA");
                if (null != extra.latLng) {
                    pathPoints.add(extra.latLng);
                }

                // Framing around nowPoint keeps the device position at the screen centre with the
                // target still in view; without a target no distance toast is shown.
                moveCameraToBounds(nowPoint, pathPoints);
                if (null == extra.latLng) {
                    return;
                }
                // calculateLineDistance returns metres; for 2500 m the division gives 2.5, which
                // TextHelper.twoPlacesFormat turns into the toast text.
                float distanceKM = AMapUtils.calculateLineDistance(nowPoint, extra.latLng);
                ToastUtil.showInfo(AMapActivity.this, String.format("直线距离%s公里", TextHelper.twoPlacesFormat.format(distanceKM / 1000f)));
            } else {
                // 定位失败时显示失败详情
                ToastUtil.showWarning(AMapActivity.this, aMapLocation.getLocationDetail());
            }
        }
    };

    /**
     * 开始定位，会显示定位提示框
     */
    public final void startLocating() {
        // 显示定位提示框
        loadingDialog.showLoading();
        // Results arrive in locationListener, which hides the dialog shown just above.
        locationClient.start(locationListener);
    }

    /*
     * 根据一个中心点和多个轨迹点,构造一个包含这个中心点为中心,轨迹点分布均匀的一个范围矩形
     * center——中心点
     * points——轨迹点队列
     */
    public final LatLngBounds buildBounds(LatLng center, List<LatLng> points) {
        // Each point is added together with its reflection through center (2·center − p), so the
        // rectangle is symmetric about center; e.g. center (31.0, 121.0) and target (31.2, 121.3)
        // add the mirror (30.8, 120.7), giving bounds 30.8–31.2 by 120.7–121.3 whose middle is
        // center. A point equal to center mirrors onto itself, and a null center includes nothing.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (center != null) {
            for (int i = 0; i < points.size(); i++) {
                LatLng p = points.get(i);
                LatLng newp = new LatLng(center.latitude * 2 - p.latitude,
                        center.longitude * 2 - p.longitude);
                builder.include(p); // 把点加入到矩形中
                builder.include(newp);
            }
        }
        return builder.build();
    }

    /**
     * 选择百度地图或高德地图进行导航
     */
    public final View.OnClickListener naviClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NaviDialog naviDialog = new NaviDialog(AMapActivity.this) {
                @Override
                public void onBaidu() {
                    try {
                        // The Baidu intent URI declares gcj02 coordinates and transit mode;
                        // Uri.encode keeps characters in the name such as & or | from breaking the
                        // query. A null extra.latLng throws here and is caught and printed, so
                        // nothing opens.
                        String intentURl = "intent://map/direction?destination=latlng:" +
                                extra.latLng.latitude + "," +
                                extra.latLng.longitude + "|" +
                                "name:" + Uri.encode(extra.getNaviAddress()) + // 终点名字
                                "&coord_type=gcj02&mode=transit&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                        Intent intent = Intent.parseUri(intentURl, 0);
                        AMapActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onGaode() {
                    try {
                        // Opens the Amap app's map view at the target; the name comes from
                        // getNaviAddress, so the subtitle is preferred over the title.
                        String intentURi = "androidamap://viewMap?sourceApplication=sampleapp&poiname=" +
                                Uri.encode(extra.getNaviAddress()) + // 终点名字
                                "&lat=" + extra.latLng.latitude + "&lon=" + extra.latLng.longitude + "&dev=0";
                        Intent intent = Intent.parseUri(intentURi, 0);
                        AMapActivity.this.startActivity(intent); //启动调用高德导航
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The chooser shows only when NaviDialog reports an installed map app; otherwise a
            // warning toast appears.
            if (naviDialog.hasMapApp()) naviDialog.show();
            else {
                ToastUtil.showWarning(AMapActivity.this, getString(R.string.shoujizhongweianzhuanggaodehuo));
            }
        }
    };

    /**
     * 请求权限后回调
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 授权回调
     *
     * @param requestCode 请求码
     * @param perms       请求的权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The locate button's fallback request uses permissionRequestCode; grants under other
        // codes are ignored here.
        if (requestCode == permissionRequestCode) {
            startLocating();
        }
    }

    /**
     * 拒绝权限回调
     *
     * @param requestCode 请求码
     * @param perms       请求的权限
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A plain denial does nothing; only a permanent denial sends the user toward the app
        // settings screen, whose return arrives in onActivityResult.
        if (requestCode == permissionRequestCode && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限已经被您拒绝")
                    .setRationale("如果不打开权限则无法使用该功能,点击确定去打开权限")
                    .build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果经过了授权页面则继续执行
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // Coming back from settings, locating starts only if both permissions are now granted;
            // otherwise nothing happens.
            if (EasyPermissions.hasPermissions(this, permissions)) {
                startLocating();
            }
        }
    }

    // <editor-fold desc="权限">

    /**
     * 请求权限
     */
    public int permissionRequestCode = 10001;
    /**
     * Index 0 (coarse) is the one passed to requestPermission; the whole array is what
     * hasPermissions and the EasyPermissions request check.
     */
    public String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    // </editor-fold desc="权限">
}
