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
     * This one array is used both for the request and for the denial check under
     * REQUEST_CAMERA_AUDIO, so both always see the same list.
     */
    public static final String[] CAMERA_AUDIO_STORAGE_PERMISSIONS = new String[] {
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Request codes 38 to 42 must stay distinct from each other and from any other code the
     * activity passes to requestPermissions, because onPermissionsResult dispatches on the code
     * alone.
     */
    public static final int REQUEST_CAMERA_AUDIO = 38;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * SaleEditActivity#recordVideo()}, otherwise requests them.
     *
     * @param localRef the requesting activity
     */
    public static void requestCameraAndAudio(@NonNull SaleEditActivity localRef) {
        if (PermissionUtils.hasSelfPermissions(localRef, CAMERA_AUDIO_STORAGE_PERMISSIONS)) {
            localRef.recordVideo();
        } else {
            ActivityCompat.requestPermissions(localRef, CAMERA_AUDIO_STORAGE_PERMISSIONS, REQUEST_CAMERA_AUDIO);
        }
    }

    /**
     * Handles the result of a permission request made by this class.
     *
     * @param localRef the requesting activity
     * @param requestCode request code of the permission request
     * @param grantResults grant results of the permission request
     */
    public static void onPermissionsResult(@NonNull SaleEditActivity localRef, int requestCode,
                                              int[] grantResults) {
        // A code not listed here falls through with no action. Each case re-tests against the same
        // array its request used.
        switch (requestCode) {
            case REQUEST_CAMERA_AUDIO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    localRef.recordVideo();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(localRef, CAMERA_AUDIO_STORAGE_PERMISSIONS)) {
                        localRef.openCameraWithAudio();
                    } else {
                        localRef.requestCameraAudioPermission();
                    }
                }
                break;
            case REQUEST_STORAGE_CALLBACK:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // The granted action comes from the static pending callback. It is null after
                    // a process restart or once an earlier result cleared it, and then nothing
                    // runs.
                    GrantableRequest localRef1 = pendingStorageCallback;
                    if (localRef1 != null) localRef1.grant();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(localRef, STORAGE_PERMISSIONS)) {
                        localRef.pickFromSdcard();
                    } else {
                        localRef.requestSdcardPermission();
                    }
                }
                // The callback is cleared on grant and on denial alike, so one stored callback
                // serves at most one result.
                pendingStorageCallback = null;
                break;
            case REQUEST_WRITE_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    localRef.openGallery();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(localRef, WRITE_STORAGE_PERMISSIONS)) {
                        localRef.pickFromSdcard();
                    } else {
                        localRef.requestSdcardPermission();
                    }
                }
                break;
            case REQUEST_CAMERA_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    localRef.takePhoto();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(localRef, CAMERA_STORAGE_PERMISSIONS)) {
                        localRef.openCamera();
                    } else {
                        localRef.requestCameraPermission();
                    }
                }
                break;
            case REQUEST_STORAGE_CALLBACK_ALT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    GrantableRequest localRef1 = pendingStorageAltCallback;
                    if (localRef1 != null) localRef1.grant();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(localRef, STORAGE_PERMISSIONS_ALT)) {
                        localRef.pickFromSdcard();
                    } else {
                        localRef.requestSdcardPermission();
                    }
                }
                pendingStorageAltCallback = null;
                break;
        }
    }

    /**
     * STORAGE_PERMISSIONS, WRITE_STORAGE_PERMISSIONS and STORAGE_PERMISSIONS_ALT hold the same
     * entries but are separate arrays. Each path must use its own array in both the request and
     * the result.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[] {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Returns the shared array itself, so writing into it changes every later request and check.
     */
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static final int REQUEST_STORAGE_CALLBACK = 39;

    /**
     * Static, so it outlives the activity instance. A newer request overwrites it, so only the
     * latest index reaches the result.
     */
    public static GrantableRequest pendingStorageCallback;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * SaleEditActivity#openImageGallery(int)}, otherwise requests them.
     *
     * @param localRef the requesting activity
     * @param requestCode value passed on to the activity
     */
    public static void requestStorageWithIndex(@NonNull SaleEditActivity localRef,
                                                  int requestCode) {
        // requestCode is only forwarded to openImageGallery. The permission request itself always
        // uses REQUEST_STORAGE_CALLBACK.
        if (PermissionUtils.hasSelfPermissions(localRef, STORAGE_PERMISSIONS)) {
            localRef.openImageGallery(requestCode);
        } else {
            pendingStorageCallback = new SaleEditStorageCallback(localRef, requestCode);
            ActivityCompat.requestPermissions(localRef, STORAGE_PERMISSIONS, REQUEST_STORAGE_CALLBACK);
        }
    }

    /**
     * Holds the activity weakly so the static pending field does not keep it alive. Every method
     * does nothing once the activity has been collected.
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
            SaleEditActivity localRef = this.weakTarget.get();
            if (localRef == null) {
                return;
            }

            // Uses the same code so that the result comes back to the REQUEST_STORAGE_CALLBACK
            // case.
            ActivityCompat.requestPermissions(localRef, getStoragePermissions(), REQUEST_STORAGE_CALLBACK);
        }

        // Runs the pending action once the permissions are granted.
        @Override
        public void grant() {
            SaleEditActivity localRef = this.weakTarget.get();
            if (localRef == null) {
                return;
            }

            localRef.openImageGallery(requestCode);
        }

        @Override
        public void cancel() {
            SaleEditActivity localRef = this.weakTarget.get();
            if (localRef == null) {
                return;
            }

            // Cancelling hands control back to the activity's own sdcard permission request.
            localRef.requestSdcardPermission();
        }
    }

    public static final int REQUEST_WRITE_STORAGE = 40;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * SaleEditActivity#openGallery()}, otherwise requests them.
     *
     * @param localRef the requesting activity
     */
    public static void requestWriteStorage(@NonNull SaleEditActivity localRef) {
        if (PermissionUtils.hasSelfPermissions(localRef, WRITE_STORAGE_PERMISSIONS)) {
            localRef.openGallery();
        } else {
            ActivityCompat.requestPermissions(localRef, WRITE_STORAGE_PERMISSIONS, REQUEST_WRITE_STORAGE);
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
     * @param localRef the requesting activity
     */
    public static void requestCameraAndStorage(@NonNull SaleEditActivity localRef) {
        if (PermissionUtils.hasSelfPermissions(localRef, CAMERA_STORAGE_PERMISSIONS)) {
            localRef.takePhoto();
        } else {
            ActivityCompat.requestPermissions(localRef, CAMERA_STORAGE_PERMISSIONS, REQUEST_CAMERA_STORAGE);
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

    public static final int REQUEST_STORAGE_CALLBACK_ALT = 42;

    /**
     * Follows the same rules as pendingStorageCallback, but under REQUEST_STORAGE_CALLBACK_ALT.
     */
    public static GrantableRequest pendingStorageAltCallback;

    /**
     * Checks the required runtime permissions.
     *
     * If the permissions have been previously granted, calls the method {@link
     * SaleEditActivity#openVideoGallery(int)}, otherwise requests them.
     *
     * @param localRef the requesting activity
     * @param requestCode value passed on to the activity
     */
    public static void requestStorageWithIndexAlt(@NonNull SaleEditActivity localRef,
                                                     int requestCode) {
        if (PermissionUtils.hasSelfPermissions(localRef, STORAGE_PERMISSIONS_ALT)) {
            localRef.openVideoGallery(requestCode);
        } else {
            pendingStorageAltCallback = new SaleEditStorageAltCallback(localRef, requestCode);
            ActivityCompat.requestPermissions(localRef, STORAGE_PERMISSIONS_ALT, REQUEST_STORAGE_CALLBACK_ALT);
        }
    }

    /**
     * Same pattern as SaleEditStorageCallback, but it opens the video gallery and reports under
     * REQUEST_STORAGE_CALLBACK_ALT.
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
            SaleEditActivity localRef = this.weakTarget.get();
            if (localRef == null) {
                return;
            }

            ActivityCompat.requestPermissions(localRef, getStoragePermissionsAlt(), REQUEST_STORAGE_CALLBACK_ALT);
        }

        // Runs the pending action once the permissions are granted.
        @Override
        public void grant() {
            SaleEditActivity localRef = this.weakTarget.get();
            if (localRef == null) {
                return;
            }

            localRef.openVideoGallery(requestCode);
        }

        @Override
        public void cancel() {
            SaleEditActivity localRef = this.weakTarget.get();
            if (localRef == null) {
                return;
            }

            localRef.requestSdcardPermission();
        }
    }
}
