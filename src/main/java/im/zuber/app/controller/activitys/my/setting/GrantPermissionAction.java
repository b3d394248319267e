/*
 * Permission callback for the gallery choice: once the permission is granted, it calls pickImages
 * through the dispatcher with the count held by its PermissionRequestCallback.
 */
package im.zuber.app.controller.activitys.my.setting;



import im.zuber.android.base.BaseActivity;

public class GrantPermissionAction implements BaseActivity.PermissionCallback {
    public final PermissionRequestCallback permissionRequest;

    public GrantPermissionAction(PermissionRequestCallback permissionRequest) {
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void onGranted() {
        AdviceActPermissionsDispatcher.pickImagesWithPermissionCheck(permissionRequest.dialogListener.activity, permissionRequest.index);
    }
}
