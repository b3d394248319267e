/*
 * Receives the contact-exchange lookup started when a type 12 message is tapped and reacts to its
 * status: a pending exchange either shows a wait toast or opens ExchangeOptionsDialog, and a
 * settled one shows a toast. The activity and content fields are read later by that dialog and by
 * its request callback.
 */
package im.zuber.app.controller.activitys.chat;

import android.app.Dialog;

import app.util.ToastUtil;

import im.zuber.android.api.params.letter.LettersExchangeParamBuilder;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.protocol.content.ContactContent;

import api.observer.DataDialogObserver;

public class ContactExchangeCallback extends DataDialogObserver<LettersExchangeParamBuilder> {
    final ChatActivity activity;
    public final ContactContent content;
    final IMMessage message;

    public ContactExchangeCallback(ChatActivity activity, Dialog dialog, IMMessage message, ContactContent content) {
        super(dialog);
        this.activity = activity;
        this.message = message;
        this.content = content;
    }

    @Override
    public void onData(LettersExchangeParamBuilder param) {
        // Status 0 with direct 1 shows the wait toast; any other direct value opens the agree or
        // refuse dialog, which reaches back to this object for the activity and contactId.
        if (param.status == 0) {
            if (message.getDirect() == 1) {
                ToastUtil.show(activity, "请等待对方回复");
            } else {
                ExchangeOptionsDialog dialog = new ExchangeOptionsDialog(this, activity);
                dialog.show();
                dialog.hideTitle();
            }
            return;
        }
        // Any status other than 0 or 1 shows the already-refused toast.
        String toastText = null;
        if (param.status == 1) {
            toastText = "已同意过交换";
        } else {
            toastText = "已拒绝过交换";
        }
        ToastUtil.show(activity, toastText);
    }

    @Override
    public void onApiError(int code, String message) {
        super.onApiError(code, message);
        ToastUtil.show(activity, message);
    }
}
