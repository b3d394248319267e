/*
 * Shows toasts for plain text or a string resource, in short or long length. Every public method
 * ends in the private toast method, which does the null and empty checks.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short and long toasts. The kinds (success, error, hint, ...) all show the message as it is; an
 * empty message or a missing context shows nothing.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    /**
     * Built on the application context instead of the given one.
     */
    private static void toast(Context context, CharSequence message, int duration) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }

    /**
     * The resource is resolved first and then checked like text, so an empty resource string shows
     * nothing.
     */
    private static void toastRes(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        toast(context, context.getString(resId), duration);
    }

    public static void show(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        toastRes(context, resId, Toast.LENGTH_SHORT);
    }

    /**
     * This and all following text methods up to showLoadError are the same short toast, whatever
     * the kind in their names.
     */
    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showShort(Context context, String message) {
        show(context, message);
    }

    public static void showText(Context context, String message) {
        show(context, message);
    }

    public static void showToastText(Context context, String message) {
        show(context, message);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showHint(Context context, String message) {
        show(context, message);
    }

    public static void showInfo(Context context, String message) {
        show(context, message);
    }

    public static void showTip(Context context, String message) {
        show(context, message);
    }

    public static void showNotice(Context context, String message) {
        show(context, message);
    }

    public static void showWarning(Context context, String message) {
        show(context, message);
    }

    public static void showSuccess(Context context, String message) {
        show(context, message);
    }

    public static void showError(Context context, String message) {
        show(context, message);
    }

    public static void showErrorToast(Context context, String message) {
        show(context, message);
    }

    public static void showLoadError(Context context, String message) {
        show(context, message);
    }

    /**
     * The resource aliases are short toasts through show(context, resId).
     */
    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showTextRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showToastRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showSuccessRes(Context context, int resId) {
        show(context, resId);
    }

    /**
     * The only long-length path; showLongToast forwards here.
     */
    public static void showLong(Context context, String message) {
        toast(context, message, Toast.LENGTH_LONG);
    }

    public static void showLongToast(Context context, String message) {
        showLong(context, message);
    }
}
