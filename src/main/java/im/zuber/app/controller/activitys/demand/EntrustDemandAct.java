/*
 * Collects a renting demand and submits it as an entrust request. onCreate fills the city, the
 * option grids and the contact fields. Tapping an address row opens DemandAddressAct for a result,
 * and onActivityResult stores the picked Poi in workAddress or coworkerAddress and shows its name.
 * The add link shows the coworker row and delete hides it again; that visibility decides whether
 * the row is required. The enter button validates the form in order, builds an EntrustParamBuilder
 * from the fields and stored places, posts it, and on success opens the completion screen and
 * closes the form.
 */
package im.zuber.app.controller.activitys.demand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.config5.AppPrefs;
import app.util.ToastUtil;

import rx.RxSchedulers;
import account.UserCache;

import api.ApiClient;
import api.observer.DataDialogObserver;

import app.dialog.ConfirmDialog;
import app.dialog.select.ListDialog;
import app.dialog.select.LoadingDialog;

import im.zuber.android.api.params.user.EntrustParamBuilder;
import im.zuber.android.api.params.user.PlaceBean;
import im.zuber.android.base.views.ZuberScrollView;
import im.zuber.android.beans.dto.Poi;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.views.AccuseReasonGridView;
import im.zuber.common.views.EditextUtils.MaxLengthEditText;
import im.zuber.common.views.MutilSelectGridView;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import navigation.IntentBuilder;

public class EntrustDemandAct extends ZuberActivity implements View.OnClickListener {
    /**
     * Request codes that tell onActivityResult which address row a picked place belongs to.
     */
    private static final int REQUEST_SELECT_WORK_ADDRESS     = 4154;
    private static final int REQUEST_SELECT_COWORKER_ADDRESS = 4155;

    public TitleBar titleBar;

    public EditText budgetInput;
    public TextView cityView;

    public TextView workAddressView;
    public TextView coworkerAddressView;

    public TextView addCoworkerView;

    public View deleteButton;         // 删除同住人

    public MutilSelectGridView expectPlaceGrid;
    public AccuseReasonGridView moveInTimeGrid;
    public AccuseReasonGridView peopleCountGrid;

    public MaxLengthEditText remarkInput;

    public EditText phoneInput;
    public EditText wechatInput;

    public Button   enterButton;

    /**
     * Places picked through DemandAddressAct; only these Poi supply the name and coordinates that
     * are sent, while the row texts only display them. coworkerAddress stays null until a place is
     * picked, and is null again after delete.
     */
    public Poi workAddress, coworkerAddress;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a Poi, such as the String returned on back, leaves both the stored Poi
        // and the shown text as they were.
        if (REQUEST_SELECT_WORK_ADDRESS == requestCode && Activity.RESULT_OK == resultCode) {
            Poi address = data.getParcelableExtra(DemandAddressAct.RESULT_DEMAND_ADDRESS);

            if (address != null) {
                workAddress = address;
                workAddressView.setText(address.name);
            }
        }
        else if (REQUEST_SELECT_COWORKER_ADDRESS == requestCode && Activity.RESULT_OK == resultCode) {
            Poi address = data.getParcelableExtra(DemandAddressAct.RESULT_DEMAND_ADDRESS);

            if (address != null) {
                coworkerAddress = address;
                coworkerAddressView.setText(address.name);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.demand_work_add: {
                // Reveals the second address row by showing its parent container and hides the add
                // link; from then on the row is required on submit.
                addCoworkerView.setVisibility(View.GONE);
                ((ViewGroup) coworkerAddressView.getParent()).setVisibility(View.VISIBLE);
                break;
            }

            case R.id.demand_work: {
                // A city is required first because the search screen scopes its query to it.
                if (TextUtils.isEmpty(cityView.getText().toString())) {
                    ToastUtil.show(context, "请填写城市");
                    return;
                }
                // The current row text is passed as prefill, so the search screen starts by
                // searching it; EXTRA_DEMAND false picks the plain description text.
                IntentBuilder.from(context)
                        .putStringExtra(DemandAddressAct.EXTRA_DEMAND_ADDRESS, workAddressView.getText().toString())
                        .putStringExtra(DemandAddressAct.EXTRA_CITY, cityView.getText().toString())
                        .putBooleanExtra(DemandAddressAct.EXTRA_DEMAND, false)
                        .setTargetClass(DemandAddressAct.class)
                        .startForResultCode(REQUEST_SELECT_WORK_ADDRESS);
                break;
            }

            case R.id.demand_work1: {
                if (TextUtils.isEmpty(cityView.getText().toString())) {
                    ToastUtil.show(context, "请填写城市");
                    return;
                }
                // Same as the work row, but with the coworker request code, so the result lands in
                // coworkerAddress.
                IntentBuilder.from(context)
                        .putStringExtra(DemandAddressAct.EXTRA_DEMAND_ADDRESS, coworkerAddressView.getText().toString())
                        .putStringExtra(DemandAddressAct.EXTRA_CITY, cityView.getText().toString())
                        .putBooleanExtra(DemandAddressAct.EXTRA_DEMAND, false)
                        .setTargetClass(DemandAddressAct.class)
                        .startForResultCode(REQUEST_SELECT_COWORKER_ADDRESS);
                break;
            }

            case R.id.demand_work1_delete_img: {
                // Only the positive button clears both the shown text and the stored Poi and
                // collapses the row; after that, submit neither requires nor sends a second
                // address.
                new ConfirmDialog.Builder(context)
                        .setContent("确定要删除吗？")
                        .setPositiveButton(R.string.queding, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                coworkerAddressView.setText("");
                                coworkerAddress = null;
                                ((ViewGroup) coworkerAddressView.getParent()).setVisibility(View.GONE);
                                addCoworkerView.setVisibility(View.VISIBLE);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_create);

        titleBar      = findViewById(R.id.title_bar);
        budgetInput   = findViewById(R.id.activity_demand_rent_budget);

        cityView           = findViewById(R.id.activity_demand_create_city);
        addCoworkerView    = findViewById(R.id.demand_work_add);
        workAddressView    = findViewById(R.id.demand_work);
        coworkerAddressView= findViewById(R.id.demand_work1);

        deleteButton       = findViewById(R.id.demand_work1_delete_img);

        addCoworkerView.setOnClickListener (this);
        workAddressView.setOnClickListener (this);
        coworkerAddressView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        final ZuberScrollView scrollView = findViewById(R.id.zuber_scroll_view);

        // Picker over a fixed list of nine city names; choosing one replaces the city text and
        // blanks both address texts, so the user picks addresses again within the new city.
        cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDialog cityDialog = new ListDialog(EntrustDemandAct.this) {
                    @Override
                    public List<String> getItems() {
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
                    public void onItemSelected(String item) {
                        cityView.setText(item);
                        workAddressView.setText("");
                        coworkerAddressView.setText("");
                    }

                    @Override
                    public void onCancelClick() {
                    }
                };
                cityDialog.show();
                cityDialog.hideTitle();
            }
        });

        // The default city is the saved user city's name, or else a fixed literal.
        Area userCity = AppPrefs.getUserCity();
        if (userCity != null) {
            cityView.setText(userCity.getName());
        }
        else {
            cityView.setText("上海市");
        }

        expectPlaceGrid = findViewById(R.id.activity_demand_create_livein_expect_place);
        moveInTimeGrid   = findViewById(R.id.activity_demand_create_livein_time);
        peopleCountGrid = findViewById(R.id.activity_demand_create_livingin_numbers);

        List<String> expectPlaces = new ArrayList<>();
        expectPlaces.add("工作地址附近");
        expectPlaces.add("沿线地铁");
        // Multi-select grid; submit sends its selected values as location without checking that
        // any are chosen.
        expectPlaceGrid.setData(expectPlaces);

        // Move-in time and people count are single-choice grids, and submit requires a non-empty
        // selected reason from each.
        List<String> moveInTimes = new ArrayList<String>();
        moveInTimes.add("尽快入住");
        moveInTimes.add("3天内");
        moveInTimes.add("7天内");
        moveInTimes.add("15天内");
        moveInTimes.add("30天内");
        moveInTimes.add("不着急入住");
        moveInTimeGrid.setReasons(moveInTimes);

        List<String> peopleCounts = new ArrayList<String>();
        peopleCounts.add("1男");
        peopleCounts.add("1女");
        peopleCounts.add("1男1女");
        peopleCounts.add(" 2男");
        peopleCounts.add("2女");
        peopleCounts.add("家庭入住");
        peopleCounts.add("其他");
        peopleCountGrid.setReasons(peopleCounts);

        remarkInput      = findViewById(R.id.activity_demand_create_remark);

        phoneInput       = findViewById(R.id.activity_demand_create_phone);
        wechatInput      = findViewById(R.id.activity_demand_create_wechat);

        // The cached phone fills both contact fields; any exception while reaching it, such as
        // when no user is cached, is caught and leaves the fields blank.
        try {
            String phone = UserCache.getInstance().getCachedUserInfo().user.phone;

            phoneInput.setText(phone);
            wechatInput.setText(phone);
        } catch (Exception e) {
            e.printStackTrace();
        }

        enterButton = findViewById(R.id.btn_enter);
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs top to bottom and stops at the first failure with a toast,
                // before any request is sent. The order is budget, city, work address, coworker
                // address when its row is shown, move-in time, people count, then phone.
                EntrustParamBuilder builder = new EntrustParamBuilder();

                String budget = budgetInput.getText().toString();
                if (TextUtils.isEmpty(budget)) {
                    ToastUtil.show(context, "请填写预算");
                    return;
                }
                // The budget text becomes an int; for example, '3500' gives money 3500.
                builder.money = Integer.parseInt(budget);

                if (TextUtils.isEmpty(cityView.getText().toString())) {
                    ToastUtil.show(context, "请填写城市");
                    return;
                }
                builder.city = cityView.getText().toString();

                String workAddr = workAddressView.getText().toString();
                if (TextUtils.isEmpty(workAddr)) {
                    ToastUtil.show(context, "请填写工作地址");
                    return;
                }

                List<PlaceBean> beans = new ArrayList<>();
                // The work place always comes first in the list, built from the stored Poi's name,
                // longitude and latitude.
                PlaceBean bean = new PlaceBean(workAddress.name, workAddress.location.lng, workAddress.location.lat);
                beans.add(bean);

                // The coworker text is required only while its row is visible.
                if (((ViewGroup)coworkerAddressView.getParent()).getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(coworkerAddressView.getText().toString())) {
                        ToastUtil.show(context, "请填写同住人工作地址");
                        return;
                    }
                }
                // A coworker entry is appended whenever a coworker Poi is stored, so the list
                // holds one or two places; with both picked it is sent as [work, coworker].
                if (coworkerAddress != null) {
                    PlaceBean coworkerBean = new PlaceBean(coworkerAddress.name, coworkerAddress.location.lng, coworkerAddress.location.lat);
                    beans.add(coworkerBean);
                }

                builder.workAddress = beans;

                builder.location = expectPlaceGrid.getSelectedValues();

                if (TextUtils.isEmpty(moveInTimeGrid.getReasonAdapter().getSelectedReason())) {
                    ToastUtil.show(context, "请选择入住时间");
                    return;
                }
                builder.checkinTime = moveInTimeGrid.getReasonAdapter().getSelectedReason();

                if (TextUtils.isEmpty(peopleCountGrid.getReasonAdapter().getSelectedReason())) {
                    ToastUtil.show(context, "请选择入住多少人");
                    return;
                }
                builder.checkinUsers = peopleCountGrid.getReasonAdapter().getSelectedReason();

                // Remark and WeChat are optional and are sent as typed, possibly empty.
                builder.remark = remarkInput.getInputText().toString();

                String phone = phoneInput.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(context, "请输入你的手机号?");
                    return;
                }
                builder.phone = phoneInput.getText().toString();
                builder.wechat= wechatInput.getText().toString();

                // The request is bound to the activity lifecycle and runs through ioToMain, so its
                // callbacks arrive on the main thread; the LoadingDialog is handed to the
                // observer.
                ApiClient.getInstance().userApi().entrust(builder)
                        .compose(bindToLifecycle())
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(new DataDialogObserver<Boolean>(new LoadingDialog(context)) {
                            @Override
                            public void onApiError(int code, String err) {
                                // The base handling runs first, then the server's error message is
                                // shown in a long toast.
                                super.onApiError(code, err);
                                ToastUtil.showLong(EntrustDemandAct.this.context, err);
                            }

                            @Override
                            public void onData(Boolean ok) {
                                // The Boolean is not checked: any data callback opens the
                                // completion screen and finishes this form, so back from that
                                // screen does not return here.
                                startActivity(EntrushRoomCompleteActivity.createIntent(EntrustDemandAct.this));
                                EntrustDemandAct.this.finish();
                            }
                        });
            }
        });
    }

    /**
     * Plain explicit Intent with no extras; the form reads nothing from its Intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, EntrustDemandAct.class);
    }
}
