/*
 * Puts the location, gallery and camera actions of ContractEarnestCreateActivity behind Android
 * runtime permissions. Each request method checks its group of permissions. If all of them are
 * already held, it calls the activity action at once; otherwise it asks the system, using that
 * group's request code. The activity must pass its permission result on to
 * onRequestPermissionsResult, which uses the code to choose between the action on grant and a
 * fallback on denial.
 */
package app.contract.permission;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import im.zuber.app.controller.activitys.contract.ContractEarnestCreateActivity;

import permissions.dispatcher.PermissionUtils;

public final class EarnestCreatePermissions {
    /**
     * Location plus storage: location starts only once all four of these are held.
     */
    public static final String[] LOCATION_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Camera plus both storage permissions; on denial, the camera branch below checks the
     * rationale for this same array.
     */
    public static final String[] CAMERA_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Each code sends a system result back to its own group in onRequestPermissionsResult, so the
     * three values must stay distinct.
     */
    public static final int LOCATION_REQUEST_CODE = 7;
    public static final int STORAGE_REQUEST_CODE = 8;
    public static final int CAMERA_REQUEST_CODE = 9;

    /**
     * Location starts right away when every permission in the group is held. Otherwise the system
     * dialog appears, and control resumes in onRequestPermissionsResult with
     * LOCATION_REQUEST_CODE.
     */
    public static void requestLocationStoragePermissions(@NonNull ContractEarnestCreateActivity activity) {
        final String[] permissions = LOCATION_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            //start location
            activity.startLocation();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, LOCATION_REQUEST_CODE);
        }
    }

    public static void requestStoragePermissions(@NonNull ContractEarnestCreateActivity activity) {
        final String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.pickImageFromGallery();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, STORAGE_REQUEST_CODE);
        }
    }

    public static void requestCameraStoragePermissions(@NonNull ContractEarnestCreateActivity activity) {
        final String[] permissions = CAMERA_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.takePhoto();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, CAMERA_REQUEST_CODE);
        }
    }


    /**
     * A request counts as granted only when verifyPermissions accepts the grantResults array. Any
     * other request code reaches the empty default, so results for unrelated requests pass through
     * without effect.
     */
    public static void onRequestPermissionsResult(@NonNull ContractEarnestCreateActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startLocation();
                } else {
                    // A denied location request stops location instead of asking again.
                    activity.stopLocation();
                }

                break;
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickImageFromGallery();
                } else {
                    activity.requestSdcardPermission();
                }

                break;
            case CAMERA_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.takePhoto();
                } else {
                    // no rationale to show: the user chose not to be asked again
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_STORAGE_PERMISSIONS)) {
                        // The activity's camera fallback runs only in that case; when a rationale
                        // may still be shown, the denial ends here with no follow-up.
                        activity.requestCameraPermission();
                    }
                }
                break;
            default:
        }
    }

}
