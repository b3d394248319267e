/*
 * Turns phone numbers in its text into links that dial them, through the auto-link mask.
 */
package im.zuber.common.widget;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text whose phone numbers can be tapped to dial them.
 */
public class PhoneTextView extends AppCompatTextView {

    public PhoneTextView(Context context) {
        this(context, null);
    }

    public PhoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The mask applies when text is set, so text the super constructor set from XML before
        // this line is not linked.
        setAutoLinkMask(Linkify.PHONE_NUMBERS);
    }
}
