/*
 * Base activity that subclasses extend to share lifecycle bookkeeping, window styling and small
 * navigation helpers. Between onCreate and onDestroy each instance is registered with
 * ActivityLifecycle and the event bus, and both are undone on destroy. Every setContentView call
 * restyles the status and navigation bars, so a subclass that wants different colors must apply
 * them after setting its content. The back key is routed through handleBackKey, which is the hook
 * subclasses override to intercept it.
 */
package im.zuber.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import app.dialog.ConfirmDialog;
import app.util.KeyboardUtil;
import app.util.StatusBarHelper;
import app.util.ThemeUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lifecycle.ActivityLifecycle;

public class BaseActivity extends RxAppCompatActivity {

    /**
     * Set to the activity itself in the constructor; the color lookups and startActivityOf helpers
     * read it.
     */
    public Context context;

    /**
     * Built from BaseActivity.class, so it reads "BaseActivity" in every subclass, not the
     * subclass name.
     */
    public final String TAG = BaseActivity.class.getSimpleName();

    public static final int REQUEST_CODE = 1000;

    public BaseActivity() {
        super();
        context = BaseActivity.this;

    }

    /**
     * If the permission is already granted, onGranted runs at once. Otherwise a confirm dialog
     * shows the message, its positive button calls onGranted, and its negative button has no
     * listener. A null callback is allowed on both paths.
     */
    public void requestPermission(String message, final String permission, final PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            new ConfirmDialog.Builder(this)
                    .setContent(message)
                    .setPositiveButton("开启", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (callback != null) {
                                callback.onGranted();
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Each finish helper calls setResult before finish, because a result set after finishing is
     * not returned to the caller.
     */
    public void cancelAndFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void cancelWithResult(Intent data) {
        setResult(RESULT_CANCELED, data);
        finish();
    }

    public void finishOk() {
        setResult(RESULT_OK);
        finish();
    }

    public void finishOkWithResult(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Sends the user to the home screen with a MAIN/HOME intent in a new task; if launching it
     * throws SecurityException, the activity finishes instead.
     */
    public void goHome() {
        try {
            Intent home = new Intent("android.intent.action.MAIN");
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory("android.intent.category.HOME");
            this.startActivity(home);
        } catch (SecurityException se) {
            se.printStackTrace();
            finish();
        }
    }

    /**
     * Makes the status bar transparent with light icons, then colors the navigation bar white or
     * black according to the theme.
     */
    public void initStatusBar(Activity activity) {
        StatusBarHelper.setTransparent(activity);
        StatusBarHelper.setLightIcons(activity);

        if (ThemeUtil.useLightNavigationBar()) {
            setNavigationBarColor2(this, ContextCompat.getColor(context, android.R.color.white));
        } else {
            setNavigationBarColor2(this, ContextCompat.getColor(context, android.R.color.black));
        }
    }

    public void applyStatusBarStyle(Activity activity) {
        // Dark status icons on a white bar are only applied from API 23 up; on older devices only
        // the navigation bar color below is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.setDarkIcons(activity);
            StatusBarHelper.setColor(activity, ContextCompat.getColor(context, android.R.color.white));
        }
        if (ThemeUtil.useLightNavigationBar()) {
            setNavigationBarColor2(this, ContextCompat.getColor(context, android.R.color.white));
        } else {
            setNavigationBarColor2(this, ContextCompat.getColor(context, android.R.color.black));
        }
    }

    public void setStatusBarDarkMode(Activity activity, boolean darkIcon) {
        if (darkIcon) {
            StatusBarHelper.setDarkIcons(activity);
        } else {
            StatusBarHelper.setLightIcons(activity);
        }
    }

    /**
     * Hides the soft keyboard before the normal finish, so it does not stay open over the previous
     * screen.
     */
    @Override
    public void finish() {
        KeyboardUtil.hideKeyboard(this);
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        // Registration happens after super.onCreate, and onDestroy removes it again, so the
        // lifecycle list and the event bus only hold created, not yet destroyed activities.
        ActivityLifecycle.add(this);

        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d(TAG, "onDestroy");

        EventBusManager.getInstance().unregister(this);

        ActivityLifecycle.remove(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only KEYCODE_BACK is diverted; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackKey(event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        super.onRestart();

        Log.d(TAG, "onRestart");

    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume");
    }

    @Override
    public void onStart() {
        // An exception from super.onStart is printed and swallowed, so onStart still finishes and
        // logs.
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(TAG, "onStart");

    }

    @Override
    public void onStop() {
        super.onStop();

        Log.d(TAG, "onStop");

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The style is applied after the content is set, so each subclass layout gets the default
        // bar colors unless it changes them afterwards.
        applyStatusBarStyle(this);

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applyStatusBarStyle(this);

    }

    /**
     * Default back handling: it calls the superclass onKeyDown directly, not this class's
     * override, so it does not loop back into handleBackKey.
     */
    public boolean handleBackKey(KeyEvent event) {
        return super.onKeyDown(KeyEvent.KEYCODE_BACK, event);
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity activity
     * @param colorId  colorId
     */
    public void setStatusBarColor(Activity activity, int colorId) {
        StatusBarHelper.setColor(activity, (ContextCompat.getColor(context, colorId)));
    }

    /**
     * 启动activity
     */
    public <T> void startActivityOf(Class<T> clazz) {
        startActivity(new Intent(context, clazz));
    }

    public <T> void startActivityOfForResult(Class<T> clazz, int requestCode) {
        startActivityForResult(new Intent(context, clazz), requestCode);
    }

    /**
     * Empty main-thread subscriber for MessageEvent; subclasses override it to react to posted
     * events while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    public static void setNavigationBarColor2(Activity activity, int color) {
        // The check is strictly greater than LOLLIPOP, so the color is set only from API 22 up and
        // nothing happens below that.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    public interface PermissionCallback {

        void onGranted();

    }
}
