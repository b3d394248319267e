/*
 * A red, pill-shaped count badge laid over a target view. The constructor styles and hides the
 * badge, then attach moves the target into a new FrameLayout that takes over the target's index
 * and layout params in its parent, and adds the badge above it. applyPosition rebuilds the badge's
 * FrameLayout params whenever the position or margin changes. show and hide only toggle
 * visibility; the caller sets the text with setText.
 */
package im.zuber.android.base.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A count badge drawn over a target view: the target is wrapped in a FrameLayout at its place in
 * its parent, and the badge sits in one of its corners.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int badgePosition = POSITION_TOP_RIGHT;
    private int badgeMargin;
    private final GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        // 5dp of side padding; at density 2 this is 10 px.
        int padding = (int) (5 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        // A 100dp radius is far larger than the badge's height, so the rectangle's ends are fully
        // round.
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        background.setColor(0xFFFF0000);
        setBackground(background);
        setVisibility(GONE);
        attach(target);
    }

    private void attach(View target) {
        ViewParent parent = target.getParent();
        FrameLayout container = new FrameLayout(getContext());
        // Without a ViewGroup parent the container is not placed anywhere; the target and the
        // badge are only wrapped.
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // The target must leave its parent before it can be added to the container, because a
            // view can have only one parent.
            group.removeView(target);
            group.addView(container, index, params);
        }
        container.addView(target);
        // Added after the target, so the badge is drawn on top of it.
        container.addView(this);
        applyPosition();
    }

    public void setBadgePosition(int position) {
        this.badgePosition = position;
        applyPosition();
    }

    public void setBadgeMargin(int margin) {
        this.badgeMargin = margin;
        applyPosition();
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        setBackground(background);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void applyPosition() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            default:
                // Any value other than the named positions falls back to top-right.
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        // The same margin on every side pulls the badge in from whichever edges its gravity
        // touches.
        params.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin);
        setLayoutParams(params);
    }
}
