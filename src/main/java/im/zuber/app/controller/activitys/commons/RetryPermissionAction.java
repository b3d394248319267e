/*
 * Grant callback for the gallery path. Once the storage permission is granted, it runs the
 * generated gallery check with the position remembered by the listener.
 */
package im.zuber.app.controller.activitys.commons;

import im.zuber.android.base.BaseActivity;



public class RetryPermissionAction implements BaseActivity.PermissionCallback {
    public final PermissionResultListener listener;

    public RetryPermissionAction(PermissionResultListener permissionResultListener) {
        this.listener = permissionResultListener;
    }

    @Override // im.zuber.android.base.BaseActivity.PermissionCallback
    public void onGranted() {
        PermissionResultListener resultListener = this.listener;
        // The dispatcher still checks both storage permissions before pickImageFromGallery runs.
        UserOrRoomAccuseActPermissionsDispatcher.pickImageFromGalleryWithPermissionCheck(resultListener.owner.activity, resultListener.position);
    }
}
