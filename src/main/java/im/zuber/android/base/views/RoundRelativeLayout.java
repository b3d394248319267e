/*
 * Gives the layout an outline provider that returns an 8dp rounded rectangle of its current size,
 * and turns on clipping to that outline, so children are cut off at the corners.
 */
package im.zuber.android.base.views;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose content is clipped to rounded corners (8dp).
 */
public class RoundRelativeLayout extends RelativeLayout {

    private static final float RADIUS_DP = 8f;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted to pixels once; density 3 gives 24 px.
        final float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's size at the moment the outline is asked for.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
