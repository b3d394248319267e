/*
 * Stand-in for uCrop (com.yalantis.ucrop): told when the crop view's target aspect ratio changes,
 * so an OverlayView over it can draw the same frame.
 */
package com.yalantis.ucrop.callback;

public interface CropBoundsChangeListener {
    void onCropAspectRatioChanged(float cropRatio);
}
