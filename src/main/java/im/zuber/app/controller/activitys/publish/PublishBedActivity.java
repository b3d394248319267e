/*
 * Edits an existing bed listing. onCreate loads the room and its bed by bed id from the API. Once
 * the data arrives, initListeners wires the form and bindBedToViews fills it, and the view
 * callbacks then write user input back into the shared room, bed and poi fields. The submit button
 * is throttled and blocked while uploads are pending; submitListener then sends those fields plus
 * the uploaded media ids through editBed, posts an event-bus message and finishes with the saved
 * bed. Media picking and capture go through a runtime permission prompt, then the
 * PublishBedPermissions dispatcher, and results come back through onActivityResult and
 * onMessageEvent.
 */
package im.zuber.app.controller.activitys.publish;

import android.Manifest;
import android.app.Activity;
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

import com.trello.rxlifecycle3.android.ActivityEvent;

import app.util.KeyboardUtil;
import app.util.TextHelper;
import app.util.ToastUtil;

import app.publish.dialog.HouseTypeDialog;
import app.publish.dialog.PublishPayMethodDialog;

import im.zuber.android.api.params.bed.BedEditParamBuilderV7;
import im.zuber.android.base.BaseActivity;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.PoiResult;
import im.zuber.android.beans.dto.Video;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.room.RoomRefreshSetting;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.SearchLocationByTextForRoomAct;
import im.zuber.app.controller.activitys.room.manager.RoomSetOnline2Act;
import im.zuber.app.controller.activitys.room.manager.RoomSetOnlineAct;
import im.zuber.app.controller.widget.publish.BedDeleteButton;
import im.zuber.app.controller.widget.publish.RoomAttrVideoView2;
import im.zuber.app.databinding.ActivityPublishBedBinding;
import app.permission.PublishBedPermissions;
import app.dialog.ConfirmDialog;
import app.dialog.select.ImageSelectPanel;
import app.dialog.select.LoadingDialog;
import app.dialog.select.PhotoSelectPanel;
import app.dialog.select.WheelPickerDialog;
import app.upload.UploadQueue;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import api.ApiClient;
import api.observer.DataDialogObserver;
import account.MediaUtils;
import account.UserCache;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.permission.PermissionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import listener.ValueListener;

import rx.RxSchedulers;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RuntimePermissions
public class PublishBedActivity extends ZuberActivity {
    /**
     * Set as the intent action by both edit factories; onCreate copies the incoming action into
     * the action field.
     */
    public static final String EDIT_ACTION_NAME = "ACTION_EDIT";

    // 床id
    public static final String BED_ID_EXTRA = "EXTRA_BED_ID";

    // 床类型
    public static final String BED_TYPE_EXTRA = "EXTRA_BED_TYPE";

    // 是否改租
    public final static String PUBLISH_RENT_CHANGE_EXTRA = "EXTRA_PUBLISH_RENT_CHANGE";

    // 是否来自列表
    public final static String IS_FROM_LIST_EXTRA = "EXTRA_IS_FROM_LIST";

    /**
     * Set from the boolean returned by the validation screen, which is opened with request code
     * 4160.
     */
    public boolean houseValidated;
    public String action;
    /**
     * Read once in onCreate. When true, the notice view is shown, the delete button is hidden, and
     * after saving the user goes to a set-online screen instead of seeing a toast.
     */
    public boolean publishRentChange;
    public ActivityPublishBedBinding binding;
    /**
     * Null until getRoomByBedId delivers data. Every listener and the submit path dereference it,
     * so they are only wired after onData.
     */
    public Room room;
    /**
     * The same object as room.bed, so form edits change it in place; the edit request is later
     * built straight from it.
     */
    public Bed bed;
    /**
     * Created on the first house-type click and reused, so it keeps its anonymous confirm
     * callback.
     */
    public HouseTypeDialog roomCountDialog;
    public WheelPickerDialog publishPresenter;
    public PublishPayMethodDialog uploadHelper;
    /**
     * Currently chosen location. While it is non-null, clicks on the location row do nothing until
     * the delete icon from showPoi clears it. Submit sends its region and coordinates only when it
     * is set.
     */
    public PoiResult poi = null;
    public LoadingLayout loadingLayout;


    /**
     * Edit intent without the rent-change extras; onCreate and onData read both as false by
     * default.
     */
    public static Intent createEditIntent(Context context, int bedId) {
        Intent intent = new Intent(context, PublishBedActivity.class);
        intent.setAction(EDIT_ACTION_NAME);
        intent.putExtra(BED_ID_EXTRA, bedId);
        return intent;
    }

    /**
     * When isRentChange and isFromList are both true, a successful save posts event 4144; any
     * other combination posts 4145.
     */
    public static Intent createEditIntentWithFlags(Context context, int bedId, boolean isRentChange, boolean isFromList) {
        Intent intent = new Intent(context, PublishBedActivity.class);
        intent.setAction(EDIT_ACTION_NAME);
        intent.putExtra(BED_ID_EXTRA, bedId);
        intent.putExtra(PUBLISH_RENT_CHANGE_EXTRA, isRentChange);
        intent.putExtra(IS_FROM_LIST_EXTRA, isFromList);
        return intent;
    }

    /**
     * Create intent: the action is "ACTION_CREATE", the parent id goes under "EXTRA_ROOM" and the
     * bed type under BED_TYPE_EXTRA.
     */
    public static Intent createAddIntent(Context context, String parentId, int bedType, int index) {
        Intent intent = new Intent(context, PublishBedActivity.class);
        intent.setAction("ACTION_CREATE");
        intent.putExtra("EXTRA_ROOM", parentId);
        intent.putExtra(BED_TYPE_EXTRA, bedType);
        return intent;
    }

    /**
     * Fills the publish_deposit_type_desc format. The pay count is replaced by "?" when it is zero
     * or less. The third argument is empty unless payType or depositType is -1, in which case it
     * asks for the terms to be explained in the description. Example: payType 3 and depositType 1
     * give "3", the deposit text and ""; payType -1 gives "?" and the note.
     */
    public final Spanned buildDepositTypeDesc() {
        return TextHelper.fromHtml(getString(R.string.publish_deposit_type_desc,
                bed.payType > 0 ? bed.payType : "?",
                bed.getDepositTypeToString(),
                bed.payType != -1 && bed.depositType != -1 ? "" : "(请在房源描述里说明)"
        ));
    }

    /**
     * Copies the loaded room and bed into the form; onData calls it right after initListeners, so
     * both fields must be non-null. The address string is built with the logged-in user's uid.
     */
    public final void bindBedToViews() {

        binding.roomAddressView.setVisibility(View.VISIBLE);
        binding.roomAddressView.setTextValue(room.getAllAddressStr(UserCache.getInstance().getUserLogin().uid));

        binding.houseTypeView.setTextValue(room.getRoomTypeStr());
        // Rent and contact are filled only when they are non-empty, so a blank field keeps its
        // hint.
        if (!TextUtils.isEmpty(bed.money)) {
            binding.rentView.setEditTextValue(bed.money);
        }
        if (!TextUtils.isEmpty(bed.contact)) {
            binding.contactView.setEditTextValue(String.valueOf(bed.contact));
        }

        // These listeners write edits straight into bed, which the submit builder reads.
        binding.contactView.setOnRoomAttrValueChangeListener(this::setContact);
        binding.squareMeterView.setOnRoomAttrValueChangeListener(this::setSquareMeter);

        binding.squareMeterView.setEditTextValue(bed.squareMeter);


        // Any type other than 3 is turned into 1 before the radio is set, e.g. type 2 becomes 1.
        // This changes bed itself, so the normalised value is what gets submitted.
        if (bed.type != 3) {
            bed.type = 1;
        }
        binding.bedStyleView.setRadioValue(String.valueOf(bed.type));
        binding.descriptionView.setTextValue(bed.content);
        // Existing remote photos are wrapped as MediaFile entries with their ids and urls so the
        // upload layout shows them; submit later reads ids back through getFileIds.
        if (bed.photos != null && !bed.photos.isEmpty()) {
            List<MediaFile> list = new ArrayList<>();
            for (Photo photo : bed.photos) {
                list.add(MediaFile.createMediaImageFromRemote(photo.id, photo.src, true));
            }
            binding.photoView.getUploadLayout().setMediaFiles(list);
        }
        // Existing videos are wrapped the same way, with the Long id narrowed to int and the
        // screenshot as thumbnail.
        if (bed.videos != null && !bed.videos.isEmpty()) {
            List<MediaFile> list = new ArrayList<>();
            for (Video video : bed.videos) {
                list.add(MediaFile.createMediaVideoFileFromRemote(video.id.intValue(), video.src, video.screenshot));
            }
            binding.videoView.getUploadLayout().setMediaFiles(list);
        }
    }

    /**
     * Wires every form interaction. It is called once from onData because the listeners read room
     * and bed.
     */
    public final void initListeners() {
        binding.titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title-bar back arrow uses the same confirmation flow as the hardware back
                // key.
                handleBackKey(null);
            }
        });

        // The address cannot be edited here; tapping it only shows a toast that points the user to
        // customer service.
        View.OnClickListener houseLockClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showError(context, "请私信联系官方客服修改");
            }
        };
        if (publishRentChange) {
            binding.bedHintView.setVisibility(View.VISIBLE);
        }
        // The house-type row is shown only for bed type 3; the bed-style listener below applies
        // the same rule whenever the type changes.
        if (bed.type != 3) {
            binding.houseTypeView.setVisibility(View.GONE);
        } else {
            binding.houseTypeView.setVisibility(View.VISIBLE);
        }
        // 地址不可编辑
        binding.roomAddressView.setRightIconResource(R.drawable.publish_icon_address_lock);
        binding.roomAddressView.setOnClickListener(houseLockClickListener);

        // The validation row appears only when the room already has a submitted validation, and is
        // then labelled as uploaded.
        binding.validateView.setVisibility(room.isSubmitHouseValidate() ? View.VISIBLE : View.GONE);
        binding.validateView.setTextValue(room.isSubmitHouseValidate() ? getString(R.string.yishangchuan) : "");

        // 展示位置信息
        if (room.poi != null) {
            // Copies the room's coordinates and region into its poi before adopting it, so an
            // unchanged location is submitted with those values.
            room.poi.latitude = room.latitude;
            room.poi.longitude = room.longitude;
            room.poi.region = room.region;
            this.poi = room.poi;
            showPoi(room.poi);
        }

        // 点击地图, 跳转至地图POI页面进行地址选定
        binding.roadPoiInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching is allowed only after the current location has been cleared with the
                // delete icon set in showPoi.
                if (poi != null) {
                    return;
                }
                final String city = room.city;
                final String poiText = room.road;

                // The picked location comes back through searchLocationLauncher into
                // handlePoiResult, which stores it in poi.
                searchLocationLauncher.launch(SearchLocationByTextForRoomAct.createIntent(contextForLocationSearch(), city, poiText));
            }
        });


        // 调起户型间隔选择器
        binding.houseTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomCountDialog == null) {
                    roomCountDialog = new HouseTypeDialog(contextForRoomCountDialog()) {
                        @Override
                        public void onHouseTypeConfirmed(int bedNum, int roomNum, int kitchen, int toilet) {
                            // The confirmed counts are written into room, and submitListener
                            // copies them into the request.
                            room.bedCount = bedNum;
                            room.hallCount = roomNum;
                            room.kitchenCount = kitchen;
                            room.bathroomCount = toilet;
                            binding.houseTypeView.setTextValue(room.getRoomType());
                        }
                    };
                }
                // Preselects the room's current counts each time the dialog opens.
                roomCountDialog.setSelection(room.bedCount, room.hallCount, room.kitchenCount, room.bathroomCount).show();
            }
        });
        binding.bedStyleView.setOnRoomAttrValueChangeListener(new ValueListener<String>() {
            @Override
            public void onValueChange(String s) {
                // An empty radio value is ignored; otherwise the string is parsed as the new bed
                // type.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                bed.type = Integer.parseInt(s);
                if (bed.type != 3) {
                    binding.houseTypeView.setVisibility(View.GONE);
                } else {
                    binding.houseTypeView.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.rentView.setOnRoomAttrValueChangeListener(new ValueListener<String>() {
            @Override
            public void onValueChange(String s) {
                // Rent is kept as the raw input string.
                bed.money = s;
            }
        });
        // 描述
        binding.descriptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 4159 is matched in onActivityResult, which replaces bed.content
                // with the returned text.
                startActivityForResult(PublishDescriptionV2Activity.buildIntent(contextForDescriptionEditor(), bed.type, bed.content), 4159);
            }
        });

        // 房源验证
        binding.validateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 4160 is matched in onActivityResult, which updates the validation
                // row and houseValidated.
                startActivityForResult(PublishValidateV2Activity.newEditIntent(PublishBedActivity.this, bed.roomId), 4160);
            }
        });
        // Each video action first asks the base class for one permission with a rationale, and
        // only then hands off to the PermissionsDispatcher-generated PublishBedPermissions.
        binding.videoView.setup(this, new ImageSelectPanel.ImageSelectListener() {
            @Override
            public void onGalleryClick() {
                requestStoragePermission("开启相册以及文件读写权限仅作为上传头像使用", Manifest.permission.READ_EXTERNAL_STORAGE, new BaseActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        PublishBedPermissions.requestFilePermission(PublishBedActivity.this);
                    }
                });
            }

            @Override
            public void onCameraClick() {
                requestRecordAudioForRecording("开启录像以及文件读写权限仅作为上传头像使用", Manifest.permission.RECORD_AUDIO, new BaseActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        PublishBedPermissions.requestCameraPermission(PublishBedActivity.this);
                    }
                });
            }
        }, new RoomAttrVideoView2.CaptureListener() {
            @Override
            public void onCapture() {
                requestRecordAudioForVideo("开启录像以及文件读写权限仅作为上传头像使用",
                        Manifest.permission.RECORD_AUDIO,
                        new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                PublishBedPermissions.requestCameraPermission(PublishBedActivity.this);
                            }
                        });
            }
        });
        // Photo actions follow the same two-step permission flow; the album and gallery pickers
        // are capped by the publish_bed_photo_max_number resource.
        binding.photoView.showUploadPicker(this, new PhotoSelectPanel.PhotoSelectListener() {

            @Override
            public void onPickPhotos() {
                requestStorageForPhotos("开启相册以及文件读写权限仅作为房源发布使用",
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        new BaseActivity.PermissionCallback() {

                            @Override
                            public void onGranted() {
                                PublishBedPermissions.requestAlbumPermission(PublishBedActivity.this,
                                        getResources().getInteger(R.integer.publish_bed_photo_max_number));
                            }
                        });
            }

            @Override
            public void onTakePhoto() {
                requestCameraForPhoto("开启相机以及文件读写权限仅作为房源发布使用",
                        Manifest.permission.CAMERA,
                        new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                PublishBedPermissions.requestCameraStoragePermission(PublishBedActivity.this);
                            }
                        });
            }

            @Override
            public void onPickFromGallery() {
                requestCameraForPhotoCrop("开启相册以及文件读写权限仅作为房源发布使用",
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        new BaseActivity.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                PublishBedPermissions.requestGalleryPermission(PublishBedActivity.this,
                                        getResources().getInteger(R.integer.publish_bed_photo_max_number));
                            }
                        });
            }
        });
        String[] mPayTypes = getResources().getStringArray(R.array.refresh_room_appoint_gap);
        String[] mPayTypesValue = getResources().getStringArray(R.array.refresh_room_appoint_gap_value);
    }

    /**
     * 返回键处理
     */
    @Override
    public boolean handleBackKey(KeyEvent event) {
        // 检查是否有未完成上传项目
        if (UploadQueue.getInstance().hasPendingTasks()) {
            // While uploads are still queued, confirming cancels every queued task before closing,
            // so no upload keeps running after the screen is gone.
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(getString(R.string.zhaopianhuoshipinzhengzaishang87))
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //任务队列全部取消
                            UploadQueue.getInstance().cancelAll();
                            //退出
                            finish();
                        }
                    }).setNegativeButton(R.string.cancel, null)
                    .show();
            // Returning true consumes the key, so the activity closes only through finish in a
            // dialog button.
            return true;
        }
        // With nothing uploading, the user still has to confirm leaving; "continue editing" just
        // dismisses the dialog.
        new ConfirmDialog.Builder(context)
                .setContent(R.string.publish_back_hint)
                .setPositiveButton(R.string.publish_continue_edit, null)
                .setNegativeButton(R.string.exit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();

        return true;
    }

    /* --------------------------------视频图片事件处理--------------------------------- */

    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startVideoCapture() {
        // Keeps the file returned by recordVideo on the video view, so its handleActivityResult
        // can pick up the recorded clip.
        binding.videoView.setCameraFile(MediaUtils.recordVideo(this));
    }

    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startPhotoCapture() {
        // Same pattern for a photo taken with the camera.
        binding.photoView.setCameraFile(MediaUtils.takePhoto(this, 4096));
    }

    /**
     * Shows the chosen address with a locate icon. The icon's bounds must be set because
     * setCompoundDrawables draws nothing without them.
     */
    public final void showPoi(final PoiResult poi) {
        binding.roadPoiInfoView.setTextValue(poi.getAddress());
        final Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_map_locate);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.roadPoiInfoView.getEndView().setCompoundDrawables(drawable, null, null, null);
        // The right icon becomes a delete button. Pressing it restores the arrow, removes its own
        // listener, clears the text and sets poi to null, which re-enables the search click.
        binding.roadPoiInfoView.setRightIconResource(R.drawable.icon_locaion_delete_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.roadPoiInfoView.setRightIconResource(R.drawable.icon_right).setOnClickListener(null);
                binding.roadPoiInfoView.getEndView().setCompoundDrawables(null, null, null, null);
                binding.roadPoiInfoView.setTextValue("");
                PublishBedActivity.this.poi = null;
            }
        });
    }

    /**
     * Registered as a field initializer so registration happens while the activity is being built,
     * before it starts, as the Activity Result API requires.
     */
    public ActivityResultLauncher<Intent> searchLocationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        handlePoiResult(result);
    });

    private void handlePoiResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Stores the returned PoiResult in poi and displays it in one step; cancelled results
            // leave poi unchanged.
            showPoi(poi = result.getData().getParcelableExtra("RESULT_DATA"));
        }
    }

    /**
     * 接收图片、视频选择及编辑结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result goes to the photo and video views first so they can handle their own picker
        // and capture codes; the description and validation codes are then checked here.
        super.onActivityResult(requestCode, resultCode, data);
        binding.photoView.handleActivityResult(requestCode, resultCode, data);
        binding.videoView.handleActivityResult(requestCode, resultCode, data);

        if (4159 == requestCode) {// 编辑房源描述

            if (Activity.RESULT_OK == resultCode && data != null) {
                // The returned description is applied only if the bed has loaded.
                if (bed != null) {
                    // desc 结果回传
                    bed.content = data.getStringExtra("RESULT_DATA");
                    binding.descriptionView.setTextValue(bed.content);
                }
            }
        } else if (4160 == requestCode) {// 编辑房源验证
            // 房源验证 回传标志是否已验证
            if (data != null && Activity.RESULT_OK == resultCode) {
                binding.validateView.setTextValue(getString(R.string.yishangchuan));
                houseValidated = data.getBooleanExtra("RESULT_DATA", false);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is inflated before anything else because every later step uses its views.
        super.onCreate(savedInstanceState);
        binding = ActivityPublishBedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        this.action = intent.getAction();
        this.publishRentChange = intent.getBooleanExtra(PUBLISH_RENT_CHANGE_EXTRA, false);


        // The loading view stays up until onData swaps in the content; on an API error it remains.
        binding.loadingLayout.showLoading();
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible delete button only forwards its click to bedDeleteButton, whose bed
                // id is set in onData.
                binding.bedDeleteButton.onClick(null);
            }
        });
        binding.bedDeleteButton.setOnBedDeleteListener(new BedDeleteButton.OnDeleteListener() {
            @Override
            public void onDelete() {
                // After deletion, event 4148 is posted with the room id, a success toast is shown
                // and the screen closes.
                EventBusManager.getInstance().postWithData(4148, bed.roomId);
                ToastUtil.showSuccessRes(contextForDeleteToast(), R.string.shanchuchenggong);
                finish();
            }
        });

        // 详情设置
        ApiClient.getInstance().getTerminal()
                .getRoomByBedId(intent.getIntExtra(BED_ID_EXTRA, 0))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<Room>() {
                    @Override
                    public void onApiError(int errno, String desc) {
                        super.onApiError(errno, desc);
                        ToastUtil.showError(PublishBedActivity.this, desc);
                    }

                    @Override
                    public void onData(Room data) {
                        // room and bed become available here, so listener wiring and form filling
                        // have to wait until this point.
                        room = data;
                        bed = room.bed;
                        binding.loadingLayout.showContent();
                        // The delete button is made visible and then hidden again for a rent
                        // change; both branches label the enter button "save".
                        binding.deleteButton.setVisibility(View.VISIBLE);
                        binding.bedDeleteButton.setBedId(room.getBedId());
                        // 房源改租的情况下不允许删除
                        if (isRentChange()) {
                            binding.deleteButton.setVisibility(View.GONE);
                            binding.enterButton.setText(R.string.save);
                        } else {
                            binding.enterButton.setText(R.string.save);

                        }
                        initListeners();
                        bindBedToViews();
                    }
                });

        // throttleFirst lets only the first click in each 1.5-second window through, e.g. two taps
        // 200 ms apart submit once. The filter then drops clicks while uploads are pending and
        // shows a warning.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.enterButton)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        if (UploadQueue.getInstance().hasPendingTasks()) {
                            ToastUtil.showWarning(contextForWarningToast(), getString(R.string.zhaopianhuoshipinzhengzaishang51));
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitListener.onClick(null);
                    }
                });
        // 键盘状态显示
        KeyboardUtil.setVisibilityListener(this, new KeyboardUtil.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // The bottom button bar is hidden while the soft keyboard is showing.
                binding.bottomButton.setVisibility(visible ? View.GONE : View.VISIBLE);
            }
        });

    }

    /**
     * 发布按钮
     */
    public final View.OnClickListener submitListener =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The request starts from the edited bed, and the room's city, elevator and room
            // counts are then copied in, so house-type dialog changes are sent too.
            BedEditParamBuilderV7 paramBuilder = new BedEditParamBuilderV7(bed);
            paramBuilder.city = room.city;
            paramBuilder.elevator = room.elevator;
            paramBuilder.bathroomCount = room.bathroomCount;
            paramBuilder.bedCount = room.bedCount;

            paramBuilder.hallCount = room.hallCount;
            paramBuilder.kitchenCount = room.kitchenCount;
            paramBuilder.bathroomCount = room.bathroomCount;

            // 图片
            paramBuilder.fileIds = binding.photoView.getFileIds();
            // 视频
            paramBuilder.videoFileIds = binding.videoView.getUploadedPath();

            // A refresh speed is sent only when the room has a refresh setting.
            RoomRefreshSetting refreshSetting = room.refreshSetting;
            if (refreshSetting != null) {
                paramBuilder.refreshSpeed = refreshSetting.speed;
            }

            // Location fields are filled only when a location is selected; after it is cleared
            // they stay as the builder's constructor left them.
            if (poi != null) {
                paramBuilder.poiResult = poi;
                paramBuilder.region = poi.region;
                paramBuilder.longitude = poi.longitude;
                paramBuilder.latitude = poi.latitude;
            }

            // 发送请求
            ApiClient.getInstance()
                    .getTerminal()
                    .editBed(paramBuilder)
                    .compose(bindToLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new DataDialogObserver<Bed>(new LoadingDialog(contextForErrorDialog())) {
                        @Override
                        public void onApiError(int errno, String desc) {
                            super.onApiError(errno, desc);
                            // API errors are shown in a dialog with the server's message, and the
                            // form stays open.
                            new ConfirmDialog.Builder(contextForMessageDialog()).setContent(desc)
                                    .setPositiveButton("知道了", null).show();
                        }

                        @Override
                        public void onData(Bed data) {
                            // The returned bed gets the local photo list before it is posted and
                            // returned.
                            data.photos = bed.photos;
                            Intent intent = new Intent();
                            intent.putExtra("RESULT_DATA", data);
                            // 发通知, 区分是否从列表申请改租
                            if (getIntent().getBooleanExtra(PUBLISH_RENT_CHANGE_EXTRA, false) && getIntent().getBooleanExtra(IS_FROM_LIST_EXTRA, false)) {
                                EventBusManager.getInstance().postWithData(4144, data);
                            } else {
                                EventBusManager.getInstance().postWithData(4145, data);
                            }

                            if (isRentChange()) {
                                // For a rent change, statePutOnMethod 1 opens RoomSetOnlineAct and
                                // any other value opens RoomSetOnline2Act, passing the bed id as a
                                // string.
                                if (data.statePutOnMethod == 1) {
                                    RoomSetOnlineAct.start(PublishBedActivity.this, data.id + "");
                                } else {
                                    RoomSetOnline2Act.start(PublishBedActivity.this, data.id + "");
                                }
                            } else {
                                ToastUtil.showSuccess(contextForSuccessToast(), "修改成功");
                            }
                            // Every successful save finishes with OK and the saved bed in
                            // RESULT_DATA.
                            finishOkWithResult(intent);
                        }
                    });
        }
    };

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event-bus messages arrive on the main thread. Each one goes to the photo view and to the
        // video view's upload parameters.
        super.onMessageEvent(event);
        binding.photoView.handleMessageEvent(event);
        binding.videoView.setUploadParams(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 代理给生成的权限处理方法
        PublishBedPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reports the flag read from the intent in onCreate.
     */
    private boolean isRentChange() {
        return publishRentChange;
    }

    /**
     * Used as the contact field's value listener; each change overwrites bed.contact.
     */
    private void setContact(String value) {
        bed.contact = value;
    }

    /**
     * Used as the area field's value listener; each change overwrites bed.squareMeter.
     */
    private void setSquareMeter(String value) {
        bed.squareMeter = value;
    }

    /**
     * This and the other contextFor helpers return the inherited context field.
     */
    private Context contextForErrorDialog() {
        return context;
    }


    private Context contextForMessageDialog() {
        return context;
    }


    private Context contextForLocationSearch() {
        return context;
    }

    private Context contextForRoomCountDialog() {
        return context;
    }


    private Context contextForDescriptionEditor() {
        return context;
    }


    private Context contextForSuccessToast() {
        return context;
    }

    /**
     * This and the other request wrappers pass a rationale message, one permission and a callback
     * to the base class's requestPermission.
     */
    private void requestCameraForPhoto(String message, String permission, BaseActivity.PermissionCallback callback) {
        requestPermission(message, permission, callback);
    }

    private void requestStoragePermission(String message, String permission, BaseActivity.PermissionCallback callback) {
        requestPermission(message, permission, callback);
    }

    private void requestStorageForPhotos(String message, String permission, BaseActivity.PermissionCallback callback) {
        requestPermission(message, permission, callback);
    }

    private void requestRecordAudioForRecording(String message, String permission, BaseActivity.PermissionCallback callback) {
        requestPermission(message, permission, callback);
    }

    private void requestRecordAudioForVideo(String message, String permission, BaseActivity.PermissionCallback callback) {
        requestPermission(message, permission, callback);
    }

    private void requestCameraForPhotoCrop(String message, String permission, BaseActivity.PermissionCallback callback) {
        requestPermission(message, permission, callback);
    }

    private Context contextForWarningToast() {
        return context;
    }

    private Context contextForDeleteToast() {
        return context;
    }


    @permissions.dispatcher.OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestSdcardPermission() {
        // When storage access is permanently refused, the SDCARD permission dialog is shown.
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    @permissions.dispatcher.OnNeverAskAgain({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestCameraSdcardPermission() {
        // The same for the camera plus storage set, using the CAMERA_SDCARD dialog.
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @permissions.dispatcher.OnNeverAskAgain({
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestCameraAudioSdcardPermission() {
        // The same for the camera, audio and storage set, using the CAMERA_AUDIO_SDCARD dialog.
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_AUDIO_SDCARD);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startImagePicker(int photoMaxSize) {
        //打开相册
        MediaUtils.pickImagesMatisse(this, photoMaxSize, 4098);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startImageCapture() {
        // Starts video picking through MediaUtils.pickVideo.
        MediaUtils.pickVideo(false, this, 4102);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startVideoPicker(int videoMaxCount) {
        // Starts a gallery pick through MediaUtils.pickImageFromGallery.
        MediaUtils.pickImageFromGallery(true, this, 4100);
    }

    @permissions.dispatcher.OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestSdcardAccessAgain() {
        // A plain denial shows the same SDCARD dialog as a permanent refusal.
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    @permissions.dispatcher.OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestCameraSdcardAccessAgain() {
        // Denial of the camera plus storage set shows the CAMERA_SDCARD dialog.
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @permissions.dispatcher.OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestCameraAudioSdcardAccessAgain() {
        // Denial of the camera, audio and storage set shows the CAMERA_AUDIO_SDCARD dialog.
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_AUDIO_SDCARD);
    }

}
