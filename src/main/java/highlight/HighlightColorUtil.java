/*
 * Factories for LinkBuilder Link objects. Each one sets the text or pattern to match, a colour and
 * an underline, and optionally a tap action. Phone links ask through AlertUtils before calling,
 * and URL links start a view intent. Keyword and phrase links only add colour or pass taps to the
 * caller.
 */
package highlight;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.klinker.android.link_builder.Link;

import java.util.regex.Pattern;

import app.util.AlertUtils;
import im.zuber.app.R;

/**
 * The links and highlights that the screens put into their texts (through LinkBuilder): phone
 * numbers that offer a call, clickable phrases, web addresses and search keywords.
 */
public final class HighlightColorUtil {

    /**
     * Mobile numbers, service numbers such as 4000-000-000 or 95590, and landlines with an area
     * code.
     */
    private static final Pattern PHONE = Pattern.compile("(1[3-9]\\d{9})|(\\d{3,4}-\\d{3,4}-\\d{3,4})|(0\\d{2,3}-\\d{7,8})|(\\b9\\d{4}\\b)");
    /**
     * A fixed blue used by phrase and URL links, while phone and keyword links take their colours
     * from resources.
     */
    private static final int DEFAULT_BLUE = Color.parseColor("#4A90E2");

    private HighlightColorUtil() {
    }

    /**
     * Phone numbers in the phone link colour; a tap asks whether to call.
     */
    public static Link createLink(Context context) {
        return createLink(context, R.color.colorPhoneLink);
    }

    /**
     * Phone numbers in the given colour; a tap asks whether to call.
     */
    public static Link createLink(final Context context, int colorRes) {
        // The colour resource is resolved once, here. The listener keeps context so it can show
        // the call dialog with the matched number. Matches include "13812345678" as a mobile,
        // "021-12345678" as a landline and "95590" standing alone. "1959012" matches no branch.
        return new Link(PHONE)
                .setTextColor(ContextCompat.getColor(context, colorRes))
                .setUnderlined(false)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        AlertUtils.showCallDialog(context, clickedText);
                    }
                });
    }

    /**
     * The phrase in blue, not underlined, handing taps to the listener.
     */
    public static Link createLink(Context context, String text, Link.OnClickListener listener) {
        Link link = new Link(text).setTextColor(DEFAULT_BLUE).setUnderlined(false);
        // Without a listener the phrase is only coloured.
        if (listener != null) {
            link.setOnClickListener(listener);
        }
        return link;
    }

    /**
     * The keyword in the app's primary colour.
     */
    public static Link highlight(Context context, String keyword) {
        return new Link(keyword == null ? "" : keyword)
                .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setUnderlined(false);
    }

    /**
     * The web address underlined; a tap opens it in the browser.
     */
    public static Link createUrlLink(final Context context, String url) {
        return new Link(url)
                .setTextColor(DEFAULT_BLUE)
                .setUnderlined(true)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        try {
                            // clickedText is the matched address, parsed as given with no scheme
                            // added.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickedText)));
                        } catch (ActivityNotFoundException ignored) {
                            // When no app can view the address, it goes to AlertUtils.copyText
                            // instead.
                            AlertUtils.copyText(context, clickedText);
                        }
                    }
                });
    }
}
