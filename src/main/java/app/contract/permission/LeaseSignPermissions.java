/*
 * Runtime permission helper for the gallery and camera actions of ContractLeaseSignActivity. Each
 * request method either runs the action at once, when its whole group is granted, or asks the
 * system with that group's request code. The activity must send its permission callback to
 * onRequestPermissionsResult. That method matches the code, repeats the action on grant, and calls
 * an activity check method on denial.
 */
package app.contract.permission;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import im.zuber.app.controller.activitys.contract.ContractLeaseSignActivity;

import permissions.dispatcher.PermissionUtils;

public final class LeaseSignPermissions {
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Unlike the earnest sign helper, this camera group also needs write storage.
     */
    public static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Codes 14 and 15 tell the two groups apart in onRequestPermissionsResult and differ from the
     * other contract helpers' codes.
     */
    public final static int STORAGE_REQUEST_CODE = 14;
    public final static int CAMERA_REQUEST_CODE = 15;

    public static void requestStoragePermissions(@NonNull ContractLeaseSignActivity activity) {
        final String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openGallery();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, STORAGE_REQUEST_CODE);
        }
    }

    /**
     * The camera opens at once only when camera, read and write storage are all held; otherwise
     * the request continues in the CAMERA_REQUEST_CODE branch.
     */
    public static void requestCameraStoragePermissions(@NonNull ContractLeaseSignActivity activity) {
        final String[] permissions = CAMERA_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openCamera();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, CAMERA_REQUEST_CODE);
        }
    }


    /**
     * A result counts as granted only when verifyPermissions accepts the whole grantResults array;
     * unknown codes are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull ContractLeaseSignActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openGallery();
                } else {
                    // A storage denial always goes to the activity's storage check, whatever the
                    // rationale state.
                    activity.checkStoragePermission();
                }

                break;
            case CAMERA_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCamera();
                } else {
                    // The camera check runs only when the system reports that no rationale should
                    // be shown for this group; otherwise nothing more happens.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_STORAGE_PERMISSIONS)) {
                        activity.checkCameraSdcardPermission();
                    }
                }
                break;
            default:
        }
    }

}
