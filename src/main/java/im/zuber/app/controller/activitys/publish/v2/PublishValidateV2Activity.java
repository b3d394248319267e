/*
 * Loads a room by id and lets the user attach proof photos for it, then submits them. onCreate
 * fetches the room, stores it and calls initClaimPage. That method wires the submit control for
 * the mode given by the intent action, sets up the image layout and its upload callback, shows
 * texts chosen by the room's relation type, and loads photos already on the server. In publish
 * mode, submitting calls the server and then routes to identity verification or the completion
 * page; in other modes it returns whether the photo set changed. An upload in progress blocks both
 * submitting and leaving.
 */
package im.zuber.app.controller.activitys.publish.v2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zhihu.matisse.MimeType;

import callback.ApiCallback;
import im.zuber.android.api.params.IdParamBuilder;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.user.RoomValidate;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.identify.IdentifyActivity;
import im.zuber.app.controller.activitys.publish.PublishRoomCompleteActivity;
import im.zuber.app.controller.activitys.publish.ValidateSamplePiscturesAct;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.uploader.ImageUploadLayout;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

import app.dialog.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import media.MediaPickListener;

import account.MediaUtils;
import account.UserCache;

import app.util.ToastUtil;


import progress.ProgressProvider;
import api.ApiClient;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import listener.ShootListener;

import rx.RxSchedulers;
import app.upload.UploadQueue;

/**
 * 房源认证
 * - 发布模式：提交按钮显示在底部，提交后完成发布流程
 * - 编辑模式：提交按钮显示在标题栏，返回图片是否有改动
 */
@permissions.dispatcher.RuntimePermissions
public class PublishValidateV2Activity extends ZuberActivity {

    public static final String ACTION_PUBLISH_MODE = "ACTION_VALIDATE_MODE_PUBLISH"; // 发布页面认证
    public static final String ACTION_EDIT_MODE = "ACTION_VALIDATE_MODE_EDIT"; // 认证页面
    public static final String EXTRA_ROOM_ID_KEY = "EXTRA_PUBLISH_VALIDATE_ROOM_ID"; //房源id

    /**
     * Intent action read in onCreate. Only ACTION_PUBLISH_MODE selects publish behaviour; every
     * other value, including null, takes the edit branches.
     */
    public String mode; // 打开页面的类型

    public PublishEditTitleView claimTitleView;
    public ImageUploadLayout imageUploadLayout;

    public TitleBar titleBar;
    public TextView remarkView;

    public String claimTitle1; // 认证标题-1
    public String claimTitle2; // 认证标题-2
    public String claimTitle3; // 认证标题-3
    public String claimDesc1; // 认证说明-1
    public String claimDesc2; // 认证说明-2
    public String claimDesc3; // 认证说明-3

    public BottomButton submitButton;
    /**
     * JSON snapshot of the photos loaded from the server, compared with the layout's current JSON
     * to detect changes. It stays "[]" if that load fails or returns no data.
     */
    public String mediaFilesJson = "[]"; // 已提交的媒体图片文件
    /**
     * Set by setRoom before initClaimPage runs. submitValidation and ValidateUploadCallback read
     * its id, so they rely on the room load having succeeded.
     */
    public Room room;
    /**
     * File handed to the camera by takePhoto and read back in onActivityResult under request code
     * 4096.
     */
    public File photoFile;


    /**
     * The two factories differ only in the action, which onCreate reads as the page mode.
     */
    public static Intent createPublishIntent(Context context, String roomId) {
        Intent intent = new Intent(context, PublishValidateV2Activity.class);
        intent.setAction(ACTION_PUBLISH_MODE);
        intent.putExtra(EXTRA_ROOM_ID_KEY, roomId);
        return intent;
    }

    public static Intent createEditIntent(Context context, String roomId) {
        Intent intent = new Intent(context, PublishValidateV2Activity.class);
        intent.setAction(ACTION_EDIT_MODE);
        intent.putExtra(EXTRA_ROOM_ID_KEY, roomId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_validate_v2);

        titleBar = findViewById(R.id.title_bar);
        submitButton = findViewById(R.id.btn_enter);
        claimTitleView = findViewById(R.id.publish_validate_claim_title);
        imageUploadLayout = findViewById(R.id.image_upload_layout);
        remarkView = findViewById(R.id.publish_validate_claim_remark);

        mode = getIntent().getAction(); // 获取打开页面的类型
        String roomId = getIntent().getStringExtra(EXTRA_ROOM_ID_KEY); // 根据 roomId 加载房源信息

        // The rest of the page is set up only after this load returns, because initClaimPage needs
        // the room.
        ApiClient.getInstance().roomApi().getRoom(roomId)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<Room>(new ProgressProvider(this)) {
                    @Override
                    public void onFailure(int errno, String errmsg) {
                        super.onFailure(errno, errmsg);
                        ToastUtil.showError(contextForLoadError(PublishValidateV2Activity.this), errmsg);
                        // Without the room the page cannot work, so it closes with
                        // RESULT_CANCELED.
                        PublishValidateV2Activity.this.setResult(RESULT_CANCELED);
                        PublishValidateV2Activity.this.finish();
                    }

                    @Override
                    public void onSuccess(Room room) {
                        // The room must be stored before bindRoom, because the upload callback
                        // registered there reads it through getRoom.
                        setRoom(PublishValidateV2Activity.this, room);
                        bindRoom(PublishValidateV2Activity.this, room);
                    }
                });
    }

    public final void initClaimPage(Room room) {

        // These fields must be filled before updateClaimTexts, which reads them later in this
        // method.
        claimTitle1 = getString(R.string.room_create_claim_title_1);
        claimTitle2 = getString(R.string.room_create_claim_title_2);
        claimTitle3 = getString(R.string.room_create_claim_title_3);
        claimDesc1 = getString(R.string.room_create_claim_desc_1);
        claimDesc2 = getString(R.string.room_create_claim_desc_shanghai2);
        claimDesc3 = getString(R.string.room_create_claim_desc_3);

        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackKey(null);
            }
        });

        if (ACTION_PUBLISH_MODE.equals(mode)) {
            // 页面作为发布的一环，则提交按钮显示在底部，点击提交完成发布流程
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setBottomButtonTitleTextColor(ContextCompat.getColor(this, R.color.gray_999));

            // throttleFirst passes the first tap and drops further taps for 1500 ms, so a quick
            // double tap submits only once.
            com.jakewharton.rxbinding2.view.RxView.clicks(submitButton.getEnterButton())
                    .throttleFirst(1500, TimeUnit.MILLISECONDS)
                    .subscribe(new io.reactivex.functions.Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            List<MediaFile> mediaFiles = imageUploadLayout.getMediaFiles();

                            // With no photos the user is asked to confirm, and the positive button
                            // still submits without any photos.
                            if (mediaFiles != null && !mediaFiles.isEmpty()) {
                                submitValidation();
                            } else {
                                new ConfirmDialog.Builder(contextForPublishDialog(PublishValidateV2Activity.this))
                                        .setContent(getString(R.string.weibaozhengfangyuanzhenshijian))
                                        .setNegativeButton(R.string.cancel, null)
                                        .setPositiveButton(getString(R.string.xiantijiao), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                submitValidation();
                                            }
                                        })
                                        .show();
                            }
                        }
                    });

        } else {
            // 作为认证页面使用，则提交按钮显示在 toolbar
            titleBar.setRightText(R.string.enter, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<MediaFile> mediaFiles = imageUploadLayout.getMediaFiles();
                    if (mediaFiles != null && !mediaFiles.isEmpty()) {
                        submitValidation();
                    } else {
                        // In edit mode an empty photo set is refused. The title switches to its
                        // error style until onActivityResult resets it after a pick or a photo.
                        claimTitleView.setErrorStyle();
                        new ConfirmDialog.Builder(contextForEditDialog(PublishValidateV2Activity.this))
                                .setContent(getString(R.string.qingshangchuanzhengmingcailiao))
                                .setPositiveButton(R.string.i_know, null)
                                .show();
                    }
                }
            });
            // In edit mode the title bar action replaces the bottom button, so the bottom button
            // is hidden.
            submitButton.setVisibility(View.GONE);
        }

        //设置图片上传控件：选择照片、拍照及上传
        openImagePicker();

        // 根据房源关系显示认证标题和说明
        updateClaimTexts(room);

        // 获取房源已提交图片集合
        ApiClient.getInstance().roomApi().getRoomValidate(room.id)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<RoomValidate>() {
                    @Override
                    public void onFailure(int errno, String errmsg) {
                        super.onFailure(errno, errmsg);
                        ToastUtil.showError(contextForRoomError(PublishValidateV2Activity.this), errmsg);
                    }

                    @Override
                    public void onSuccess(RoomValidate roomValidate) {
                        // A null result leaves both the layout and mediaFilesJson untouched.
                        if (roomValidate == null) {
                            return;
                        }
                        List<Photo> photos = roomValidate.photos;
                        List<MediaFile> mediaFiles = new ArrayList<>();
                        if (photos != null && photos.size() > 0) {
                            for (Photo photo : photos) {
                                MediaFile mediaFile = MediaFile.createMediaImageFromRemote(photo.id, photo.src, true);
                                mediaFiles.add(mediaFile);
                            }
                        }
                        // The layout is set even with an empty list, and its JSON is then
                        // snapshotted. This makes the baseline equal to what the layout reports,
                        // so later comparisons start from no change.
                        imageUploadLayout.setMediaFiles(mediaFiles);
                        mediaFilesJson = imageUploadLayout.getMediaJson();
                    }
                });
    }



    /**
     * Runs when the user has chosen never to be asked again for storage access, and shows the
     * storage permission dialog.
     */
    @permissions.dispatcher.OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void requestSdcardPermission() {
        PermissionUtil.showPermissionDialog(PublishValidateV2Activity.this, PermissionUtil.PermissionType.SDCARD);
    }

    /**
     * Runs when the user has chosen never to be asked again for camera and storage access, and
     * shows the combined permission dialog.
     */
    @permissions.dispatcher.OnNeverAskAgain({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    public void requestCameraPermission() {
        PermissionUtil.showPermissionDialog(PublishValidateV2Activity.this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * Runs when storage permission is denied and shows the same storage permission dialog.
     */
    @permissions.dispatcher.OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    public void onSdcardPermissionGranted() {
        PermissionUtil.showPermissionDialog(PublishValidateV2Activity.this, PermissionUtil.PermissionType.SDCARD);
    }

    /**
     * Runs when camera or storage permission is denied and shows the combined camera and storage
     * dialog.
     */
    @permissions.dispatcher.OnPermissionDenied({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    public void onCameraPermissionGranted() {
        PermissionUtil.showPermissionDialog(PublishValidateV2Activity.this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * 选择图片
     */
    @permissions.dispatcher.NeedsPermission({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    })
    public void pickImages(int totalLen) {
        // Opens the Matisse image picker; the chosen images come back to onActivityResult under
        // request code 4098.
        com.zhihu.matisse.Matisse.from(this)
                .choose(MimeType.ofImage())
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "im.zuber.app.fileprovider"))
                .maxSelectable(totalLen > 9 ? 9 : totalLen)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(4098);
    }

    /**
     * 拍照
     */
    @permissions.dispatcher.NeedsPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    public void takePhoto() {
        // MediaUtils.takePhoto returns the target file, kept in photoFile so the result under
        // request code 4096 can be turned into a MediaFile.
        photoFile = MediaUtils.takePhoto(this, 4096);
    }


    /**
     * Picking and photo taking go through PublishValidateV2ActivityPermissionsDispatcher rather than calling pickImages or
     * takePhoto directly. onRequestPermissionsResult forwards to the same helper.
     */
    public final void openImagePicker() {
        // The layout holds at most 10 items. Its pick and camera actions go through the permission
        // helper, and its upload callback builds tokens for this room.
        imageUploadLayout.setActivity(this)
                .setMaxCount(10)
                .setDialogTitle(getString(R.string.zhengmingcailiaozhaopian))
                .setPickerCallback(new MediaPickListener() {
                    @Override
                    public void onPick(int totalLen) {
                        PublishValidateV2ActivityPermissionsDispatcher.pickImagesWithPermissionCheck(PublishValidateV2Activity.this, totalLen);
                    }
                })
                .setCameraCallback(new ShootListener() {
                    @Override
                    public void onShoot() {
                        PublishValidateV2ActivityPermissionsDispatcher.takePhotoWithPermissionCheck(PublishValidateV2Activity.this);
                    }
                })
                .setUploadCallback(new ValidateUploadCallback(this));
    }

    public void updateClaimTexts(Room room) {
        // Chooses the claim title and remark by relation type. Type 1 uses the second title and
        // description plus a clickable highlighted phrase. Types 2 and 3 and any unknown value use
        // the first. Type 4 uses the third with a line spacing multiplier of 1.2.
        switch (room.propertyRelationType) {
            case 1:
                claimTitleView.setText(claimTitle2);

                remarkView.setText(claimDesc2);
                // The link matches the highlight string inside the remark text and, when tapped,
                // opens the sample pictures page.
                com.klinker.android.link_builder.Link highlightTextBuilder = new com.klinker.android.link_builder.Link(getString(R.string.room_create_claim_desc_highlight))
                        .setTextColor(Color.parseColor("#4A90E2"))
                        .setOnClickListener(new com.klinker.android.link_builder.Link.OnClickListener() {
                            @Override
                            public void onClick(String text) {
                                Intent intent = new Intent(PublishValidateV2Activity.this, ValidateSamplePiscturesAct.class);
                                startActivity(intent);
                            }
                        })
                        .setUnderlined(false);

                List<com.klinker.android.link_builder.Link> builders = new ArrayList<>();
                builders.add(highlightTextBuilder);
                // Applies the link to the remark text set just above, so it must run after
                // setText.
                com.klinker.android.link_builder.LinkBuilder.on(remarkView)
                        .addLinks(builders)
                        .build();
                break;

            case 2:
            case 3:
                claimTitleView.setText(claimTitle1);
                remarkView.setText(claimDesc1);
                break;
            case 4:
                claimTitleView.setText(claimTitle3);
                remarkView.setText(claimDesc3);
                remarkView.setLineSpacing(0, 1.2f);
                break;

            default:
                claimTitleView.setText(claimTitle1);
                remarkView.setText(claimDesc1);
                break;
        }
    }

    /**
     * 提交认证资料
     */
    public final void submitValidation() {
        // Blocks submitting in both modes while UploadQueue reports an upload in progress.
        if (UploadQueue.getInstance().hasPendingTasks()) {
            ToastUtil.showWarning(context, getString(R.string.zhaopianhuoshipinzhengzaishang));
            return;
        }

        // Publish mode runs two requests in sequence: submit the validation, then fetch user info.
        // A failure in either one only shows a toast and keeps the page open.
        if (ACTION_PUBLISH_MODE.equals(mode)) {
            // 提交认证后检测用户是否需要实名认证
            ApiClient.getInstance().roomApi().submitRoomValidate(new IdParamBuilder(room.id))
                    .compose(bindToLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ApiCallback<Boolean>(new ProgressProvider(context)) {
                        @Override
                        public void onFailure(int errno, String errmsg) {
                            super.onFailure(errno, errmsg);
                            ToastUtil.showError(contextForIdentifyError(PublishValidateV2Activity.this), errmsg);
                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            UserCache.getInstance()
                                    .getUserInfo(true)
                                    .compose(PublishValidateV2Activity.this.bindToLifecycle())
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(new ApiCallback<UserInfo>() {
                                        @Override
                                        public void onFailure(int errno, String errmsg) {
                                            super.onFailure(errno, errmsg);
                                            ToastUtil.showError(contextForUserError(PublishValidateV2Activity.this), errmsg);
                                        }

                                        @Override
                                        public void onSuccess(UserInfo userInfo) {
                                            // Users who still need identity verification go to
                                            // IdentifyActivity, and everyone else goes to the
                                            // completion page for this room. Both paths then post
                                            // event 4144 and close this page.
                                            if (userInfo.user.needSubmitIdentityAuth()) {
                                                startActivity(IdentifyActivity.createIntent(contextForIdentify(PublishValidateV2Activity.this)));
                                            } else {
                                                startActivity(PublishRoomCompleteActivity.newIntent(contextForRoomComplete(PublishValidateV2Activity.this), getRoom(PublishValidateV2Activity.this).id));
                                            }
                                            EventBusManager.getInstance()
                                                    .post(4144);
                                            PublishValidateV2Activity.this.finish();
                                        }
                                    });
                        }
                    });
        } else {
            Intent intent = new Intent();
            // RESULT_DATA is true when the photos differ from the loaded snapshot. For example,
            // adding one photo makes the JSON strings differ and returns true, while opening and
            // confirming without changes returns false.
            intent.putExtra("RESULT_DATA", !mediaFilesJson.equals(imageUploadLayout.getMediaJson()));
            finishOkWithResult(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result with an empty pick list returns early and leaves the title style as
        // it is; a cancelled pick still resets the style.
        if (requestCode == 4098) {
            if (resultCode == RESULT_OK && data != null) {
                List<Uri> list = com.zhihu.matisse.Matisse.obtainResult(data);
                if (list == null || list.isEmpty()) {
                    return;
                }
                imageUploadLayout.addImageUris(list);
            }
            claimTitleView.setNormalStyle();
        } else if (requestCode == 4096) {
            // The photo is added only when the camera reported success and a target file exists.
            if (resultCode == RESULT_OK && photoFile != null) {
                MediaFile mediaFile = MediaFile.createMediaImageFile(photoFile);
                List<MediaFile> mediaFiles = new ArrayList<>(1);
                mediaFiles.add(mediaFile);
                imageUploadLayout.addMediaFiles(mediaFiles);
            }
            claimTitleView.setNormalStyle();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Forwards each message event to the layout's upload event handling.
        imageUploadLayout.onUploadEvent(messageEvent);
    }

    @Override
    public boolean handleBackKey(@Nullable KeyEvent event) {
        // 照片或视频未上传完成时，不允许取消操作
        if (UploadQueue.getInstance().hasPendingTasks()) {
            ToastUtil.showHint(context, getString(R.string.publish_upload_video_hint));
            return true;
        }

        // In publish mode back always asks first, and only the exit button closes the page. In
        // edit mode it asks only when the photo JSON differs from the snapshot.
        if (ACTION_PUBLISH_MODE.equals(mode)) {
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(R.string.rp_hint_room_create_on_back)
                    .setPositiveButton(R.string.publish_back_continue, null)
                    .setNegativeButton(R.string.exit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        } else {
            if (!mediaFilesJson.equals(imageUploadLayout.getMediaJson())) {
                new ConfirmDialog.Builder(context)
                        .setTitle(R.string.hint)
                        .setContent(R.string.publish_back_hint)
                        .setPositiveButton(R.string.enter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).setNegativeButton(R.string.cancel, null)
                        .show();
            } else {
                finish();
            }
        }
        // Always consumes back. Leaving happens only through finish().
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets PublishValidateV2ActivityPermissionsDispatcher finish the pick or photo call that was waiting on this permission
        // request.
        PublishValidateV2ActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Static accessor used by ValidateUploadCallback and the submit chain. It returns null until
     * the room load has succeeded.
     */
    public static Room getRoom(PublishValidateV2Activity publishValidateV2Activity) {
        return publishValidateV2Activity.room;
    }

    public static void setMediaFilesJson(PublishValidateV2Activity publishValidateV2Activity, String mediaFilesJson) {
        publishValidateV2Activity.mediaFilesJson = mediaFilesJson;
    }

    public static void setRoom(PublishValidateV2Activity publishValidateV2Activity, Room room) {
        publishValidateV2Activity.room = room;
    }

    public static void bindRoom(PublishValidateV2Activity publishValidateV2Activity, Room room) {
        publishValidateV2Activity.initClaimPage(room);
    }

    public static void submitFromButton(PublishValidateV2Activity publishValidateV2Activity) {
        publishValidateV2Activity.submitValidation();
    }

    /**
     * Each contextFor method returns the activity's context field, which the callbacks use for
     * toasts, dialogs and navigation.
     */
    public static Context contextForLoadError(PublishValidateV2Activity publishValidateV2Activity) {
        return publishValidateV2Activity.context;
    }

    public static Context contextForRoomError(PublishValidateV2Activity publishValidateV2Activity) {
        return publishValidateV2Activity.context;
    }

    public static Context contextForIdentify(PublishValidateV2Activity publishValidateV2Activity) {
        return publishValidateV2Activity.context;
    }

    public static Context contextForIdentifyError(PublishValidateV2Activity publishValidateV2Activity) {
        return publishValidateV2Activity.context;
    }

    public static Context contextForRoomComplete(PublishValidateV2Activity publishValidateV2Activity) {
        return publishValidateV2Activity.context;
    }

    public static Context contextForUserError(PublishValidateV2Activity publishValidateV2Activity) {
        return publishValidateV2Activity.context;
    }

    public static Context contextForEditDialog(PublishValidateV2Activity publishValidateV2Activity) {
        return publishValidateV2Activity.context;
    }

    public static Context contextForPublishDialog(PublishValidateV2Activity publishValidateV2Activity) {
        return publishValidateV2Activity.context;
    }
}
