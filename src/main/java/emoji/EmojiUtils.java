/*
 * A char-level test for text that is scanned one char at a time.
 */
package emoji;

/**
 * Tells emoji characters in text apart. Emoji lie outside the Basic Multilingual Plane, so in a
 * Java string each one is a pair of surrogate chars; isEmoji is true for either half of the pair.
 */
public final class EmojiUtils {

    private EmojiUtils() {
    }

    public static boolean isEmoji(char c) {
        // Example: in "a😀" the chars at indexes 1 and 2 both give true, and "a" gives false.
        return Character.isSurrogate(c);
    }
}
