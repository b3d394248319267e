/*
 * Static helpers that style an activity's status bar and app bar. Every method that takes an
 * Activity first passes it to ActivityChecks.checkActivity, then either changes the window
 * directly or hands off to StatusBarColorHelper or StatusBarHelper. setStatusBarColorCompat tries
 * two dark-icon routes in turn, setMiuiDarkMode and then setFlymeDarkMode, and falls back to the
 * platform light-status-bar flag on API 23 and above. Below API 23, when neither route succeeds,
 * it changes nothing.
 */
package app.statusbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.systembar.ActivityChecks;
import app.util.StatusBarHelper;

/**
 * 状态栏设置
 */
public final class StatusBarUtils {

    /**
     * Returns whatever StatusBarHelper reports, and setStatusBarColorCompat uses that result to
     * decide whether this route worked.
     */
    public static boolean setFlymeDarkMode(Activity act, boolean isDarkIcon) {
        ActivityChecks.checkActivity(act);
        return StatusBarHelper.setStatusBarDarkMode(act, isDarkIcon);
    }

    /**
     * Scales by display density and truncates toward zero. For example, 10 dp at density 2.75
     * gives 27.5, which is returned as 27.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 设置状体栏距离
     */
    public static void setStatusBarPadding(Activity a, int paddingTop) {
        ActivityChecks.checkActivity(a);
        ViewGroup contentView = ((ViewGroup) a.getWindow().findViewById(Window.ID_ANDROID_CONTENT));
        // Replaces all four paddings of the content root, so any left, right or bottom padding
        // becomes 0.
        contentView.setPadding(0, paddingTop, 0, 0);
    }


    /**
     * 增加状体栏颜色
     */
    public static void setStatusBarColor2(Activity a, @ColorInt int color) {
        ActivityChecks.checkActivity(a);
        StatusBarColorHelper.setStatusBarColor(a, color);
    }

    /**
     * 设置AppBar颜色
     */
    public static void setAppBarColor(@NonNull Activity a, AppBarLayout appBarLayout, CollapsingToolbarLayout col, Toolbar toobar, @ColorInt int toolbarColor) {
        ActivityChecks.checkActivity(a);
        StatusBarColorHelper.setAppBarColor(a, appBarLayout, col, toobar, toolbarColor);

    }

    public static void setAppBarColorScrim(Activity a, AppBarLayout appBarLayout, CollapsingToolbarLayout col, Toolbar toobar, @ColorInt int toolbarColor) {
        ActivityChecks.checkActivity(a);
        StatusBarColorHelper.setAppBarColorScrim(a, appBarLayout, col, toobar, toolbarColor);
    }

    /**
     * 增加状体栏颜色
     */
    @SuppressLint("NewApi")
    public static void setStatusBarColorCompat(Activity a, @ColorInt int color) {
        ActivityChecks.checkActivity(a);
        int currentApiVersion = Build.VERSION.SDK_INT;

        // The || short-circuits, so when setMiuiDarkMode succeeds the other route is not tried.
        // Both routes are asked for dark icons whatever the colour.
        if (setMiuiDarkMode(a, true) || setFlymeDarkMode(a, true)) {
            // The window must draw the bar background and must not be translucent for
            // setStatusBarColor to take effect.
            a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            a.getWindow().setStatusBarColor(color);
        } else if (currentApiVersion >= Build.VERSION_CODES.M) {
            a.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // LIGHT_STATUS_BAR gives dark icons, and LAYOUT_FULLSCREEN lets the content draw under
            // the bar. The content's first child is therefore set to fit system windows below.
            a.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            a.getWindow().setStatusBarColor(color);

            //v23需要 处理填充
            ViewGroup rootView = (ViewGroup) (a.getWindow().findViewById(Window.ID_ANDROID_CONTENT));
            View rootChildView = rootView.getChildAt(0);
            // An empty content root is skipped. When a child exists, fitsSystemWindows plus a new
            // insets pass pads it clear of the bar.
            if (rootChildView != null) {
                rootChildView.setFitsSystemWindows(true);
                ViewCompat.requestApplyInsets(rootChildView);
            }
        }
    }


    /**
     * 小米版本
     */
    public static boolean setMiuiDarkMode(Activity activity, boolean darkmode) {
        ActivityChecks.checkActivity(activity);
        try {
            // Throws where this class does not exist, which leads to the catch and a false result
            // before any window change.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Window window = activity.getWindow();
            // These flags are set before the field and method lookups. A failure after this point
            // still returns false, with these flags and, on API 23+, the light-status-bar flag
            // already applied.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int darkModeFlag = 0;
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentApiVersion >= Build.VERSION_CODES.M) {
                // Replaces every system UI visibility flag with only the light-status-bar one.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            Class<?> clazz = activity.getWindow().getClass();
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. The mask selects the dark-mode bit, and the
            // value sets it when darkmode is true or clears it when darkmode is false.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除浅色状态栏
     */
    public static void clearLightStatusBar(Activity a) {
        ActivityChecks.checkActivity(a);
        // Passing false gives the same result as setLightStatusBar(a, false); on this path the
        // activity check runs twice.
        setLightStatusBar(a, false);
    }

    /**
     * 设置状态栏icon为暗色
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        ActivityChecks.checkActivity(activity);
        StatusBarColorHelper.setLightStatusBar(activity, dark);
    }
}
