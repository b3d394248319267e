package app.picker2;

/**
 * Told when the picker's "original" check changes (SelectionSpec.onCheckedListener).
 */
public interface OnCheckedListener {
}
