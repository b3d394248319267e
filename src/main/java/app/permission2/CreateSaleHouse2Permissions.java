/*
 * Guards the camera, audio and storage actions of CreateSaleHouse2Activity behind Android runtime
 * permissions. Each request method runs its activity action at once when every permission in its
 * array is already held, and otherwise asks the system under its own request code. The activity
 * has to forward its permission result to onPermissionsResult, which matches that code and either
 * runs the same action or calls one of the activity's denial handlers. The two index-taking
 * requests park a GrantableRequest in a static field so the index survives until the answer
 * arrives, and the result handler clears it afterwards.
 */
package app.permission2;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import im.zuber.app.controller.activitys.sale.CreateSaleHouse2Activity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runtime permission helper for {@link CreateSaleHouse2Activity}.
 */
@SuppressWarnings("WeakerAccess")
public final class CreateSaleHouse2Permissions {
    /**
     * Requested as one group; prepareVideoCameraFile runs only when all four are granted, either
     * here or under code 18 in onPermissionsResult.
     */
    public static final String[] CAMERA_AUDIO_STORAGE_PERMISSIONS = new String[] {
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Codes 18 to 22 are the only values onPermissionsResult recognises; a result carrying any
     * other code matches no case and is ignored.
     */
    public static final int REQUEST_CAMERA_AUDIO = 18;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * CreateSaleHouse2Activity#prepareVideoCameraFile()}, otherwise requests them.
     *
     * @param target the requesting activity
     */
    public static void requestCameraAndAudio(@NonNull CreateSaleHouse2Activity target) {
        // hasSelfPermissions is true only if every listed permission is granted, so one missing
        // permission sends the whole array to the system dialog.
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_AUDIO_STORAGE_PERMISSIONS)) {
            target.prepareVideoCameraFile();
        } else {
            // The answer arrives later through the activity's permission result callback, which
            // must pass it to onPermissionsResult for the action to run.
            ActivityCompat.requestPermissions(target, CAMERA_AUDIO_STORAGE_PERMISSIONS, REQUEST_CAMERA_AUDIO);
        }
    }

    /**
     * Handles the result of a permission request made by this class.
     *
     * @param target the requesting activity
     * @param requestCode request code of the permission request
     * @param grantResults grant results of the permission request
     */
    public static void onPermissionsResult(@NonNull CreateSaleHouse2Activity target,
                                              int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_AUDIO:
                // verifyPermissions needs every entry to be granted; an empty grantResults array,
                // which the system delivers when the request is interrupted, counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.prepareVideoCameraFile();
                } else {
                    // No rationale after a denial usually means the user chose don't ask again, so
                    // that case goes to requestCameraAudioSdcardAccess and an ordinary refusal
                    // goes to the retry handler.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_AUDIO_STORAGE_PERMISSIONS)) {
                        target.requestCameraAudioSdcardAccess();
                    } else {
                        target.requestCameraAudioSdcardAccessRetry();
                    }
                }
                break;
            case REQUEST_STORAGE_CALLBACK:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // grant replays pickPhotoFromAlbum with the index saved when the request was
                    // made.
                    GrantableRequest pending = pendingStorageCallback;
                    // The slot is null when no index request is waiting, so a stray result with
                    // this code runs nothing.
                    if (pending != null) pending.grant();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.requestSdcardAccess();
                    } else {
                        target.requestSdcardAccessRetry();
                    }
                }
                // Cleared on grant and on denial alike, so a later result cannot replay an old
                // index.
                pendingStorageCallback = null;
                break;
            // Granted storage leads to pickVideoFromCamera; denials use the same storage handlers
            // as the index requests.
            case REQUEST_WRITE_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.pickVideoFromCamera();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, WRITE_STORAGE_PERMISSIONS)) {
                        target.requestSdcardAccess();
                    } else {
                        target.requestSdcardAccessRetry();
                    }
                }
                break;
            case REQUEST_CAMERA_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.preparePhotoCameraFile();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                        target.requestCameraSdcardAccess();
                    } else {
                        target.requestCameraSdcardAccessRetry();
                    }
                }
                break;
            // Same flow as code 19 but with the second pending slot, whose grant opens the video
            // album instead of the photo album.
            case REQUEST_STORAGE_CALLBACK_ALT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    GrantableRequest pending = pendingStorageAltCallback;
                    if (pending != null) pending.grant();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS_ALT)) {
                        target.requestSdcardAccess();
                    } else {
                        target.requestSdcardAccessRetry();
                    }
                }
                pendingStorageAltCallback = null;
                break;
        }
    }

    /**
     * This array, WRITE_STORAGE_PERMISSIONS and STORAGE_PERMISSIONS_ALT list the same two
     * permissions; each is paired with its own request code and rationale check.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Read by the callback's proceed so a repeated request asks for the same array.
     */
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static final int REQUEST_STORAGE_CALLBACK = 19;

    /**
     * Holds at most one waiting photo request: a second requestStorageWithIndex before the answer
     * overwrites the first, and only the latest index is granted.
     */
    public static GrantableRequest pendingStorageCallback;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * CreateSaleHouse2Activity#pickPhotoFromAlbum(int)}, otherwise requests them.
     *
     * @param target the requesting activity
     * @param photoIndex value passed on to the activity
     */
    public static void requestStorageWithIndex(@NonNull CreateSaleHouse2Activity target,
                                                  int photoIndex) {
        // Example: with storage granted, requestStorageWithIndex(target, 2) calls
        // pickPhotoFromAlbum(2) at once; otherwise 2 is stored in the callback and replayed when
        // code 19 returns granted.
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.pickPhotoFromAlbum(photoIndex);
        } else {
            pendingStorageCallback = new CreateSaleHouse2StorageCallback(target, photoIndex);
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_STORAGE_CALLBACK);
        }
    }

    /**
     * Carries the index across the permission dialog and holds the activity only weakly, so the
     * static pending field does not keep a finished activity in memory.
     */
    public static final class CreateSaleHouse2StorageCallback implements GrantableRequest {
        public final WeakReference<CreateSaleHouse2Activity> weakTarget;

        public final int photoIndex;

        public CreateSaleHouse2StorageCallback(@NonNull CreateSaleHouse2Activity target,
                                                int photoIndex) {
            this.weakTarget = new WeakReference<>(target);
            this.photoIndex = photoIndex;
        }

        // Requests the permissions again.
        @Override
        public void proceed() {
            CreateSaleHouse2Activity target = this.weakTarget.get();
            // The activity may have been collected while the dialog was open; every method of this
            // callback then does nothing.
            if (target == null) {
                return;
            }

            // Reuses code 19 so onPermissionsResult handles the answer in the same branch as the
            // first request.
            ActivityCompat.requestPermissions(target, getStoragePermissions(), REQUEST_STORAGE_CALLBACK);
        }

        // Runs the pending action once the permissions are granted.
        @Override
        public void grant() {
            CreateSaleHouse2Activity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.pickPhotoFromAlbum(photoIndex);
        }

        @Override
        public void cancel() {
            CreateSaleHouse2Activity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            // Cancelling leads to the same retry handler as a denial that still allows a
            // rationale.
            target.requestSdcardAccessRetry();
        }
    }

    public static final int REQUEST_WRITE_STORAGE = 20;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * CreateSaleHouse2Activity#pickVideoFromCamera()}, otherwise requests them.
     *
     * @param target the requesting activity
     */
    public static void requestWriteStorage(@NonNull CreateSaleHouse2Activity target) {
        if (PermissionUtils.hasSelfPermissions(target, WRITE_STORAGE_PERMISSIONS)) {
            target.pickVideoFromCamera();
        } else {
            ActivityCompat.requestPermissions(target, WRITE_STORAGE_PERMISSIONS, REQUEST_WRITE_STORAGE);
        }
    }

    public static final String[] WRITE_STORAGE_PERMISSIONS = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static final int REQUEST_CAMERA_STORAGE = 21;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * CreateSaleHouse2Activity#preparePhotoCameraFile()}, otherwise requests them.
     *
     * @param target the requesting activity
     */
    public static void requestCameraAndStorage(@NonNull CreateSaleHouse2Activity target) {
        // Camera and both storage permissions; once all are held preparePhotoCameraFile runs, here
        // or under code 21.
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.preparePhotoCameraFile();
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, REQUEST_CAMERA_STORAGE);
        }
    }

    public static final String[] CAMERA_STORAGE_PERMISSIONS = new String[] {
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static final String[] STORAGE_PERMISSIONS_ALT = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static String[] getStoragePermissionsAlt() {
        return STORAGE_PERMISSIONS_ALT;
    }

    public static final int REQUEST_STORAGE_CALLBACK_ALT = 22;

    /**
     * Kept apart from pendingStorageCallback, so a waiting photo index and a waiting video index
     * do not overwrite each other.
     */
    public static GrantableRequest pendingStorageAltCallback;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * CreateSaleHouse2Activity#pickVideoFromAlbum(int)}, otherwise requests them.
     *
     * @param target the requesting activity
     * @param photoIndex value passed on to the activity
     */
    public static void requestStorageWithIndexAlt(@NonNull CreateSaleHouse2Activity target,
                                                     int photoIndex) {
        // Same pattern as requestStorageWithIndex, but the index goes to pickVideoFromAlbum and
        // the request uses code 22.
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS_ALT)) {
            target.pickVideoFromAlbum(photoIndex);
        } else {
            pendingStorageAltCallback = new CreateSaleHouse2StorageAltCallback(target, photoIndex);
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS_ALT, REQUEST_STORAGE_CALLBACK_ALT);
        }
    }

    /**
     * Same weak-reference handling as CreateSaleHouse2StorageCallback; grant opens the video album
     * and proceed re-requests under code 22.
     */
    public static final class CreateSaleHouse2StorageAltCallback implements GrantableRequest {
        public final WeakReference<CreateSaleHouse2Activity> weakTarget;

        public final int photoIndex;

        public CreateSaleHouse2StorageAltCallback(@NonNull CreateSaleHouse2Activity target,
                                                   int photoIndex) {
            this.weakTarget = new WeakReference<>(target);
            this.photoIndex = photoIndex;
        }

        // Requests the permissions again.
        @Override
        public void proceed() {
            CreateSaleHouse2Activity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, getStoragePermissionsAlt(), REQUEST_STORAGE_CALLBACK_ALT);
        }

        // Runs the pending action once the permissions are granted.
        @Override
        public void grant() {
            CreateSaleHouse2Activity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.pickVideoFromAlbum(photoIndex);
        }

        @Override
        public void cancel() {
            CreateSaleHouse2Activity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            // Cancelling falls back to requestSdcardAccessRetry, as in the photo callback.
            target.requestSdcardAccessRetry();
        }
    }
}
