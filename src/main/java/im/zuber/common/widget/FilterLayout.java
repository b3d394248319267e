/*
 * Provides the shared hide-then-notify step for filter panels: dismiss sets GONE and then calls
 * onDismiss, which does nothing here and is there for subclasses to override. Every constructor
 * forces vertical orientation, which overrides an orientation given in XML.
 */
package im.zuber.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Base of the filter drop-downs: a vertical panel that hides itself on dismiss and then tells
 * subclasses through onDismiss.
 */
public class FilterLayout extends LinearLayout {

    public FilterLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public FilterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public FilterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Needs API 21, where LinearLayout's four-argument constructor exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FilterLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
    }

    public void dismiss() {
        setVisibility(GONE);
        // Runs after the panel is hidden, so an override already sees it GONE.
        onDismiss();
    }

    public void onDismiss() {
    }

    /**
     * Told when a filter panel closes; the filter views' own listeners extend it.
     */
    public interface OnFilterDismissListener {
        void onDismiss();
    }
}
