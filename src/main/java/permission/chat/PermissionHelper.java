/*
 * Runs the chat screen's runtime permission requests for storage, camera, audio and location. Each
 * request either calls the matching ChatActivity action at once, when already granted, or asks the
 * system with its own request code. The activity must send the system's result to
 * onPermissionResult, which repeats the action on grant or picks between two denial callbacks.
 * Only the storage flow keeps a static pendingCallback, which holds the caller's requestCode until
 * the result arrives and is cleared after it.
 */
package permission.chat;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import im.zuber.app.controller.activitys.chat.ChatActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class PermissionHelper {

    /**
     * Request codes that onPermissionResult uses to tell the results apart.
     */
    public static final int REQUEST_STORAGE = 2;
    public static final int REQUEST_CAMERA = 3;
    public static final int REQUEST_RECORD_AUDIO = 4;
    public static final int REQUEST_LOCATION = 5;

    /**
     * Camera and audio requests also include these storage permissions.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    public static final String[] AUDIO_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Static and shared by every ChatActivity instance. It is set only by requestStoragePermission
     * and cleared after a storage result.
     */
    public static GrantableRequest pendingCallback;

    /**
     * Keeps the activity weakly and remembers the caller's requestCode so needGalleryPermission
     * gets it back after the grant.
     */
    public static final class ChatPermissionCallback implements GrantableRequest {

        /**
         * Every callback returns quietly if the activity has already been collected.
         */
        public final WeakReference<ChatActivity> activityRef;

        public final int requestCode;

        public ChatPermissionCallback(@NonNull ChatActivity activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            ChatActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            // Always re-requests the storage permissions under REQUEST_STORAGE, whatever
            // requestCode holds.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_STORAGE);
        }

        @Override
        public void grant() {
            ChatActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            // Passes back the caller's code, not REQUEST_STORAGE.
            activity.needGalleryPermission(requestCode);
        }

        @Override
        public void cancel() {
            ChatActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            // Reports the same denial that onPermissionResult reports when a rationale can still
            // be shown.
            activity.onSdcardDenied();
        }
    }

    /**
     * Returns the shared array itself, not a copy.
     */
    public static String[] getStoragePermissions()
    {
        return STORAGE_PERMISSIONS;
    }

    /**
     * request storage permissions
     * @param activity target Activity
     * @param requestCode request code
     */
    public static void requestStoragePermission(@NonNull ChatActivity activity, int requestCode) {
        // Already granted means the gallery action runs at once, with no callback stored.
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.needGalleryPermission(requestCode);
        } else {
            // Stored before the request so onPermissionResult can find it when the storage result
            // arrives.
            pendingCallback = new ChatPermissionCallback(activity, requestCode);
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }
    }

    /**
     * request camera permissions
     * @param activity target Activity
     */
    public static void requestCameraPermission(@NonNull ChatActivity activity) {
        // Camera, audio and location store no callback. Their results go straight to the activity
        // in onPermissionResult.
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.takePhotoWithPermission();
        } else {
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CAMERA);
        }
    }

    /**
     * request permissions for record audio
     * @param activity target Activity
     */
    public static void requestRecordAudioPermission(@NonNull ChatActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, AUDIO_PERMISSIONS)) {
            activity.startVoiceInput();
        } else {
            ActivityCompat.requestPermissions(activity, AUDIO_PERMISSIONS, REQUEST_RECORD_AUDIO);
        }
    }

    /**
     * request permissions for Location
     * @param activity target Activity
     */
    public static void requestLocationPermission(@NonNull ChatActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.openLocationSelect();
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_LOCATION);
        }
    }


    /**
     * Call from the activity's onRequestPermissionsResult, passing its requestCode and
     * grantResults unchanged.
     */
    public static void onPermissionResult(@NonNull ChatActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                // A grant runs the stored gallery action. If nothing is stored, the grant does
                // nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingCallback != null) {
                        pendingCallback.grant();
                    }
                } else {
                    // When Android will not show a rationale after a denial, needSdcardPermission
                    // is called. Otherwise onSdcardDenied is called.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.needSdcardPermission();
                    } else {
                        activity.onSdcardDenied();
                    }

                }
                // Cleared on both grant and denial, so a later storage result cannot reuse an old
                // request.
                pendingCallback = null;
                break;
            case REQUEST_CAMERA:
                // On grant, the action that triggered the request is repeated.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.takePhotoWithPermission();
                } else {
                    // The same split as for storage: with no rationale needCameraPermission is
                    // called, otherwise onCameraDenied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
                        activity.needCameraPermission();
                    } else {
                        activity.onCameraDenied();
                    }
                }
                break;
            case REQUEST_RECORD_AUDIO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startVoiceInput();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, AUDIO_PERMISSIONS)) {
                        activity.needAudioPermission();
                    } else {
                        activity.onAudioDenied();
                    }
                }
                break;
            case REQUEST_LOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openLocationSelect();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
                        activity.needLocationPermission();
                    } else {
                        activity.onLocationDenied();
                    }
                }
                break;
            // Results with any other request code are ignored.
            default:
                break;
        }
    }
}
