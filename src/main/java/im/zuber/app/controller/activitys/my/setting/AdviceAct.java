/*
 * Feedback screen that takes text, an optional contact, and up to 10 images, then submits them
 * with the ids of the uploaded media. To add an image, ImageUploadLayout calls
 * PermissionDialogListener, which opens a selection panel. PermissionRequestCallback then asks for
 * a permission, and the grant actions call the dispatcher. The dispatcher runs pickImages or
 * takePhoto, which start an activity with request code 4098 or 4096. onActivityResult adds the
 * returned images to the layout, ImagePickerCallback uploads them, and onMessageEvent passes
 * upload events back to the layout.
 */
package im.zuber.app.controller.activitys.my.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.select.LoadingDialog;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import account.MediaUtils;
import api.ApiClient;
import api.observer.BooleanDialogObserver;

import com.zhihu.matisse.Matisse;

import rx.RxSchedulers;
import im.zuber.android.api.params.FeedbacksParamBuilder;
import im.zuber.android.base.BaseActivity;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.uploader.ImageUploadLayout;
import im.zuber.common.views.EditextUtils.MaxLengthEditText;
import im.zuber.common.widget.titlebar.TitleBar;



import app.event.message.MessageEvent;

import java.io.File;
import java.util.List;

import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AdviceAct extends ZuberActivity {

    public TitleBar titleBar;
    public MaxLengthEditText contentEdit;
    public ImageUploadLayout imageUploadLayout;
    public EditText phoneEdit;

    /**
     * Set by takePhoto and read when the 4096 result arrives; while it is null a camera result
     * adds nothing.
     */
    public File cameraFile;

    /**
     * Empty content only shows a toast and sends nothing. The contact may be empty, and fileIds
     * holds whatever media ids the layout reports at the moment of submission.
     */
    public void submitAdvice() {
        String content = contentEdit.getContent().toString();
        if (!TextUtils.isEmpty(content)) {
            FeedbacksParamBuilder builder = new FeedbacksParamBuilder();
            builder.contact = phoneEdit.getText().toString();
            builder.content = content;
            builder.fileIds = imageUploadLayout.getMediaIds();
            ApiClient.getInstance().getLogService()
                    .submitFeedback(builder)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BooleanDialogObserver(new LoadingDialog(context, getString(R.string.tijiaozhong))) {
                        @Override
                        public void onError(int code, String msg) {
                            // The parent error handling runs first, then the toast appends the
                            // server message to the failure text.
                            super.onError(code, msg);
                            ToastUtil.show(AdviceAct.this, getString(R.string.tijiaoshibai) + msg);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtil.show(AdviceAct.this, getString(R.string.yishoudaonidefankui));
                            // Clears both fields before closing the screen, so only a successful
                            // submission leaves this screen.
                            contentEdit.setText("");
                            phoneEdit.setText("");
                            finish();
                        }
                    });
        } else {
            ToastUtil.show(this, getString(R.string.qingtianxiefankuineirong));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photo taken with the camera
        if (4096 == requestCode) {
            // A cancelled capture or a missing file leaves the image list unchanged.
            if (resultCode == RESULT_OK && cameraFile != null) {
                imageUploadLayout.addMediaFile(MediaFile.createMediaImageFile(cameraFile));
            }
            return;
        }
        // images picked from the gallery
        if (4098 == requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                // Matisse returns the URIs the user selected; a null or empty list is skipped.
                List<Uri> uris = Matisse.obtainResult(data);
                if (uris != null && !uris.isEmpty()) {
                    imageUploadLayout.addImageUris(uris);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        titleBar = findViewById(R.id.title_bar);
        contentEdit = findViewById(R.id.advice_comment);
        imageUploadLayout = findViewById(R.id.image_upload_button);
        phoneEdit = findViewById(R.id.advice_phone);
        // The confirm button is the only caller of submitAdvice shown here.
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAdvice();
            }
        });

        // One ImagePickerCallback does two jobs: it is the select handler wrapped by
        // PermissionDialogListener and also the upload callback.
        ImagePickerCallback pickerCallback = new ImagePickerCallback(this);
        // At most 10 images can be added, and multi-select is off in the picker.
        imageUploadLayout.setActivity(this)
                .setMaxCount(10)
                .setDialogTitle(getString(R.string.zhaopianpingzheng))
                .setMultiSelect(false)
                .setPickerCallback(new PermissionDialogListener(this, pickerCallback))
                .setUploadCallback(pickerCallback);

        // Hides the bottom button while the soft keyboard is visible and shows it again when the
        // keyboard closes.
        KeyboardUtil.observe(this, new KeyboardUtil.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                findViewById(R.id.bottom_button).setVisibility(visible ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Every message event goes to the layout, which uses the ones that report upload progress.
        imageUploadLayout.onUploadEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher matches the request code and sends the outcome to the @NeedsPermission
        // method or to the denied and never-ask handlers below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to AdviceActPermissionsDispatcher.
        AdviceActPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // Accessors for the picker and permission helper classes of this screen.
    public static Context getContextForDialog(AdviceAct act) {
        // Static accessors let the picker and permission classes reach the activity's context and
        // requestPermission.
        return act.context;
    }

    public static void showCameraRationaleWithPermissionCheck(AdviceAct act, String message, String permission,
                                                              BaseActivity.PermissionCallback callback) {
        // Both rationale methods make the same requestPermission call; only the message,
        // permission and callback passed in differ.
        act.requestPermission(message, permission, callback);
    }

    public static void showStorageRationaleWithPermissionCheck(AdviceAct act, String message, String permission,
                                                               BaseActivity.PermissionCallback callback) {
        act.requestPermission(message, permission, callback);
    }

    public static Context getContextForPermission(AdviceAct act) {
        return act.context;
    }

    /**
     * By its annotation this runs when the camera-plus-storage request is denied. All four
     * handlers show the same CAMERA_SDCARD dialog.
     */
    @OnPermissionDenied({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onCameraPermissionNeverAskAgain() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStoragePermissionNeverAskAgain() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * By its annotation this runs after a never-ask-again answer for the camera-plus-storage set.
     */
    @OnNeverAskAgain({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onCameraPermissionDenied() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStoragePermissionDenied() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void pickImages(int count) {
        // Request code 4098 matches the gallery branch of onActivityResult, and count limits how
        // many images can be chosen.
        MediaUtils.pickImagesMatisse(this, count, 4098);
    }

    @NeedsPermission({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void takePhoto() {
        // Keeps the file returned for the capture so the 4096 result can add it. Request code 4096
        // matches the camera branch.
        cameraFile = MediaUtils.takePhoto(this, 4096);
    }
}
