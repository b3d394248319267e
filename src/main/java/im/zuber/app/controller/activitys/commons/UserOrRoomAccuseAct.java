/*
 * Screen for reporting a user or room. It takes remarks and up to ten images and submits them with
 * the topic id from the launching intent. Image picking runs from PermissionDialogCallback through
 * PermissionResultListener and the two grant callbacks. It ends in openCamera or
 * pickImageFromGallery through the generated PermissionsDispatcher class. Results return in
 * onActivityResult under request codes 4096 (camera) and 4098 (gallery) and are added to
 * imageUploadLayout. submitAccuse sends remark, media ids and topic id, and closes the screen on
 * success.
 */
package im.zuber.app.controller.activitys.commons;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.trello.rxlifecycle3.android.ActivityEvent;

import account.MediaUtils;

import api.ApiClient;

import app.dialog.ConfirmDialog;

import im.zuber.android.api.params.user.UserAccuseParamBuilder;
import im.zuber.android.base.BaseActivity;
import im.zuber.android.beans.dto.appoint.Appoint;
import im.zuber.android.beans.dto.book.BookInfo;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.user.User;
import im.zuber.app.R;
import im.zuber.common.CommonActivity;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.uploader.ImageUploadLayout;
import im.zuber.common.views.AccuseReasonGridView;
import im.zuber.common.views.EditextUtils.MaxLengthEditText;
import im.zuber.common.widget.titlebar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import api.observer.BooleanDialogObserver;

import app.dialog.select.LoadingDialog;

import rx.RxSchedulers;
import app.util.ToastUtil;

@RuntimePermissions
public class UserOrRoomAccuseAct extends CommonActivity {
    public AccuseReasonGridView accuseReasonGridView;
    public Appoint appoint;
    public String[] appointAccuseReasons;
    public String[] appointOwnerAccuseReasons;
    public BookInfo bookInfo;
    public ImageUploadLayout imageUploadLayout;
    public boolean isAppointOwner;
    public boolean isSubmitting = false;
    /**
     * Set by openCamera to the file the camera writes to. onActivityResult reads it for request
     * code 4096.
     */
    public File photoFile;
    public MaxLengthEditText remarkEdit;
    public Room room;
    public String[] roomAccuseReasons;
    public TitleBar titleBar;
    /**
     * Read from the accuseObject string extra in onCreate and sent as the report's topic id.
     */
    public String topicId;
    public User user;
    public String[] userAccuseReasons;

    /**
     * The extra key must match the one onCreate reads back with getStringExtra.
     */
    public static Intent createIntent(Context context, String topicId) {
        Intent intent = new Intent(context, UserOrRoomAccuseAct.class);
        intent.putExtra("accuseObject", topicId);
        return intent;
    }

    public final void showImagePicker() {
        // One UploadTokenCallback serves as both the panel's select handler and the layout's
        // upload callback, so picking and uploading share its token parameters.
        UploadTokenCallback uploadTokenCallback = new UploadTokenCallback(this);
        // Limits the layout to 10 images, picked one at a time.
        this.imageUploadLayout.setActivity(this).setMaxCount(10).setDialogTitle(getString(R.string.accuse_material)).setMultiSelect(false).setPickerCallback(new PermissionDialogCallback(this, uploadTokenCallback)).setUploadCallback(uploadTokenCallback);
    }

    /**
     * Picks the reason list by which target is set, checking user, then appoint, then room, then
     * bookInfo. Only bookInfo preselects an entry, the last one: with 5 owner reasons the
     * selection is 4. With no target set, the grid gets an empty list and selection -1.
     */
    public final void refreshReasonList() {
        int selection;
        List reasons = new ArrayList();
        if (this.user != null) {
            reasons = Arrays.asList(this.userAccuseReasons);
            selection = -1;
        } else if (this.appoint != null) {
            // When isAppointOwner is true the appointAccuseReasons list is used; otherwise
            // appointOwnerAccuseReasons.
            if (this.isAppointOwner) {
                reasons = Arrays.asList(this.appointAccuseReasons);
                selection = -1;
            } else {
                reasons = Arrays.asList(this.appointOwnerAccuseReasons);
                selection = -1;
            }
        } else if (this.room != null) {
            reasons = Arrays.asList(this.roomAccuseReasons);
            selection = -1;
        } else if (this.bookInfo != null) {
            reasons = Arrays.asList(this.appointOwnerAccuseReasons);
            selection = this.appointOwnerAccuseReasons.length - 1;
        } else {
            selection = -1;
        }
        this.accuseReasonGridView.setReasons(reasons);
        this.accuseReasonGridView.setSelectionPosition(selection);
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 4096 is the request code openCamera passes to takePhoto. The shot is added only on
        // RESULT_OK and only when photoFile is set. A cancelled shot adds nothing.
        if (4096 == requestCode) {
            if (resultCode == RESULT_OK && this.photoFile != null) {
                this.imageUploadLayout.addMediaFile(MediaFile.createMediaImageFile(this.photoFile));
                return;
            }
            return;
        }
        // Gallery results use request code 4098, the code pickImageFromGallery passes to Matisse.
        // A cancel or a missing intent adds nothing.
        if (requestCode != 4098 || resultCode != RESULT_OK || intent == null) {
            return;
        }
        List<Uri> uris = com.zhihu.matisse.Matisse.obtainResult(intent);
        // An empty or null selection leaves the layout unchanged.
        if (uris != null && !uris.isEmpty()) {
            this.imageUploadLayout.addImageUris(uris);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.activity_user_accuse);
        this.titleBar = (TitleBar) findViewById(R.id.title_bar);
        this.accuseReasonGridView = (AccuseReasonGridView) findViewById(R.id.accusereason_gridview);
        this.remarkEdit = (MaxLengthEditText) findViewById(R.id.user_accuse_remark);
        this.imageUploadLayout = (ImageUploadLayout) findViewById(R.id.image_upload_button);
        // One string-array resource per kind of target, read by refreshReasonList.
        this.userAccuseReasons = getResources().getStringArray(R.array.accuseuserarr);
        this.roomAccuseReasons = getResources().getStringArray(R.array.accuseroomarr);
        this.appointAccuseReasons = getResources().getStringArray(R.array.acceseappointarr);
        this.appointOwnerAccuseReasons = getResources().getStringArray(R.array.acceseappointownerarr);
        getIntent().getAction();
        this.topicId = getIntent().getStringExtra("accuseObject");
        this.titleBar.setRightText("提交", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Submission runs only from the confirm dialog's positive button; the negative
                // button gets no listener.
                new ConfirmDialog.Builder(UserOrRoomAccuseAct.this).setContent("确定提交？").setPositiveButton("确定", new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        UserOrRoomAccuseAct.this.submitAccuse();
                    }
                }).setNegativeButton("取消", null).create();
            }
        });
        this.titleBar.setRightTextSize(16.0f);
        this.titleBar.getNameView().setMaxEms(8);
        this.titleBar.setRightTextColor(getResources().getColor(R.color.gray_333));
        // The picker is wired here, so the upload layout has its callbacks before the user can tap
        // it.
        showImagePicker();
        // The reason grid starts hidden.
        this.accuseReasonGridView.setVisibility(View.GONE);
    }

    /**
     * Gathers the remark text and the media ids string from the upload layout, then posts them
     * with topicId to the room service's accuse call.
     */
    public void submitAccuse() {
        String content = this.remarkEdit.getInputText().toString();
        String mediaIds = this.imageUploadLayout.getMediaIds();
        UserAccuseParamBuilder userAccuseParamBuilder = new UserAccuseParamBuilder();
        userAccuseParamBuilder.topicId = this.topicId;
        userAccuseParamBuilder.fileIds = mediaIds;
        userAccuseParamBuilder.content = content;
        // bindUntilEvent(DESTROY) stops the subscription when the activity is destroyed, so the
        // toasts and finish below do not run on a dead screen. ioToMain runs the call off the main
        // thread and delivers results on it.
        ApiClient.getInstance().getRoomService().accuse(userAccuseParamBuilder).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.ioToMain()).subscribe(new BooleanDialogObserver(new LoadingDialog(this.context)) {
            @Override // api.observer.BooleanDialogObserver
            public void onApiError(int code, String message) {
                // super runs first so the observer's own error handling, such as its loading
                // dialog, still happens before the server message is toasted.
                super.onApiError(code, message);
                ToastUtil.showText(UserOrRoomAccuseAct.this, message);
            }

            @Override // api.observer.BooleanDialogObserver
            public void onSuccess() {
                ToastUtil.showText(UserOrRoomAccuseAct.this, UserOrRoomAccuseAct.this.getString(R.string.received_accuse));
                // Closes the screen only after a successful submission; on error the user stays on
                // the form.
                UserOrRoomAccuseAct.this.finish();
            }
        });
    }

    /**
     * Both helpers forward the same arguments to requestPermission and differ only in name.
     */
    public static void requestPermissionAfterDenied(UserOrRoomAccuseAct act, String message, String permission, BaseActivity.PermissionCallback callback) {
        act.requestPermission(message, permission, callback);
    }

    public static void requestPermissionFromRationale(UserOrRoomAccuseAct act, String message, String permission, BaseActivity.PermissionCallback callback) {
        act.requestPermission(message, permission, callback);
    }

    /**
     * Gives PermissionDialogCallback the activity's context field for building the image panel.
     */
    public static Context getActContext(UserOrRoomAccuseAct act) {
        return act.context;
    }

    /**
     * All four denial and never-ask handlers show the same CAMERA_SDCARD permission dialog,
     * whether camera or storage was refused.
     */
    @OnNeverAskAgain({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void needCameraAndStoragePermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void needStoragePermission() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    /**
     * Reached only through pickImageFromGalleryWithPermissionCheck. Request code 4098 must match
     * the branch in onActivityResult.
     */
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void pickImageFromGallery(int position) {
        MediaUtils.pickImagesMatisse(this, position, 4098);
    }

    @NeedsPermission({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void openCamera() {
        // Request code 4096 must match onActivityResult. Keeping the returned file lets the result
        // handler add the shot.
        this.photoFile = MediaUtils.takePhoto(this, 4096);
    }

    @OnPermissionDenied({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void showCameraStorageRationale() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void showStorageRationale() {
        PermissionUtil.showPermissionDialog(this, PermissionUtil.PermissionType.CAMERA_SDCARD);
    }
}
