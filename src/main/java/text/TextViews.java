/*
 * Sets a chat bubble's text, turns the web addresses and phone numbers in it into links, and
 * colours those links to suit the bubble.
 */
package text;

import android.content.Context;
import android.graphics.Color;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import im.zuber.app.R;

/**
 * Shows a chat text with its web addresses and phone numbers as links.
 */
public final class TextViews {

    private TextViews() {
    }

    /**
     * @param received true for a message from the other side (light bubble: links in the link
     *                 colour); false for one of the user's own (coloured bubble: links in white)
     */
    public static void setText(Context context, TextView textView, String content, boolean received) {
        textView.setText(content);
        // Must run after setText, because Linkify scans the text already in the view and puts link
        // spans on it.
        Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        // Only the link colour changes; the rest of the text keeps the view's own colour.
        textView.setLinkTextColor(received ? ContextCompat.getColor(context, R.color.colorPhoneLink) : Color.WHITE);
    }
}
