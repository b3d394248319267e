/*
 * Shows and hides the soft keyboard, and reports when it opens or closes. Hiding goes through the
 * window token of a view, and showing through a focused view. State is guessed from how much of
 * the window the keyboard leaves visible. A listener is a global-layout callback on the activity's
 * content view that remembers the last reported state. Many public names are plain aliases of
 * hideKeyboard, showKeyboard, isKeyboardShowing and setKeyboardListener.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard, and tells when it opens or closes. The keyboard counts as
 * open while the window's visible part is at least a quarter shorter than its content view.
 */
public final class KeyboardUtil {

    /**
     * Delay of a show asked for at once after a screen is made, until its window takes input.
     */
    private static final long SHOW_DELAY = 200L;

    /**
     * The listener shape that setKeyboardListener drives directly.
     */
    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * A second listener shape with the same meaning; setOnKeyboardChangeListener adapts it to
     * KeyboardVisibilityListener.
     */
    public interface OnKeyboardChangeListener {
        void onKeyboardChanged(boolean isOpen);
    }

    private KeyboardUtil() {
    }

    // ---- hide ----

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Hiding needs only the window token, so any view attached to the window will do; a view
        // not yet attached has no token.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard of the activity's focused view, or of its window when nothing has focus.
     */
    public static void hideKeyboard(Context context) {
        // A context that isn't an activity has no window to hide from, so the call does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        // Falls back to the decor view so the window token is still found when nothing is focused.
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    /**
     * This and the next four methods only forward to hideKeyboard.
     */
    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    public static void closeKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    // ---- show ----

    /**
     * Focuses the view and opens the keyboard for it.
     *
     * @param delayed true to open it a moment later, as needed while the screen is being made
     */
    public static void showKeyboard(final View view, boolean delayed) {
        if (view == null) {
            return;
        }
        // Focus is taken inside the runnable so that a delayed show focuses the view at the moment
        // the keyboard opens.
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // The input method shows only for a focused view, so the view is made focusable,
                // including in touch mode, before asking for focus.
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        };
        if (delayed) {
            // Posted on the view's own queue, so it runs on the UI thread once the delay passes.
            view.postDelayed(show, SHOW_DELAY);
        } else {
            show.run();
        }
    }

    /**
     * This and the following show aliases all forward to showKeyboard with the same arguments.
     */
    public static void show(View view, boolean delayed) {
        showKeyboard(view, delayed);
    }

    public static void showSoftInput(View view, boolean delayed) {
        showKeyboard(view, delayed);
    }

    public static void setSoftInputVisible(View view, boolean delayed) {
        showKeyboard(view, delayed);
    }

    public static void setSoftInputEnabled(View view, boolean delayed) {
        showKeyboard(view, delayed);
    }

    public static void setKeyboardVisible(View view, boolean delayed) {
        showKeyboard(view, delayed);
    }

    public static void requestFocus(View view, boolean delayed) {
        showKeyboard(view, delayed);
    }

    // ---- state ----

    private static View contentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Compares the root view's height with the visible frame: a 2000px root with 1200px visible
     * leaves 800px hidden, more than 2000 / 4 = 500, so the keyboard counts as open. A root view
     * not yet laid out (height 0) always counts as closed.
     */
    private static boolean isOpen(View content) {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int height = content.getRootView().getHeight();
        return height > 0 && height - visible.height() > height / 4;
    }

    /**
     * False for a null activity or one whose content view isn't found.
     */
    public static boolean isKeyboardShowing(Activity activity) {
        if (activity == null) {
            return false;
        }
        View content = contentView(activity);
        return content != null && isOpen(content);
    }

    public static boolean isKeyboardShown(Activity activity) {
        return isKeyboardShowing(activity);
    }

    // ---- listeners ----

    /**
     * Calls the listener each time the keyboard opens or closes in the activity's window.
     */
    public static void setKeyboardListener(Activity activity, final KeyboardVisibilityListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View content = contentView(activity);
        if (content == null) {
            return;
        }
        // A global layout fires on every layout pass, not only on keyboard changes, so the
        // callback compares against the last state before reporting.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Null until the first layout, so the first pass always reports the current state,
            // open or closed.
            private Boolean wasOpen;

            @Override
            public void onGlobalLayout() {
                boolean open = isOpen(content);
                // Reports only when the state flips: layouts giving closed, closed, open call the
                // listener for the first closed and for open only.
                if (wasOpen == null || wasOpen != open) {
                    wasOpen = open;
                    listener.onVisibilityChanged(open);
                }
            }
        });
    }

    public static void setOnKeyboardChangeListener(Activity activity, final OnKeyboardChangeListener listener) {
        if (listener == null) {
            return;
        }
        // Wraps the listener so it rides on the same layout callback as a
        // KeyboardVisibilityListener.
        setKeyboardListener(activity, new KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                listener.onKeyboardChanged(visible);
            }
        });
    }

    /**
     * This and the following listener methods are aliases; each call adds another layout callback,
     * so registering the same listener twice reports each change twice.
     */
    public static void addKeyboardListener(Activity activity, KeyboardVisibilityListener listener) {
        setKeyboardListener(activity, listener);
    }

    public static void addKeyboardListener(Activity activity, OnKeyboardChangeListener listener) {
        setOnKeyboardChangeListener(activity, listener);
    }

    public static void addKeyboardVisibilityListener(Activity activity, KeyboardVisibilityListener listener) {
        setKeyboardListener(activity, listener);
    }

    public static void addVisibilityListener(Activity activity, KeyboardVisibilityListener listener) {
        setKeyboardListener(activity, listener);
    }

    public static void setVisibilityListener(Activity activity, KeyboardVisibilityListener listener) {
        setKeyboardListener(activity, listener);
    }

    public static void observe(Activity activity, KeyboardVisibilityListener listener) {
        setKeyboardListener(activity, listener);
    }
}
