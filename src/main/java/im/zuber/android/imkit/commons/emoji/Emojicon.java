/*
 * Immutable holder of one emoji string; the constructor stores whatever it is given, null
 * included.
 */
package im.zuber.android.imkit.commons.emoji;

/**
 * One emoji cell of the emoji panel.
 */
public class Emojicon {

    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
