/*
 * Lets the user shoot one identity-document photo, upload it and submit the identity request
 * passed in by the caller. Tapping the upload view either opens the camera behind a runtime
 * permission check or shows the taken image for review, where an OK result reopens the camera. The
 * camera result hands photoFile to the upload view, whose upload progress arrives through
 * onMessageEvent. submit requires a photo, an empty upload queue and a file status of 1 before
 * sending identifyParamBuilder with its submit flag set. Pressing back while uploads are pending
 * asks before cancelling them all.
 */
package im.zuber.app.controller.activitys.identify;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import callback.ApiCallback;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import im.zuber.android.api.params.user.IdentifyParamBuilder;
import im.zuber.app.R;
import im.zuber.app.controller.LocationActivity;
import im.zuber.app.controller.activitys.publish.PublishRoomCompleteActivity;
import im.zuber.common.activitys.IdentyImageActivity;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.uploader.ImageUploadView;
import im.zuber.common.widget.titlebar.TitleBar;

import app.dialog.ConfirmDialog;

import java.io.File;

import app.upload.UploadQueue;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import account.MediaUtils;

import app.util.ToastUtil;

import progress.ProgressProvider;
import api.ApiClient;

import rx.RxSchedulers;
import media.MediaPickListener;

@RuntimePermissions
public class IdentifyTakePhotoActivity extends LocationActivity {
    public static final String TAG = "IdentifyTakePhotoActivity";

    public static final boolean ENABLED = true;

    public TitleBar titleBar;
    public ImageUploadView imageUploadView;
    public Button enterButton;

    /**
     * Read from the intent in onCreate; submit sets its submit flag, reads identityCardType and
     * sends it, so the page must be started through one of the newIntent helpers.
     */
    public IdentifyParamBuilder identifyParamBuilder;

    /**
     * Non-null only via newIntentWithRoomId; a successful submit then also opens the
     * publish-complete page for this room.
     */
    public String roomId;

    /**
     * Where the camera writes the photo; set by takePhoto and read when request 4096 returns
     * RESULT_OK.
     */
    public File photoFile;

    public static Intent newIntent(Context activity, IdentifyParamBuilder builder) {
        Intent intent = new Intent(activity, IdentifyTakePhotoActivity.class);
        intent.putExtra("identifyParamBuilder", builder);
        return intent;
    }

    public static Intent newIntentWithRoomId(Context activity, IdentifyParamBuilder builder, String roomId) {
        Intent intent = new Intent(activity, IdentifyTakePhotoActivity.class);
        intent.putExtra("identifyParamBuilder", builder);
        intent.putExtra("EXTRA_ROOM_ID", roomId);
        return intent;
    }

    /**
     * Not called directly in this class; it runs through the dispatcher's permission check. The
     * request code passed, 4096, is the one matched in onActivityResult.
     */
    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void takePhoto() {
        photoFile = MediaUtils.takePhoto(this, 4096);
    }

    @Override
    public boolean handleBackKey(KeyEvent event) {
        // Leaving mid-upload needs confirmation. Confirming cancels every task in the shared
        // UploadQueue and then finishes; cancelling keeps the page open. Both branches return
        // true.
        if (UploadQueue.getInstance().hasPendingTasks()) {
            new ConfirmDialog.Builder(context)
                    .setTitle(R.string.hint)
                    .setContent(getString(R.string.zhaopianzhengzaishangchuanzhon))
                    .setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UploadQueue.getInstance().cancelAll();
                            finish();
                        }
                    }).setNegativeButton(R.string.cancel, null)
                    .show();
            return true;
        }
        finish();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 4096: 拍照返回，4104: 查看大图后重新拍摄
        if (4096 == requestCode) {
            if (RESULT_OK == resultCode) {
                // Only an OK result with a recorded file updates the view; a cancelled camera
                // leaves the earlier photo, if any, in place.
                if (photoFile != null) {
                    imageUploadView.setMediaFile(MediaFile.createMediaImageFile(photoFile), true);
                }
            }
        } else if (RESULT_OK == resultCode && 4104 == requestCode) {
            // The review screen returned OK, so the camera is reopened through the same permission
            // check.
            IdentifyTakePhotoActivityPermissionsDispatcher.takePhotoWithPermissionCheck(IdentifyTakePhotoActivity.this);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_register_takephoto);

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        imageUploadView = (ImageUploadView) findViewById(R.id.image_upload_view);
        enterButton = (Button) findViewById(R.id.btn_enter);

        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // handleBackKey never reads its event, so passing null here is fine.
        titleBar.setBackButtonListener(new View.OnClickListener() {
            public void onClick(View v) {
                handleBackKey(null);
            }
        });

        // getParcelableExtra yields null when the extra was not put by the helpers, and submit
        // would then fail on it.
        identifyParamBuilder = getIntent().getParcelableExtra("identifyParamBuilder");
        roomId = getIntent().getStringExtra("EXTRA_ROOM_ID");

        // Supplies the fixed identity upload token parameters and starts uploads for the files the
        // view passes to it.
        PhotoUploadHandler handler = new PhotoUploadHandler(this);

        imageUploadView.setPlaceholder(R.drawable.identity_auth_photo_image)
                .setPickerCallback(new MediaPickListener() {
                    @Override
                    public void onPick(int maxCount) {
                        MediaFile mifiFile = imageUploadView.getMediaFile();
                        // With no photo yet a tap opens the camera. With a photo it opens the full
                        // image by its local path, and an OK result there triggers a retake
                        // through request 4104.
                        if (mifiFile == null) {
                            IdentifyTakePhotoActivityPermissionsDispatcher.takePhotoWithPermissionCheck(IdentifyTakePhotoActivity.this);
                        } else {
                            startActivityForResult(IdentyImageActivity.createIntent(IdentifyTakePhotoActivity.this, mifiFile.localFilePath), 4104);
                        }
                    }
                })
                .setUploadCallback(handler);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Forwards upload events so the view can update the file's status, which submit checks
        // later.
        imageUploadView.onUploadEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers go to IdentifyTakePhotoActivityPermissionsDispatcher, the same class that starts the
        // checked request.
        IdentifyTakePhotoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The never-ask-again handler and the denied handler both show the same camera-and-storage
     * permission dialog.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionDenied() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraNeverAskAgain() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    public void submit() {
        // First guard: no photo has been taken yet.
        if (imageUploadView.getMediaFile() == null) {
            new ConfirmDialog.Builder(context)
                    .setContent(getString(R.string.qingtianjiazhengjianzhaopian))
                    .setPositiveButton(R.string.i_know, null).show();
            return;
        }

        // Second guard: any pending task in the shared queue blocks submission, including one not
        // started by this page.
        if (UploadQueue.getInstance().hasPendingTasks()) {
            new ConfirmDialog.Builder(context)
                    .setContent(getString(R.string.zhengjianzhaopianweishangchuan))
                    .setPositiveButton(R.string.i_know, null).show();
            return;
        }

        // Third guard: only status 1 passes; any other value asks for a new photo.
        if (imageUploadView.getMediaFile().status != 1) {
            new ConfirmDialog.Builder(context)
                    .setContent("照片上传异常，请重新拍摄")
                    .setPositiveButton(R.string.i_know, null).show();
            return;
        }

        // The flag is set on the shared builder before sending and stays set if the request fails.
        identifyParamBuilder.submit = true;

        // bindToLifecycle ties the subscription to this page's lifecycle. ioToMain runs the call
        // off the main thread and delivers the callbacks on it, and ProgressProvider links a
        // progress display to the call.
        ApiClient.getInstance()
                .identifyApi()
                .submit(identifyParamBuilder)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiCallback<Boolean>(new ProgressProvider(this)) {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        super.onError(errCode, errMsg);
                        ToastUtil.showError(IdentifyTakePhotoActivity.this, getString(R.string.tijiaoshibaiqingzhongxinchangs));
                    }

                    @Override
                    public void onSuccess(Boolean bool) {
                        // A false body is handled like an error: a failure toast appears and the
                        // page stays open for another try.
                        if (bool) {
                            // Posts event code 4153 on the app event bus before any navigation.
                            EventBusManager.getInstance().post(4153);

                            // The publish-complete page opens for the given room; this page still
                            // finishes below.
                            if (roomId != null) {
                                //直接跳转到发布完成
                                startActivity(PublishRoomCompleteActivity.newIntent(IdentifyTakePhotoActivity.this, roomId));
                            }

                            // For identityCardType 1, a refresh request is fired on the io
                            // scheduler with a bare ApiCallback, and the page finishes without
                            // waiting for its result.
                            if (identifyParamBuilder.identityCardType == 1) {
                                ApiClient.getInstance().identifyApi().refresh()
                                        .compose(RxSchedulers.io())
                                        .subscribe(new ApiCallback<Boolean>());
                            }

                            ToastUtil.showSuccess(IdentifyTakePhotoActivity.this, getString(R.string.tijiaochenggong));
                            finish();
                        } else {
                            ToastUtil.showError(IdentifyTakePhotoActivity.this, getString(R.string.tijiaoshibaiqingzhongxinchangs));
                        }
                    }
                });
    }
}
