/*
 * Has one method with no arguments and no result, so nothing is passed to the receiver.
 */
package ui.share;

/**
 * Told when the share sheet's poster (picture) action is chosen; the sheet has closed by then.
 */
public interface DialogCallback {

    void onCallback();
}
