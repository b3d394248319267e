/*
 * Copies the URL edit box's text into the link field of the owning view's current RoomLink after
 * every edit, storing null instead of an empty string when the box is emptied.
 */
package im.zuber.app.view;

import android.text.Editable;
import android.text.TextUtils;

import im.zuber.android.beans.dto.bed.RoomLink;
import im.zuber.android.imkit.view.BaseEditBlockView;

public class LinkWatcher extends BaseEditBlockView<RoomLink>.SimpleTextWatcher {
    public final RoomLinkView owner;

    public LinkWatcher(RoomLinkView owner) {
        // SimpleTextWatcher is an inner class, so the owner supplies the enclosing instance it
        // needs.
        owner.super();
        this.owner = owner;
    }


    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            owner.roomLink.link = null;
        } else {
            owner.roomLink.link = String.valueOf(s);
        }
    }
}
