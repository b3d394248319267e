/*
 * Gates five PublishBedActivity actions behind runtime permissions. Each request method runs the
 * activity action at once if every permission in its set is granted; otherwise it asks the system
 * under its own request code. The activity passes the result to onRequestPermissionsResult, which
 * uses that code to pick the action to run or the denial handler to call. Album and gallery
 * requests carry a caller requestCode, so they leave a callback in a static field that the result
 * handler consumes and then clears.
 */
package app.permission;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import im.zuber.app.controller.activitys.publish.PublishBedActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class PublishBedPermissions {

    /**
     * Each array is used whole for the check, the request and the rationale test of one action.
     * The three storage-only arrays hold the same two permissions but map to separate request
     * codes.
     */
    public static final String[] CAMERA_AUDIO_STORAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] FILE_STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] CAMERA_STORAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] GALLERY_STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Codes 26 to 30 route results back to the right case; they do not overlap with
     * PublishCreate2Permissions' codes 31 to 35.
     */
    public static final int REQUEST_CAMERA = 26;
    public static final int REQUEST_ALBUM_STORAGE = 27;

    public static final int REQUEST_FILE_STORAGE = 28;
    public static final int REQUEST_CAMERA_STORAGE = 29;

    public static final int REQUEST_GALLERY_STORAGE = 30;
    /**
     * Album and gallery actions need the caller's requestCode after the system dialog, so it waits
     * here until the result arrives. Only one of each is held, so a second request made before the
     * result replaces the first; being static, these are shared across activity instances.
     */
    public static GrantableRequest pendingAlbumCallback;
    public static GrantableRequest pendingGalleryCallback;

    /**
     * Used by the callbacks' proceed methods to ask for the same set again.
     */
    public static String[] getAlbumPermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static String[] getGalleryPermissions() {
        return GALLERY_STORAGE_PERMISSIONS;
    }

    /**
     * startVideoCapture runs here only if all four permissions are granted; otherwise it waits for
     * REQUEST_CAMERA in onRequestPermissionsResult.
     */
    public static void requestCameraPermission(@NonNull PublishBedActivity activity) {
        String[] permissions = CAMERA_AUDIO_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.startVideoCapture();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CAMERA);
        }
    }

    public static void requestAlbumPermission(@NonNull PublishBedActivity activity, int requestCode) {
        String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.startImagePicker(requestCode);
        } else {
            // The callback is stored before the request so that it exists whenever the result is
            // delivered.
            pendingAlbumCallback = new PublishBedStorageRequest(activity, requestCode);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_ALBUM_STORAGE);
        }
    }

    /**
     * No callback is stored because startImageCapture takes no argument that needs to survive the
     * dialog.
     */
    public static void requestFilePermission(@NonNull PublishBedActivity activity) {
        String[] permissions = FILE_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.startImageCapture();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_FILE_STORAGE);
        }
    }

    public static void requestCameraStoragePermission(@NonNull PublishBedActivity activity) {
        String[] permissions = CAMERA_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.startPhotoCapture();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CAMERA_STORAGE);
        }
    }

    /**
     * Same flow as requestAlbumPermission, using the gallery set and startVideoPicker.
     */
    public static void requestGalleryPermission(@NonNull PublishBedActivity activity, int requestCode) {
        String[] permissions = GALLERY_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.startVideoPicker(requestCode);
        } else {
            pendingGalleryCallback = new PublishBedStorageRetry(activity, requestCode);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_GALLERY_STORAGE);
        }
    }

    /**
     * The activity must forward its own results here. For each code, a full grant runs the action.
     * A denial with no rationale to show, which Android reports after a "don't ask again" denial,
     * calls the request...Permission method; any other denial calls the ...AccessAgain method.
     * Unknown codes are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull PublishBedActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startVideoCapture();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_AUDIO_STORAGE_PERMISSIONS)) {
                    activity.requestCameraAudioSdcardPermission();
                } else {
                    activity.requestCameraAudioSdcardAccessAgain();
                }
                break;
            case REQUEST_ALBUM_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Null if no request was stored, in which case a grant does nothing.
                    if (pendingAlbumCallback != null) {
                        pendingAlbumCallback.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.requestSdcardPermission();
                } else {
                    activity.requestSdcardAccessAgain();
                }
                // Cleared for every outcome, so a later result never fires an old callback.
                pendingAlbumCallback = null;
                break;
            case REQUEST_FILE_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startImageCapture();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, FILE_STORAGE_PERMISSIONS)) {
                    activity.requestSdcardPermission();
                } else {
                    activity.requestSdcardAccessAgain();
                }
                break;
            case REQUEST_CAMERA_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startPhotoCapture();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_STORAGE_PERMISSIONS)) {
                    activity.requestCameraSdcardPermission();
                } else {
                    activity.requestCameraSdcardAccessAgain();
                }
                break;
            case REQUEST_GALLERY_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingGalleryCallback != null) {
                        pendingGalleryCallback.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, GALLERY_STORAGE_PERMISSIONS)) {
                    activity.requestSdcardPermission();
                } else {
                    activity.requestSdcardAccessAgain();
                }
                pendingGalleryCallback = null;
                break;
        }
    }

    /**
     * Holds the activity weakly so a pending request does not keep a finished activity alive; each
     * method returns silently once the activity has been collected. grant opens the image picker
     * with the saved requestCode, proceed asks again under REQUEST_ALBUM_STORAGE, and cancel calls
     * requestSdcardAccessAgain.
     */
    public static final class PublishBedStorageRequest implements GrantableRequest {

        public final WeakReference<PublishBedActivity> activityRef;
        public final int requestCode;

        public PublishBedStorageRequest(@NonNull PublishBedActivity activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            PublishBedActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getAlbumPermissions(), REQUEST_ALBUM_STORAGE);
        }

        @Override
        public void grant() {
            PublishBedActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.startImagePicker(requestCode);
        }

        @Override
        public void cancel() {
            PublishBedActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.requestSdcardAccessAgain();
        }
    }

    /**
     * Gallery version of PublishBedStorageRequest: grant calls startVideoPicker and proceed asks
     * again under REQUEST_GALLERY_STORAGE.
     */
    public static final class PublishBedStorageRetry implements GrantableRequest {
        public final WeakReference<PublishBedActivity> activityRef;
        public final int requestCode;

        public PublishBedStorageRetry(@NonNull PublishBedActivity activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            PublishBedActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getGalleryPermissions(), REQUEST_GALLERY_STORAGE);
        }

        @Override
        public void grant() {
            PublishBedActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.startVideoPicker(requestCode);
        }

        @Override
        public void cancel() {
            PublishBedActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.requestSdcardAccessAgain();
        }
    }
}
