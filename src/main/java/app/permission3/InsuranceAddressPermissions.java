/*
 * Gates the activity's location request behind four permissions: coarse and fine location plus
 * external storage write and read. requestPermissions calls requestLocation at once when all four
 * are already granted; otherwise it asks the system using REQUEST_CODE. The activity must forward
 * its permission result to onPermissionsResult. That method ignores other request codes, calls
 * requestLocation when verifyPermissions accepts the results and calls onLocationPermissionDenied
 * otherwise.
 */
package app.permission3;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import im.zuber.app.controller.activitys.insurance.InsuranceAddressActivity;

import permissions.dispatcher.PermissionUtils;

// 应用权限ActivityPermissionDispatcher
public final class InsuranceAddressPermissions {
    public static final int REQUEST_CODE = 23;

    public static final String[] PERMISSIONS = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Checks all four permissions together, so even one that has not been granted triggers the
     * system request for the whole array.
     */
    public static void requestPermissions(@NonNull InsuranceAddressActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.requestLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }
    }

    public static void onPermissionsResult(@NonNull InsuranceAddressActivity target, int requestCode, int[] grantResults) {
		// Results for other request codes are left alone, so the activity can route every
		// permission result through here.
		if(requestCode == REQUEST_CODE){
			if (PermissionUtils.verifyPermissions(grantResults)) {
				target.requestLocation();
			} else {
				target.onLocationPermissionDenied();
			}
		}
    }
}
