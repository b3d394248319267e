/*
 * Stand-in for uCrop (com.yalantis.ucrop): the crop frame both crop views use, the largest
 * rectangle of the target aspect ratio centred in the view, less a small margin.
 */
package com.yalantis.ucrop.view;

import android.graphics.RectF;
import android.view.View;

final class CropFrame {
    private CropFrame() {
    }

    static RectF of(View view, float aspectRatio) {
        float margin = 16 * view.getResources().getDisplayMetrics().density;
        float left = view.getPaddingLeft() + margin;
        float top = view.getPaddingTop() + margin;
        float width = view.getWidth() - view.getPaddingRight() - margin - left;
        float height = view.getHeight() - view.getPaddingBottom() - margin - top;
        if (width <= 0 || height <= 0) {
            return new RectF();
        }
        float ratio = aspectRatio > 0 && !Float.isInfinite(aspectRatio) ? aspectRatio : width / height;
        float frameWidth = width;
        float frameHeight = width / ratio;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * ratio;
        }
        float l = left + (width - frameWidth) / 2;
        float t = top + (height - frameHeight) / 2;
        return new RectF(l, t, l + frameWidth, t + frameHeight);
    }
}
