/*
 * Base for dialog click listeners that carry a fixed position of any type, set once at
 * construction.
 */
package app.dialog;

import android.content.DialogInterface;

/**
 * A dialog button listener that keeps the list position it was made for.
 */
public abstract class PositionClickListener<T> implements DialogInterface.OnClickListener {

    public final T position;

    public PositionClickListener(T position) {
        this.position = position;
    }
}
