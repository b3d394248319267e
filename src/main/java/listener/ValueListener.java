/*
 * Generic callback receiving an input view's new value on each change.
 */
package listener;

/**
 * Told each time an input view's value changes.
 */
public interface ValueListener<T> {
    void onValueChange(T value);
}
