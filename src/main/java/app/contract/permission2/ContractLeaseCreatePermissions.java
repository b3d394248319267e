/*
 * Checks and requests storage or camera runtime permissions for the lease creation activity and
 * maps the system's answer to one of its callbacks. Each request method runs the action at once
 * when all permissions in its set are held, else asks the system with a fixed request code; the
 * activity must forward its result to onPermissionsResult, which picks the set and the callback by
 * that code.
 */
package app.contract.permission2;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import im.zuber.app.controller.activitys.contract.v2.ContractLeaseCreateActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * Runtime permission requests for {@link ContractLeaseCreateActivity}; results are routed back to the activity.
 */
public final class ContractLeaseCreatePermissions {

	/**
	 * The activity routes results only by these numbers, so they must differ from any other
	 * request code it handles.
	 */
	public static final int STORAGE_REQUEST_CODE = 12;
	public static final int CAMERA_REQUEST_CODE = 13;

	public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * Camera use also needs both storage permissions, so all three must be granted.
	 */
	public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};

	public static void requestStoragePermission(@NonNull final ContractLeaseCreateActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
			target.openAlbum();
		} else {
			ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
		}
	}

	public static void requestCameraPermission(@NonNull final ContractLeaseCreateActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
			target.openCamera();
		} else {
			ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE);
		}
	}

	public static void onPermissionsResult(@NonNull final ContractLeaseCreateActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case STORAGE_REQUEST_CODE: {
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.openAlbum();
				} else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
					// Reached when the grant check fails and no rationale would be shown, which is
					// taken as a refusal; when a rationale would still be shown, the unavailable
					// callback runs instead.
					target.onSdcardPermissionRefused();
				} else {
					target.onSdcardPermissionUnavailable();
				}
				break;
			}
			case CAMERA_REQUEST_CODE: {
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.openCamera();
				} else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
					target.onCameraPermissionRefused();
				} else {
					target.onCameraPermissionUnavailable();
				}
				break;
			}
			default:
				break;
		}
	}

}
