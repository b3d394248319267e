/*
 * Lets the user pick a city: a pinned-section list of level-2 areas grouped under header rows, a
 * current-location row at the top, a side letter bar that jumps to headers, and a search box that
 * overlays a filtered list. Every selection path ends in finishWithArea, which saves the area and
 * posts event 4108 when needSave is set, opens MainActivity when openMainOnSelect is set, and
 * returns the Area under "RESULT_DATA". Location requests go through the generated permission
 * dispatcher into requestLocation. Results come back as message event 4107 carrying an
 * AMapLocation, whose error code is kept in locationErrorCode and decides what the next
 * requestLocation call does. A PROVIDERS_CHANGED receiver is registered in onCreate and
 * unregistered in onDestroy, and locating is stopped in onStop.
 */
package im.zuber.app.controller.activitys.commons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;

import account.AreaCache;

import app.adapter.CitySelectAdapter;
import app.adapter.PinnedCityAdapter;
import app.area.AreaRepository;
import app.config5.AppPrefs;
import app.dialog.ConfirmDialog;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import app.util.KeyboardUtil;
import app.util.ToastUtil;

import im.zuber.android.base.views.PinnedSectionListView;
import im.zuber.android.beans.bo.PinnedSectionItem;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import im.zuber.app.controller.LocationActivity;
import im.zuber.app.controller.activitys.MainActivity;
import im.zuber.app.view.SideLetterBar;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import navigation.IntentBuilder;

import pub.devrel.easypermissions.EasyPermissions;

@RuntimePermissions
public class CitySelectActivity extends LocationActivity implements SideLetterBar.OnLetterChangedListener, PinnedCityAdapter.CitySelectCallback {

    // 标题
    public TitleBar titleBar;
    // 城市一级列表
    public PinnedSectionListView listView;
    // 字母索引条
    public SideLetterBar letterBar;
    // 字母索引提示
    public TextView letterOverlay;
    // 取消按钮
    public View cancelButton;
    // 清除按钮
    public View clearButton;
    // 一级城市列表
    public PinnedCityAdapter cityAdapter;
    // 二级过滤列表
    public CitySelectAdapter filterAdapter;
    /**
     * Search input; each text change runs filterCities, which shows or hides filterListView.
     */
    public EditText searchEdit;
    /**
     * Overlay list that is visible only while the search text is non-empty, backed by
     * filterAdapter.
     */
    public ListView filterListView;

    // 所有的区域数据
    public List<Area> areas;
    // 用户是否拒绝了定位权限
    public boolean permissionRejected = false;
    // 选择一个城市后跳转到首页
    public boolean openMainOnSelect = true;
    // 是否把选择的城市保存到本地
    public boolean needSave = true;
    /**
     * Last AMapLocation received through event 4107; requestLocation reads its detail text when
     * the error code is 12.
     */
    public AMapLocation location;
    /**
     * Created with the activity so onCreate can register it and onDestroy can unregister the same
     * instance.
     */
    public ProvidersReceiver locationReceiver = new ProvidersReceiver();
    // 最近一次定位的错误码
    public int locationErrorCode = -1;

    /**
     * Item types come from onCreate: 0 is a city name, 1 a group header, 2 the current-location
     * row and 3 the row after it. Only types 0 and 2 can yield a city name, which is then resolved
     * through AreaRepository.findCityArea; a name with no matching area does nothing.
     */
    public void selectItem(int position) {
        PinnedSectionItem sectionItem = (PinnedSectionItem) this.cityAdapter.getItem(position);
        String cityName = null;
        // Types 1 and 3 leave cityName null, so tapping a header or the second fixed row is
        // ignored.
        if (sectionItem.type != 1 && sectionItem.type != 3) {
            if (sectionItem.type != 2) {
                cityName = (String) sectionItem.item;
            } else {
                // The city is read from the row's on-screen TextView rather than the adapter item,
                // whose payload is always "". If the row is not attached, findViewById returns
                // null and the tap does nothing.
                TextView textView = (TextView) this.listView.findViewById(R.id.item_city_select_current_city);
                if (textView != null) {
                    String txt = textView.getText().toString();
                    // The row shows one of three placeholder strings until a real city arrives, so
                    // tapping it in that state starts a permission-checked location request
                    // instead of selecting.
                    if (getString(R.string.wufahuoquweizhi).equals(txt)
                            || getString(R.string.zhengzaidingwei).equals(txt)
                            || getString(R.string.kaiqidingweihoukehuoqudangqian).equals(txt)) {
                        CitySelectActivityPermissionsDispatcher.requestLocationWithPermissionCheck(this);
                    } else {
                        cityName = txt;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(cityName)) {
            Area area = AreaRepository.findCityArea(cityName);
            if (area != null) {
                finishWithArea(area);
            }
        }
    }

    // 成功: 保存, 并返回Intent返回值
    public final void finishWithArea(Area area) {

        // With needSave false, set from the "needSave" extra, the area is only returned to the
        // caller and not stored or broadcast.
        if (needSave) {
            AppPrefs.saveUserCity(area);
            // 通知城市更新
            EventBusManager.getInstance().postWithData(4108, area);
        }

        // openMainOnSelect is true only when no user city was saved when onCreate ran, so the
        // first pick also opens MainActivity.
        if (openMainOnSelect) {
            IntentBuilder.from(CitySelectActivity.this).setTargetClass(MainActivity.class).start();
        }

        // finishOkWithResult is given the same Area in both cases, so a caller gets "RESULT_DATA"
        // even when MainActivity is also started.
        Intent data = new Intent();
        data.putExtra("RESULT_DATA", area);
        finishOkWithResult(data);
    }

    /**
     * 根据最近一次定位的错误码处理定位请求
     */
    @NeedsPermission("android.permission.ACCESS_FINE_LOCATION")
    public void requestLocation() {
        // Branches on the last error code. Codes 0, -1 and any code other than 12 or -2 start
        // locating and show the R.string.zhengzaidingwei placeholder. For 12, the service dialog
        // appears if the location detail contains R.string.dingweifuwumeiyoukaiqi, and otherwise
        // the permission dialog. For -2, the service dialog appears. For example, if the
        // permission dialog's listener finds location services off, it stores -2, and the next tap
        // goes straight to the service dialog.
        if (this.locationErrorCode == 0) {
            startLocating();
            showCurrentCity(getString(R.string.zhengzaidingwei));
        } else if (this.locationErrorCode == 12) {
            if (this.location != null && this.location.getLocationDetail().contains(getString(R.string.dingweifuwumeiyoukaiqi))) {
                PermissionUtil.showLocationServiceDialog(this);
            } else {
                // The listener only records the state: -1 makes the next call start locating, and
                // -2 makes it show the service dialog.
                PermissionUtil.showPermissionDialogWithListener(this, PermissionUtil.PermissionType.LOCATION, view -> {
                    if (PermissionUtil.isLocationEnabled(this)) {
                        this.locationErrorCode = -1;
                    } else {
                        this.locationErrorCode = -2;
                    }
                });
            }
        } else if (this.locationErrorCode == -2) {
            PermissionUtil.showLocationServiceDialog(this);
        } else {
            startLocating();
            showCurrentCity(getString(R.string.zhengzaidingwei));
        }
    }

    /**
     * 用户拒绝定位权限的回调
     */
    @OnNeverAskAgain("android.permission.ACCESS_FINE_LOCATION")
    public void requestLocationPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.LOCATION);
    }

    /**
     * The flag is persisted under "isReject", and onCreate reads it back to skip automatic
     * locating on later visits.
     */
    @OnPermissionDenied("android.permission.ACCESS_FINE_LOCATION")
    public void onLocationPermissionDenied() {
        ToastUtil.show(this, "用户已禁止权限获取,请到设置里面手动开启");
        this.permissionRejected = true;
        AppPrefs.putBoolean("isReject", this.permissionRejected);
    }

    // region 城市过滤
    public final void filterCities(String key) {
        // An empty key, including the clear or cancel buttons setting the text to "", hides the
        // filter list and both buttons, so the full pinned list shows again.
        if (TextUtils.isEmpty(key)) {
            this.filterListView.setVisibility(View.GONE);
            this.clearButton.setVisibility(View.GONE);
            this.cancelButton.setVisibility(View.GONE);
        } else {
            this.clearButton.setVisibility(View.VISIBLE);
            this.cancelButton.setVisibility(View.VISIBLE);
            this.filterListView.setVisibility(View.VISIBLE);
            // The adapter and click listener are attached on every non-empty key; a tapped filter
            // row goes through selectArea to finishWithArea.
            this.filterListView.setAdapter(this.filterAdapter);
            this.filterListView.setOnItemClickListener((adapterView, view, i, l) -> {
                Area area = CitySelectActivity.this.filterAdapter.getItem(i);
                if (area != null) {
                    selectArea(CitySelectActivity.this, area);
                }
            });
            List<Area> results = searchAreas(key, this.areas);
            this.filterAdapter.setItems(results);
        }
    }

    /**
     * Case-sensitive substring match on Area.getName() that keeps the source order. For example,
     * the key "an" keeps every area whose name contains "an". A null source yields an empty list,
     * never null.
     */
    public final List<Area> searchAreas(String key, List<Area> allAreas) {
        List<Area> areas = new ArrayList<>();
        if (allAreas != null) {
            areas = new ArrayList<>();
            int count = allAreas.size();
            for (int i = 0; i < count; i++) {
                Area area = allAreas.get(i);
                if (area.getName().contains(key)) {
                    areas.add(area);
                }
            }
        }
        return areas;
    }
    // endregion

    @Override
    public void onAreaSelected(Area area) {
        // Callback from PinnedCityAdapter; a null area is ignored rather than finishing the
        // activity.
        if (area != null) {
            finishWithArea(area);
        }
    }

    /**
     * Static entry point used by the filter list's click listener; it only forwards to
     * finishWithArea.
     */
    public static void selectArea(CitySelectActivity activity, Area area) {
        activity.finishWithArea(area);
    }

    /**
     * Called by the dispatcher before the system prompt. "开启" continues the request through
     * request.proceed(), and "取消" ends it through request.cancel().
     */
    @OnShowRationale("android.permission.ACCESS_FINE_LOCATION")
    public void showLocationRationale(final PermissionRequest request) {
        new ConfirmDialog.Builder(this)
                .setContent("开启定位后获取当前所在城市，仅作为快捷选择城市使用")
                .setPositiveButton("开启", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        request.cancel();
                    }
                })
                .show();
    }

    /**
     * Order matters here. Views and listeners are bound first, then the pinned item list and
     * cityAdapter are built. The saved user city then decides the back button and
     * openMainOnSelect, and that value in turn gates automatic locating below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_city_select);

        // Defaults to true when the caller passes no "needSave" extra.
        this.needSave = getIntent().getBooleanExtra("needSave", true);
        // 初始化控件
        this.letterBar = findViewById(R.id.side_letter_bar);
        this.listView = findViewById(R.id.pinnedsection_listview);
        this.letterOverlay = findViewById(R.id.city_select_letter_overlay);
        this.searchEdit = findViewById(R.id.search_edit_text);
        this.clearButton = findViewById(R.id.search_edit_btn_delete);
        this.clearButton.setOnClickListener(view -> searchEdit.setText(""));
        this.cancelButton = findViewById(R.id.btn_cancel);
        // 输入框对应的过滤列表
        this.filterListView = findViewById(R.id.filter_listview);
        this.filterAdapter = new CitySelectAdapter(this);
        // 点击取消时关闭键盘
        this.cancelButton.setOnClickListener(view -> {
            KeyboardUtil.hideKeyboard(this);// 隐藏键盘
            searchEdit.setText("");
        });
        this.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 过滤
                filterCities(s.toString());
            }
        });


        this.titleBar = findViewById(R.id.title_bar);

        // 注册字母监听
        this.letterBar.setOnLetterChangedListener(this);
        this.listView.setShadowVisible(false);
        List<PinnedSectionItem<String>> countryItems = new ArrayList<>();
        String currentProvince = "";
        // add1  当前城市
        countryItems.add(new PinnedSectionItem(2, ""));
        // Two fixed rows with empty payloads lead the list: type 2, the current-location row, and
        // type 3; selectItem treats them differently.
        countryItems.add(new PinnedSectionItem(3, ""));
        // all Cities
        this.areas = AreaRepository.getAreasByLevel(2);
        // A type-1 header is added whenever the group name differs from the previous area's, so
        // grouping relies on areas arriving ordered by group. For example, groups A, A, B give
        // [header A, city, city, header B, city]; non-adjacent duplicates would produce a second
        // header.
        for (Area area : this.areas) {
            if (!currentProvince.equals(area.getGroupName())) {
                countryItems.add(new PinnedSectionItem(1, area.getGroupName()));
                currentProvince = area.getGroupName();
            }
            countryItems.add(new PinnedSectionItem(0, area.getName()));
        }
        // 执行加载数据
        List<Area> cachedAreas = AreaCache.getCachedAreas();
        // Granted permission alone is not enough: the adapter's flag is true only when location
        // services are also enabled.
        boolean hasLocationPermission = EasyPermissions.hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION");
        this.cityAdapter = new PinnedCityAdapter(this.context, cachedAreas, hasLocationPermission && PermissionUtil.isLocationEnabled(this));
        this.cityAdapter.setListener(this);
        this.listView.setAdapter(this.cityAdapter);
        this.cityAdapter.setItems(countryItems);

        // 是否显示回退按钮
        if (AppPrefs.getUserCity() == null) {
            // No saved city means the user must choose one, so there is no back button and the
            // choice opens MainActivity.
            this.titleBar.setHasBackButton(false);
            this.openMainOnSelect = true;
        } else {
            this.titleBar.setHasBackButton(true);
            this.openMainOnSelect = false;
        }

        // 开始请求定位
        this.permissionRejected = AppPrefs.getBoolean("isReject");
        // Automatic locating runs only when all of these hold: the user has not rejected the
        // permission before, a city is already saved, the permission is granted, location services
        // are on, and the API level is at least M. Otherwise the row just shows
        // R.string.kaiqidingweihoukehuoqudangqian.
        if (!this.permissionRejected && !this.openMainOnSelect && hasLocationPermission && PermissionUtil.isLocationEnabled(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 有权限了，开始定位
            String locatingText = getString(R.string.zhengzaidingwei);
            showCurrentCity(locatingText);// 文字状态处理
            startLocating();
            locatingText = getString(R.string.kaiqidingweihoukehuoqudangqian);
            this.cityAdapter.setCurrentCity(locatingText);// 文字状态处理
        } else {
            this.cityAdapter.setCurrentCity(getString(R.string.kaiqidingweihoukehuoqudangqian));
        }
        // 系统定位模块广播--监听位置服务总开关是否打开
        registerReceiver(this.locationReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        // 点击选择城市
        this.listView.setOnItemClickListener((AdapterView.OnItemClickListener) (adapterView, view, i, l) -> selectItem(i));
    }

    /**
     * The overlay shows the letter for 2000 ms. R.string.dang and R.string.re scroll to the top.
     * Other letters scan the adapter for the first type-1 header whose text equals the letter; if
     * none matches, the position is left unchanged.
     */
    @Override
    public void onLetterChanged(String letter) {
        this.letterOverlay.setText(letter);
        this.letterOverlay.setVisibility(View.VISIBLE);
        this.letterOverlay.postDelayed(new Runnable() {
            @Override
            public void run() {
                CitySelectActivity.this.letterOverlay.setVisibility(View.GONE);
            }
        }, 2000L);

        if (getString(R.string.dang).equals(letter) || getString(R.string.re).equals(letter)) {
            this.listView.setSelection(0);
        }
        if (this.cityAdapter != null && this.cityAdapter.getCount() > 0) {
            for (int i = 0; i < this.cityAdapter.getCount(); i++) {
                PinnedSectionItem item = (PinnedSectionItem) this.cityAdapter.getItem(i);
                if (item.type == 1 && ((String) item.item).equals(letter)) {
                    this.listView.setSelection(i);
                    return;
                }
            }
            return;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in onCreate; the receiver must be unregistered
        // before the activity is torn down.
        if (this.locationReceiver != null) {
            unregisterReceiver(this.locationReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Only event 4107 with a non-null payload is handled, and its data is cast to
        // AMapLocation. The error code is stored so that the next requestLocation tap reacts to
        // it.
        if (4107 == event.code && event.data != null) {
            this.location = (AMapLocation) event.data;
            this.locationErrorCode = this.location.getErrorCode();

            // code  0:定位成功，
            if (0 == this.locationErrorCode) {
                // A code of 0 but an empty city still counts as a failure and shows
                // R.string.wufahuoquweizhi.
                String cityName = this.location.getCity();
                if (TextUtils.isEmpty(cityName)) {
                    showCurrentCity(getString(R.string.wufahuoquweizhi));
                } else {
                    if (this.cityAdapter != null) {
                        // Marks the adapter as located and hides the reset view, so the
                        // current-location row then works as a normal selectable city.
                        this.cityAdapter.setCurrentCity(cityName);
                        this.cityAdapter.setLocated(true);
                    }
                    showCurrentCity(cityName);
                    TextView tv = this.listView.findViewById(R.id.item_city_select_current_reset);
                    if (tv != null) {
                        tv.setVisibility(View.GONE);
                    }
                }

            } else if (12 == locationErrorCode) {
                // For code 12, both the row and the adapter revert to the "enable location"
                // placeholder, and located is cleared.
                if (this.cityAdapter != null) {
                    this.cityAdapter.setCurrentCity(getString(R.string.kaiqidingweihoukehuoqudangqian));
                    this.cityAdapter.setLocated(false);
                    showCurrentCity(getString(R.string.kaiqidingweihoukehuoqudangqian));
                }
            } else {
                showCurrentCity(getString(R.string.wufahuoquweizhi));
                if (this.cityAdapter != null) {
                    this.cityAdapter.setCurrentCity(getString(R.string.kaiqidingweihoukehuoqudangqian));
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after super so CitySelectActivityPermissionsDispatcher can act on the grant result.
        CitySelectActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onStop() {
        // Locating stops whenever the activity leaves the foreground; onStart does not restart it,
        // so a new location needs another request.
        super.onStop();
        // 关闭定位
        stopLocating();
    }

    @Override
    public void onResetLocation(TextView reset) {
        // With the permission already granted, the dispatcher is called directly. Otherwise the
        // same explanatory text is shown first, and only "开启" goes on to the dispatcher.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            CitySelectActivityPermissionsDispatcher.requestLocationWithPermissionCheck(this);
        } else {
            new ConfirmDialog.Builder(this)
                    .setContent("开启定位后获取当前所在城市，仅作为快捷选择城市使用")
                    .setPositiveButton("开启", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CitySelectActivityPermissionsDispatcher.requestLocationWithPermissionCheck(CitySelectActivity.this);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Both the row's TextView and the adapter's current city are updated, so the text survives the
     * row being rebuilt. The update is posted, so it applies after the current layout pass. If the
     * row is not attached, findViewById returns null and neither is changed.
     */
    public final void showCurrentCity(final String cityName) {
        final TextView current = this.listView.findViewById(R.id.item_city_select_current_city);
        if (current != null) {
            current.post(new Runnable() {
                @Override
                public void run() {
                    current.setText(cityName);
                    if (CitySelectActivity.this.cityAdapter != null) {
                        CitySelectActivity.this.cityAdapter.setCurrentCity(cityName);
                    }
                }
            });
        }
    }

    /**
     * Receives PROVIDERS_CHANGED. When location turns on, it sets the error code to 0 so that
     * requestLocation takes the start-locating branch; when location is off, it shows the service
     * dialog on each broadcast.
     */
    public class ProvidersReceiver extends BroadcastReceiver {
        public ProvidersReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PermissionUtil.isLocationEnabled(context)) {
                CitySelectActivity.this.locationErrorCode = 0;
                CitySelectActivity.this.requestLocation();
            } else {
                PermissionUtil.showLocationServiceDialog(CitySelectActivity.this);
            }
        }
    }
}
