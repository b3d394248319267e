/*
 * Runs PublishCreate2Activity's camera, photo, video and file actions only after the runtime
 * permissions each one needs are granted. A request method checks its permission set and either
 * calls the activity at once or starts a system request tagged with a code from 31 to 35. The
 * activity passes the result to onRequestPermissionsResult, which switches on that code to retry
 * the action or report the denial. The pickPhotos and recordVideo paths need the caller's
 * requestCode later, so they park a callback in a static field that the matching result case uses
 * and then clears.
 */
package app.permission;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import im.zuber.app.controller.activitys.publish.PublishCreate2Activity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class PublishCreate2Permissions {

    /**
     * The camera set adds RECORD_AUDIO; the three storage-only sets hold the same two permissions
     * but are checked under different codes.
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
     * Kept apart from PublishBedPermissions' codes 26 to 30 so each result lands in its own case.
     */
    public static final int REQUEST_CAMERA = 31;
    public static final int REQUEST_ALBUM_STORAGE = 32;

    public static final int REQUEST_FILE_STORAGE = 33;
    public static final int REQUEST_CAMERA_STORAGE = 34;

    public static final int REQUEST_GALLERY_STORAGE = 35;
    /**
     * One pending callback per kind, shared by every activity instance because the fields are
     * static; a new request made before the result arrives overwrites the older one.
     */
    public static GrantableRequest pendingAlbumCallback;
    public static GrantableRequest pendingGalleryCallback;

    /**
     * Used by the callbacks' proceed methods to request the same set again.
     */
    public static String[] getAlbumPermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static String[] getGalleryPermissions() {
        return GALLERY_STORAGE_PERMISSIONS;
    }

    /**
     * openCamera needs camera, audio and both storage permissions; if any is missing, the call is
     * deferred to REQUEST_CAMERA.
     */
    public static void requestCameraPermission(@NonNull PublishCreate2Activity activity) {
        String[] permissions = CAMERA_AUDIO_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openCamera();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CAMERA);
        }
    }

    public static void requestAlbumPermission(@NonNull PublishCreate2Activity activity, int requestCode) {
        String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.pickPhotos(requestCode);
        } else {
            // Set before requestPermissions so the result handler can find it and call pickPhotos
            // with this requestCode.
            pendingAlbumCallback = new PublishCreate2StorageRequest(activity, requestCode);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_ALBUM_STORAGE);
        }
    }

    /**
     * pickVideo takes no argument, so no callback is kept; the result case calls it directly.
     */
    public static void requestFilePermission(@NonNull PublishCreate2Activity activity) {
        String[] permissions = FILE_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.pickVideo();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_FILE_STORAGE);
        }
    }

    public static void requestCameraStoragePermission(@NonNull PublishCreate2Activity activity) {
        String[] permissions = CAMERA_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.openCameraForPhoto();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CAMERA_STORAGE);
        }
    }

    /**
     * Mirrors requestAlbumPermission, but with the gallery set and recordVideo.
     */
    public static void requestGalleryPermission(@NonNull PublishCreate2Activity activity, int requestCode) {
        String[] permissions = GALLERY_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.recordVideo(requestCode);
        } else {
            pendingGalleryCallback = new PublishCreate2GalleryRetry(activity, requestCode);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_GALLERY_STORAGE);
        }
    }

    /**
     * Must be fed the results of requests made by this class. In every case, a full grant performs
     * the action. When the user denied and no rationale should be shown, which Android reports
     * once "don't ask again" was chosen, the request...Permission method is called; otherwise the
     * ...PermissionAgain method is called. Other codes fall through untouched.
     */
    public static void onRequestPermissionsResult(@NonNull PublishCreate2Activity activity,
                                                  int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_AUDIO_STORAGE_PERMISSIONS)) {
                    activity.requestCameraAudioSdcardPermission();
                } else {
                    activity.requestCameraAudioSdcardPermissionAgain();
                }
                break;
            case REQUEST_ALBUM_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // A null callback means nothing was stored, so the grant is dropped.
                    if (pendingAlbumCallback != null) {
                        pendingAlbumCallback.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.requestSdcardPermission();
                } else {
                    activity.requestSdcardPermissionAgain();
                }
                // Cleared whether the user granted or denied, so the next result starts with no
                // callback.
                pendingAlbumCallback = null;
                break;
            case REQUEST_FILE_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.pickVideo();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, FILE_STORAGE_PERMISSIONS)) {
                    activity.requestSdcardPermission();
                } else {
                    activity.requestSdcardPermissionAgain();
                }
                break;
            case REQUEST_CAMERA_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCameraForPhoto();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_STORAGE_PERMISSIONS)) {
                    activity.requestCameraSdcardPermission();
                } else {
                    activity.requestCameraSdcardPermissionAgain();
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
                    activity.requestSdcardPermissionAgain();
                }
                pendingGalleryCallback = null;
                break;
        }
    }

    /**
     * Keeps only a weak reference, so a pending request cannot hold a destroyed activity in
     * memory; if the activity is gone, each method simply returns. grant runs pickPhotos with the
     * stored requestCode, proceed requests the album set again, and cancel calls
     * requestSdcardPermissionAgain.
     */
    public static final class PublishCreate2StorageRequest implements GrantableRequest {

        public final WeakReference<PublishCreate2Activity> activityRef;
        public final int requestCode;

        public PublishCreate2StorageRequest(@NonNull PublishCreate2Activity activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            PublishCreate2Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getAlbumPermissions(), REQUEST_ALBUM_STORAGE);
        }

        @Override
        public void grant() {
            PublishCreate2Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.pickPhotos(requestCode);
        }

        @Override
        public void cancel() {
            PublishCreate2Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.requestSdcardPermissionAgain();
        }
    }

    /**
     * Video counterpart of PublishCreate2StorageRequest: grant calls recordVideo and proceed
     * requests again under REQUEST_GALLERY_STORAGE.
     */
    public static final class PublishCreate2GalleryRetry implements GrantableRequest {
        public final WeakReference<PublishCreate2Activity> activityRef;
        public final int requestCode;

        public PublishCreate2GalleryRetry(@NonNull PublishCreate2Activity activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            PublishCreate2Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getGalleryPermissions(), REQUEST_GALLERY_STORAGE);
        }

        @Override
        public void grant() {
            PublishCreate2Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.recordVideo(requestCode);
        }

        @Override
        public void cancel() {
            PublishCreate2Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.requestSdcardPermissionAgain();
        }
    }
}
