/*
 * Pins its window to the bottom edge at full width and content height on a transparent background,
 * and lets a touch outside cancel it.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Base of the dialogs that rise from the bottom of the screen (pickers, choice lists, filters):
 * no title, the layout's own background, the full width. Subclasses set their layout in onCreate
 * after super.onCreate, and may change the window's size there.
 */
public class BaseDialog2 extends AppCompatDialog {

    public BaseDialog2(Context context) {
        super(context);
        // Requested here, before any content is set, as the window feature needs.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The attributes are set right after super.onCreate, so a subclass that changes the
        // window's size after calling super overrides them.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
    }
}
