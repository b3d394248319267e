/*
 * Stand-in for uCrop (com.yalantis.ucrop), whose served version (2.2.0) lacks this form of the
 * callback: told when a crop has been written, or why it failed.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface BitmapCropCallback {
    void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(@NonNull Throwable t);
}
