/*
 * Adds a final data field, set at construction, to a Link.OnClickListener so that the click
 * handler can reach its item.
 */
package widget;

import com.klinker.android.link_builder.Link;

/**
 * A link click listener that carries the item the link was made for.
 */
public abstract class ClickListener<T> implements Link.OnClickListener {

    public final T data;

    public ClickListener(T data) {
        this.data = data;
    }
}
