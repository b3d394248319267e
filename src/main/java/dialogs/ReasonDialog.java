/*
 * Adapts ListDialog to a list of reason strings. Subclasses supply the reasons and receive the
 * chosen one, and the rows are filled after the dialog is shown instead of when it is created.
 */
package dialogs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.dialog.select.ListDialog;
import im.zuber.app.R;

/**
 * A bottom list of reasons to choose from. The rows are added by {@link #bindReasons()}, which
 * the caller runs after {@link #show()}; a tap on a row hands that reason to
 * {@link #onReasonSelected(String)}.
 */
public abstract class ReasonDialog extends ListDialog {

    public ReasonDialog(Context context) {
        super(context);
    }

    public abstract List<String> getReasons();

    public abstract void onReasonSelected(String reason);

    /**
     * Adds the reasons of {@link #getReasons()} as rows. Only works once the dialog is shown.
     */
    public void bindReasons() {
        setItems(getReasons());
    }

    /**
     * Returns a new empty list each time, so the dialog opens with no rows.
     */
    @Override
    public List<String> getItems() {
        // The rows come from bindReasons, not at creation.
        return new ArrayList<>();
    }

    @Override
    public void onItemSelected(String item) {
        // Each row holds the reason string itself, so the tapped row's text is the reason passed
        // on.
        onReasonSelected(item);
    }

    @Override
    public void setDefaultTitle() {
        setTitle(getContext().getString(R.string.qingxuanzeyuanyin));
    }
}
