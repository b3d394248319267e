/*
 * Switches a TextView between three lines ending in an ellipsis and no line limit on each click,
 * keeping the state in one flag.
 */
package im.zuber.common.views.collapsed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A long text shown in its first three lines, ending in an ellipsis; a tap shows all of it, and
 * another tap folds it again.
 */
public class CollapsedTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;
    /**
     * False means folded. It starts false, which matches the max lines set in the constructor.
     */
    private boolean expanded;

    public CollapsedTextView(Context context) {
        this(context, null);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        // The constructor installs this listener, so a caller's own setOnClickListener replaces it
        // and the folding stops.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
        });
    }
}
