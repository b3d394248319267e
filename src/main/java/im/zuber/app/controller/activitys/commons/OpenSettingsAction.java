package im.zuber.app.controller.activitys.commons;

import im.zuber.android.base.BaseActivity;



public class OpenSettingsAction implements BaseActivity.PermissionCallback {
    public final PermissionResultListener listener;

    public OpenSettingsAction(PermissionResultListener permissionResultListener) {
        this.listener = permissionResultListener;
    }

    /**
     * Runs only once the permission is granted, then hands the activity to
     * UserOrRoomAccuseActPermissionsDispatcher.openCameraWithPermissionCheck.
     */
    @Override // im.zuber.android.base.BaseActivity.PermissionCallback
    public void onGranted() {
        UserOrRoomAccuseActPermissionsDispatcher.openCameraWithPermissionCheck(this.listener.owner.activity);
    }
}
