/*
 * Edits a room's layout details and then opens the editor for its bed listing. onCreate reads the
 * Room from the intent and shows only the rows whose data the room lacks: house type, rent method,
 * area, elevator and heating. The click listeners, the dialog and the watcher write choices
 * straight into the shared room object. The throttled bottom button checks each visible row, sends
 * a layout update, then fetches the room again, launches the bed editor and finishes. Results for
 * request code 4163 are passed back to this activity's caller unchanged.
 */
package im.zuber.app.controller.activitys.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import account.InitManager;

import com.jakewharton.rxbinding2.view.RxView;

import app.dialog.ConfirmDialog;

import app.event.message.EventBusManager;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import app.publish.dialog.HouseTypeDialog;

import im.zuber.android.api.error.ApiException;
import im.zuber.android.api.params.room.RoomLayoutParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.app.R;
import im.zuber.app.ZuberApplication;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.publish.PublishBedActivity;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.concurrent.TimeUnit;

import api.ApiClient;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import callback.ApiCallback;
import app.util.ToastUtil;

import rx.RxSchedulers;
import watcher.TextWatcherAdapter;

/**
 * 整租和合租 新建房间 模版一样
 * 添加床层级
 */
public class RoomNormalActivity extends ZuberActivity {

    /**
     * Key that createIntent writes the Room under and onCreate reads it back from; both sides must
     * use this same constant.
     */
    public static final String EXTRA_ROOM = "EXTRA_ROOM";
    public TitleBar titleBar;
    public LinearLayout houseTypeLayout;
    public PublishEditTitleView houseTypeTitle;
    public TextView houseTypeText;
    public PublishEditTitleView rentMethodTitle;
    public LinearLayout rentMethodLayout;
    public LinearLayout jointRentLayout;
    public LinearLayout entireTenancyLayout;
    public HouseTypeDialog houseTypeDialog;
    public LinearLayout roomAreaLayout;
    public PublishEditTitleView roomAreaTitle;
    public EditText roomAreaInput;
    public TextView areaUnitView;
    public TextView areaHintView;
    public LinearLayout elevatorLayout;
    /**
     * Holds the yes button at index 0 and the no button at index 1; onCreate clicks index 1 to
     * preselect "no" when the elevator value is unset.
     */
    public Button[] elevatorButtons;
    public LinearLayout supplyHeatLayout;
    /**
     * Same layout as elevatorButtons, yes at index 0 and no at index 1; refreshSupplyHeat clicks
     * one of them, so this array must be filled before that call.
     */
    public Button[] supplyHeatButtons;
    public PublishEditTitleView supplyHeatTitle;
    public ScrollView scrollView;
    /**
     * The room being edited. The dialog and listeners change its fields in place, and the submit
     * handler copies them into the update request, so it must be set before any view callback
     * runs.
     */
    public Room room;


    /**
     * onCreate reads the room back with getParcelableExtra under EXTRA_ROOM, so launch this screen
     * through this method.
     */
    public static Intent createIntent(Context context, Room room) {
        Intent intent = new Intent(context, RoomNormalActivity.class);
        intent.putExtra(EXTRA_ROOM, room);
        return intent;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4163 is relayed: its result code and data become this activity's
        // result, then the screen closes. Other codes go only to the superclass.
        if (4163 == requestCode) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_activity_room_normal);
        // Every later step dereferences room, so a launch without this extra fails at the setTitle
        // call below.
        room = getIntent().getParcelableExtra(EXTRA_ROOM);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        houseTypeLayout = (LinearLayout) findViewById(R.id.publish_room_create_btn_house_type);
        houseTypeTitle = (PublishEditTitleView) findViewById(R.id.publish_room_create_house_type_title);
        houseTypeText = (TextView) findViewById(R.id.publish_room_create_house_type);
        rentMethodLayout = (LinearLayout) findViewById(R.id.publish_room_create_rent_method_layout);
        rentMethodTitle = (PublishEditTitleView) findViewById(R.id.publish_room_create_rent_method_title);
        jointRentLayout = (LinearLayout) findViewById(R.id.publish_room_create_joint_rent);
        entireTenancyLayout = (LinearLayout) findViewById(R.id.publish_room_create_entire_tenancy);
        // Both rent-method layouts share onRentMethodClick, which uses the tapped view to tell
        // them apart.
        findViewById(R.id.publish_room_create_btn_house_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHouseTypeDialog();
            }
        });

        findViewById(R.id.publish_room_create_joint_rent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRentMethodClick(v);
            }
        });

        findViewById(R.id.publish_room_create_entire_tenancy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRentMethodClick(v);
            }
        });

        roomAreaLayout = (LinearLayout) findViewById(R.id.publish_address_create_room_area_layout);
        roomAreaTitle = (PublishEditTitleView) findViewById(R.id.publish_address_create_room_area_title);
        roomAreaInput = findViewById(R.id.publish_address_create_room_area);
        // Added once here and removed in onDestroy.
        roomAreaInput.addTextChangedListener(areaTextWatcher);
        areaUnitView = (TextView) findViewById(R.id.publish_address_create_room_area_unit);
        areaHintView = (TextView) findViewById(R.id.publish_address_create_room_area_hint);
        elevatorLayout = (LinearLayout) findViewById(R.id.publish_address_create_elevator_layout);
        Button yesElevator = (Button) findViewById(R.id.publish_address_create_elevator_true);
        yesElevator.setOnClickListener(elevatorClickListener);
        Button noElevator = (Button) findViewById(R.id.publish_address_create_elevator_false);
        noElevator.setOnClickListener(elevatorClickListener);
        // Index order matters: onCreate relies on index 1 being the "no" button.
        elevatorButtons = new Button[]{yesElevator, noElevator};
        supplyHeatLayout = (LinearLayout) findViewById(R.id.publish_address_create_supply_heat_layout);
        supplyHeatTitle = (PublishEditTitleView) findViewById(R.id.publish_address_create_supply_heat_title);
        Button yesSupplyHeat = (Button) findViewById(R.id.publish_address_create_supply_heat_true);
        yesSupplyHeat.setOnClickListener(supplyHeatClickListener);
        Button noSupplyHeat = (Button) findViewById(R.id.publish_address_create_supply_heat_false);
        noSupplyHeat.setOnClickListener(supplyHeatClickListener);
        supplyHeatButtons = new Button[]{yesSupplyHeat, noSupplyHeat};

        // Rows appear only for missing data. House type is hidden once bedCount is above 0, and
        // rent method is hidden when rentType is already 1 or 2.
        titleBar.setTitle(room.getRoadAndStreet());
        houseTypeLayout.setVisibility(room.bedCount > 0 ? View.GONE : View.VISIBLE);
        if (room.rentType == 1 || room.rentType == 2) {
            rentMethodLayout.setVisibility(View.GONE);
            if (room.rentType == 1) {
                entireTenancyLayout.isSelected();
            } else {
                jointRentLayout.isSelected();
            }
        }
        // The area row shows only when no area is stored and rentType is not 2. For example,
        // rentType 0 with an empty squareMeter shows it, while rentType 2 hides it whatever the
        // area.
        if (TextUtils.isEmpty(room.squareMeter) && room.rentType != 2) {
            roomAreaLayout.setVisibility(View.VISIBLE);
        } else {
            roomAreaLayout.setVisibility(View.GONE);
        }

        // An elevator value of 0 counts as unanswered. The row is shown and "no" is clicked in
        // code, so room.elevator becomes 2 before the user taps anything. Any other value hides
        // the row and keeps the stored value.
        if (room.elevator == 0) {
            elevatorLayout.setVisibility(View.VISIBLE);
            elevatorClickListener.onClick(elevatorButtons[1]);
        } else {
            elevatorLayout.setVisibility(View.GONE);
        }

        // Runs after supplyHeatButtons is built because it may click into that array; it picks the
        // heating row's visibility from the room's city code.
        refreshSupplyHeat(room.cityCode);

        //底部确定按钮 做了节流处理
        RxView.clicks(findViewById(R.id.bottom_button))
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    // Checks the visible rows from top to bottom. flag stays true until the first
                    // gap is found. Every gap changes its title (setErrorStyle, or bindEditText
                    // for area), but only the first gap opens a dialog, and any gap stops the
                    // submit.
                    @Override
                    public void accept(Object obj) throws Exception {
                        // 如果户型没有填写 焦点切换到户型 并且退出
                        boolean flag = true;
                        // House type counts as missing only while its row is visible and its
                        // summary text is empty, which means the dialog was never confirmed.
                        if (houseTypeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(houseTypeText.getText())) {
                            flag = false;
                            houseTypeTitle.setErrorStyle();
                            new ConfirmDialog.Builder(context)
                                    .setContent(getString(R.string.qingtianxiehuxing))
                                    .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Runs when the dialog is dismissed and scrolls the
                                            // house type title back into view under the title bar.
                                            houseTypeTitle.scrollToView(titleBar, scrollView);
                                        }
                                    })
                                    .show();
                        }

                        //查看出租方式有没有填写 如果没有填写给出提示
                        if (rentMethodLayout.getVisibility() == View.VISIBLE && !jointRentLayout.isSelected() && !entireTenancyLayout.isSelected()) {
                            rentMethodTitle.setErrorStyle();
                            if (flag) {
                                flag = false;
                                new ConfirmDialog.Builder(context)
                                        .setContent(getString(R.string.qingxuanzechuzufangshi))
                                        .setPositiveButton(R.string.i_know, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                rentMethodTitle.scrollToView(titleBar, scrollView);
                                            }
                                        })
                                        .show();
                            }
                        }

                        //检查面积是否有填写 没有则提示
                        if (roomAreaLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(roomAreaInput.getText())) {
                            // Unlike the other rows, the area title is given the input field here
                            // instead of receiving setErrorStyle.
                            roomAreaTitle.bindEditText(roomAreaInput);
                            //只对第一个未填写的项弹出提示
                            if (flag) {
                                flag = false;
                                new ConfirmDialog.Builder(context)
                                        .setContent(getString(R.string.qingtianxiejianzhumianji))
                                        .setPositiveButton(R.string.i_know, null)
                                        .show();
                            }
                        }

                        //是否提供暖气填写
                        if (supplyHeatLayout.getVisibility() == View.VISIBLE && room.supplyHeat == 0) {
                            supplyHeatTitle.setErrorStyle();
                            if (flag) {
                                flag = false;
                                new ConfirmDialog.Builder(context)
                                        .setContent(getString(R.string.qingxuanzejitigongnuan))
                                        .setPositiveButton(R.string.i_know, null)
                                        .show();
                            }
                        }

                        // If any of the four checks failed, the handler stops here before a
                        // request is built or sent.
                        if (!flag) {
                            return;
                        }
                        //都没有问题 直接进入发布床商品
                        // 更新户型
                        RoomLayoutParamBuilder builder = new RoomLayoutParamBuilder();
                        // Id, rent type and the bed, hall and bathroom counts are always sent; the
                        // fields below are set only when their row is visible, otherwise they keep
                        // the builder's defaults.
                        builder.id = room.id;
                        builder.rentType = room.rentType;
                        builder.bedCount = room.bedCount;
                        builder.hallCount = room.hallCount;
                        builder.bathroomCount = room.bathroomCount;
                        // 更新面积
                        if (roomAreaLayout.getVisibility() == View.VISIBLE) {
                            // The area is sent as the raw text typed. The check above already made
                            // sure it is not empty while the row is visible.
                            builder.squareMeter = roomAreaInput.getText().toString();
                        }
                        //更新是否有电梯
                        if (elevatorLayout.getVisibility() == View.VISIBLE) {
                            builder.elevator = room.elevator;
                        }
                        // 更新供暖
                        if (supplyHeatLayout.getVisibility() == View.VISIBLE) {
                            builder.supplyHeat = room.supplyHeat;
                        }


                        // A two-step chain: update the layout, then fetch the fresh room. The
                        // fetched room, not the update's reply, reaches onSuccess.
                        ApiClient.getInstance().getRoomApi().updateLayout(builder)
                                .compose(bindToLifecycle())
                                .compose(RxSchedulers.applySchedulers())
                                .flatMap(new Function<Response<Room>, ObservableSource<Response<Room>>>() {
                                    @Override
                                    public ObservableSource<Response<Room>> apply(Response<Room> response) throws Exception {
                                        // A nonzero code becomes an ApiException, so the fetch is
                                        // skipped and the chain ends in onFailure with the
                                        // server's code and message.
                                        if (response.code != 0) {
                                            return Observable.error(new ApiException(response.code, response.msg));
                                        } else {
                                            return ApiClient.getInstance().getRoomApi().fetchRoom(room.id);
                                        }
                                    }
                                })
                                .compose(bindToLifecycle())
                                .compose(RxSchedulers.applySchedulers())
                                .subscribeWith(new ApiCallback<Room>() {
                                    @Override
                                    public void onFailure(int code, String msg) {
                                        super.onFailure(code, msg);
                                        // Shows the server or error message to the user; the
                                        // screen stays open so the form can be sent again.
                                        ToastUtil.show(RoomNormalActivity.this.context, msg);
                                    }

                                    @Override
                                    public void onSuccess(Room dto) {
                                        // A null room ends the flow quietly: nothing is launched
                                        // and the screen stays open.
                                        if (dto == null) return;
                                        // getBedId is parsed as an int, so a non-numeric id throws
                                        // here. NEW_TASK is added because the start goes through
                                        // the application context, not an activity.
                                        Intent intent = PublishBedActivity.createEditIntent(ZuberApplication.instance, Integer.parseInt(dto.getBedId()));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        ZuberApplication.instance.startActivity(intent);
                                        RoomNormalActivity.this.finish();
                                        // Posts event 4144 after finishing so other subscribers on
                                        // the bus can react to the saved layout.
                                        EventBusManager.getInstance().post(4144);
                                    }
                                });
                    }
                });

    }

    /**
     * Copies the typed area into the hint view and shows the unit only when there is text. Typing
     * "45" shows "45" with the unit; clearing the field hides the unit.
     */
    public final TextWatcherAdapter areaTextWatcher = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            areaHintView.setText(s);
            areaUnitView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check because onDestroy can run even if onCreate never reached the line that
        // assigns the field.
        if (roomAreaInput != null) {
            roomAreaInput.removeTextChangedListener(areaTextWatcher);
        }
    }

    /**
     * 弹出户型选户的dialog
     */
    public void showHouseTypeDialog() {
        // The dialog is built once and reused, so each later tap opens the same instance.
        if (houseTypeDialog == null) {
            houseTypeDialog = new HouseTypeDialog(context) {
                @Override
                public void onHouseTypeConfirmed(int bedroom, int livingroom, int kitchen, int bathroom) {
                    // 焦点事件取消
                    houseTypeTitle.setNormalStyle();
                    // 更新
                    room.bedCount = bedroom;
                    // 更新
                    room.hallCount = livingroom;
                    // 更新厨
                    room.kitchenCount = kitchen;
                    // 更新卫生间个数
                    room.bathroomCount = bathroom;
                    // 更新页面
                    houseTypeText.setText(bedroom + getString(R.string.shi) + livingroom + getString(R.string.ting) + kitchen + getString(R.string.chu) + bathroom + getString(R.string.wei));
                }
            };
        }
        houseTypeDialog.show();
    }


    /**
     * 点击租凭方式事件监听 联租和整租切换
     */
    public void onRentMethodClick(View view) {
        // Both options are cleared before the toggle, so the tapped view always ends up selected.
        // rentType is 1 when entire tenancy was tapped and 2 otherwise.
        rentMethodTitle.setNormalStyle();
        jointRentLayout.setSelected(false);
        entireTenancyLayout.setSelected(false);
        view.setSelected(!view.isSelected());
        room.rentType = entireTenancyLayout.isSelected() ? 1 : 2;

        // After a rent change, the area row shows only when no area is stored and rentType is 1.
        // Picking joint rent (2) hides it, so its value is then left out of the request.
        roomAreaLayout.setVisibility(!TextUtils.isEmpty(room.squareMeter) || room.rentType != 1
                ? View.GONE : View.VISIBLE);

    }


    /**
     * 是否有电梯点击事件监听
     */
    public final View.OnClickListener elevatorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Makes the two buttons exclusive. v must be one of elevatorButtons; the yes id stores
            // 1 and any other view stores 2.
            for (Button btn : elevatorButtons) {
                btn.setSelected(false);
            }
            v.setSelected(true);

            if (v.getId() == R.id.publish_address_create_elevator_true) {
                room.elevator = 1;
            } else {
                room.elevator = 2;
            }

        }
    };

    /**
     * 刷新暖气数据
     */
    public final void refreshSupplyHeat(long cityId) {
        // The heat row appears only for cities InitManager.isSupplyHeatCity accepts. Any stored
        // value other than 1 preselects "no", so a shown row always holds 1 or 2.
        if (InitManager.isSupplyHeatCity(cityId)) {
            supplyHeatLayout.setVisibility(View.VISIBLE);
            if (room.supplyHeat == 1) {
                supplyHeatClickListener.onClick(supplyHeatButtons[0]);
            } else {
                supplyHeatClickListener.onClick(supplyHeatButtons[1]);
            }
        } else {
            supplyHeatLayout.setVisibility(View.GONE);
            // Cities without heating get 0. The hidden row is skipped by the checks and left out
            // of the update request.
            room.supplyHeat = 0;
        }
    }

    /**
     * 是否有暖气点击事件监听
     */
    public final View.OnClickListener supplyHeatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The same exclusive selection as the elevator: the yes id stores 1 in room.supplyHeat
            // and the other button stores 2.
            for (Button btn : supplyHeatButtons) {
                btn.setSelected(false);
            }
            v.setSelected(true);
            if (v.getId() == R.id.publish_address_create_supply_heat_true) {
                room.supplyHeat = 1;
            } else {
                room.supplyHeat = 2;
            }

        }
    };
}
