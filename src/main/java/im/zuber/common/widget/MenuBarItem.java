/*
 * Only centres its content. The icon, the name and their selected look come from the attributes
 * and drawables given to it, so the one-argument constructor gives plain centred text.
 */
package im.zuber.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tab of the main screen's bottom bar: its icon (a top drawable) over its name, both drawn in
 * their selected state while the tab is the current one (setSelected).
 */
public class MenuBarItem extends AppCompatTextView {

    public MenuBarItem(Context context) {
        this(context, null);
    }

    public MenuBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
