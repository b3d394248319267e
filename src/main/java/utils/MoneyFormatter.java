/*
 * Formats amounts with the two shared DecimalFormat instances and styles display text with spans.
 * toStyled finds the first number through AMOUNT and makes it bold and 1.4 times larger.
 * formatRentTime shrinks everything from the first full-width opening bracket onward. Both return
 * a SpannableString of the whole input, left unstyled when nothing matches.
 */
package utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formats money amounts for display, and styles texts that carry an amount or a rent period.
 */
public final class MoneyFormatter {

    /**
     * Always two decimals: 12.5 gives "12.50".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * At most two decimals, trailing zeros dropped: 2500.0 gives "2500", 12.50 gives "12.5".
     */
    public static final DecimalFormat displayFormat = new DecimalFormat("#.##");

    /**
     * Matches digits with an optional fraction. A sign or a thousands separator is not part of the
     * match, so "1,200" matches only "1".
     */
    private static final Pattern AMOUNT = Pattern.compile("\\d+(\\.\\d+)?");

    private MoneyFormatter() {
    }

    public static String format(double amount) {
        return displayFormat.format(amount);
    }

    /**
     * The first amount in the text is set bold and larger.
     */
    public static CharSequence toStyled(String text) {
        SpannableString styled = new SpannableString(text);
        Matcher m = AMOUNT.matcher(text);
        // Only the first match is styled: in "Room 2 costs 3500" the "2" is the one made larger.
        if (m.find()) {
            styled.setSpan(new StyleSpan(Typeface.BOLD), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            styled.setSpan(new RelativeSizeSpan(1.4f), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }

    /**
     * "start 至 end（共n个月）": the part in full-width brackets, the length of the rent, is set
     * smaller than the dates.
     */
    public static CharSequence formatRentTime(String text) {
        SpannableString styled = new SpannableString(text);
        int start = text.indexOf('（');
        if (start >= 0) {
            // The span runs to text.length(), so the closing bracket and anything after it are
            // shrunk to 0.85 as well.
            styled.setSpan(new RelativeSizeSpan(0.85f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }
}
