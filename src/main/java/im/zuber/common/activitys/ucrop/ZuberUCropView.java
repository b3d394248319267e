/*
 * Puts a crop image view and uCrop's OverlayView frame into one FrameLayout and keeps the frame's
 * aspect ratio in step with the image's crop ratio. Both children are built in code, not from XML,
 * and the getters are the only way to reach them.
 */
package im.zuber.common.activitys.ucrop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yalantis.ucrop.callback.CropBoundsChangeListener;
import com.yalantis.ucrop.view.OverlayView;

/**
 * The crop screen's view: the movable picture under the crop frame. The frame follows the
 * picture's aspect ratio whenever that changes.
 */
public class ZuberUCropView extends FrameLayout {

    private final NocrashGestureCropImageView cropImageView;
    private final OverlayView overlayView;

    public ZuberUCropView(Context context) {
        this(context, null);
    }

    public ZuberUCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new NocrashGestureCropImageView(context);
        overlayView = new OverlayView(context);
        // The image is added first and the overlay second, so the frame draws over the picture.
        // Both fill the view.
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropImageView.setCropBoundsChangeListener(new CropBoundsChangeListener() {
            @Override
            public void onCropAspectRatioChanged(float cropRatio) {
                // Each ratio the image reports is pushed to the overlay, so the frame's shape
                // follows without any outside call.
                overlayView.setTargetAspectRatio(cropRatio);
            }
        });
    }

    public NocrashGestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
