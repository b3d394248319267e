/*
 * Immutable holder for an on/off flag, a title and an optional message; the two-argument
 * constructor leaves message null.
 */
package app.picker;

public class Notice {
    public final boolean enabled;
    public final String title;
    public final String message;

    public Notice(boolean enabled, String title) {
        this(enabled, title, null);
    }

    public Notice(boolean enabled, String title, String message) {
        this.enabled = enabled;
        this.title = title;
        this.message = message;
    }
}
