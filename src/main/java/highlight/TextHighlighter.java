/*
 * Recolours all of a text view's current text. The view and the colour are set through the fluent
 * calls, and apply then wraps the text in one colour span and sets it back.
 */
package highlight;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Shows a text view's current text in one highlight colour.
 */
public class TextHighlighter {
    public TextView textView;
    /**
     * Starts at 0, which as a colour int is fully transparent, so setColor must come before apply.
     */
    public int color;

    public TextHighlighter(TextView textView) {
        this.textView = textView;
    }

    public static TextHighlighter of(TextView textView) {
        return new TextHighlighter(textView);
    }

    public TextHighlighter setColor(int color) {
        this.color = color;
        return this;
    }

    public void apply() {
        // The text is read when apply runs, so text set later is not coloured.
        CharSequence text = textView.getText();
        SpannableString span = new SpannableString(text);
        // Covers the whole text. Exclusive bounds mean characters inserted later at either end do
        // not take the colour.
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
