/*
 * Runs the form for publishing a new bed listing: form listeners write user input into the shared
 * bed and room objects, which onCreate links through room.bed before it wires the listeners. City
 * and map location come back through two activity-result launchers, the description through
 * onActivityResult under request code 4159, and photo or video picks pass through
 * requestPermission and then the generated PermissionsDispatcher into the @NeedsPermission
 * methods. The throttled enter button runs submitListener, which copies room fields and upload ids
 * into a BedEditParamBuilderV7 and, once the user confirms, saves it, posts event 4145 and opens
 * one of two online-setting screens. Back presses ask the user either to cancel pending uploads or
 * to abandon the draft.
 */
package im.zuber.app.controller.activitys.publish;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import rx.RxSchedulers;

import listener.ValueListener;

import app.util.KeyboardUtil;
import app.util.TextHelper;
import app.util.ToastUtil;

import im.zuber.app.controller.activitys.publish.PublishCreate2ActivityPermissionsDispatcher;

import app.publish.dialog.HouseTypeDialog;
import app.publish.dialog.PublishPayMethodDialog;

import im.zuber.android.api.params.bed.BedEditParamBuilderV7;
import im.zuber.android.base.BaseActivity;
import im.zuber.android.beans.dto.PoiResult;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.pojo.Area;
import api.ApiClient;
import api.observer.DataDialogObserver;
import account.MediaUtils;
import account.UserCache;
import im.zuber.app.R;
import app.config5.AppPrefs;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.SearchLocationByTextForRoomAct;
import im.zuber.app.controller.activitys.commons.CitySelectActivity;
import im.zuber.app.controller.activitys.room.manager.RoomSetOnline2Act;
import im.zuber.app.controller.activitys.room.manager.RoomSetOnlineAct;
import im.zuber.app.controller.widget.PublishAddressInputLayout;
import im.zuber.app.controller.widget.publish.RoomAttrVideoView2;
import im.zuber.app.databinding.ActivityPublishCreate2Binding;
import app.dialog.ConfirmDialog;
import app.dialog.select.ImageSelectPanel;
import app.dialog.select.LoadingDialog;
import app.dialog.select.PhotoSelectPanel;
import app.dialog.select.WheelPickerDialog;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import app.upload.UploadQueue;
import im.zuber.common.permission.PermissionUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RuntimePermissions
public class PublishCreate2Activity extends ZuberActivity {

    /**
     * Inflated in onCreate before bindListeners runs; every listener reaches the form views
     * through it.
     */
    public ActivityPublishCreate2Binding binding;
    public Area area;
    /**
     * Null means no location is chosen: the location row then opens the search, and submit leaves
     * region and coordinates unset.
     */
    public PoiResult poiResult = null;
    /**
     * The bed being built by the form; type, money, contact, squareMeter and content are written
     * here by listeners, and it is the source object handed to the builder on submit.
     */
    public Bed bed = new Bed();
    /**
     * Holds city, road, street, elevator, house layout and refresh settings, which submit copies
     * into the builder one field at a time.
     */
    public Room room = new Room();
    public WheelPickerDialog presenter;
    public PublishPayMethodDialog dialogController;
    /**
     * Created lazily on the first house-type click and reused afterwards, so the dialog instance
     * persists between openings.
     */
    public HouseTypeDialog roomCountDialog;

    // 搜索位置返回
    public ActivityResultLauncher<Intent> searchLocationLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onLocationResult
    );

    /**
     * On RESULT_OK it stores the returned PoiResult, shows its address, puts a pin drawable at the
     * start of the row's end view, and swaps the right icon for a delete icon whose click runs
     * ClearLocationListener; any other result code leaves the row unchanged.
     */
    private void onLocationResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            this.poiResult = result.getData().getParcelableExtra("RESULT_DATA");
            binding.roadPoiInfoView.setTextValue(poiResult.getAddress());

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_map_locate);
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.roadPoiInfoView.getEndView().setCompoundDrawables(drawable, null, null, null);
            binding.roadPoiInfoView.setRightIconResource(R.drawable.icon_locaion_delete_small)
                    .setOnClickListener(new ClearLocationListener(this));
        }
    }

    /**
     * Invoked with a null View by the throttled enter button in onCreate; the View argument is
     * never read.
     */
    public final View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The builder is constructed from bed, while the attributes shared by the listing and
            // the room are copied in explicitly below.
            final BedEditParamBuilderV7 builder = new BedEditParamBuilderV7(bed);
            // 房源和房间 共同属性
            builder.city = room.city;
            builder.road = room.road;
            builder.street = room.street;
            builder.elevator = room.elevator;
            builder.bedCount = room.bedCount;
            builder.hallCount = room.hallCount;
            builder.kitchenCount = room.kitchenCount;
            builder.bathroomCount = room.bathroomCount;

            // 上传的图片列表
            builder.fileIds = binding.photoView.getFileIds();
            // Photo file ids and uploaded video paths are read at the moment of the click; the
            // enter button's filter already refuses to get here while the upload queue has tasks.
            builder.videoFileIds = binding.videoView.getUploadedPath();

            // Without refresh settings the builder's refreshSpeed is not touched.
            if (room.refreshSetting != null) {
                builder.refreshSpeed = room.refreshSetting.speed;
            }

            // With no chosen location, poiResult, region, longitude and latitude stay unset on the
            // builder.
            if (poiResult != null) {
                builder.poiResult = poiResult;
                builder.region = poiResult.region;
                builder.longitude = poiResult.longitude;
                builder.latitude = poiResult.latitude;
            }

            // Nothing is sent until the user confirms; the cancel button only closes the dialog.
            ConfirmDialog.Builder dialogBuilder = new ConfirmDialog.Builder(context)
                    .setContent("确定提交？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The save call is bound to the activity lifecycle, delivered on the
                            // main thread, and observed with a LoadingDialog handed to the
                            // observer.
                            ApiClient.getInstance().getTerminal()
                                    .saveBed(builder)
                                    .compose(PublishCreate2Activity.this.bindToLifecycle())
                                    .compose(RxSchedulers.ioToMain())
                                    .subscribe(new DataDialogObserver<Bed>(new LoadingDialog(context)) {
                                        @Override
                                        public void onApiError(int code, String msg) {
                                            // After the base error handling, the server message is
                                            // shown in its own dialog and the form stays open.
                                            super.onApiError(code, msg);
                                            new ConfirmDialog.Builder(PublishCreate2Activity.this.context)
                                                    .setContent(msg)
                                                    .setPositiveButton("知道了", null)
                                                    .show();
                                        }

                                        @Override
                                        public void onData(final Bed bed) {
                                            // The returned bed takes the local bed's photos before
                                            // it goes out both as RESULT_DATA and with event code
                                            // 4145.
                                            bed.photos = PublishCreate2Activity.this.bed.photos;
                                            Intent data = new Intent();
                                            data.putExtra("RESULT_DATA", bed);
                                            EventBusManager.getInstance().postWithData(
                                                    4145, bed
                                            );
                                            // A statePutOnMethod of 1 opens RoomSetOnlineAct; any
                                            // other value opens RoomSetOnline2Act, and both
                                            // receive the new id as a string.
                                            if (bed.statePutOnMethod == 1) {
                                                RoomSetOnlineAct.start(PublishCreate2Activity.this, "" + bed.id);
                                            } else {
                                                RoomSetOnline2Act.start(PublishCreate2Activity.this, "" + bed.id);
                                            }

                                            // Finishes with the result only after the follow-up
                                            // screen has been started.
                                            PublishCreate2Activity.this.finishOkWithResult(data);
                                        }
                                    });
                        }
                    });
            dialogBuilder.show();
        }
    };

    // 城市返回
    public ActivityResultLauncher<Intent> cityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onCityResult
    );

    /**
     * On RESULT_OK the chosen area's name fills the city field and room.city, which submit later
     * copies; a cancelled pick keeps the current city.
     */
    private void onCityResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Area selectedArea = result.getData().getParcelableExtra("RESULT_DATA");
            binding.roomCityView.setEditTextValue(selectedArea.getName());
            room.city = selectedArea.getName();
        }
    }

    /**
     * Formats publish_deposit_type_desc with the pay count, the deposit type text and a note: a
     * payType of 0 or below shows "?", and the note asking to explain in the description appears
     * when payType or depositType is -1. Example: payType 2 and depositType 1 give "2" and an
     * empty note; payType -1 gives "?" plus the note.
     */
    public final Spanned getDepositDescription() {
        return TextHelper.fromHtml(getString(R.string.publish_deposit_type_desc,
                bed.payType > 0 ? bed.payType : "?",
                bed.getDepositTypeToString(),
                bed.payType != -1 && bed.depositType != -1 ? "" : "(请在房源描述里说明)"
        ));
    }

    /**
     * Passes the shanghaicity string as the default name; a null area leaves both the city field
     * and room.city unset.
     */
    public final void initDefaultCity() {
        Area area = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity));
        if (area != null) {
            binding.roomCityView.setEditTextValue(area.getName());
            room.city = area.getName();
        }
    }

    /**
     * Must run after binding is inflated, since every listener and view lookup here goes through
     * it.
     */
    public final void bindListeners() {
        binding.titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's back arrow goes through the same confirmation dialogs as the
                // hardware back key.
                handleBackKey(null);
            }
        });

        // 选择城市
        binding.roomCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CitySelectActivity.class);
                intent.putExtra("needSave", false);
                cityLauncher.launch(intent);
            }
        });

        // 路名
        binding.roomRoadView.setOnRoomAttrValueChangeListener(new ValueListener<String>() {
            @Override
            public void onValueChange(String road) {
                // Empty text is ignored, so clearing the field keeps the last non-empty road in
                // room.road.
                if (TextUtils.isEmpty(road)) {
                    return;
                }
                room.road = road;
            }
        });

        // 输入框焦点监听
        binding.roomRoadView.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus on the road field shows the suggestion panel in type 0, which onTextClick
                // below routes back to the road field.
                if (hasFocus) {
                    binding.addressInputLayout.setType(0);
                    binding.addressInputLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // 门牌号
        binding.roomStreetView.setOnRoomAttrValueChangeListener(new ValueListener<String>() {
            @Override
            public void onValueChange(String street) {
                // As with the road, clearing the field keeps the previous street in room.street.
                if (TextUtils.isEmpty(street)) {
                    return;
                }
                room.street = street;
            }
        });

        // 输入框焦点监听
        binding.roomStreetView.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Type 1 makes suggestion clicks append to the street field.
                if (hasFocus) {
                    binding.addressInputLayout.setType(1);
                    binding.addressInputLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.rentView.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 都非editText焦点后隐藏提示UI
                    binding.addressInputLayout.setVisibility(View.GONE);
                }
            }
        });

        // 地址输入提示点击监听
        binding.addressInputLayout.setOnTextClickListener(new PublishAddressInputLayout.OnTextClickListener() {
            @Override
            public void onTextClick(String text, int type) {
                // Type 0 appends to the road field; any other type appends to the street field,
                // and appending keeps what the user already typed.
                if (type == 0) { // 路名
                    binding.roomRoadView.getEditText().append(text);
                } else {
                    binding.roomStreetView.getEditText().append(text);
                }
            }

            @Override
            public void onFinish() {
                // Hiding the keyboard triggers the keyboard listener in onCreate, which also hides
                // this suggestion panel and shows the bottom button again.
                KeyboardUtil.hideKeyboard(PublishCreate2Activity.this);
            }
        });

        // 位置
        binding.roadPoiInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a location is chosen, a tap on the row does nothing; the user must clear it
                // with the delete icon first.
                if (poiResult != null) {
                    return;
                }
                // The search is seeded with whatever city and road text the fields currently show.
                String city = binding.roomCityView.getText();
                String road = binding.roomRoadView.getText();
                searchLocationLauncher.launch(SearchLocationByTextForRoomAct.createIntent(
                        context,
                        city,
                        road
                ));
            }
        });

        // 房型选择
        binding.houseTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomCountDialog == null) {
                    roomCountDialog = new HouseTypeDialog(context) {
                        @Override
                        public void onHouseTypeConfirmed(int roomIndex, int hallIndex, int kitchenIndex, int toiletIndex) {
                            Room room = PublishCreate2Activity.this.room;
                            room.bedCount = roomIndex;
                            room.hallCount = hallIndex;
                            room.kitchenCount = kitchenIndex;
                            room.bathroomCount = toiletIndex;
                            PublishCreate2Activity.this.binding.houseTypeView.setTextValue(room.getRoomType());
                        }
                    };
                }
                // A previous choice is restored only when bedCount is above 0; otherwise the
                // dialog opens on its own default selection.
                if (room.bedCount > 0) {
                    roomCountDialog.setSelection(room.bedCount, room.hallCount, room.kitchenCount, room.bathroomCount);
                }
                roomCountDialog.show();
            }
        });

        // 房源类型，整租时才显示房型
        binding.bedStyleView.setOnRoomAttrValueChangeListener(new ValueListener<String>() {
            @Override
            public void onValueChange(String value) {
                if (TextUtils.isEmpty(value)) {
                    return;
                }

                // The value must be numeric text, since it is parsed straight into bed.type.
                bed.type = Integer.parseInt(value);

                // Only type 3 shows the house-type row; every other type hides it.
                if (bed.type != 3) {
                    binding.houseTypeView.setVisibility(View.GONE);
                } else {
                    binding.houseTypeView.setVisibility(View.VISIBLE);
                }
            }
        });

        // 联系方式
        binding.contactView.setOnRoomAttrValueChangeListener(s -> setContact(s));

        // 默认绑定到个人微信号
        String wechat = UserCache.getInstance().getCachedUserInfo().user.wechat;
        // The contact field is prefilled only when the cached user has a non-empty wechat value.
        if (!TextUtils.isEmpty(wechat)) {
            binding.contactView.setEditTextValue(wechat);
        }

        // 面积
        binding.squareMeterView.setOnRoomAttrValueChangeListener(s -> setSquareMeter(s));

        // 租金
        binding.rentView.setOnRoomAttrValueChangeListener(new ValueListener<String>() {
            @Override
            public void onValueChange(String v) {
                // Rent is stored as given, empty text included, unlike road and street, which skip
                // empty values.
                bed.money = v;
            }
        });

        //房源描述
        binding.descriptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description editor gets the current type and content; its reply is read in
                // onActivityResult under request code 4159.
                startActivityForResult(PublishDescriptionV2Activity.buildIntent(context, bed.type, bed.content), 4159);
            }
        });

        // Each video action first asks through requestPermission, and only on grant hands
        // off to the dispatcher's permission-checked call.
        binding.videoView.setup(this, new ImageSelectPanel.ImageSelectListener() {
            @Override
            public void onGalleryClick() {
                // Only READ_EXTERNAL_STORAGE is requested up front with a rationale text; the
                // dispatcher then checks the full permission set declared on pickVideo.
                requestPermission(
                        "开启相册以及文件读写权限仅作为房源发布使用",
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                PublishCreate2ActivityPermissionsDispatcher.pickVideoWithPermissionCheck(PublishCreate2Activity.this);
                            }
                        });
            }

            @Override
            public void onCameraClick() {
                // Asks for RECORD_AUDIO first; the dispatcher then checks the camera, audio and
                // storage set declared on openCamera.
                requestPermission(
                        "开启录像以及文件读写权限仅作为房源发布使用",
                        Manifest.permission.RECORD_AUDIO,
                        new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                PublishCreate2ActivityPermissionsDispatcher.openCameraWithPermissionCheck(PublishCreate2Activity.this);
                            }
                        });
            }
        }, new RoomAttrVideoView2.CaptureListener() {
            @Override
            public void onCapture() {
                // The capture button takes the same permission path as onCameraClick.
                requestPermission(
                        "开启录像以及文件读写权限仅作为房源发布使用",
                        Manifest.permission.RECORD_AUDIO,
                        new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                PublishCreate2ActivityPermissionsDispatcher.openCameraWithPermissionCheck(PublishCreate2Activity.this);
                            }
                        });
            }
        });
        binding.photoView.showUploadPicker(this, new PhotoSelectPanel.PhotoSelectListener() {
            @Override
            public void onPickPhotos() {
                requestPermission(
                        "开启相册以及文件读写权限仅作为房源发布使用",
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // The number of photos that can be picked is capped by the
                                // publish_bed_photo_max_number integer resource.
                                PublishCreate2ActivityPermissionsDispatcher.pickPhotosWithPermissionCheck(PublishCreate2Activity.this,
                                        getResources().getInteger(R.integer.publish_bed_photo_max_number));
                            }
                        });
            }

            @Override
            public void onTakePhoto() {
                requestPermission(
                        "开启相机以及文件读写权限仅作为房源发布使用",
                        Manifest.permission.CAMERA,
                        new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // Goes to openCameraForPhoto only after the CAMERA request is
                                // granted and the dispatcher's own check passes.
                                PublishCreate2ActivityPermissionsDispatcher.openCameraForPhotoWithPermissionCheck(PublishCreate2Activity.this);
                            }
                        });
            }

            @Override
            public void onPickFromGallery() {
                requestPermission(
                        "开启相册以及文件读写权限仅作为房源发布使用",
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // Goes through recordVideoWithPermissionCheck, which leads to the
                                // gallery picker with request code 4100.
                                PublishCreate2ActivityPermissionsDispatcher.recordVideoWithPermissionCheck(PublishCreate2Activity.this,
                                        getResources().getInteger(R.integer.publish_bed_photo_max_number));
                            }
                        });
            }
        });
    }

    private void setContact(String s) {
        bed.contact = s;
    }

    private void setSquareMeter(String s) {
        bed.squareMeter = s;
    }

    /**
     * Carries no extras, so every form starts from an empty bed and room apart from the default
     * city and the wechat contact.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PublishCreate2Activity.class);
    }

    /**
     * Reached only through the dispatcher once camera, audio and storage permissions are held; the
     * file from MediaUtils.recordVideo is handed to the video view.
     */
    @NeedsPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE}
    )
    public void openCamera() {
        File file = MediaUtils.recordVideo(this);
        binding.videoView.setCameraFile(file);
    }

    /**
     * Consumes every back event by returning true and lets a dialog decide: with pending uploads,
     * confirming cancels the whole upload queue before finishing; otherwise the user chooses
     * between continuing and abandoning.
     */
    @Override
    public boolean handleBackKey(KeyEvent event) {
        if (UploadQueue.getInstance().hasPendingTasks()) {
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(getString(R.string.zhaopianhuoshipinzhengzaishang87))
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The queue is cancelled before the activity closes through
                            // cancelAndFinish.
                            UploadQueue.getInstance().cancelAll();
                            cancelAndFinish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return true;
        }
        new ConfirmDialog.Builder(context)
                .setContent("放弃发布？")
                .setPositiveButton("继续发布", null)
                .setNegativeButton("放弃", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAndFinish();
                    }
                })
                .show();
        return true;
    }

    /**
     * Takes a photo with request code 4096 and gives the resulting file to the photo view.
     */
    @NeedsPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    }
    )
    public void openCameraForPhoto() {
        File file = MediaUtils.takePhoto(this, 4096);
        binding.photoView.setCameraFile(file);
    }

    /**
     * Every result is passed to both the photo view and the video view before the description code
     * 4159 is checked here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        binding.photoView.handleActivityResult(requestCode, resultCode, data);
        binding.videoView.handleActivityResult(requestCode, resultCode, data);

        if (4159 == requestCode) {
            // Cancelled results, or results with no data, leave the current description untouched.
            if (RESULT_OK == resultCode && data != null) {
                // 房源描述
                if (bed != null) {
                    bed.content = (data.getStringExtra("RESULT_DATA"));
                    binding.descriptionView.setTextValue(bed.content);
                }
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before any listener is wired, because each of them dereferences it.
        binding = ActivityPublishCreate2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Links room to the same Bed instance that the form listeners edit.
        room.bed = bed;
        initDefaultCity();
        bindListeners();

        // Only the first tap in each 1500 ms window passes, which blocks double submits; taps
        // while uploads are pending show a toast and are dropped by the filter.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.enterButton)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        if (UploadQueue.getInstance().hasPendingTasks()) {
                            ToastUtil.show(context, getString(R.string.zhaopianhuoshipinzhengzaishang51));
                            return false;
                        }
                        return true;
                    }
                }).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitListener.onClick(null);
                    }
                });

        // An open keyboard hides the bottom button; a closed keyboard shows it again and hides the
        // address suggestions.
        KeyboardUtil.setKeyboardListener(this, new KeyboardUtil.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    binding.bottomButton.setVisibility(View.GONE);
                } else {
                    binding.bottomButton.setVisibility(View.VISIBLE);
                    binding.addressInputLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each main-thread event goes to the base class, then to the photo view, then to the video
     * view's upload parameters.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        super.onMessageEvent(message);
        binding.photoView.handleMessageEvent(message);
        binding.videoView.setUploadParams(message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishCreate2ActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Opens the multi-image picker with request code 4098, limited to maxNum images.
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickPhotos(int maxNum) {
        MediaUtils.pickImagesMatisse(this, maxNum, 4098);
    }

    /**
     * Opens the gallery with request code 4100 once storage permissions are held.
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE}
    )
    public void recordVideo(int max) {
        MediaUtils.pickImageFromGallery(true, this, 4100);
    }

    /**
     * The picked video returns through onActivityResult under request code 4102 and is handled by
     * the video view there.
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE}
    )
    public void pickVideo() {
        // 选择视频
        MediaUtils.pickVideo(false, this, 4102);
    }


    /**
     * Each never-ask-again handler matches one permission set and shows the PermissionUtil dialog
     * type for that set.
     */
    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestSdcardPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    /**
     * Matches the camera-plus-storage set declared on openCameraForPhoto.
     */
    @OnNeverAskAgain({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE}
    )
    public void requestCameraSdcardPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * Matches the camera, audio and storage set declared on openCamera.
     */
    @OnNeverAskAgain({
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE}
    )
    public void requestCameraAudioSdcardPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_AUDIO_SDCARD);
    }

    /**
     * Denials show the same dialog type as the never-ask-again case for the same permission set.
     */
    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void requestSdcardPermissionAgain() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);

    }

    /**
     * Denial of the set declared on openCameraForPhoto shows the CAMERA_SDCARD dialog.
     */
    @OnPermissionDenied({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE}
    )
    public void requestCameraSdcardPermissionAgain() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * Denial of the set declared on openCamera shows the CAMERA_AUDIO_SDCARD dialog.
     */
    @OnPermissionDenied({
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE}
    )
    public void requestCameraAudioSdcardPermissionAgain() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_AUDIO_SDCARD);
    }
}
