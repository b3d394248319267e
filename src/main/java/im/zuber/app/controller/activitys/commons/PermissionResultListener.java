/*
 * Turns a choice in the image-source panel into a permission request on the accuse activity.
 * Gallery asks first for READ_EXTERNAL_STORAGE, camera for CAMERA. When that one permission is
 * granted, the matching callback hands off to the PermissionsDispatcher check, which covers the
 * full permission set of the target method.
 */
package im.zuber.app.controller.activitys.commons;

import app.dialog.select.ImageSelectPanel;

public class PermissionResultListener implements ImageSelectPanel.ImageSelectListener {
    public final PermissionDialogCallback owner;
    public final int position;

    public PermissionResultListener(PermissionDialogCallback permissionDialogCallback, int position) {
        this.owner = permissionDialogCallback;
        this.position = position;
    }

    @Override // app.dialog.select.ImageSelectPanel.ImageSelectListener
    public void onGalleryClick() {
        // On grant, RetryPermissionAction passes this listener's position to
        // pickImageFromGalleryWithPermissionCheck.
        UserOrRoomAccuseAct.requestPermissionFromRationale(this.owner.activity, "开启读取相册以及文件读写权限仅作为问题反馈使用", "android.permission.READ_EXTERNAL_STORAGE", new RetryPermissionAction(this));
    }

    @Override // app.dialog.select.ImageSelectPanel.ImageSelectListener
    public void onCameraClick() {
        // On grant, OpenSettingsAction calls openCameraWithPermissionCheck, which also needs both
        // storage permissions before openCamera runs.
        UserOrRoomAccuseAct.requestPermissionAfterDenied(this.owner.activity, "开启相机权限以及文件读写权限仅作为问题反馈使用", "android.permission.CAMERA", new OpenSettingsAction(this));
    }
}
