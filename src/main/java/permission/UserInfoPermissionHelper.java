/*
 * Runtime permission handling for UserInfoActivity. requestStorage and requestCamera call
 * pickImage or takePhoto at once when every permission in their array is held; otherwise they ask
 * the platform with code 43 or 44. onPermissionResult must receive the activity's results. It
 * matches the code and runs the same action when the grants verify. A refused storage request
 * calls one of two activity methods chosen by the rationale check, and a refused camera request
 * does nothing.
 */
package permission;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import im.zuber.app.controller.activitys.auth.UserInfoActivity;

import permissions.dispatcher.PermissionUtils;

public final class UserInfoPermissionHelper {

    /**
     * A request and its result are matched only through these two codes. Results with any other
     * code fall through the switch untouched.
     */
    public static final int REQUEST_STORAGE = 43; // 申请相册权限
    public static final int REQUEST_CAMERA = 44; // 申请权限拍照


    // 相册权限
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    // 拍照权限
    public static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    public static void onPermissionResult(@NonNull UserInfoActivity target, int requestCode, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_STORAGE: {

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.pickImage();
                } else {

                    // When no rationale is to be shown for the storage permissions,
                    // requestSdcardPermission is called; otherwise requestSdcardPermissionOnDenied
                    // is called.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.requestSdcardPermission();
                    } else {
                        target.requestSdcardPermissionOnDenied();
                    }
                }
                break;
            }
            case REQUEST_CAMERA: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                }
                break;
            }

            default:
                break;

        }
    }

    public static void requestStorage(@NonNull UserInfoActivity target) {
        String permissions[] = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.pickImage();
        } else {
            ActivityCompat.requestPermissions(target, permissions, REQUEST_STORAGE);
        }
    }

    public static void requestCamera(@NonNull UserInfoActivity target) {
        String permissions[] = CAMERA_PERMISSIONS;
        // Taking a photo needs camera access plus external storage read and write, not camera
        // alone.
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, permissions, REQUEST_CAMERA);
        }
    }
}
