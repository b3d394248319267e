/*
 * Base for dialogs that fill the screen. onCreate drops the title and onCreateView inflates the
 * subclass's getLayoutId(). onStart stretches the dialog window to match its parent and gives it a
 * transparent background. Callers chain setOnResultListener and setDismissListener before showing
 * the dialog. Subclasses read the result listener back through getResultListener, and the dismiss
 * listener is called after the fragment's own dismiss handling.
 */
package im.zuber.android.base.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

/**
 * A full-screen dialog fragment (searches and pickers over a screen) that hands one result back
 * through its result listener. Subclasses give their layout and set up their views in
 * onViewCreated.
 */
public abstract class AppFragmentDialog extends RxDialogFragment {

    public interface OnResultListener<T> {
        void onResult(T result);
    }

    /**
     * Stored raw, and getResultListener returns it untyped, so nothing checks that the result
     * matches the listener's type.
     */
    private OnResultListener resultListener;
    private DialogInterface.OnDismissListener dismissListener;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is used without a dialog, and its window can be
        // null as well; in either case the sizing is skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Transparent, so the inflated layout draws the whole screen with no default dialog
            // frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public <V extends View> V findView(int id) {
        View root = getView();
        // Returns null before onCreateView has run or after the view is destroyed. The cast to V
        // is unchecked, so asking for the wrong type fails at the caller.
        return root == null ? null : root.<V>findViewById(id);
    }

    public AppFragmentDialog setOnResultListener(OnResultListener<?> listener) {
        this.resultListener = listener;
        return this;
    }

    public OnResultListener getResultListener() {
        return resultListener;
    }

    public AppFragmentDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The fragment's own dismiss handling runs first, then the caller's listener.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
