/*
 * Collects a city and one or two work addresses for an appointment and submits them. onCreate
 * binds the views and fills the city from the default city (or 上海市), then from address data saved
 * after the last successful submit, restoring up to two work addresses as Poi objects. Tapping an
 * address field opens DemandAddressAct for a result; onActivityResult stores the picked Poi in
 * firstWorkPoi or secondWorkPoi by request code and shows its name. The enter button validates,
 * builds an AppointAdressParamBuilder, calls createAppoint, and on success saves the params as
 * JSON and opens AppointCompleteActivity; skipping clears that JSON instead.
 */
package im.zuber.app.controller.activitys.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import callback.ApiCallback;

import com.google.gson.Gson;

import api.ApiClient;
import im.zuber.android.api.params.appointment.AppointAdressParamBuilder;
import im.zuber.android.api.params.user.PlaceBean;
import app.dialog.ConfirmDialog;
import rx.RxSchedulers;
import im.zuber.android.beans.dto.Location;
import im.zuber.android.beans.dto.Poi;
import im.zuber.android.beans.dto.appoint.Appoint;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.demand.DemandAddressAct;
import im.zuber.common.dialog.CityPickerDialog;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil;

import app.config5.AppPrefs;
import progress.ProgressProvider;

import navigation.IntentBuilder;

/**
 * 创建预约
 */
public class AppointCreate2Act extends ZuberActivity implements View.OnClickListener {
    /**
     * Optional id from the EXTRA_DATA extra, sent as params.id; it is null when started through
     * newIntent.
     */
    public String extraData;
    private TitleBar titleBar;
    private TextView cityText, addWorkText, workAddressText, workAddressText1;
    private Button enterButton;
    private View deleteWorkButton1, deleteImage1, deleteImage2;
    /**
     * First work address, either picked or restored; the enter button builds the first PlaceBean
     * from its name and location.
     */
    public Poi firstWorkPoi;
    /**
     * The roommate's work address; it is added to the request only when non-null and is reset to
     * null whenever its field is cleared or its row removed.
     */
    public Poi secondWorkPoi;

    public static Intent newIntent(Context context) {
        return new Intent(context, AppointCreate2Act.class);
    }

    public static Intent newIntentWithData(Context context, String extraData) {
        Intent intent = new Intent(context, AppointCreate2Act.class);
        intent.putExtra("EXTRA_DATA", extraData);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4154 comes from the first address field and 4155 from the roommate's; a
        // pick that does not return RESULT_OK changes neither field.
        if (4154 == requestCode && RESULT_OK == resultCode) {
            // The chosen Poi is read back under the result_demand_address key; the text only
            // changes when it is non-null.
            Poi poi = data.getParcelableExtra("result_demand_address");
            firstWorkPoi = poi;
            if (null != poi) {
                workAddressText.setText(poi.name);
            }
        } else if (4155 == requestCode && RESULT_OK == resultCode) {
            Poi poi = data.getParcelableExtra("result_demand_address");
            secondWorkPoi = poi;
            if (null != poi) {
                workAddressText1.setText(poi.name);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both pickers need a city first, because the current city text is passed as
            // EXTRA_CITY along with the field's current text.
            case R.id.demand_work: {
                //工作地址
                if (TextUtils.isEmpty(cityText.getText().toString())) {
                    ToastUtil.show(context, "请填写城市");
                    return;
                }
                IntentBuilder.from(context)
                        .putStringExtra("extra_demand_address", workAddressText.getText().toString())//地址
                        .putStringExtra("EXTRA_CITY", cityText.getText().toString())//地区
                        .putBooleanExtra("EXTRA_DEMAND", false)
                        .setTargetClass(DemandAddressAct.class)//跳转路径
                        .startForResultCode(4154);
            }
            break;
            // Same as the first picker, but request code 4155 makes onActivityResult route the
            // result to secondWorkPoi.
            case R.id.demand_work1: {
                //同住人工作地址
                if (TextUtils.isEmpty(cityText.getText().toString())) {
                    ToastUtil.show(context, "请填写城市");
                    return;
                }
                IntentBuilder.from(context)
                        .putStringExtra("extra_demand_address", workAddressText1.getText().toString())//地址
                        .putStringExtra("EXTRA_CITY", cityText.getText().toString())//地区
                        .putBooleanExtra("EXTRA_DEMAND", false)
                        .setTargetClass(DemandAddressAct.class)//跳转路径
                        .startForResultCode(4155);
            }
            break;
            // Clearing resets both the text and its Poi, so the enter button finds no address for
            // that field.
            case R.id.demand_work_delete_image1: {
                workAddressText.setText("");
                firstWorkPoi = null;
            }
            break;
            case R.id.demand_work_delete_image2: {
                workAddressText1.setText("");
                secondWorkPoi = null;
            }
            break;
            // Removing the roommate row asks for confirmation. It then clears the text and Poi,
            // hides the row (the field's grandparent ViewGroup) and shows the add link again.
            case R.id.demand_work1_delete_img: {
                //同住人工作地址删除
                new ConfirmDialog.Builder(context)
                        .setContent("确定要删除吗？")
                        .setPositiveButton(R.string.queding, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                workAddressText1.setText("");
                                secondWorkPoi = null;
                                ((ViewGroup) workAddressText1.getParent().getParent()).setVisibility(View.GONE);
                                addWorkText.setVisibility(View.VISIBLE);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();

            }
            break;
            // The reverse of the confirmed delete: the roommate row is shown and the add link
            // hidden, with no address filled yet.
            case R.id.demand_work_add: {
                //同住人工作地址添加
                addWorkText.setVisibility(View.GONE);
                ((ViewGroup) workAddressText1.getParent().getParent()).setVisibility(View.VISIBLE);

            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appoint_create2);
        extraData = getIntent().getStringExtra("EXTRA_DATA");
        titleBar = findViewById(R.id.title_bar);
        cityText = findViewById(R.id.activity_demand_create_city);
        addWorkText = findViewById(R.id.demand_work_add);
        workAddressText = findViewById(R.id.demand_work);
        workAddressText1 = findViewById(R.id.demand_work1);
        // Each clear icon is visible only while its field has text. The icons are looked up below,
        // before onCreate first sets text on these fields and the watchers fire.
        workAddressText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    deleteImage1.setVisibility(View.VISIBLE);
                } else {
                    deleteImage1.setVisibility(View.GONE);
                }
            }
        });
        workAddressText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    deleteImage2.setVisibility(View.VISIBLE);
                } else {
                    deleteImage2.setVisibility(View.GONE);
                }
            }
        });
        deleteWorkButton1 = findViewById(R.id.demand_work1_delete_img);
        deleteImage1 = findViewById(R.id.demand_work_delete_image1);
        deleteImage2 = findViewById(R.id.demand_work_delete_image2);
        deleteImage1.setOnClickListener(this);
        deleteImage2.setOnClickListener(this);
        addWorkText.setOnClickListener(this);
        workAddressText.setOnClickListener(this);
        workAddressText1.setOnClickListener(this);
        deleteWorkButton1.setOnClickListener(this);

        // 设置城市
        cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityPickerDialog cityDialog = new CityPickerDialog(AppointCreate2Act.this) {
                    @Override
                    public List<String> getCityList() {
                        // The picker offers a fixed list of nine cities.
                        List<String> cityList = new ArrayList<>();
                        cityList.add("上海");
                        cityList.add("北京");
                        cityList.add("深圳");
                        cityList.add("广州");
                        cityList.add("杭州");
                        cityList.add("南京");
                        cityList.add("苏州");
                        cityList.add("成都");
                        cityList.add("武汉");
                        return cityList;
                    }

                    @Override
                    public void onCitySelected(String city) {
                        // Choosing a city empties both address texts, because the addresses were
                        // picked within the previous city.
                        cityText.setText(city);
                        //清空地址
                        workAddressText.setText("");
                        workAddressText1.setText("");
                    }

                    @Override
                    public void onCancel() {

                    }
                };
                cityDialog.show();
                cityDialog.loadData();
            }
        });


        // City precedence: the saved address data's city if non-empty, otherwise the default city
        // from AppPrefs, otherwise 上海市.
        Area area = AppPrefs.getDefaultCity();
        if (area != null) {
            String name = area.getName();
            cityText.setText(name);
        } else {
            // 设置城市
            cityText.setText("上海市");
        }
        // 初始化本地地址数据
        String json = AppPrefs.getString("AppointAddressParamBuilder");
        // Skip overwrites this entry with an empty value, so after a skip the isEmpty check stops
        // the restore.
        if (!TextUtils.isEmpty(json)) {
            AppointAdressParamBuilder adressParam = new Gson().fromJson(json, AppointAdressParamBuilder.class);
            if (!TextUtils.isEmpty(adressParam.city)) {
                cityText.setText(adressParam.city);
            }
            List<PlaceBean> workAddress = adressParam.workAddress;
            // Restored addresses become Poi objects with a name and lat/lng, so the enter button
            // can rebuild PlaceBeans without a new pick.
            if (workAddress != null && workAddress.size() > 0) {
                PlaceBean placeBean = adressParam.workAddress.get(0);
                workAddressText.setText(placeBean.address);
                firstWorkPoi = new Poi();
                firstWorkPoi.name = placeBean.address;
                Location location = new Location();
                location.lat = placeBean.latitude;
                location.lng = placeBean.longitude;
                firstWorkPoi.location = location;

                // The second address is restored only when exactly two were saved; then the
                // roommate row is shown and the add link hidden. A saved list of one restores only
                // the first field.
                if (adressParam.workAddress.size() == 2) {
                    PlaceBean secondPlaceBean = adressParam.workAddress.get(1);
                    workAddressText1.setText(secondPlaceBean.address);
                    secondWorkPoi = new Poi();
                    secondWorkPoi.name = secondPlaceBean.address;
                    Location secondLocation = new Location();
                    secondLocation.lat = secondPlaceBean.latitude;
                    secondLocation.lng = secondPlaceBean.longitude;
                    secondWorkPoi.location = secondLocation;

                    addWorkText.setVisibility(View.GONE);
                    ((ViewGroup) workAddressText1.getParent().getParent()).setVisibility(View.VISIBLE);
                }
            }
        }


        // 跳过填写
        findViewById(R.id.btn_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping opens the completion screen without any request and clears the saved
                // address JSON.
                startActivity(AppointCompleteActivity.newIntent(AppointCreate2Act.this));
                // 清空本地数据
                AppPrefs.putString("AppointAddressParamBuilder", "");
                finish();
            }
        });

        enterButton = findViewById(R.id.btn_enter);
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建Appoint需要的数据
                AppointAdressParamBuilder params = new AppointAdressParamBuilder();
                if (TextUtils.isEmpty(cityText.getText().toString())) {
                    ToastUtil.show(context, "请填写城市");
                    return;
                }
                params.id = extraData;
                //地区
                params.city = cityText.getText().toString();
                if (TextUtils.isEmpty(workAddressText.getText().toString())) {
                    ToastUtil.show(context, "请填写工作地址");
                    return;
                }
                List<PlaceBean> workAddressList = new ArrayList<>();
                // PlaceBean takes the name, then longitude, then latitude.
                workAddressList.add(new PlaceBean(firstWorkPoi.name, firstWorkPoi.location.lng, firstWorkPoi.location.lat));
                if (((ViewGroup) workAddressText1.getParent().getParent()).getVisibility() == View.VISIBLE &&
                        TextUtils.isEmpty(workAddressText1.getText().toString())) {
                    ToastUtil.show(context, "请填写同住人工作地址");
                    return;
                }
                // The second place is sent whenever a second Poi exists, giving two PlaceBeans in
                // the list.
                if (secondWorkPoi != null) {
                    workAddressList.add(new PlaceBean(secondWorkPoi.name, secondWorkPoi.location.lng, secondWorkPoi.location.lat));
                }
                //工作地址
                params.workAddress = workAddressList;
                // bindToLifecycle ties the request to this activity; results arrive on the main
                // thread with a progress indicator.
                ApiClient.getInstance().getAppointApi().createAppoint(params)
                        .compose(AppointCreate2Act.this.bindToLifecycle())
                        .compose(RxSchedulers.ioMain())
                        .subscribe(new ApiCallback<Appoint>(new ProgressProvider(context)) {
                            @Override
                            public void onError(int errno, String msg) {
                                super.onError(errno, msg);
                                ToastUtil.showError(context, msg);
                            }

                            @Override
                            public void onSuccess(Appoint appoint) {
                                // 记录本次地址
                                AppPrefs.putString("AppointAddressParamBuilder", new Gson().toJson(params));
                                startActivity(AppointCompleteActivity.newIntent(AppointCreate2Act.this));
                                // Finishing removes this form, so pressing back from the
                                // completion screen does not return to it.
                                finish();
                            }
                        });
            }
        });
    }
}
