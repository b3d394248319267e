/*
 * Pairs a promotion Share with its Setting as one JSON payload.
 */
package im.zuber.android.beans.dto.promotion;

public class CardSetting {
    public Share share;
    public Setting setting;
}
