/*
 * A uCrop gesture crop view whose constructors pass straight to the parent. Its setImageMatrix
 * catches any exception the parent throws, prints the stack trace and returns, so the failure
 * never reaches the caller.
 */
package im.zuber.common.activitys.ucrop;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.GestureCropImageView;

public class NocrashGestureCropImageView extends GestureCropImageView {
    public NocrashGestureCropImageView(Context context) {
        super(context);
    }

    public NocrashGestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NocrashGestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        try {
            super.setImageMatrix(matrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
