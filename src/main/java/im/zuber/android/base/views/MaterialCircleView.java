/*
 * Draws a light grey circle that fills the smaller side of the view, with three dark dots across
 * its middle. The view defaults to 24dp square and is made clickable, so click listeners work on
 * it.
 */
package im.zuber.android.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round button: a filled circle with three dots ("more"), centred in the view.
 */
public class MaterialCircleView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialCircleView(Context context) {
        this(context, null);
    }

    public MaterialCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setColor(0xFFE0E0E0);
        dotPaint.setColor(0xFF666666);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 24dp unless the parent's spec says otherwise. At density 2, AT_MOST 30
        // px gives 30 instead of 48, and an EXACTLY spec gives its own size.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the smaller side, so the circle still fits when the view is not square.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // Each dot's radius is a sixth of the circle's, and the dots sit half a radius apart. With
        // a radius of 24 px, the dots have radius 4 px and sit at cx-12, cx and cx+12.
        float dot = radius / 6f;
        canvas.drawCircle(cx - radius / 2f, cy, dot, dotPaint);
        canvas.drawCircle(cx, cy, dot, dotPaint);
        canvas.drawCircle(cx + radius / 2f, cy, dot, dotPaint);
    }
}
