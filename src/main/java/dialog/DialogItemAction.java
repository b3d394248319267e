/*
 * Pairs a click listener with the item it acts on, and subclasses write onClick using item.
 */
package dialog;

import android.view.View;

/**
 * A dialog button's click action on one item.
 */
public abstract class DialogItemAction<T> implements View.OnClickListener {

    public final T item;

    public DialogItemAction(T item) {
        this.item = item;
    }
}
