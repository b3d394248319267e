/*
 * Collects a rental listing's address and basic attributes, either to create a new room or to edit
 * an existing one, with the mode chosen by the intent action. The two factory methods set the
 * action and extras, and onCreate reads them, binds every view and pre-fills either create
 * defaults or the room's saved values. Pickers and toggle listeners update shared state
 * (selectedArea, floor, roomCounts, button selection), and in edit mode several of them also write
 * straight into room. Submit validates the inputs, then sends either a new RoomCreateParamBuilder
 * or the changed room to the room API, and finishes with the Room under "RESULT_DATA". The back
 * paths compare the current input against a snapshot taken at start to decide whether to ask
 * before leaving.
 */
package im.zuber.app.controller.activitys.publish;

import api.ApiClient;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;

import callback.ApiCallback;
import snapshot.RoomSnapshot;

import im.zuber.android.api.params.room.RoomAttributeParamBuilder;
import im.zuber.android.api.params.room.RoomCreateParamBuilder;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.widget.PublishAddressInputLayout;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.widget.titlebar.TitleBar;

import app.dialog.ConfirmDialog;

import watcher.TextWatcherAdapter;

import lc.FloorPicker;
import app.publish.dialog.HouseTypeDialog;

import util.DeviceUtil;
import app.util.KeyboardUtil;
import app.util.ToastUtil;

import account.InitManager;

import app.area.AreaRepository;

import app.area.AreaRepository;

import progress.ProgressProvider;
import citypicker.CityPicker;

import location.LocationHelper;

import rx.RxSchedulers;
/**
 * 发布向导 房源地址编辑界面
 */
public class PublishAddressCreateActivity extends ZuberActivity {

    /**
     * Every mode check compares against these strings via the action field; onCreate and submit
     * treat any action other than ACTION_CREATE as edit.
     */
    public static final String ACTION_CREATE = "ACTION_PUBLISH_CREATE_CREATE";
    public static final String ACTION_EDIT = "ACTION_PUBLISH_CREATE_EDIT";

    /**
     * Intent extra keys: the rent type is sent in both modes and the room only in edit mode.
     */
    public static final String EXTRA_RENT_TYPE = "EXTRA_ADDRESS_CREATE_RENT_TYPE";
    public static final String EXTRA_ROOM = "EXTRA_ADDRESS_CREATE_ROOM";


    /**
     * The create intent carries no room, so room stays null and originalRoomKey is never set in
     * create mode.
     */
    public static Intent newCreateIntent(Context context, int rentType) {
        Intent intent = new Intent(context, PublishAddressCreateActivity.class);
        intent.setAction(ACTION_CREATE);
        intent.putExtra(EXTRA_RENT_TYPE, rentType);
        return intent;
    }

    /**
     * The room's own rentType is copied into EXTRA_RENT_TYPE so onCreate reads the rent type the
     * same way in both modes.
     */
    public static Intent newEditIntent(Context context, Room room) {
        Intent intent = new Intent(context, PublishAddressCreateActivity.class);
        intent.setAction(ACTION_EDIT);
        intent.putExtra(EXTRA_ROOM, room);
        intent.putExtra(EXTRA_RENT_TYPE, room.rentType);
        return intent;
    }

    /**
     * In edit mode this is the parcel from the intent. The elevator, heat and city listeners
     * change it in place as the user picks, and submit writes the text fields into it and sends it
     * as a whole.
     */
    public Room room;

    /**
     * Taken once in onCreate, before any listener can change room, so hasEditChanges can detect
     * changes made in place.
     */
    public String originalRoomKey;

    /**
     * Always returns true, so the key is consumed either way. It finishes at once when nothing
     * would be lost; otherwise a dialog offers continue (dismiss only) or exit (finish). The title
     * bar back button also calls this with a null key event, which is fine because keyEvent is
     * never read.
     */
    @Override
    public boolean handleBackKey(KeyEvent keyEvent) {
        boolean isIntercept = false;
        if (ACTION_EDIT.equals(action) && hasEditChanges()) {
            isIntercept = true;
        } else if (ACTION_CREATE.equals(action) && hasAnyInput()) {
            isIntercept = true;
        }
        if (!isIntercept) {
            finish();
        } else {
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(R.string.publish_back_hint)
                    .setPositiveButton(R.string.publish_continue_edit, null)
                    .setNegativeButton(R.string.exit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        }
        return true;
    }

    /**
     * Changes come from two sources. Listeners write elevator, heat, city and region into room as
     * the user picks, so those can only show up through the snapshot comparison. Text fields reach
     * room only on submit, so they are compared directly. Example: road changed from "12" to "15"
     * leaves the snapshot equal, but the road check returns true.
     */
    public final boolean hasEditChanges() {
        String nowRoomKey = RoomSnapshot.toSnapshot(room);

        if (!originalRoomKey.equals(nowRoomKey)) {
            return true;
        }

        if (!room.street.equals(addressEdit.getText().toString())) {
            return true;
        }

        if (!room.road.equals(roadEdit.getText().toString())) {
            return true;
        }

        if (!room.squareMeter.equals(roomAreaEdit.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * Returns true at the first control that holds a value or selection; the order of checks does
     * not change the result, only how early it returns.
     */
    public final boolean hasAnyInput() {
        if (selectedArea != null) return true;

        if (!TextUtils.isEmpty(addressEdit.getText())) return true;

        if (!TextUtils.isEmpty(roadEdit.getText())) return true;

        if (!TextUtils.isEmpty(houseTypeText.getText())) return true;

        if (elevatorButtons[0].isSelected()) return true;

        if (elevatorButtons[1].isSelected()) return true;

        if (!TextUtils.isEmpty(roomAreaEdit.getText())) return true;

        if (floor != null) return true;

        if (supplyHeatButtons[0].isSelected()) return true;

        return supplyHeatButtons[1].isSelected();
    }

    /**
     * Bound once in onCreate; the listeners below assume these are non-null.
     */
    public TitleBar titleBar;
    public PublishAddressInputLayout inputLayout;
    public PublishEditTitleView cityTitle;
    public TextView cityText;
    public PublishEditTitleView roadTitle;
    public EditText roadEdit;
    public PublishEditTitleView addressTitle;
    public EditText addressEdit;
    public PublishEditTitleView houseTypeTitle;
    public TextView houseTypeText;
    public PublishEditTitleView roomAreaTitle;
    public EditText roomAreaEdit;
    public TextView roomAreaUnit;
    public TextView roomAreaHint;
    public PublishEditTitleView floorTitle;
    public TextView floorText;
    /**
     * Index 0 is the "yes" button and index 1 the "no" button, in both this array and
     * supplyHeatButtons. In create mode the selected state of these buttons is the only record of
     * the choice until submit reads it.
     */
    public Button[] elevatorButtons;
    public LinearLayout supplyHeatLayout;
    public PublishEditTitleView supplyHeatTitle;
    public Button[] supplyHeatButtons;
    /**
     * Stays null in create mode until the user picks an area, even though defaultArea is shown;
     * submit rejects a null value. Edit mode sets it from room.cityCode.
     */
    public Area selectedArea; // 选择的城市区域

    public CityPicker cityPicker;
    public FloorPicker floorPicker;
    public HouseTypeDialog roomTypePicker;
    /**
     * Updated in place by the house type dialog. Edit mode replaces it with the room's counts so
     * the dialog opens at the saved values.
     */
    public int[] roomCounts = {1, 1, 1, 1}; // 室、厅、厨房、卫生间计数

    /**
     * Read from EXTRA_RENT_TYPE, 0 when absent; it picks the area field's hint and whether submit
     * requires the area.
     */
    public int rentType; // 为1时面积必填
    /**
     * Only set in create mode. It seeds the city text and the picker's starting city, but is never
     * copied into selectedArea.
     */
    public Area defaultArea; // 默认地区
    /**
     * Null means no floor chosen. Edit mode leaves it null when room.floor is 0, so 0 is treated
     * as unset.
     */
    public Integer floor;
    /**
     * Started in onCreate and stopped in onDestroy; create-mode submit reads its last location for
     * the platform string.
     */
    public LocationHelper loadingHelper = new LocationHelper();

    /**
     * The intent action, read once in onCreate; getAction2 returns the same value.
     */
    public String action;

    /**
     * The extras must be read before the views are bound, because the area hint depends on
     * rentType and the edit branch needs room.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_address_create);
        action = getIntent().getAction();
        if (getIntent().hasExtra(EXTRA_RENT_TYPE)) {
            rentType = getIntent().getIntExtra(EXTRA_RENT_TYPE, 0);
        }

        if (getIntent().hasExtra(EXTRA_ROOM)) {
            room = getIntent().getParcelableExtra(EXTRA_ROOM);
            originalRoomKey = RoomSnapshot.toSnapshot(room);
        }

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        inputLayout = (PublishAddressInputLayout) findViewById(R.id.publish_address_input_layout);
        cityTitle = (PublishEditTitleView) findViewById(R.id.publish_address_create_city_title);
        cityText = (TextView) findViewById(R.id.publish_address_create_city);
        roadTitle = (PublishEditTitleView) findViewById(R.id.publish_address_create_road_title);
        roadEdit = (EditText) findViewById(R.id.publish_address_create_road);
        roadEdit.setOnFocusChangeListener(focusListener);
        addressTitle = (PublishEditTitleView) findViewById(R.id.publish_address_create_address_title);
        addressEdit = (EditText) findViewById(R.id.publish_address_create_address);
        addressEdit.setOnFocusChangeListener(focusListener);
        houseTypeTitle = (PublishEditTitleView) findViewById(R.id.publish_address_create_house_type_title);
        houseTypeText = (TextView) findViewById(R.id.publish_address_create_house_type);
        roomAreaTitle = (PublishEditTitleView) findViewById(R.id.publish_address_create_room_area_title);
        roomAreaEdit = (EditText) findViewById(R.id.publish_address_create_room_area);
        // The watcher mirrors the area field's text into roomAreaHint.
        roomAreaEdit.addTextChangedListener(areaTextWatcher);
        // The hint follows the same rule as submit: rentType 1 shows "please input" because the
        // area is required; any other value shows "optional".
        roomAreaEdit.setHint(rentType == 1 ? R.string.please_input : R.string.optional);
        roomAreaUnit = (TextView) findViewById(R.id.publish_address_create_room_area_unit);
        roomAreaHint = (TextView) findViewById(R.id.publish_address_create_room_area_hint);
        floorTitle = (PublishEditTitleView) findViewById(R.id.publish_address_create_floor_title);
        floorText = (TextView) findViewById(R.id.publish_address_create_floor);
        floorText.setOnClickListener(floorClickListener);
        Button yesButton = (Button) findViewById(R.id.publish_address_create_elevator_true);
        yesButton.setOnClickListener(elevatorClickListener);
        Button noButton = (Button) findViewById(R.id.publish_address_create_elevator_false);
        noButton.setOnClickListener(elevatorClickListener);
        // The arrays are filled after the listeners are attached; the listeners only read them
        // when tapped, by which point they are complete.
        elevatorButtons = new Button[2];
        elevatorButtons[0] = yesButton;
        elevatorButtons[1] = noButton;
        supplyHeatLayout = (LinearLayout) findViewById(R.id.publish_address_create_supply_heat_layout);
        supplyHeatTitle = (PublishEditTitleView) findViewById(R.id.publish_address_create_supply_heat_title);
        yesButton = (Button) findViewById(R.id.publish_address_create_supply_heat_true);
        yesButton.setOnClickListener(supplyHeatClickListener);
        noButton = (Button) findViewById(R.id.publish_address_create_supply_heat_false);
        noButton.setOnClickListener(supplyHeatClickListener);
        supplyHeatButtons = new Button[2];
        supplyHeatButtons[0] = yesButton;
        supplyHeatButtons[1] = noButton;
        findViewById(R.id.publish_address_create_btn_city).setOnClickListener(cityClickListener);
        findViewById(R.id.publish_address_create_house_btn_type).setOnClickListener(houseTypeClickListener);
        findViewById(R.id.publish_address_create_security).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ConfirmDialog.Builder(getSecurityDialogContext())
                        .setContent(getString(R.string.publish_address_security))
                        .setPositiveButton(R.string.i_know, null)
                        .show();
            }
        });
        // Starting location here, not on submit, gives the helper time to get a fix before the
        // platform string is built.
        loadingHelper.start(context);
        // Routing the title bar back through handleBackKey makes both back paths share the
        // unsaved-input prompt.
        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackKey(null);
            }
        }).setRightText(R.string.enter, submitListener)
                .setRightTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

        // Create mode: show a default city as a suggestion and select "no" for elevator and
        // heating.
        if (ACTION_CREATE.equals(action)) {
            // 获取默认显示城市
            defaultArea = AreaRepository.findCityArea(getString(R.string.shanghaicity));
            // If the lookup fails, cityText stays empty and refreshSupplyHeat is not called, so
            // the heating row keeps its layout visibility. The hint color marks the text as a
            // suggestion rather than a choice.
            if (defaultArea != null) {
                refreshSupplyHeat(defaultArea.getId());
                cityText.append(defaultArea.getName() + getString(R.string.xxqu));
                cityText.setTextColor(cityText.getCurrentHintTextColor());
            }
            elevatorButtons[1].setSelected(true); // 默认无电梯
            // Checked after refreshSupplyHeat so the visibility reflects the default city.
            if (supplyHeatLayout.getVisibility() == View.VISIBLE) {
                supplyHeatButtons[1].setSelected(true); // 默认暖气：否
            }
        } else { // 编辑房源
            // Edit mode: if room.cityCode is not found, the same default city as create mode is
            // used so the later calls get a non-null area.
            selectedArea = AreaRepository.getAreaById(room.cityCode);
            if (selectedArea == null) {
                selectedArea = AreaRepository.findCityArea(getString(R.string.shanghaicity));
            }
            showCityArea(selectedArea);
            // Must run before the heating switch below, which only runs when this call has made
            // the row visible.
            refreshSupplyHeat(selectedArea.getId());
            roadEdit.setText(room.road);
            addressEdit.setText(room.street);
            roomCounts = new int[]{room.bedCount, room.hallCount, room.kitchenCount, room.bathroomCount};
            houseTypeText.setText(room.getRoomType());
            // The lock icon marks the house type as fixed; houseTypeClickListener refuses changes
            // in edit mode.
            Drawable img = getResources().getDrawable(R.drawable.publish_icon_address_lock);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            houseTypeText.setCompoundDrawables(null, null, img, null);
            roomAreaEdit.setText(room.squareMeter);
            // A stored floor of 0 leaves floor null and the text empty, as if no floor had been
            // chosen.
            if (room.floor != 0) {
                floor = room.floor;
                floorText.setText(getString(R.string.publish_floor_unit, room.floor));
            }
            // Stored values: 1 has elevator, 2 none, and anything else is shown as none. Only the
            // buttons change here; room.elevator is written only when the user taps.
            switch (room.elevator) {
                case 1: // 有
                    elevatorButtons[0].setSelected(true);
                    break;
                case 2: // 无
                    elevatorButtons[1].setSelected(true);
                    break;
                default:
                    elevatorButtons[1].setSelected(true);
                    break;
            }
            // Heating is only shown for cities where refreshSupplyHeat made the row visible. Same
            // 1/2 coding as elevator, with unknown values shown as "no".
            if (supplyHeatLayout.getVisibility() == View.VISIBLE) {
                switch (room.supplyHeat) {
                    case 1: // 是
                        supplyHeatButtons[0].setSelected(true);
                        break;
                    case 2: // 否
                        supplyHeatButtons[1].setSelected(true);
                        break;
                    default:
                        supplyHeatButtons[1].setSelected(true);
                        break;
                }
            }
        }
        // The input layout's type decides the target: 0 appends the tapped text to road, any other
        // type to address. focusListener sets the type from the field that has focus.
        inputLayout.setOnTextClickListener(new PublishAddressInputLayout.OnTextClickListener() {
            @Override
            public void onTextClick(String text, int type) {
                if (type == 0) {
                    roadEdit.append(text);
                } else {
                    addressEdit.append(text);
                }
            }

            @Override
            public void onFinish() {
                KeyboardUtil.hideSoftInput(PublishAddressCreateActivity.this);
            }
        });
        // The input layout is kept hidden while the area field has focus, because its text only
        // applies to road and address.
        KeyboardUtil.setOnKeyboardChangeListener(this, new KeyboardUtil.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean isActive) {
                if (isActive && !roomAreaEdit.isFocused()) {
                    inputLayout.setVisibility(View.VISIBLE);
                } else {
                    inputLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Stops location updates and detaches the watcher. The null check covers an onCreate that
     * ended before the area field was bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingHelper.stop();
        if (roomAreaEdit != null) {
            roomAreaEdit.removeTextChangedListener(areaTextWatcher);
        }
    }

    /**
     * 提交
     */
    public final View.OnClickListener submitListener = new View.OnClickListener() {
        // isVerify turns false at the first failure, but later checks still run so every failing
        // title is marked. Example: road and address both empty marks both titles, but only the
        // road dialog appears.
        @Override
        public void onClick(View v) {
            // 只对第一个未通过的校验项弹出提示
            boolean isVerify = true;
            // Checks selectedArea, not defaultArea, so a create-mode user must pick a city even
            // when one is shown.
            if (getSelectedArea() == null) {
                isVerify = false;
                cityTitle.setErrorStyle();
                new ConfirmDialog.Builder(getCityPickerContext())
                        .setContent(getString(R.string.qingxuanzechengshiquyu))
                        .setPositiveButton(R.string.i_know, null)
                        .show();
            }
            if (TextUtils.isEmpty(roadEdit.getText())) {
                roadTitle.bindEditText(roadEdit);
                if (isVerify) {
                    new ConfirmDialog.Builder(getRoadEmptyContext())
                            .setContent(getString(R.string.qingtianxiedaoluhao))
                            .setPositiveButton(R.string.i_know, null)
                            .show();
                }
                isVerify = false;
            }
            if (TextUtils.isEmpty(addressEdit.getText())) {
                addressTitle.bindEditText(addressEdit);
                if (isVerify) {
                    new ConfirmDialog.Builder(getAddressEmptyContext())
                            .setContent(getString(R.string.qingtianxieloudongmenpaihao))
                            .setPositiveButton(R.string.i_know, null)
                            .show();
                }
                isVerify = false;
            }
            if (TextUtils.isEmpty(houseTypeText.getText())) {
                houseTypeTitle.setErrorStyle();
                if (isVerify) {
                    new ConfirmDialog.Builder(getHouseTypeEmptyContext())
                            .setContent(getString(R.string.qingxuanzehuxing))
                            .setPositiveButton(R.string.i_know, null)
                            .show();
                }
                isVerify = false;
            }
            // The area is only required when rentType is 1; otherwise an empty area is sent as an
            // empty string.
            if (getRentType() == 1) {
                if (TextUtils.isEmpty(roomAreaEdit.getText())) {
                    roomAreaTitle.bindEditText(roomAreaEdit);
                    if (isVerify) {
                        new ConfirmDialog.Builder(getAreaEmptyContext())
                                .setContent(getString(R.string.qingtianxiejianzhumianji))
                                .setPositiveButton(R.string.i_know, null)
                                .show();
                    }
                    isVerify = false;
                }
            }

            // Nothing is sent while any check failed; the marked titles stay visible for the user
            // to correct.
            if (!isVerify) return;

            // Create: every value comes from the controls, because there is no room object yet.
            if (ACTION_CREATE.equals(getAction2())) {

                RoomCreateParamBuilder createParams = new RoomCreateParamBuilder();
                createParams.cityCode = getSelectedArea().getId();
                createParams.road = roadEdit.getText().toString();
                createParams.street = addressEdit.getText().toString();
                createParams.rentType = getRentType();
                // The roomCounts order (bed, hall, kitchen, bathroom) matches the dialog's
                // callback order.
                createParams.bedCount = getRoomCounts()[0];
                createParams.hallCount = getRoomCounts()[1];
                createParams.kitchenCount = getRoomCounts()[2];
                createParams.bathroomCount = getRoomCounts()[3];
                createParams.squareMeter = roomAreaEdit.getText().toString();
                // A null floor leaves the builder's field unset.
                if (getFloor() != null) {
                    createParams.floor = getFloor();
                }
                // 1 has elevator, 2 none. The final branch only runs if neither button is
                // selected, and it also sends "none".
                if (elevatorButtons[0].isSelected()) {
                    createParams.elevator = 1; // 有
                } else if (elevatorButtons[1].isSelected()) {
                    createParams.elevator = 2; // 无
                } else {
                    // 默认值
                    createParams.elevator = 2;
                }
                // With the heating row hidden, supplyHeat is left at the builder's own value; with
                // it visible, anything other than "yes" is sent as 2.
                if (supplyHeatLayout.getVisibility() == View.VISIBLE) { // 显示暖气选择
                    if (supplyHeatButtons[0].isSelected()) {
                        createParams.supplyHeat = 1; // 有
                    } else {
                        createParams.supplyHeat = 2; // 无
                    }
                }
                // 传参
                AMapLocation location = getLoadingHelper().getLocation();
                StringBuilder sb = new StringBuilder();
                // Comma-joined in a fixed order: "android,<model>,<release>,<device
                // id>,<longitude>,<latitude>,<network type>". Keep the order when adding fields.
                sb.append("android").append(",") // 设备
                        .append(Build.MODEL).append(",") // 设备型号
                        .append(Build.VERSION.RELEASE).append(",") // 系统版本号
                        .append(DeviceUtil.getDeviceId(getPlatformContext())).append(",")
                        .append(location.getLongitude()).append(",") // 经度
                        .append(location.getLatitude()).append(",") // 纬度
                        .append(DeviceUtil.getNetworkType(getDeviceContext()));
                createParams.platform = sb.toString();
                // bindToLifecycle ties the request to this activity's lifecycle, and the
                // ProgressProvider shows progress while it runs.
                ApiClient
                        .getInstance()
                        .getRoomApi()
                        .createRoom(createParams)
                        .compose(bindToLifecycle())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ApiCallback<Room>(new ProgressProvider(getRequestContext())) {

                            // Calls the base handling first, then shows the server's message as a
                            // toast; the screen stays open.
                            @Override
                            public void onFailure(int code, String msg) {
                                super.onFailure(code, msg);
                                ToastUtil.show(getErrorContext(), msg);
                            }

                            @Override
                            public void onSuccess(Room room) {
                                if (room == null) {
                                    ApiClient.getInstance().logError("[PublishAddressCreateActivity]未知错误 创建地址请求返回Room为null");
                                } else {
                                    Intent data = new Intent();
                                    data.putExtra("RESULT_DATA", room);
                                    finishOkWithResult(data);
                                }
                            }
                        });
            } else { // 编辑地址
                // Edit: only the text fields, city code and floor are written here; elevator and
                // heating were written by their listeners. The whole room is then sent through
                // RoomAttributeParamBuilder.
                room.cityCode = getSelectedArea().getId();
                room.road = roadEdit.getText().toString();
                room.street = addressEdit.getText().toString();
                room.squareMeter = roomAreaEdit.getText().toString();
                if (getFloor() != null) {
                    room.floor = getFloor();
                }
                // Heating is read again from the buttons, so a city change that showed the row
                // still stores a value. A hidden row leaves room.supplyHeat as it was.
                if (supplyHeatLayout.getVisibility() == View.VISIBLE) { // 显示暖气选择
                    if (supplyHeatButtons[0].isSelected()) {
                        room.supplyHeat = 1; // 有
                    } else {
                        room.supplyHeat = 2; // 无
                    }
                }
                ApiClient
                        .getInstance()
                        .getRoomApi()
                        .updateRoomAttributes(new RoomAttributeParamBuilder(room))
                        .compose(bindToLifecycle())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ApiCallback<Object>(new ProgressProvider(getEditSubmitContext())) {
                            // Finishes with the locally changed room, not a server response, as
                            // "RESULT_DATA".
                            @Override
                            public void onDone() {
                                Intent data = new Intent();
                                data.putExtra("RESULT_DATA", room);
                                finishOkWithResult(data);
                            }
                        });
            }
        }
    };

    /**
     * The picker is created on first use and reused. It opens at the selected area, else the
     * default area, else its own default.
     */
    public final View.OnClickListener cityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getCityPicker() == null) {
                setCityPicker(new CityPicker(getBackDialogContext()));
            }
            if (getSelectedArea() != null) {
                getCityPicker().setCityCode(getSelectedArea().getId());
            } else if (getDefaultArea() != null) {
                getCityPicker().setCityCode(getDefaultArea().getId());
            }
            getCityPicker().setShowLocation(false);
            getCityPicker().setOnAreaSelectListener(new CityPicker.OnAreaSelectListener() {
                @Override
                public void onAreaSelected(Area area) {
                    // cityText is cleared first because showCityArea appends. For an edited room,
                    // a child area (parentId not 0) sets city to its parent's name and region to
                    // its own name; a top-level area sets city to itself and region to "".
                    // room.cityCode is only written at submit.
                    cityTitle.setNormalStyle();
                    setSelectedArea(area);
                    cityText.setText("");
                    if (room != null) {
                        if (getSelectedArea().getParentId() != 0) {
                            Area parentArea = AreaRepository.getAreaById(getSelectedArea().getParentId());
                            if (parentArea != null) {
                                room.city = parentArea.getName();
                            }
                            room.region = getSelectedArea().getName();
                        } else {
                            room.city = getSelectedArea().getName();
                            room.region = "";
                        }
                    }
                    // The new city may add or remove the heating row.
                    refreshSupplyHeat(area.getId());
                    showCityArea(area);
                }

                @Override
                public void getMyLocation() {
                    // no need
                }
            });
            getCityPicker().show();
        }
    };

    /**
     * The picker is created once; each open starts at the current floor if one is set.
     */
    public final View.OnClickListener floorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getFloorPicker() == null) {
                setFloorPicker(new FloorPicker(getFloorPickerContext()) {
                    @Override
                    public void onFloorSelected(int floor) {
                        // In edit mode the chosen floor stays in the floor field and only reaches
                        // room on submit.
                        floorTitle.setNormalStyle();
                        setFloor(floor);
                        floorText.setText(String.format(getString(R.string.lou), floor));
                    }
                });
            }
            if (getFloor() != null) {
                getFloorPicker().setSelectedFloor(getFloor());
            }
            getFloorPicker().show();
        }
    };

    /**
     * The house type cannot be changed in edit mode; the toast explains and the dialog never
     * opens.
     */
    public final View.OnClickListener houseTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ACTION_EDIT.equals(getAction2())) {
                ToastUtil.show(getReadOnlyContext(), getString(R.string.bukexiugai));
                return;
            }
            if (getRoomTypePicker() == null) {
                setRoomTypePicker(new HouseTypeDialog(getRoomTypeContext()) {
                    @Override
                    public void onHouseTypeConfirmed(int bedCount, int hallCount, int kitchenCount, int bathroomCount) {
                        houseTypeTitle.setNormalStyle();
                        getRoomCounts()[0] = bedCount;
                        getRoomCounts()[1] = hallCount;
                        getRoomCounts()[2] = kitchenCount;
                        getRoomCounts()[3] = bathroomCount;
                        // Create mode has no room yet, so a blank one only builds the shown text.
                        Room room = PublishAddressCreateActivity.this.room != null ? PublishAddressCreateActivity.this.room : new Room();
                        room.bedCount = bedCount;
                        room.hallCount = hallCount;
                        room.kitchenCount = kitchenCount;
                        room.bathroomCount = bathroomCount;
                        houseTypeText.setText(room.getRoomType());
                    }
                });
            }
            // The dialog is reused and re-seeded from roomCounts each time, so it always opens at
            // the last confirmed counts.
            getRoomTypePicker().setSelection(getRoomCounts()[0], getRoomCounts()[1], getRoomCounts()[2], getRoomCounts()[3])
                    .show();
        }
    };

    /**
     * Works like a radio pair: tapping the selected button does nothing; otherwise both are
     * cleared and the tapped one selected. In edit mode the choice is also written to
     * room.elevator as 1 (yes) or 2 (no).
     */
    public final View.OnClickListener elevatorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!v.isSelected()) {
                for (Button button : elevatorButtons) {
                    button.setSelected(false);
                }
                v.setSelected(true);

                if (ACTION_EDIT.equals(getAction2())) {
                    int id = v.getId();
                    if (id == R.id.publish_address_create_elevator_true) {
                        room.elevator = 1;
                    } else {
                        room.elevator = 2;
                    }
                }
            }
        }
    };

    /**
     * Unlike the elevator listener, tapping the selected button runs again, which is harmless
     * because the same button ends up selected. In edit mode room.supplyHeat gets 1 or 2 from the
     * button id.
     */
    public final View.OnClickListener supplyHeatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (Button button : supplyHeatButtons) {
                button.setSelected(false);
            }
            v.setSelected(true);

            if (ACTION_EDIT.equals(getAction2())) {
                int id = v.getId();
                if (id == R.id.publish_address_create_supply_heat_false) {
                    room.supplyHeat = 2;
                } else if (id == R.id.publish_address_create_supply_heat_true) {
                    room.supplyHeat = 1;
                }
            }
        }
    };

    /**
     * Shows the input layout while road or address has focus and sets its type: 1 for address, 0
     * for road. It hides the layout when focus leaves; the keyboard listener in onCreate also
     * toggles it.
     */
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                inputLayout.setVisibility(View.VISIBLE);
                int id = v.getId();
                if (id == R.id.publish_address_create_address) {
                    inputLayout.setType(1);
                } else if (id == R.id.publish_address_create_road) {
                    inputLayout.setType(0);
                }
            } else {
                inputLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The unit label shows only while the area text is non-empty.
     */
    public final TextWatcherAdapter areaTextWatcher = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            roomAreaHint.setText(s);
            roomAreaUnit.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * Appends, so callers must clear cityText first unless it is empty. A child area shows as
     * "parent / child"; a top-level area or one whose parent is not found shows its own name. The
     * text color replaces the hint color from the create default. A null area changes nothing.
     */
    public final void showCityArea(Area selectedArea) {
        if (selectedArea == null) return;
        Area parentArea = AreaRepository.getAreaById(selectedArea.getParentId());
        if (parentArea != null) {
            cityText.append(parentArea.getName() + " / " + selectedArea.getName());
        } else {
            // 顶级城市没有上级区域
            cityText.append(selectedArea.getName());
        }
        cityText.setTextColor(ContextCompat.getColor(context, R.color.app_text_color));
    }

    /**
     * Row visibility comes from InitManager.isSupplyHeatCity for the given id. The button set
     * selected comes from room.supplyHeat in edit mode (1 gives "yes", anything else "no") and is
     * always "no" in create mode.
     */
    public final void refreshSupplyHeat(long cityId) {
        if (InitManager.isSupplyHeatCity(cityId)) {
            supplyHeatLayout.setVisibility(View.VISIBLE);
        } else {
            supplyHeatLayout.setVisibility(View.GONE);
        }
        if (ACTION_EDIT.equals(action)) {
            if (room.supplyHeat == 1) {
                supplyHeatButtons[0].setSelected(true);
            } else {
                supplyHeatButtons[1].setSelected(true);
            }
        } else {
            supplyHeatButtons[1].setSelected(true);
        }
    }

    /**
     * Each of these context getters returns the same activity context field.
     */
    private Context getSecurityDialogContext() {
        return context;
    }

    private Context getBackDialogContext() {
        return context;
    }

    private Context getEditSubmitContext() {
        return context;
    }

    private Context getCityPickerContext() {
        return context;
    }

    private Context getFloorPickerContext() {
        return context;
    }

    private Context getReadOnlyContext() {
        return context;
    }

    private Context getRoomTypeContext() {
        return context;
    }

    private Context getRoadEmptyContext() {
        return context;
    }

    private Context getAddressEmptyContext() {
        return context;
    }

    private Context getHouseTypeEmptyContext() {
        return context;
    }

    private Context getAreaEmptyContext() {
        return context;
    }

    private Context getPlatformContext() {
        return context;
    }

    private Context getDeviceContext() {
        return context;
    }

    private Context getRequestContext() {
        return context;
    }

    private Context getErrorContext() {
        return context;
    }

    /**
     * Plain field accessors that the listeners call.
     */
    private CityPicker getCityPicker() {
        return cityPicker;
    }

    private void setCityPicker(CityPicker cityPicker) {
        this.cityPicker = cityPicker;
    }

    private Area getSelectedArea() {
        return selectedArea;
    }

    private void setSelectedArea(Area selectedArea) {
        this.selectedArea = selectedArea;
    }

    private int getRentType() {
        return rentType;
    }

    private FloorPicker getFloorPicker() {
        return floorPicker;
    }

    private void setFloorPicker(FloorPicker floorPicker) {
        this.floorPicker = floorPicker;
    }

    private Integer getFloor() {
        return floor;
    }

    private void setFloor(Integer floor) {
        this.floor = floor;
    }

    private HouseTypeDialog getRoomTypePicker() {
        return roomTypePicker;
    }

    private void setRoomTypePicker(HouseTypeDialog roomTypePicker) {
        this.roomTypePicker = roomTypePicker;
    }

    private int[] getRoomCounts() {
        return roomCounts;
    }

    private Area getDefaultArea() {
        return defaultArea;
    }

    private LocationHelper getLoadingHelper() {
        return loadingHelper;
    }

    private String getAction2() {
        return action;
    }
}
