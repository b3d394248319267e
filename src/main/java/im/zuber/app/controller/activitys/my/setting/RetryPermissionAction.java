/*
 * Permission callback for the camera choice: once the permission is granted, it calls takePhoto
 * through the dispatcher, which checks the camera and storage permissions again first.
 */
package im.zuber.app.controller.activitys.my.setting;



import im.zuber.android.base.BaseActivity;

public class RetryPermissionAction implements BaseActivity.PermissionCallback {
    public final PermissionRequestCallback permissionRequest;

    public RetryPermissionAction(PermissionRequestCallback permissionRequest) {
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void onGranted() {
        AdviceActPermissionsDispatcher.takePhotoWithPermissionCheck(permissionRequest.dialogListener.activity);
    }
}
