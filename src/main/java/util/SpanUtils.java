/*
 * Holds CenterImageSpan, an ImageSpan whose draw moves its drawable so that the icon's middle
 * lines up with the middle of the text's ascent-to-descent band, rather than sitting on the
 * baseline.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * Spans for mixing icons into text.
 */
public class SpanUtils {

    /**
     * An icon drawn centred on the text line it sits in.
     */
    public static class CenterImageSpan extends ImageSpan {

        public CenterImageSpan(Context context, @DrawableRes int resourceId, int verticalAlignment) {
            super(context, resourceId, verticalAlignment);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Ascent is negative, so y plus half of (descent + ascent) is the text's middle.
            // Taking off half the drawable height puts the icon's top above that point. With y
            // 100, ascent -30, descent 10 and a drawable bottom of 20, this gives 100 - 10 - 10 =
            // 80, so the icon spans 80 to 100 around the middle at 90.
            int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
            // Save and restore stop the translation from shifting anything drawn later on the same
            // canvas.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
