/*
 * PopupWindow base whose content comes from the subclass through createContentView, which both
 * constructors call first. showAboveViewRight, showBelowViewRight, showAsDropDownCentered and
 * showAtViewSmart act as toggles. Each one dismisses the window when it is showing; otherwise it
 * measures the content with an unspecified spec and places it against an anchor. showAtViewSmart
 * chooses above or below from the anchor's screen position and stores slide animations in showAnim
 * and hideAnim. Both showAsDropDown overrides use showAtLocation on API 24 and newer, so xoff
 * becomes an absolute x there.
 */
package app.dialog.select;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import app.util.DensityUtil;
import app.util.Logger;

public abstract class CustomPopWindow extends PopupWindow {

    public static final String TAG = CustomPopWindow.class.getSimpleName();
    public static final boolean DEBUG = true;

    public Context context;

    public View contentView;

    public Animation showAnim;
    public Animation hideAnim;


    /**
     * createContentView runs before this.context is assigned and before any subclass field
     * initializers, so an override cannot rely on either.
     */
    public CustomPopWindow(Context context, int width, int height) {
        View view = createContentView();
        this.contentView = view;
        this.context = context;
        // With null content the window is dismissed and left without content, size, focus or
        // outside-touch settings.
        if (this.contentView == null) {
            dismiss();
            return;
        }
        setContentView(view);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
    }

    public CustomPopWindow(Context context) {
        View view = createContentView();
        this.contentView = view;
        this.context = context;
        if (this.contentView == null) {
            dismiss();
            return;
        }
        setWidth(DensityUtil.dp2px(this.context, 82));
        setHeight(DensityUtil.dp2px(this.context, 128));

        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
    }

    public abstract View createContentView();

    /**
     * RELATIVE_TO_SELF makes startY and endY fractions of the view's own height. A value of 1 is
     * one full height below the resting place, -1 is one height above, and 0 is the resting place.
     * X never moves, and the slide lasts 300 ms while slowing down.
     */
    public final Animation createTranslateAnimation(float startY, float endY) {
        long duration = 300L;
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, startY,
                Animation.RELATIVE_TO_SELF, endY
        );
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /**
     * No-op listener, so callers override only the callbacks they need. As an inner class it needs
     * an enclosing CustomPopWindow to be created.
     */
    public class EmptyAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * lp.alpha applies to the whole activity window. Only exactly 1 clears FLAG_DIM_BEHIND; any
     * other value, for example 0.99f, adds it.
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 显示在控件的右上方
     *
     * @param anchorView
     */
public void showAboveViewRight(View anchorView) {
        if (!isShowing()) {
            // 控件在屏幕上的坐标
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            // measure(0, 0) is MeasureSpec UNSPECIFIED with size 0, so the not yet laid out
            // content reports its preferred size. The anchor's getWidth below still comes from its
            // last layout.
            contentView.measure(0, 0); // 以防万一
            anchorView.measure(0, 0);
            int contentViewHeight = contentView.getMeasuredHeight();
            int contentViewWidth = contentView.getMeasuredWidth();
            int xOffset = DensityUtil.dp2px(context, 6);

            // Example: anchor left 600, width 80, xOffset 18 and content width 246 give x = 452,
            // so the popup's right edge lies 18 px past the anchor's right edge. The y value puts
            // the popup's bottom on the anchor's top.
            int x = location[0] + anchorView.getWidth() + xOffset - contentViewWidth;
            int y = location[1] - contentViewHeight;
            Logger.log(DEBUG, TAG, "【CustomPopWindow.showAboveViewRight()】【x=" + x + ",y=" + y + "】");
            showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        } else {
            dismiss();
        }
    }

/**
 * 显示在右下角
 *
 * @param anchorView
 */
public void showBelowViewRight(View anchorView) {
        // Focus and outside touch are reset on every call, overriding any change made after
        // construction.
        setFocusable(true);
        setOutsideTouchable(true);

        if (!isShowing()) {
            // 控件在屏幕上的坐标
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            contentView.measure(0, 0); // 以防万一
            anchorView.measure(0, 0);
            int contentViewWidth = contentView.getMeasuredWidth();
            int contentViewHeight = contentView.getMeasuredHeight();
            // x uses the same right-aligned formula as showAboveViewRight, so only the vertical
            // placement differs.
            int xOffset = DensityUtil.dp2px(context, 6);
            // The vertical position is the anchor's top plus the anchor's height.
            showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] + anchorView.getWidth() + xOffset - contentViewWidth, location[1] + anchorView.getHeight());
        } else {
            dismiss();
        }
    }


    /**
     * 以下拉方式弹出，水平位置取屏幕中线向左偏移100dp
     */
    public void showAsDropDownCentered(View anchor) {
        if (!isShowing()) {
            // This goes through the override below. On API 24+ with a 1080 px screen and 100dp =
            // 300 px, x is the absolute 240, and y is the anchor's bottom minus 20 px. Before API
            // 24 the platform reads 240 as an offset from the anchor's left.
            showAsDropDown(anchor, DensityUtil.getScreenWidth(context) / 2 - DensityUtil.dp2px(context, 100), -20);

        } else {
            dismiss();
        }
    }

    /**
     * 根据控件在屏幕中的位置，弹出在其上方或下方
     */
    public void showAtViewSmart(View atView) {
        if (!isShowing()) {
            // 控件在屏幕上的坐标
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            contentView.measure(0, 0); // 以防万一
            atView.measure(0, 0);
            int screenHeight = DensityUtil.getScreenHeight(context);
            // The threshold is half the screen height plus 100 px. On a 1920 px screen it is 1060,
            // so an anchor top at 1200 opens the popup above and one at 1000 opens it below.
            if (location[1] > (screenHeight / 2 + 100)) { //屏偏下者则内容弹上来
                // The animation starts on contentView before the window is shown. hideAnim is only
                // stored in its field here.
                showAnim = createTranslateAnimation(1, 0); // 从下移动到原位
                hideAnim = createTranslateAnimation(0, 1); // 从原位移动到下，消失用
                contentView.startAnimation(showAnim);
                // The popup's left edge starts at the anchor's horizontal centre, and its bottom
                // sits on the anchor's top.
                showAtLocation(atView, Gravity.NO_GRAVITY, location[0] + atView.getWidth() / 2, location[1] - contentView.getMeasuredHeight());
            } else { //屏偏上者则内容往下去
                showAnim = createTranslateAnimation(-1, 0); // 从上移动到原位
                hideAnim = createTranslateAnimation(0, -1); // 从原位移动到上，消失用
                contentView.startAnimation(showAnim);
                // On API 24+ the override reads xoff as an absolute x, while older platforms read
                // it as an offset from the anchor. Both branches therefore put the popup at the
                // anchor's left.
                showAsDropDown(atView, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? location[0] : 0, 0);
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // On API 24 and newer, x is xoff itself rather than an offset, and y is the anchor's
        // bottom in window coordinates plus yoff. Older versions use the platform drop-down
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Same as the three-argument form with zero offsets, so on API 24+ the popup sits at x 0
        // rather than at the anchor's left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight() + 0);
        } else {
            super.showAsDropDown(anchor);
        }
    }
}
