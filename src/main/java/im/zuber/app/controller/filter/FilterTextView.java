/*
 * A filter title whose look follows from state: the layout's drawables decide how each state
 * shows, and setLimitTextWithState shortens the text before handing it to setTextWithState.
 */
package im.zuber.app.controller.filter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A filter menu title. Selected marks a chosen filter value; activated marks the open menu, so the
 * arrow drawable of the layout can point up or down.
 */
public class FilterTextView extends AppCompatTextView {

    public FilterTextView(Context context) {
        super(context);
    }

    public FilterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param open true while the filter menu of this title is shown
     */
    public void setIconState(boolean open) {
        setActivated(open);
    }

    public void setTextWithState(String text, boolean selected) {
        setText(text);
        setSelected(selected);
    }

    /**
     * Like setTextWithState, but a text longer than maxLength is cut and ends with "...".
     */
    public void setLimitTextWithState(String text, boolean selected, int maxLength) {
        if (text != null && text.length() > maxLength) {
            // For maxLength 4, "abcdefg" becomes "abcd..."; a null text, or one of exactly 4
            // characters, is kept as it is.
            text = text.substring(0, maxLength) + "...";
        }
        setTextWithState(text, selected);
    }
}
