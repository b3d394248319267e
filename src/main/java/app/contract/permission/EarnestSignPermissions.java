/*
 * Runtime permission helper for the gallery and camera actions of ContractEarnestSignActivity. A
 * request method runs the activity action at once if its group is already granted; otherwise it
 * asks the system with its own request code. The activity must forward the system result to
 * onRequestPermissionsResult. That method repeats the action on grant, or passes the denial to an
 * activity fallback.
 */
package app.contract.permission;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import im.zuber.app.controller.activitys.contract.ContractEarnestSignActivity;

import permissions.dispatcher.PermissionUtils;

public final class EarnestSignPermissions {

    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * This camera group holds only CAMERA and read storage, so taking a photo does not wait for
     * write access.
     */
    public static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Codes 10 and 11 differ from the codes used by the other contract permission helpers (7 to 9,
     * and 14 and 15).
     */
    public final static int STORAGE_REQUEST_CODE = 10;
    public final static int CAMERA_REQUEST_CODE = 11;

    /**
     * The gallery opens at once when both storage permissions are held; otherwise it opens later,
     * from the STORAGE_REQUEST_CODE branch of onRequestPermissionsResult.
     */
    public static void requestStoragePermissions(@NonNull ContractEarnestSignActivity activity) {
        final String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openGallery();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, STORAGE_REQUEST_CODE);
        }
    }

    public static void requestCameraStoragePermissions(@NonNull ContractEarnestSignActivity activity) {
        final String[] permissions = CAMERA_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openCamera();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * verifyPermissions must accept every entry of grantResults before the action is retried;
     * codes not listed here fall through to the empty default.
     */
    public static void onRequestPermissionsResult(@NonNull ContractEarnestSignActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openGallery();
                } else {
                    activity.requestStorageAccess();
                }

                break;
            case CAMERA_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCamera();
                } else {
                    // The camera fallback runs only when the system reports that no rationale
                    // should be shown for the camera group; otherwise the denial is left without a
                    // follow-up.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_STORAGE_PERMISSIONS)) {
                        activity.requestCameraAndSdcard();
                    }
                }
                break;
            default:
        }
    }

}
