/*
 * Sizes its window in onCreate: centered, 85% of the screen's width, as tall as its content, on a
 * transparent background.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Base of the dialogs in the middle of the screen: no title, the layout's own background, most of
 * the screen's width. Subclasses set their layout in onCreate after super.onCreate.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Part of the screen's width that the dialog takes.
     */
    private static final float WIDTH_RATIO = 0.85f;

    /**
     * Click listener that just dismisses the dialog (for close/confirm buttons).
     */
    protected final View.OnClickListener dismissListener = v -> dismiss();

    public BaseDialog(Context context) {
        super(context);
        // The title feature must be requested before any content is set, so it is done in the
        // constructor, ahead of a subclass's setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets only the layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: a 1080 px wide screen gives (int)(1080 × 0.85) = 918 px, and a 720 px one
            // gives 612 px.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * WIDTH_RATIO);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }
}
