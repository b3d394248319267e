/*
 * Puts photo picking and photo capture in PublishValidateV2Activity behind runtime permissions.
 * ensureStorage and ensureCamera call the activity directly when the permissions are already held;
 * otherwise they ask for them with a request code. The activity must forward its permission result
 * to onPermissionsResult, which routes the result by that code. For storage, a static pending
 * action carries the picker's request code across the permission round trip. It is cleared after
 * every storage result. Camera results lead to capturePhoto, showCameraRationale or
 * onCameraDenied.
 */
package app.permission;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import im.zuber.app.controller.activitys.publish.PublishValidateV2Activity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class PublishPermissionHelper {
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * The two codes must differ, because onPermissionsResult uses them alone to tell a camera
     * result from a storage result.
     */
    public static final int cameraRequestCode = 37;
    public static final int storageRequestCode = 36;
    // Storage action that runs once the requested permissions are granted
    public static GrantableRequest pendingAction;

    public PublishPermissionHelper() {
    }

    public static void onPermissionsResult(@NonNull PublishValidateV2Activity activity, int requestCode, int[] grantResults) {
        if (requestCode == storageRequestCode) {
            // verifyPermissions is true only when every entry in grantResults is granted.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                GrantableRequest action = pendingAction;
                if (action != null) {
                    action.grant();
                }
            }

            // Cleared whether or not the permissions were granted, so a later storage result
            // cannot run an action left over from an earlier request.
            pendingAction = null;
        } else if (requestCode == cameraRequestCode) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.capturePhoto();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
                activity.showCameraRationale();
            } else {
                activity.onCameraDenied();
            }
        }
    }

    public static void ensureStorage(@NonNull PublishValidateV2Activity activity, int requestCode) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.pickPhotos(requestCode);
        } else {
            // Keeps the caller's requestCode so grant can pass it back to pickPhotos. Any earlier
            // pending action is replaced.
            pendingAction = new PendingPermissionAction(activity, requestCode);
            ActivityCompat.requestPermissions(activity, storagePermissions, storageRequestCode);
        }

    }

    public static void ensureCamera(@NonNull PublishValidateV2Activity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, cameraPermissions)) {
            activity.capturePhoto();
        } else {
            ActivityCompat.requestPermissions(activity, cameraPermissions, cameraRequestCode);
        }
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    public static final class PendingPermissionAction implements GrantableRequest {
        /**
         * Weak so the pending action does not keep the activity alive; get() then returns null and
         * both proceed and grant return without doing anything.
         */
        public final WeakReference<PublishValidateV2Activity> activityRef;
        public final int requestCode;

        public PendingPermissionAction(@NonNull PublishValidateV2Activity activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        // Asks for the storage permissions again
        @Override
        public void proceed() {
            PublishValidateV2Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(
                    activity,
                    PublishPermissionHelper.getStoragePermissions(),
                    storageRequestCode
            );
        }

        // Runs the action the permissions were requested for
        @Override
        public void grant() {
            PublishValidateV2Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.pickPhotos(this.requestCode);
        }

        /**
         * Does nothing; a denied storage request simply drops the pending action in
         * onPermissionsResult.
         */
        @Override
        public void cancel() {
        }
    }
}
