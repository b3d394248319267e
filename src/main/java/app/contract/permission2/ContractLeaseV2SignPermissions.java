/*
 * Checks and requests storage or camera runtime permissions for the signing activity, using
 * request codes 16 and 17 so its results can be told apart by code. When the whole set is already
 * held the matching prepare method runs directly; otherwise the system is asked, and the activity
 * must hand the result to onPermissionsResult, which runs the same prepare method on a full grant.
 */
package app.contract.permission2;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import im.zuber.app.controller.activitys.contract.v2.ContractLeaseV2SignActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * Runtime permission requests for {@link ContractLeaseV2SignActivity}; results are routed back to the activity.
 */
public final class ContractLeaseV2SignPermissions {

	public static final int STORAGE_REQUEST_CODE = 16;
	public static final int CAMERA_REQUEST_CODE = 17;

	public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * The camera set also carries both storage permissions, so a user who grants only the camera
	 * still fails the check.
	 */
	public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};

	public static void requestStoragePermission(@NonNull final ContractLeaseV2SignActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
			target.prepareSdcardAccess();
		} else {
			ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
		}
	}

	public static void requestCameraPermission(@NonNull final ContractLeaseV2SignActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
			target.prepareCameraAccess();
		} else {
			ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE);
		}
	}

	/**
	 * Unknown request codes are ignored. A refusal, permanent or not, goes to the denied handler.
	 */
	public static void onPermissionsResult(@NonNull final ContractLeaseV2SignActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case STORAGE_REQUEST_CODE: {
				// verifyPermissions looks at every entry of grantResults, so one denied permission
				// in the set counts as a refusal.
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.prepareSdcardAccess();
				} else {
					target.onSdcardAccessDenied();
				}
				break;
			}
			case CAMERA_REQUEST_CODE: {
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.prepareCameraAccess();
				} else {
					target.onCameraAccessDenied();
				}
				break;
			}
			default:
				break;
		}
	}

}
