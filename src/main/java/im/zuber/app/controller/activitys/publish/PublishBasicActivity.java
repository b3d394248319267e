/*
 * Collects the basic address and layout facts of a room listing (city, road, street, house type,
 * floor, elevator, heating) and sends them to the server, either to create a new room or to update
 * an existing one. The intent action chosen by newCreateIntent or newEditIntent decides the mode,
 * and onCreate loads defaults or the passed Room, wires each view to write into the shared room
 * field, and builds the submit pipeline. Submitting first runs field checks, then builds a create
 * or address request with device and location details. In create mode success opens the bed page
 * and forwards its result; in edit mode success returns the updated room. Leaving is guarded by
 * handleBackKey, which in edit mode compares against a snapshot taken at startup.
 */
package im.zuber.app.controller.activitys.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;

import api.ApiClient;
import app.dialog.ConfirmDialog;

import callback.ApiCallback;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import im.zuber.android.api.params.room.RoomAddressParamBuilder;
import im.zuber.android.api.params.room.RoomCreateParamBuilder;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.widget.PublishAddressInputLayout;
import im.zuber.app.controller.widget.publish.RoomAttrCheckBoxView;
import im.zuber.app.controller.widget.publish.RoomAttrEditView;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.publish.dialog.HouseTypeDialog;

import util.DeviceUtil;
import app.util.KeyboardUtil;
import app.util.ArrayUtils;
import app.util.ToastUtil;

import citypicker.CityPicker;

import app.area.AreaRepository;

import location.LocationHelper;

import app.area.AreaRepository;

import snapshot.RoomSnapshot;

import account.InitManager;

import progress.ProgressProvider;
import rx.RxSchedulers;
import listener.ValueListener;

public class PublishBasicActivity extends ZuberActivity {
    /**
     * Intent extra keys read back in onCreate; the edit intent also uses the literal key
     * EXTRA_ROOM for the Room parcelable.
     */
    public static final String ROOM_TYPE_EXTRA = "EXTRA_ROOM_TYPE";
    public static final String PROPERTY_RELATION_TYPE_EXTRA = "EXTRA_PROPERTY_RELATION_TYPE";

    /**
     * Static slots held across the publishing flow; this class only clears them, when the user
     * confirms leaving during creation.
     */
    public static Bed pendingBed;
    public static List<MediaFile> pendingMediaFiles;
    public static MediaFile pendingCoverFile;

    /**
     * Room type from the intent; value 4 hides the house-type row and omits room counts from
     * requests, and value 3 maps to rentType 1 while every other value maps to 2.
     */
    public int roomType;
    public CityPicker cityPicker;
    public LocationHelper locationHelper = new LocationHelper();
    public Room room;
    public TitleBar titleBar;
    public RoomAttrEditView cityView;
    public BottomButton bottomButton;

    public RoomAttrEditView roadView;
    public PublishAddressInputLayout addressInputLayout;
    public RoomAttrEditView addressView;
    public RoomAttrEditView houseTypeView;
    public HouseTypeDialog houseTypeDialog;
    public RoomAttrEditView floorView;
    public RoomAttrCheckBoxView elevatorView;
    public RoomAttrCheckBoxView supplyHeatView;
    public View titleRightView;
    /**
     * Either ACTION_CREATE or ACTION_EDIT; handleBackKey treats anything other than ACTION_EDIT
     * like creation.
     */
    public String action;
    public int propertyRelationType;
    /**
     * Default city area found in initCityPicker, used to preselect the picker when the room has no
     * city code yet.
     */
    public Area area;
    /**
     * Serialized form of room taken once at the end of onCreate; handleBackKey compares the
     * current snapshot against it to detect unsaved edits.
     */
    public String originalSnapshot = "";


    /**
     * Builds the intent for creation mode; the room itself is made fresh in onCreate, so only the
     * relation type and room type travel in the extras.
     */
    public static Intent newCreateIntent(Context context, int propertyRelationType, int roomType) {
        Intent intent = new Intent(context, PublishBasicActivity.class);
        intent.setAction("ACTION_CREATE");
        intent.putExtra(PROPERTY_RELATION_TYPE_EXTRA, propertyRelationType);
        intent.putExtra(ROOM_TYPE_EXTRA, roomType);
        return intent;
    }

    /**
     * Builds the intent for edit mode; the Room goes in as a parcelable and its
     * propertyRelationType is later read from the room rather than from an extra.
     */
    public static Intent newEditIntent(Context context, Room room, int roomType) {
        Intent intent = new Intent(context, PublishBasicActivity.class);
        intent.setAction("ACTION_EDIT");
        intent.putExtra("EXTRA_ROOM", room);
        intent.putExtra(ROOM_TYPE_EXTRA, roomType);
        return intent;
    }

    /**
     * Wires every input view to write directly into room, fills the views from either defaults or
     * the passed room, snapshots the result, then sets up submission. Views must be found before
     * the mode branch, because the edit branch writes values into them and
     * updateSupplyHeatVisibility touches supplyHeatView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_basic);

        // The action is kept so handleBackKey can tell create mode from edit mode.
        action = getIntent().getAction();

        titleBar = findViewById(R.id.title_bar);
        // The title-bar back button goes through the same confirmation path as the hardware back
        // key.
        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackKey(null);
            }
        });
        addressInputLayout = findViewById(R.id.address_input_layout);
        bottomButton = findViewById(R.id.bottom_button);
        cityView = findViewById(R.id.publish_room_attr_city);
        cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is normally already built by initCityPicker; this guard covers a
                // click arriving without it.
                if (cityPicker == null) {
                    cityPicker = new CityPicker(context);
                }

                // Preselection prefers the room's own city code and falls back to the default
                // area, so a fresh room opens the picker on that default city.
                if (room.cityCode != null) {
                    cityPicker.setCityCode(room.cityCode);
                } else if (area != null) {
                    cityPicker.setCityCode(area.getId());
                }

                cityPicker.setShowLocation(false);
                cityPicker
                        .setOnAreaSelectListener(new CityPicker.OnAreaSelectListener() {
                            @Override
                            public void onAreaSelected(@Nullable Area area) {
                                // The text is cleared before filling it; when the picker reports a
                                // null area only the text is cleared and room.cityCode keeps its
                                // earlier value.
                                cityView.setEditTextValue("");
                                if (area != null) {
                                    // Changing city also re-evaluates heating, which may set
                                    // supplyHeat to 2 or reset it to 0.
                                    room.cityCode = area.getId();

                                    // update supply heat visibility
                                    updateSupplyHeatVisibility(area.getId());
                                    showAreaText(area);
                                }
                            }

                            @Override
                            public void getMyLocation() {
                            }
                        }).show();
            }
        });
        roadView = findViewById(R.id.publish_room_attr_road);
        titleRightView = findViewById(R.id.view_room_attr_right_title);
        titleRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog.Builder(PublishBasicActivity.this)
                        .setContent("有道路号时务必填写道路号，方便房客看房；没有道路号时可填写小区名")
                        .setPositiveButton(R.string.knowed, null)
                        .show();
            }
        });
        // Each typed change is copied into room.road, so validation and the back-key snapshot both
        // see the live value.
        roadView.setOnRoomAttrValueChangeListener(new ValueListener<String>() {
            @Override
            public void onValueChange(String road) {
                room.road = road;
            }
        });
        // Click and focus listeners both open the helper input panel in road mode (type 0): a tap
        // on an unfocused field gains focus without a click, and a tap on an already focused field
        // only clicks.
        roadView.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressInputLayout.setType(0);
                addressInputLayout.setVisibility(View.VISIBLE);
            }
        });

        roadView.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {//获取焦点
                    addressInputLayout.setType(0);
                    addressInputLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        addressView = findViewById(R.id.publish_room_attr_address);
        // Typed changes are copied into room.street as they happen.
        addressView.setOnRoomAttrValueChangeListener(new ValueListener<String>() {
            @Override
            public void onValueChange(String street) {
                room.street = street;
            }
        });
        // Type 1 tells the helper panel to send its text to the address field instead of the road
        // field.
        addressView.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {//获取焦点
                    addressInputLayout.setType(1);

                    addressInputLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        addressView.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressInputLayout.setType(1);

                addressInputLayout.setVisibility(View.VISIBLE);
            }
        });
        houseTypeView = findViewById(R.id.publish_room_attr_house_type);
        houseTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is created once and reused; its confirm callback writes the four
                // counts into room and refreshes the displayed house type.
                if (houseTypeDialog == null) {
                    houseTypeDialog = new HouseTypeDialog(context) {
                        @Override
                        public void onHouseTypeConfirmed(int bedCount, int hallCount, int kitchenCount, int bathroomCount) {
                            room.bedCount = bedCount;
                            room.hallCount = hallCount;
                            room.kitchenCount = kitchenCount;
                            room.bathroomCount = bathroomCount;

                            houseTypeView.setEditTextValue(room.getRoomType());
                        }
                    };
                }

                // Each opening starts from the room's current counts, so a new room shows 2, 1, 1,
                // 1 from the create defaults.
                houseTypeDialog.setSelection(room.bedCount, room.hallCount, room.kitchenCount, room.bathroomCount)
                        .show();
            }
        });
        floorView = findViewById(R.id.publish_room_attr_floor);
        floorView.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {//获取焦点
                    // Moving to the floor field hides the helper panel, since that panel only
                    // serves the road and address fields.
                    addressInputLayout.setVisibility(View.GONE);
                }
            }
        });
        floorView.setOnRoomAttrValueChangeListener(new ValueListener<String>() {
            @Override
            public void onValueChange(String value) {
                // Non-numeric or empty input leaves room.floor at its previous value; validation
                // checks the field text, not room.floor.
                try {
                    room.floor = Integer.valueOf(value);
                } catch (NumberFormatException e) {
                    // NO-OP
                }
            }
        });
        elevatorView = findViewById(R.id.publish_room_attr_elevator);
        elevatorView.setOnRoomAttrCheckBoxCheckListener(new RoomAttrCheckBoxView.OnCheckListener() {
            @Override
            public void onCheck(List<String> value) {
                // An empty selection is ignored, so room.elevator keeps its last value; otherwise
                // the first checked value is parsed as an int.
                if (ArrayUtils.isEmpty(value)) {
                    return;
                }
                room.elevator = Integer.valueOf(value.get(0));
            }
        });
        supplyHeatView = findViewById(R.id.publish_room_attr_supply_heat);
        supplyHeatView.setOnRoomAttrCheckBoxCheckListener(new RoomAttrCheckBoxView.OnCheckListener() {
            @Override
            public void onCheck(List<String> value) {
                // Same handling as the elevator box, writing the parsed first value into
                // room.supplyHeat.
                if (ArrayUtils.isEmpty(value)) {
                    return;
                }

                room.supplyHeat = Integer.valueOf(value.get(0));
            }
        });

        // Create mode: relation type defaults to 1 when absent, and roomType falls back to its
        // current field value, which is 0 before anything sets it.
        if ("ACTION_CREATE".equals(getIntent().getAction())) { // 获取数据
            propertyRelationType = getIntent().getIntExtra(PROPERTY_RELATION_TYPE_EXTRA, 1);
            roomType = getIntent().getIntExtra(ROOM_TYPE_EXTRA, roomType);
            bottomButton.setBottomButtonText(getString(R.string.publish_save_next));
            room = new Room();
            // Starting values for a new room: elevator 2 and a house type of 2, 1, 1, 1 for bed,
            // hall, kitchen and bathroom counts.
            room.elevator = 2;

            room.bedCount = 2;
            room.hallCount = 1;
            room.kitchenCount = 1;
            room.bathroomCount = 1;
        } else {// edit
            // Edit mode: the room arrives as a parcelable and each non-empty value is pushed into
            // its view.
            room = getIntent().getParcelableExtra("EXTRA_ROOM");
            bottomButton.setBottomButtonText(getString(R.string.save));
            propertyRelationType = room.propertyRelationType;
            roomType = getIntent().getIntExtra(ROOM_TYPE_EXTRA, roomType);
            // Heating visibility is applied before the snapshot, so any supplyHeat default it sets
            // becomes part of the baseline and does not count as an edit.
            if (room.cityCode != null) {
                Area area = AreaRepository.getAreaById(room.cityCode);
                showAreaText(area);

                // update supply heat visibility
                updateSupplyHeatVisibility(room.cityCode);
            }
            if (!TextUtils.isEmpty(room.road)) {
                roadView.setEditTextValue(room.road);
            }
            if (!TextUtils.isEmpty(room.street)) {
                addressView.setEditTextValue(room.street);
            }
            houseTypeView.setEditTextValue(room.getRoomType());
            // Floor is always shown as a number, so a room with floor 0 displays "0" and passes
            // the non-empty floor check.
            floorView.setEditTextValue(String.valueOf(room.floor));
            List<String> elevatorValue = new ArrayList<>(1);
            elevatorValue.add(String.valueOf(room.elevator));
            elevatorView.setCheckBoxValue(elevatorValue);

            // The heating box is only preset when the room carries a positive value; 0 leaves it
            // unchecked.
            if (room.supplyHeat > 0) {
                List<String> supplyHeats = new ArrayList<>(1);
                supplyHeats.add(String.valueOf(room.supplyHeat));
                supplyHeatView.setCheckBoxValue(supplyHeats);
            }
        }

        // Taken after all edit-mode values are loaded into room; later edits flow into room
        // through the listeners, so comparing snapshots reveals whether anything changed.
        originalSnapshot = RoomSnapshot.toSnapshot(this.room);

        // A roomType of 4 hides the house-type row, which also exempts it from the submit check
        // below.
        if (roomType == 4) {
            houseTypeView.setVisibility(View.GONE);
        }

        // initial city picker
        initCityPicker();

        addressInputLayout.setOnTextClickListener(new PublishAddressInputLayout.OnTextClickListener() {
            @Override
            public void onTextClick(String text, int type) {
                // Type 0 appends the tapped text to the road field and any other type to the
                // address field; the value listeners then copy the new text into room.
                if (type == 0) {
                    roadView.getEditText().append(text);
                } else {
                    addressView.getEditText().append(text);
                }
            }

            @Override
            public void onFinish() {
                KeyboardUtil.hide(PublishBasicActivity.this);
            }
        });

        // submit
        RxView.clicks(bottomButton.getEnterButton())
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Every failing field gets its title marked in the error colour, but only
                        // the first failure shows a dialog, because isPass is already false for
                        // later checks. Example: no city and no floor marks both titles but shows
                        // only the city message.
                        boolean isPass = true;
                        if (room.cityCode == null) {
                            cityView.applyErrorTitleColor();
                            new ConfirmDialog.Builder(context)
                                    .setContent(getString(R.string.qingxuanzechengshiquyu))
                                    .setPositiveButton(R.string.i_know, null)
                                    .show();
                            isPass = false;
                        }
                        if (TextUtils.isEmpty(room.road)) {
                            roadView.applyErrorTitleColor();
                            if (isPass) {
                                new ConfirmDialog.Builder(context)
                                        .setContent(getString(R.string.qingtianxiedaoluhao))
                                        .setPositiveButton(R.string.i_know, null)
                                        .show();
                            }
                            isPass = false;
                        }
                        if (TextUtils.isEmpty(room.street)) {
                            addressView.applyErrorTitleColor();
                            if (isPass) {
                                new ConfirmDialog.Builder(context)
                                        .setContent(getString(R.string.qingtianxieloudongmenpaihao))
                                        .setPositiveButton(R.string.i_know, null)
                                        .show();
                            }
                            isPass = false;
                        }
                        // The house type is only required while its row is visible, so roomType 4
                        // skips this check.
                        if (houseTypeView.getVisibility() == View.VISIBLE &&
                                TextUtils.isEmpty(houseTypeView.getText())) {
                            houseTypeView.applyErrorTitleColor();
                            if (isPass) {
                                new ConfirmDialog.Builder(context)
                                        .setContent(getString(R.string.qingxuanzehuxing))
                                        .setPositiveButton(R.string.i_know, null)
                                        .show();
                            }
                            isPass = false;
                        }
                        // Checks the floor view text rather than room.floor, because an unparsable
                        // entry never reaches the room.
                        if (TextUtils.isEmpty(floorView.getText())) {
                            floorView.applyErrorTitleColor();
                            if (isPass) {
                                new ConfirmDialog.Builder(context)
                                        .setContent("请填写“所在楼层”")
                                        .setPositiveButton(R.string.i_know, null)
                                        .show();
                            }
                            isPass = false;
                        }
                        // A false result drops the click, so no request is sent; throttleFirst
                        // above already drops further clicks within 1500 ms of one that got
                        // through.
                        return isPass;
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aBoolean) throws Exception {
                        // Read at submit time from the helper started in initCityPicker; its
                        // longitude and latitude go into the platform string.
                        AMapLocation location = locationHelper.getLocation();

                        // create room
                        if ("ACTION_CREATE".equals(getIntent().getAction())) {
                            RoomCreateParamBuilder builder = new RoomCreateParamBuilder();
                            builder.propertyRelationType = propertyRelationType;
                            builder.cityCode = room.cityCode;
                            builder.road = room.road;
                            builder.street = room.street;
                            // rentType is 1 for roomType 3 and 2 for every other type.
                            builder.rentType = roomType == 3 ? 1 : 2;

                            // Room counts are sent only when the house type applies; for roomType
                            // 4 the builder fields are left unset.
                            if (roomType != 4) {
                                builder.bedCount = room.bedCount;
                                builder.kitchenCount = room.kitchenCount;
                                builder.hallCount = room.hallCount;
                                builder.bathroomCount = room.bathroomCount;
                            }
                            builder.floor = room.floor;
                            builder.elevator = room.elevator;

                            // A supplyHeat of 0 means the city has no heating row, so the field is
                            // left out of the request.
                            if (room.supplyHeat != 0) {
                                builder.supplyHeat = room.supplyHeat;
                            }
                            // A comma-joined description, for example
                            // "android,<model>,<release>,<device
                            // id>,<longitude>,<latitude>,<network>", in exactly that order.
                            builder.platform = "android"
                                    + "," + Build.MODEL
                                    + "," + Build.VERSION.RELEASE
                                    + "," + DeviceUtil.getDeviceId(context)
                                    + "," + location.getLongitude()
                                    + "," + location.getLatitude()
                                    + "," + DeviceUtil.getNetworkType(context);

                            // The call is bound to the activity lifecycle and shows a progress
                            // indicator; failures show the server message as a toast.
                            ApiClient.getInstance()
                                    .rooms()
                                    .createRoom(builder)
                                    .compose(bindToLifecycle())
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(new ApiCallback<Room>(new ProgressProvider(context)) {
                                        @Override
                                        public void onFailure(int httpCode, String message) {
                                            super.onFailure(httpCode, message);
                                            ToastUtil.show(context, message);
                                        }

                                        @Override
                                        public void onSuccess(Room data) {
                                            // A null body is logged and the user stays on this
                                            // page without any further step.
                                            if (data == null) {
                                                ApiClient.getInstance().logError("[PublishBasicActivity]未知错误 创建地址请求返回Room为null");
                                                return;
                                            }
                                            // The bed page is opened for the new room id, and its
                                            // result under request code 4166 is forwarded by
                                            // onActivityResult.
                                            startActivityForResult(PublishBedActivity.createAddIntent(context, data.id, roomType, propertyRelationType), 4166);
                                        }
                                    });
                        } else {
                            // Edit mode sends the same fields to the address endpoint, keyed by
                            // the existing room id; the relation type is not included.
                            RoomAddressParamBuilder builder = new RoomAddressParamBuilder();
                            builder.id = room.id;
                            builder.rentType = roomType == 3 ? 1 : 2;
                            builder.cityCode = room.cityCode;
                            builder.road = room.road;
                            builder.street = room.street;
                            if (roomType != 4) {
                                builder.bedCount = room.bedCount;
                                builder.hallCount = room.hallCount;
                                builder.kitchenCount = room.kitchenCount;
                                builder.bathroomCount = room.bathroomCount;
                            }
                            builder.floor = room.floor;
                            builder.elevator = room.elevator;

                            if (room.supplyHeat != 0) {
                                builder.supplyHeat = room.supplyHeat;
                            }
                            builder.platform = "android"
                                    + "," + Build.MODEL
                                    + "," + Build.VERSION.RELEASE
                                    + "," + DeviceUtil.getDeviceId(context)
                                    + "," + location.getLongitude()
                                    + "," + location.getLatitude()
                                    + "," + DeviceUtil.getNetworkType(context);
                            ApiClient.getInstance()
                                    .rooms()
                                    .createRoomAddress(builder)
                                    .compose(bindToLifecycle())
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(new ApiCallback<Room>() {
                                        @Override
                                        public void onFailure(int httpCode, String message) {
                                            super.onFailure(httpCode, message);
                                            ToastUtil.show(context, message);
                                        }

                                        @Override
                                        public void onSuccess(Room data) {
                                            if (data == null) {
                                                ApiClient.getInstance().logError("[PublishBasicActivity]未知错误 创建地址请求返回Room为null");
                                                return;
                                            }
                                            // The updated room is returned to the caller under
                                            // RESULT_DATA and this page closes.
                                            Intent intent = new Intent();
                                            intent.putExtra("RESULT_DATA", data);
                                            finishOkWithResult(intent);
                                        }
                                    });
                        }

                    }
                });

        // While the soft keyboard is open the bottom button is hidden; closing it restores the
        // button and hides the helper input panel.
        KeyboardUtil.addKeyboardListener(this, new KeyboardUtil.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean isOpen) {
                if (isOpen) {
                    bottomButton.setVisibility(View.GONE);
                } else {
                    bottomButton.setVisibility(View.VISIBLE);
                    addressInputLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Stops the location helper started in initCityPicker.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        locationHelper.stop();
    }

    /**
     * Starts location, replaces any picker with a fresh one, and looks up the default city area by
     * its string resource name; the hint is set only when that lookup finds an area.
     */
    public final void initCityPicker() {
        locationHelper.start(context);
        cityPicker = new CityPicker(context);
        area = AreaRepository.findCityArea(getString(R.string.shanghaicity));
        if (area != null) {
            cityView.setHint(area.getName() + getString(R.string.xxqu));
        }
    }

    /**
     * Edit mode asks before leaving only when the snapshot shows changes. Create mode always asks,
     * since nothing has been saved yet.
     */
    @Override
    public boolean handleBackKey(KeyEvent event) {
        if ("ACTION_EDIT".equals(action)) {// 编辑校验修改
            // Equal snapshots mean nothing was changed since the page opened, so the page closes
            // at once.
            if (!originalSnapshot.equals(RoomSnapshot.toSnapshot(room))) {// 有修改时进行拦截处理
                new ConfirmDialog.Builder(context)
                        .setTitle(R.string.hint)
                        .setContent(R.string.publish_back_hint)
                        .setPositiveButton(R.string.publish_continue_edit, null)
                        .setNegativeButton(R.string.exit, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        })
                        .show();
            } else {
                finish();
            }
        } else {
            // Choosing exit here also clears the three static pending slots before finishing, so a
            // later creation starts without them.
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(R.string.rp_hint_room_create_on_back)
                    .setPositiveButton(R.string.publish_continue_edit, null)
                    .setNegativeButton(R.string.exit, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PublishBasicActivity.pendingBed = null;
                            PublishBasicActivity.pendingMediaFiles = null;
                            PublishBasicActivity.pendingCoverFile = null;
                            finish();
                        }
                    })
                    .show();
        }
        // Returning true consumes the back event in every case; the page closes only through
        // finish().
        return true;
    }

    /**
     * Shows the selected area as "City / Area", with the city found through the area's parent id;
     * a null area changes nothing.
     */
    public final void showAreaText(Area area) {
        if (area == null) {
            return;
        }
        Area city = AreaRepository.getAreaById(area.getParentId());
        cityView.setEditTextValue(String.format("%s / %s", city.getName(), area.getName()));
    }

    /**
     * Cities that have heating show the heating row and, when no value is set yet, default
     * room.supplyHeat to 2; all other cities hide the row and reset it to 0, which keeps it out of
     * the submit request.
     */
    public final void updateSupplyHeatVisibility(long areaId) {
        if (InitManager.isSupplyHeatCity(areaId)) {
            supplyHeatView.setVisibility(View.VISIBLE);
            if (room.supplyHeat == 0) {
                room.supplyHeat = 2;
            }
        } else {
            supplyHeatView.setVisibility(View.GONE);
            room.supplyHeat = 0;
        }
    }

    /**
     * Forwards the bed page's successful result (request code 4166) to this page's caller and
     * closes; other codes or results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (4166 == requestCode && resultCode == RESULT_OK) {
            finishOkWithResult(data);
        }
    }

}
