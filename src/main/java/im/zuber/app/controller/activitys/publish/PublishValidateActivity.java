/*
 * Lets the user attach proof photos of their relationship to a room listing, in a publish or an
 * edit mode chosen by the intent action. onCreate reads the Room from the intent and sets up the
 * controls for the mode. It fills the claim title and remark from the room's relation text, then
 * loads already saved proof photos from the server and keeps their JSON in mediaFilesJson as a
 * baseline. Gallery and camera picks go through the generated permission dispatcher and return
 * through onActivityResult into imageUploadLayout, which uploads via ValidateImageUploadCallback.
 * Publishing posts the room and then opens identity verification or the completion screen, while
 * edit mode only reports whether the photo JSON differs from the baseline.
 */
package im.zuber.app.controller.activitys.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import im.zuber.android.api.params.room.RoomEditParamBuilder;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.user.RoomValidate;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.identify.IdentifyActivity;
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

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import media.MediaPickListener;

import account.MediaUtils;
import account.UserCache;

import app.util.ToastUtil;

import progress.ProgressProvider;
import listener.ShootListener;

import api.ApiClient;
import callback.ApiCallback;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import io.reactivex.functions.Consumer;
import rx.RxSchedulers;
import app.upload.UploadQueue;
import app.dialog2.PublishHintDialog;

/**
 * The permissions.dispatcher annotation generates PublishValidateActivityPermissionsDispatcher,
 * which supplies the WithPermissionCheck entry points used below and handles permission results.
 */
@RuntimePermissions
public class PublishValidateActivity extends ZuberActivity {
    /**
     * Carries the whole Room parcelable, not only an id, despite the key name.
     */
    public static final String EXTRA_ROOM_ID = "EXTRA_PUBLISH_VALIDATE_ROOM_ID";

    /**
     * Any action other than ACTION_PUBLISH, including a null action, falls into the edit branches
     * throughout the class.
     */
    public static final String ACTION_PUBLISH = "ACTION_VALIDATE_MODE_PUBLISH";

    public static final String ACTION_EDIT = "ACTION_VALIDATE_MODE_EDIT";

    public String action;

    public Room room;

    /**
     * Set by takePhotoWithCamera before the camera opens, and read back when request code 4096
     * returns.
     */
    public File photoFile;

    public TitleBar titleBar;

    public BottomButton bottomButton;
    public PublishEditTitleView titleView;
    public ImageUploadLayout imageUploadLayout;
    /**
     * Baseline JSON of the photos the server already holds; it stays "[]" until getRoomValidate
     * succeeds with a non-null body. handleBackKey and the edit branch of submitRoom compare the
     * layout's current JSON against it.
     */
    public String mediaFilesJson = "[]";

    /**
     * Relation labels matched by exact string equality against room.propertyRelation in
     * updateClaimTexts.
     */
    public String leaseExplainTop0;
    public String leaseExplainTop1;
    public String leaseExplainTop2;
    public String leaseExplainTop3;
    public String leaseExplainTop4;
    public TextView remarkView;

    // 确权发布的提示文案
    public String claimTitle1;
    public String claimTitle2;
    public String claimTitle3;
    public String claimTitle4;
    public String claimDesc1;
    public String claimDesc2;
    public String claimDesc3;
    public String claimDesc4;
    public String claimDescShanghai;

    public static Intent createPublishIntent(Context context, Room room) {
        Intent intent = new Intent(context, PublishValidateActivity.class);
        intent.setAction(ACTION_PUBLISH);
        intent.putExtra(EXTRA_ROOM_ID, room);
        return intent;
    }

    /**
     * An edit-mode caller receives RESULT_OK with a boolean "RESULT_DATA" extra from submitRoom.
     */
    public static Intent createEditIntent(Context context, Room room) {
        Intent intent = new Intent(context, PublishValidateActivity.class);
        intent.setAction(ACTION_EDIT);
        intent.putExtra(EXTRA_ROOM_ID, room);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_validate_v2);
        Intent intent = getIntent();
        action = intent.getAction();
        // The Room must not be null here: room.id and room.propertyRelation are dereferenced later
        // in onCreate without checks.
        room = getIntent().getParcelableExtra(EXTRA_ROOM_ID);

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        bottomButton = findViewById(R.id.btn_enter);
        titleView = findViewById(R.id.publish_validate_claim_title);
        imageUploadLayout = findViewById(R.id.image_upload_layout);
        remarkView = findViewById(R.id.publish_validate_claim_remark);

        leaseExplainTop0 = getString(R.string.publish_room_relation_lease_explain_top_0);
        leaseExplainTop1 = getString(R.string.publish_room_relation_lease_explain_top_1);
        leaseExplainTop2 = getString(R.string.publish_room_relation_lease_explain_top_2);
        leaseExplainTop3 = getString(R.string.publish_room_relation_lease_explain_top_3);
        leaseExplainTop4 = getString(R.string.publish_room_relation_lease_explain_top_4);

        claimTitle1 = getString(R.string.room_create_claim_title_1);
        claimTitle2 = getString(R.string.room_create_claim_title_2);
        claimTitle3 = getString(R.string.room_create_claim_title_3);
        claimTitle4 = getString(R.string.room_create_claim_title_4);
        claimDesc1 = getString(R.string.room_create_claim_desc_1);
        claimDesc2 = getString(R.string.room_create_claim_desc_2);
        claimDesc3 = getString(R.string.room_create_claim_desc_3);
        claimDesc4 = getString(R.string.room_create_claim_desc_4);
        claimDescShanghai = getString(R.string.room_create_claim_desc_shanghai2);

        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar back arrow goes through the same guards as the hardware back key,
                // passing a null event.
                handleBackKey(null);
            }
        });
        if (ACTION_PUBLISH.equals(this.action)) {
            titleBar.setNameImageRes(R.drawable.title_bar_title_icon).setNameLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    (new PublishHintDialog(context)).show();
                }
            });

            // Publish mode submits from the bottom button; the gray title color is only cosmetic.
            bottomButton.setBottomButtonTitleTextColor(ContextCompat.getColor(this, R.color.gray_999));
            // throttleFirst passes the first click and drops any further clicks for 1500 ms, so a
            // quick double tap doesn't call submitRoom twice.
            com.jakewharton.rxbinding2.view.RxView.clicks(bottomButton.getEnterButton()).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    List<MediaFile> list = imageUploadLayout.getMediaFiles();
                    // In publish mode, having no photos only warns: the positive button still
                    // submits without proof.
                    if (list == null || list.isEmpty()) {
                        new ConfirmDialog.Builder(context)
                                .setContent(getString(R.string.weibaozhengfangyuanzhenshijian))
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(getString(R.string.xiantijiao), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        submitRoom();
                                    }
                                })
                                .show();
                    } else {
                        submitRoom();
                    }
                }
            });

        } else {
            // 保存
            titleBar.setRightText(R.string.enter, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<MediaFile> list = imageUploadLayout.getMediaFiles();
                    if (list == null || list.isEmpty()) {
                        // In edit mode, an empty list blocks saving: the title turns to its error
                        // style and the dialog has only an acknowledge button.
                        titleView.setErrorStyle();
                        new ConfirmDialog.Builder(context)
                                .setContent(getString(R.string.qingshangchuanzhengmingcailiao))
                                .setPositiveButton(R.string.i_know, null)
                                .show();
                    } else {
                        submitRoom();
                    }
                }
            });
            // Edit mode saves from the title bar's right text instead, so the bottom button is
            // hidden.
            bottomButton.setVisibility(View.GONE);
        }

        // The uploader is configured before the server request below, so the photos that
        // setMediaFiles loads land in a fully set up layout.
        setupImageUploader();
        updateClaimTexts(room);

        // Each returned Photo becomes a remote MediaFile built from its id and src. An empty or
        // null photo list still calls setMediaFiles with an empty list.
        ApiClient.getInstance().roomApi()
                .getRoomValidate(room.id)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<RoomValidate>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        ToastUtil.showError(context, msg);
                    }

                    @Override
                    public void onSuccess(RoomValidate validate) {
                        if (validate != null) {
                            List<Photo> photos = validate.photos;
                            List<MediaFile> list = new ArrayList<>();
                            if (photos != null && photos.size() > 0) {
                                for (Photo photo : photos) {
                                    list.add(MediaFile.createMediaImageFromRemote(photo.id, photo.src, true));
                                }
                            }
                            imageUploadLayout.setMediaFiles(list);
                            // Taken right after loading, so the baseline matches exactly what the
                            // layout serialises for the server's photos. Any later add or remove
                            // then makes the JSON differ.
                            mediaFilesJson = imageUploadLayout.getMediaJson();
                        }
                    }
                });
    }

    public final void setupImageUploader() {
        // At most 10 photos. Pick and camera requests go through the permission dispatcher instead
        // of calling the annotated methods directly.
        imageUploadLayout.setActivity(this)
                .setMaxCount(10)
                .setDialogTitle(getString(R.string.zhengmingcailiaozhaopian))
                .setPickerCallback(new MediaPickListener() {
                    @Override
                    public void onPick(int layoutIndex) {
                        // layoutIndex is passed through to pickImagesMatisse unchanged.
                        PublishValidateActivityPermissionsDispatcher.pickImageFromGalleryWithPermissionCheck(PublishValidateActivity.this, layoutIndex);
                    }
                })
                .setCameraCallback(new ShootListener() {
                    @Override
                    public void onShoot() {
                        PublishValidateActivityPermissionsDispatcher.takePhotoWithCameraWithPermissionCheck(PublishValidateActivity.this);
                    }
                })
                .setUploadCallback(new ValidateImageUploadCallback(this));
    }

    /**
     * Runs when storage permission was denied with "never ask again", so it can only point the
     * user to the permission dialog.
     */
    @permissions.dispatcher.OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void openSdcardWithPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    @permissions.dispatcher.OnNeverAskAgain({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void openCameraSdcardWithPermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @NeedsPermission({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void takePhotoWithCamera() {
        // Request code 4096 must match the camera branch in onActivityResult. The returned file is
        // kept so the result can be read from it.
        photoFile = MediaUtils.takePhoto(this, 4096);
    }

    @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
    public void pickImageFromGallery(int layoutIndex) {
        // Request code 4098 must match the gallery branch in onActivityResult.
        MediaUtils.pickImagesMatisse(this, layoutIndex, 4098);
    }

    @permissions.dispatcher.OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onSdcardPermissionDenied() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    @permissions.dispatcher.OnPermissionDenied({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onCameraSdcardPermissionDenied() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * The guards run in order: relation, then lease description, then pending uploads. The first
     * failure shows a message and returns without any network call.
     */
    public final void submitRoom() {
        if (TextUtils.isEmpty(room.propertyRelation)) {
            ToastUtil.showError(context, getString(R.string.qingxuanzeyucifangyuandeguanxi));
            return;
        }

        if (TextUtils.isEmpty(room.leaseDesc)) {
            ToastUtil.showError(context, getString(R.string.qingxuanzeyusheiqiandinghetong));
            return;
        }

        // The upload queue is checked so the room isn't submitted while photos are still
        // uploading.
        if (UploadQueue.getInstance().hasPendingTasks()) {
            ToastUtil.showInfo(context, getString(R.string.zhaopianhuoshipinzhengzaishang));
            return;
        }

        if (ACTION_PUBLISH.equals(this.action)) {
            // The ProgressProvider passed to the callback covers the publish request with a
            // progress indicator.
            ApiClient.getInstance().roomApi()
                    .publishRoom(new RoomEditParamBuilder(context, room))
                    .compose(bindToLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ApiCallback<Room>(new ProgressProvider(context)) {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            ToastUtil.showError(context, msg);
                        }

                        @Override
                        public void onSuccess(Room room) {
                            // After the room is published, user info is fetched so
                            // needSubmitIdentityAuth can decide the next screen. If this fetch
                            // fails, the error is only shown and the activity stays open.
                            UserCache.getInstance().getUserInfo(true).compose(bindToLifecycle()).compose(RxSchedulers.applySchedulers()).subscribe(new ApiCallback<UserInfo>() {
                                @Override
                                public void onError(int code, String msg) {
                                    super.onError(code, msg);
                                    ToastUtil.showError(context, msg);
                                }

                                @Override
                                public void onSuccess(UserInfo userInfo) {
                                    if (userInfo.user.needSubmitIdentityAuth()) {
                                        // 去身份认证页面
                                        startActivity(IdentifyActivity.createIntent(context));
                                    } else {
                                        // This uses the activity's room id, because the callback
                                        // parameter named room shadows the field.
                                        startActivity(PublishRoomCompleteActivity.newIntent(context, PublishValidateActivity.this.room.id));
                                    }

                                    // Event 4144 is posted before finish(), whichever screen was
                                    // opened.
                                    EventBusManager.getInstance().post(4144);
                                    finish();
                                }
                            });
                        }
                    });
        } else {
            // Edit mode makes no request here and returns whether the photos changed. For example,
            // baseline "[]" plus one added photo gives true, and removing then re-adding nothing
            // gives false.
            Intent intent = new Intent();
            intent.putExtra("RESULT_DATA", !mediaFilesJson.equals(imageUploadLayout.getMediaJson()));
            finishOkWithResult(intent);
        }
    }

    /**
     * An empty relation leaves the views with their layout text. Labels 0, 1 and 2 share title 1
     * and desc 1. Label 3 gets title 2 and the Shanghai text with a link, label 4 gets title 3 and
     * desc 3, and any other text gets title 4 and desc 4.
     */
    public void updateClaimTexts(Room room) {
        if (!TextUtils.isEmpty(room.propertyRelation)) {
            if (room.propertyRelation.equals(leaseExplainTop1) || room.propertyRelation.equals(leaseExplainTop0)) {
                titleView.setText(claimTitle1);
                remarkView.setText(claimDesc1);
            } else if (room.propertyRelation.equals(leaseExplainTop2)) {
                titleView.setText(claimTitle1);
                remarkView.setText(claimDesc1);
            } else if (room.propertyRelation.equals(leaseExplainTop3)) {
                titleView.setText(claimTitle2);
                remarkView.setText(claimDescShanghai);

                // The highlight string inside the Shanghai text becomes a colored, non-underlined
                // link that opens ValidateSamplePiscturesAct.
                com.klinker.android.link_builder.Link link = new com.klinker.android.link_builder.Link(getString(R.string.room_create_claim_desc_highlight))
                        .setTextColor(Color.parseColor("#4A90E2"))
                        .setOnClickListener(new com.klinker.android.link_builder.Link.OnClickListener() {
                            @Override
                            public void onClick(String value) {
                                startActivity(new Intent(PublishValidateActivity.this, ValidateSamplePiscturesAct.class));
                            }
                        })
                        .setUnderlined(false);

                List<com.klinker.android.link_builder.Link> list = new ArrayList<>();
                list.add(link);
                // LinkBuilder is applied after setText because it builds on the text the view
                // currently holds.
                com.klinker.android.link_builder.LinkBuilder.on(remarkView).addLinks(list).build();

            } else if (room.propertyRelation.equals(leaseExplainTop4)) {
                titleView.setText(claimTitle3);
                remarkView.setText(claimDesc3);
            } else {
                titleView.setText(claimTitle4);
                remarkView.setText(claimDesc4);
            }
        }
    }

    @Override
    public boolean handleBackKey(KeyEvent event) {
        // 阻止上传视频过程中退出发布
        if (UploadQueue.getInstance().hasPendingTasks()) {
            ToastUtil.showHint(context, getString(R.string.publish_upload_video_hint));
            return true;
        }

        if (ACTION_PUBLISH.equals(this.action)) {
            // Publish mode always asks before leaving. Only the negative "exit" button finishes,
            // and the positive button keeps the user here.
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(R.string.rp_hint_room_create_on_back)
                    .setPositiveButton(R.string.publish_back_continue, null)
                    .setNegativeButton(R.string.exit, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    })
                    .show();
        } else {
            // Edit mode asks for confirmation only when the current photo JSON differs from the
            // server baseline, and otherwise closes at once.
            if (!mediaFilesJson.equals(imageUploadLayout.getMediaJson())) {
                new ConfirmDialog.Builder(context)
                        .setTitle(R.string.hint)
                        .setContent(R.string.publish_back_hint)
                        .setPositiveButton(R.string.enter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            } else {
                finish();
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result: a cancel or missing data still resets the title style, but an OK result
        // with no URIs returns before setNormalStyle.
        if (requestCode == 4098) {
            if (resultCode == RESULT_OK && data != null) {
                List<Uri> uris = com.zhihu.matisse.Matisse.obtainResult(data);
                if (uris == null || uris.isEmpty()) {
                    return;
                }

                imageUploadLayout.addImageUris(uris);
            }

            titleView.setNormalStyle();
        } else if (requestCode == 4096) {
            // Camera result: the photo taken is added as a single local MediaFile. If photoFile is
            // null or the user cancelled, nothing is added and the style still resets.
            if (resultCode == RESULT_OK && photoFile != null) {
                MediaFile mf = MediaFile.createMediaImageFile(photoFile);
                List<MediaFile> list = new ArrayList<>(1);
                list.add(mf);
                imageUploadLayout.addMediaFiles(list);
            }

            titleView.setNormalStyle();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Every message event is also forwarded to the upload layout after the base handling.
        imageUploadLayout.onUploadEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher matches the request code and calls the NeedsPermission method,
        // or the denied or never-ask-again handler.
        PublishValidateActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
