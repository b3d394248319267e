/*
 * Shared default values for on/off flags, empty text and integers.
 */
package app.chat.constants;

public interface Defaults {
    int FLAG_ON = 1;
    int FLAG_OFF = 0;
    short SHORT_ON = 1;
    short SHORT_OFF = 0;
    String EMPTY_STRING = "";
    int DEFAULT_INT = 0;
}
