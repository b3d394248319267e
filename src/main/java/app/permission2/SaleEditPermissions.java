/*
 * Guards the video, photo and gallery actions of SaleEditActivity behind Android runtime
 * permissions, with request codes 38 to 42. A request method runs its action at once when every
 * permission is already held and otherwise asks the system. The activity's permission result must
 * reach onPermissionsResult, which runs the action on a full grant or picks one of two activity
 * handlers on denial. The two requests that carry an extra int keep it in a static
 * GrantableRequest slot until the answer comes back, and each slot is cleared once its result is
 * handled.
 */
package app.permission2;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import im.zuber.app.controller.activitys.sale.SaleEditActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runtime permission helper for {@link SaleEditActivity}.
 */
@SuppressWarnings("WeakerAccess")
public final class SaleEditPermissions {
    /**
     * recordVideo needs all four; holding camera without audio still triggers the dialog for the
     * whole array.
     */
    public static final String[] CAMERA_AUDIO_STORAGE_PERMISSIONS = new String[] {
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    public static final int REQUEST_CAMERA_AUDIO = 38;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * SaleEditActivity#recordVideo()}, otherwise requests them.
     *
     * @param target the requesting activity
     */
    public static void requestCameraAndAudio(@NonNull SaleEditActivity target) {
        // hasSelfPermissions is true only when every listed permission is granted.
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_AUDIO_STORAGE_PERMISSIONS)) {
            target.recordVideo();
        } else {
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
    public static void onPermissionsResult(@NonNull SaleEditActivity target, int requestCode,
                                              int[] grantResults) {
        // Codes outside 38 to 42 match no case and are ignored.
        switch (requestCode) {
            case REQUEST_CAMERA_AUDIO:
                // verifyPermissions needs every entry granted; an empty grantResults array, as
                // delivered for an interrupted request, counts as denied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.recordVideo();
                } else {
                    // Without a rationale to show, which usually follows a don't-ask-again denial,
                    // openCameraWithAudio is called; an ordinary denial goes to
                    // requestCameraAudioPermission.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_AUDIO_STORAGE_PERMISSIONS)) {
                        target.openCameraWithAudio();
                    } else {
                        target.requestCameraAudioPermission();
                    }
                }
                break;
            case REQUEST_STORAGE_CALLBACK:
                // A full grant only runs the stored callback; nothing happens if the slot is
                // empty.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // grant calls openImageGallery with the int saved when the request was made.
                    GrantableRequest pending = pendingStorageCallback;
                    if (pending != null) pending.grant();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.pickFromSdcard();
                    } else {
                        target.requestSdcardPermission();
                    }
                }
                // Cleared on both outcomes, so a later result with code 39 finds nothing to
                // replay.
                pendingStorageCallback = null;
                break;
            // Granted storage opens the gallery; denials share the storage handlers used by codes
            // 39 and 42.
            case REQUEST_WRITE_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openGallery();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, WRITE_STORAGE_PERMISSIONS)) {
                        target.pickFromSdcard();
                    } else {
                        target.requestSdcardPermission();
                    }
                }
                break;
            // Granted camera and storage lead to takePhoto; denials go to openCamera or
            // requestCameraPermission depending on the rationale check.
            case REQUEST_CAMERA_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                        target.openCamera();
                    } else {
                        target.requestCameraPermission();
                    }
                }
                break;
            // Mirrors code 39 with the second slot, whose grant opens the video gallery.
            case REQUEST_STORAGE_CALLBACK_ALT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    GrantableRequest pending = pendingStorageAltCallback;
                    if (pending != null) pending.grant();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS_ALT)) {
                        target.pickFromSdcard();
                    } else {
                        target.requestSdcardPermission();
                    }
                }
                // Cleared like the first slot once the answer is handled.
                pendingStorageAltCallback = null;
                break;
        }
    }

    /**
     * Same two permissions as WRITE_STORAGE_PERMISSIONS and STORAGE_PERMISSIONS_ALT, kept as
     * separate arrays so each request checks its own rationale.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static final int REQUEST_STORAGE_CALLBACK = 39;

    /**
     * One waiting request at a time: a second requestStorageWithIndex before the answer replaces
     * the first, and only the newest int is delivered.
     */
    public static GrantableRequest pendingStorageCallback;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * SaleEditActivity#openImageGallery(int)}, otherwise requests them.
     *
     * @param target the requesting activity
     * @param requestCode value passed on to the activity
     */
    public static void requestStorageWithIndex(@NonNull SaleEditActivity target,
                                                  int requestCode) {
        // The int named requestCode here is only handed to openImageGallery; the permission
        // request itself always uses REQUEST_STORAGE_CALLBACK. Example:
        // requestStorageWithIndex(target, 7) without storage stores 7, and a granted code 39 later
        // calls openImageGallery(7).
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.openImageGallery(requestCode);
        } else {
            pendingStorageCallback = new SaleEditStorageCallback(target, requestCode);
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_STORAGE_CALLBACK);
        }
    }

    /**
     * Carries the int across the permission dialog while holding the activity through a
     * WeakReference, so the static slot does not pin a finished activity.
     */
    public static final class SaleEditStorageCallback implements GrantableRequest {
        public final WeakReference<SaleEditActivity> weakTarget;

        public final int requestCode;

        public SaleEditStorageCallback(@NonNull SaleEditActivity target, int requestCode) {
            this.weakTarget = new WeakReference<>(target);
            this.requestCode = requestCode;
        }

        // Requests the permissions again.
        @Override
        public void proceed() {
            SaleEditActivity target = this.weakTarget.get();
            // A collected activity makes every method of this callback a no-op.
            if (target == null) {
                return;
            }

            // Re-asks under code 39 so the answer returns to the same onPermissionsResult branch.
            ActivityCompat.requestPermissions(target, getStoragePermissions(), REQUEST_STORAGE_CALLBACK);
        }

        // Runs the pending action once the permissions are granted.
        @Override
        public void grant() {
            SaleEditActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.openImageGallery(requestCode);
        }

        @Override
        public void cancel() {
            SaleEditActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            // Cancelling routes to requestSdcardPermission, the same handler as a denial that
            // still allows a rationale.
            target.requestSdcardPermission();
        }
    }

    /**
     * Code 40 guards openGallery with the two storage permissions.
     */
    public static final int REQUEST_WRITE_STORAGE = 40;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * SaleEditActivity#openGallery()}, otherwise requests them.
     *
     * @param target the requesting activity
     */
    public static void requestWriteStorage(@NonNull SaleEditActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, WRITE_STORAGE_PERMISSIONS)) {
            target.openGallery();
        } else {
            ActivityCompat.requestPermissions(target, WRITE_STORAGE_PERMISSIONS, REQUEST_WRITE_STORAGE);
        }
    }

    public static final String[] WRITE_STORAGE_PERMISSIONS = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static final int REQUEST_CAMERA_STORAGE = 41;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * SaleEditActivity#takePhoto()}, otherwise requests them.
     *
     * @param target the requesting activity
     */
    public static void requestCameraAndStorage(@NonNull SaleEditActivity target) {
        // takePhoto runs only with camera and both storage permissions held; otherwise code 41 is
        // requested.
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.takePhoto();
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

    /**
     * Returned to the alternate callback's proceed so it re-asks for this exact array.
     */
    public static String[] getStoragePermissionsAlt() {
        return STORAGE_PERMISSIONS_ALT;
    }

    public static final int REQUEST_STORAGE_CALLBACK_ALT = 42;

    /**
     * Separate from pendingStorageCallback, so a waiting image request and a waiting video request
     * keep their own ints.
     */
    public static GrantableRequest pendingStorageAltCallback;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * SaleEditActivity#openVideoGallery(int)}, otherwise requests them.
     *
     * @param target the requesting activity
     * @param requestCode value passed on to the activity
     */
    public static void requestStorageWithIndexAlt(@NonNull SaleEditActivity target,
                                                     int requestCode) {
        // Video counterpart of requestStorageWithIndex: the int goes to openVideoGallery and the
        // request uses code 42.
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS_ALT)) {
            target.openVideoGallery(requestCode);
        } else {
            pendingStorageAltCallback = new SaleEditStorageAltCallback(target, requestCode);
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS_ALT, REQUEST_STORAGE_CALLBACK_ALT);
        }
    }

    /**
     * Same weak-reference pattern as SaleEditStorageCallback, with grant opening the video gallery
     * and proceed re-asking under code 42.
     */
    public static final class SaleEditStorageAltCallback implements GrantableRequest {
        public final WeakReference<SaleEditActivity> weakTarget;

        public final int requestCode;

        public SaleEditStorageAltCallback(@NonNull SaleEditActivity target, int requestCode) {
            this.weakTarget = new WeakReference<>(target);
            this.requestCode = requestCode;
        }

        // Requests the permissions again.
        @Override
        public void proceed() {
            SaleEditActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, getStoragePermissionsAlt(), REQUEST_STORAGE_CALLBACK_ALT);
        }

        // Runs the pending action once the permissions are granted.
        @Override
        public void grant() {
            SaleEditActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.openVideoGallery(requestCode);
        }

        @Override
        public void cancel() {
            SaleEditActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            // Cancelling falls back to requestSdcardPermission here too.
            target.requestSdcardPermission();
        }
    }
}
