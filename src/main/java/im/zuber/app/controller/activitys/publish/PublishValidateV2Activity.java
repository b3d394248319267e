/*
 * Lets the user attach proof photos to a room, in either publish or edit mode as chosen by the
 * intent action. onCreate fetches the room, then bindRoom wires the mode-specific submit control,
 * configures the image picker and loads any photos already on file into the upload layout,
 * recording their JSON in mediaJson. Gallery picks and camera shots go through the permission
 * dispatcher, return in onActivityResult and are added to the layout, which uploads them through
 * ValidateUploadCallback. submitValidate and handleBackKey both refuse to proceed while
 * UploadQueue still has pending tasks; publish mode submits to the server, while edit mode only
 * reports whether the photos changed.
 */
package im.zuber.app.controller.activitys.publish;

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

import com.jakewharton.rxbinding2.view.RxView;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import account.MediaUtils;
import account.UserCache;

import api.ApiClient;

import media.MediaPickListener;
import media.TokenProvider;
import media.UploadHandler;

import app.dialog.ConfirmDialog;


import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import im.zuber.android.api.params.IdParamBuilder;
import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.user.RoomValidate;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.widget.PublishEditTitleView;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.uploader.ImageUploadLayout;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import media.MediaSelectHandler;
import listener.ShootListener;

import app.dialog.select.LoadingDialog;

import api.observer.DataDialogObserver;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import rx.RxSchedulers;
import app.util.ToastUtil;

import app.upload.MediaUploader;
import app.upload.UploadQueue;

@RuntimePermissions
public class PublishValidateV2Activity extends ZuberActivity {

    /**
     * Key under which both factory methods store the room id; onCreate reads it back to fetch the
     * room.
     */
    public static final String EXTRA_ROOM_ID = "EXTRA_PUBLISH_VALIDATE_ROOM_ID";

    // 编辑模式
    public static final String ACTION_EDIT = "ACTION_VALIDATE_MODE_EDIT";

    // 发布模式
    public static final String ACTION_PUBLISH = "ACTION_VALIDATE_MODE_PUBLISH";

    public TitleBar titleBar;

    public BottomButton bottomButton;

    public PublishEditTitleView claimTitleView;

    /**
     * The three title and three description strings are filled in bindRoom before updateClaimText
     * runs, because updateClaimText reads them and would show null otherwise.
     */
    public String claimTitle1;

    public String claimTitle2;

    public String claimTitle3;

    public String claimDesc1;

    public String claimDesc2;

    public String claimDesc3;

    public TextView remarkView;

    /**
     * Set only when the getRoom call succeeds; bindRoom, submitValidate and the upload callback's
     * token parameters all dereference room.id, so they rely on that fetch having finished.
     */
    public Room room;

    /**
     * Intent action; any value other than ACTION_PUBLISH, including null, takes the edit-mode
     * branches in bindRoom, submitValidate and handleBackKey.
     */
    public String action;

    public ImageUploadLayout imageUploadLayout;

    /**
     * Snapshot of the layout's media JSON taken right after the stored photos are loaded. Edit
     * mode compares it with the current JSON to decide whether anything changed; if the photo load
     * fails or returns null, the comparison is made against the initial "[]".
     */
    public String mediaJson = "[]";

    /**
     * Builds an intent that opens the screen in edit mode for the given room.
     */
    public static Intent newEditIntent(Context context, String roomId) {
        Intent intent = new Intent(context, PublishValidateV2Activity.class);
        intent.setAction(ACTION_EDIT);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        return intent;
    }

    /**
     * Builds an intent that opens the screen in publish mode for the given room.
     */
    public static Intent newPublishIntent(Context context, String roomId) {
        Intent intent = new Intent(context, PublishValidateV2Activity.class);
        intent.setAction(ACTION_PUBLISH);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_validate_v2);

        // Views are looked up before the room request starts, because its success callback calls
        // bindRoom, which uses all of them.
        titleBar = findViewById(R.id.title_bar);
        bottomButton = findViewById(R.id.btn_enter);
        claimTitleView = findViewById(R.id.publish_validate_claim_title);
        imageUploadLayout = findViewById(R.id.image_upload_layout);
        remarkView = findViewById(R.id.publish_validate_claim_remark);

        action = getIntent().getAction();
        String roomId = getIntent().getStringExtra(EXTRA_ROOM_ID);

        // Loads the room behind a loading dialog, tied to the activity lifecycle. On an API error
        // the screen shows the message and closes with RESULT_CANCELED; on success the room is
        // stored and bound.
        ApiClient.getInstance().getRoomApi().getRoom(roomId)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<Room>(new LoadingDialog(this)) {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);
                        ToastUtil.showError(PublishValidateV2Activity.this.context, msg);
                        setResult(RESULT_CANCELED);
                        finish();
                    }

                    @Override
                    public void onData(Room data) {
                        room = data;
                        bindRoom(data);
                    }
                });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        imageUploadLayout.onUploadEvent(event);
    }

    /**
     * 设置拍照、选择相册的参数
     */
    public final void setupImagePicker() {
        // Allows up to 10 items in the layout. The pick callback forwards the layout's request
        // code to pickPhotos, where it becomes the selection limit, and the camera callback starts
        // capturePhoto; both go through the generated permission checks.
        imageUploadLayout
                .setActivity(this)
                .setMaxCount(10)
                .setDialogTitle(getString(R.string.zhengmingcailiaozhaopian))
                .setMultiSelect(false)
                .setPreviewEnabled(true)
                .setPickerCallback(new MediaPickListener() {
                    @Override
                    public void onPick(int requestCode) {
                        PublishValidateV2ActivityPermissionsDispatcher.pickPhotosWithPermissionCheck(PublishValidateV2Activity.this, requestCode);
                    }
                })
                .setCameraCallback(new ShootListener() {
                    @Override
                    public void onShoot() {
                        PublishValidateV2ActivityPermissionsDispatcher.capturePhotoWithPermissionCheck(PublishValidateV2Activity.this);
                    }
                })
                .setUploadCallback(new ValidateUploadCallback(this));
    }

    /**
     * Loads the claim strings, wires the back button and the mode-specific submit control,
     * configures the picker, chooses the claim texts, then fetches the existing validation photos.
     * The strings must be loaded before updateClaimText runs.
     */
    public final void bindRoom(Room room) {
        claimTitle1 = getString(R.string.room_create_claim_title_1);
        claimTitle2 = getString(R.string.room_create_claim_title_2);
        claimTitle3 = getString(R.string.room_create_claim_title_3);
        claimDesc1 = getString(R.string.room_create_claim_desc_1);
        claimDesc2 = getString(R.string.room_create_claim_desc_shanghai2);
        claimDesc3 = getString(R.string.room_create_claim_desc_3);

        // Routes the title-bar back button through handleBackKey with a null event, so it gets the
        // same upload check and confirmation dialogs as the hardware back key.
        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackKey(null);
            }
        });

        if (ACTION_PUBLISH.equals(action)) {
            bottomButton.setVisibility(View.VISIBLE);
            bottomButton.setBottomButtonTitleTextColor(ContextCompat.getColor(this, R.color.gray_999));
            // throttleFirst keeps only the first tap in each 1500 ms window, so a quick double tap
            // cannot submit twice. With no photos the user is warned but may still submit.
            RxView.clicks(bottomButton.getEnterButton())
                    .throttleFirst(1500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            List<MediaFile> files = imageUploadLayout.getMediaFiles();
                            if (files == null || files.isEmpty()) {
                                new ConfirmDialog.Builder(PublishValidateV2Activity.this.context)
                                        .setContent(getString(R.string.weibaozhengfangyuanzhenshijian))
                                        .setNegativeButton(R.string.cancel, null)
                                        .setPositiveButton(getString(R.string.xiantijiao), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                submitValidate();
                                            }
                                        }).show();
                            } else {
                                submitValidate();
                            }
                        }
                    });
        } else {
            // Edit mode submits from the title bar's right text and hides the bottom button. Here
            // an empty photo list marks the title with the error style, shows an informational
            // dialog and stops without submitting.
            titleBar.setRightText(R.string.enter, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<MediaFile> files = imageUploadLayout.getMediaFiles();
                    if (files == null || files.isEmpty()) {
                        claimTitleView.setErrorStyle();
                        new ConfirmDialog.Builder(PublishValidateV2Activity.this.context)
                                .setContent(getString(R.string.qingshangchuanzhengmingcailiao))
                                .setPositiveButton(R.string.i_know, null).show();
                        return;
                    }
                    submitValidate();
                }
            });
            bottomButton.setVisibility(View.GONE);
        }
        setupImagePicker();

        updateClaimText(room);

        // Fetches the room's stored validation photos without a loading dialog. Each photo becomes
        // a remote image entry, and mediaJson is read only after setMediaFiles, so the snapshot
        // matches what the layout shows at start.
        ApiClient.getInstance().getRoomApi().getValidate(room.id)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<RoomValidate>() {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);
                        ToastUtil.showError(PublishValidateV2Activity.this.context, msg);
                    }

                    @Override
                    public void onData(RoomValidate data) {
                        if (data != null) {
                            List<Photo> photoList = data.photos;
                            List<MediaFile> mediaFileList = new ArrayList<>();
                            if (photoList != null && photoList.size() > 0) {
                                for (Photo photo : photoList) {
                                    mediaFileList.add(MediaFile.createMediaImageFromRemote(photo.id, photo.src, true));
                                }
                            }
                            imageUploadLayout.setMediaFiles(mediaFileList);
                            mediaJson = imageUploadLayout.getMediaJson();
                        }
                    }
                });
    }

    /**
     * The request code from the layout sets the selection limit, capped at 9: for example, 12
     * allows 9 images and 3 allows 3. The result comes back to onActivityResult with request code
     * 4098.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void pickPhotos(int requestCode) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .captureStrategy(new CaptureStrategy(true, "im.zuber.app.fileprovider"))
                .maxSelectable(requestCode > 9 ? 9 : requestCode)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine()).forResult(4098);
    }

    /**
     * Does nothing but show a toast while uploads are pending. Publish mode applies the validation
     * for the room, then forces a user-info refresh, and only after that posts event 4145 and
     * finishes OK; an error at either step shows a toast and keeps the screen open.
     */
    public final void submitValidate() {
        // 检查是否还有文件在上传中
        if (UploadQueue.getInstance().hasPendingTasks()) {
            ToastUtil.show(context, getString(R.string.zhaopianhuoshipinzhengzaishang));
            return;
        }

        if (ACTION_PUBLISH.equals(action)) {
            ApiClient.getInstance().getRoomApi().applyValidate(new IdParamBuilder(room.id))
                    .compose(bindToLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new DataDialogObserver<Boolean>(new LoadingDialog(context)) {
                        @Override
                        public void onApiError(int code, String msg) {
                            super.onApiError(code, msg);
                            ToastUtil.showError(PublishValidateV2Activity.this.context, msg);
                        }

                        @Override
                        public void onData(Boolean data) {
                            UserCache.getInstance()
                                    .getUserInfo(true)
                                    .compose(bindToLifecycle())
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(new DataDialogObserver<UserInfo>() {
                                        @Override
                                        public void onApiError(int code, String msg) {
                                            super.onApiError(code, msg);
                                            ToastUtil.showError(PublishValidateV2Activity.this.context, msg);
                                        }

                                        @Override
                                        public void onData(UserInfo data) {
                                            EventBusManager.getInstance().post(4145);
                                            finishOk();
                                        }
                                    });
                        }
                    });
        } else {
            Intent outIntent = new Intent();
            // RESULT_DATA is true when the current media JSON differs from the snapshot; for
            // example, a photo added after loading makes the strings differ and returns true.
            outIntent.putExtra("RESULT_DATA", !mediaJson.equals(imageUploadLayout.getMediaJson()));
            finishOkWithResult(outIntent);
        }
    }

    /**
     * Picks the claim title and remark by propertyRelationType: 4 uses the third pair, 1 uses the
     * second pair plus a link, and 2, 3 or any other value uses the first pair.
     */
    public void updateClaimText(Room room) {
        switch (room.propertyRelationType) {
            case 4:
                claimTitleView.setText(claimTitle3);
                remarkView.setText(claimDesc3);
                remarkView.setLineSpacing(0, 1.2f);
                break;
            case 1:
                claimTitleView.setText(claimTitle2);
                remarkView.setText(claimDesc2);
                // Highlights the given phrase inside the remark in a fixed blue without underline;
                // tapping it opens the sample pictures screen. LinkBuilder runs after setText, so
                // it acts on the text that was just set.
                Link link = new Link(getString(R.string.room_create_claim_desc_highlight)).setTextColor(Color.parseColor("#4A90E2")).setOnClickListener(new Link.OnClickListener() {

                    @Override
                    public void onClick(String clickedText) {
                        startActivity(new Intent(PublishValidateV2Activity.this, ValidateSamplePiscturesAct.class));
                    }

                }).setUnderlined(false);

                List<Link> links = new ArrayList<>();
                links.add(link);

                LinkBuilder.on(remarkView).addLinks(links).build();
                break;
            case 2:
            case 3:
            default:
                claimTitleView.setText(claimTitle1);
                remarkView.setText(claimDesc1);
                break;

        }
    }

    /**
     * Always returns true, so the key is consumed and the screen closes only through
     * cancelAndFinish. Pending uploads block leaving; publish mode always asks for confirmation;
     * edit mode asks only when the media JSON differs from the snapshot and otherwise closes at
     * once.
     */
    @Override
    public boolean handleBackKey(KeyEvent event) {
        // 检查是否还有文件在上传中
        if (UploadQueue.getInstance().hasPendingTasks()) {
            ToastUtil.show(context, R.string.publish_upload_video_hint);
            return true;
        }
        if (ACTION_PUBLISH.equals(action)) {
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(R.string.rp_hint_room_create_on_back)
                    .setPositiveButton(R.string.publish_back_continue, null)
                    .setNegativeButton(R.string.exit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelAndFinish();
                        }
                    })
                    .show();
        } else {
            if (!mediaJson.equals(imageUploadLayout.getMediaJson())) {
                new ConfirmDialog.Builder(context)
                        .setTitle(R.string.hint)
                        .setContent(R.string.publish_back_hint)
                        .setPositiveButton(R.string.enter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelAndFinish();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            } else {
                cancelAndFinish();
            }
        }

        return true;
    }

    /**
     * Request code 4098 is the gallery pick and 4096 the camera shot. Each resets the title to its
     * normal style, clearing the error style set by an empty edit-mode submit. A null or empty URI
     * list returns before that reset.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4098) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    List<Uri> uriList = Matisse.obtainResult(data);
                    if (uriList == null || uriList.isEmpty()) return;
                    imageUploadLayout.addImageUris(uriList);
                }
            }
            claimTitleView.setNormalStyle();
        } else if (requestCode == 4096) {
            // cameraFile is the file that capturePhoto prepared; it is added as a single local
            // image only when the camera reports success.
            if (resultCode == RESULT_OK && cameraFile != null) {
                MediaFile file = MediaFile.createMediaImageFile(cameraFile);
                List<MediaFile> files = new ArrayList<>(1);
                files.add(file);
                imageUploadLayout.addMediaFiles(files);
            }
            claimTitleView.setNormalStyle();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishValidateV2ActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @permissions.dispatcher.OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showStorageRationale() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    @permissions.dispatcher.OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraRationale() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @permissions.dispatcher.OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageDenied() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.SDCARD);
    }

    @permissions.dispatcher.OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraDenied() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * Set by capturePhoto and read when the 4096 result arrives; it keeps the last value between
     * captures.
     */
    public File cameraFile;

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void capturePhoto() {
        // Launches the camera with request code 4096, which onActivityResult matches.
        cameraFile = MediaUtils.takePhoto(this, 4096);
    }

    /**
     * Supplies the upload details for this screen's photos: token parameters tagged with category
     * "room_validate", the inherited from value and the current room's id.
     */
    public class ValidateUploadCallback extends MediaSelectHandler {

        PublishValidateV2Activity activity;

        public ValidateUploadCallback(PublishValidateV2Activity activity) {
            this.activity = activity;
        }

        @Override
        public FileTokenParamBuilder buildTokenParams(int fileCount) {
            FileTokenParamBuilder paramBuilder = new FileTokenParamBuilder();
            paramBuilder.category = "room_validate";
            paramBuilder.count = fileCount;
            paramBuilder.from = from;
            paramBuilder.roomId = activity.room.id;
            return paramBuilder;
        }

        @Override
        public void uploadFiles(List<MediaFile> mediaFiles) {
            // The upload handler is given parameters built with a count of 0, while the token
            // source builds its own with the real count on each request.
            MediaUploader.create(new ValidateTokenSource(this))
                    .setUploadHandler(new UploadHandler(buildTokenParams(0)))
                    .upload(mediaFiles);
        }


        /**
         * Requests one upload token per file from the file API, using this callback's parameters,
         * and returns the observable on the background scheduler.
         */
        public class ValidateTokenSource implements TokenProvider {

            ValidateUploadCallback callback;

            public ValidateTokenSource(ValidateUploadCallback callback) {
                this.callback = callback;
            }

            @Override
            public Observable<Response<List<String>>> requestTokens(int fileCount) {
                FileTokenParamBuilder paramBuilder = callback.buildTokenParams(fileCount);
                return ApiClient.getInstance().getFileApi().getUploadTokens(paramBuilder.build())
                        .compose(RxSchedulers.background());
            }
        }
    }

}
