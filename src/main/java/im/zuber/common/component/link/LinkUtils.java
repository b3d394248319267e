/*
 * Builds link-builder Link objects that all share one colour, read from a colour resource on each
 * call, with underlining turned off.
 */
package im.zuber.common.component.link;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.klinker.android.link_builder.Link;

import im.zuber.app.R;

/**
 * Links of the app's own style: link colour, not underlined.
 */
public final class LinkUtils {

    private LinkUtils() {
    }

    /**
     * A link on the given text; a click hands the clicked text to the listener.
     */
    public static Link create(Context context, String text, Link.OnClickListener listener) {
        // The Link matches occurrences of text, and its colour is resolved against the context
        // passed in.
        return new Link(text)
                .setTextColor(ContextCompat.getColor(context, R.color.colorPhoneLink))
                .setUnderlined(false)
                .setOnClickListener(listener);
    }
}
