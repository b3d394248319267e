/*
 * Reason picker for taking the user's own non-sale listing off the shelf. onReasonSelected puts
 * the given reason and the listener's conversation id into a LetterOffBedIdParamBuilder and calls
 * the bed off-shelf endpoint. It hands the reply, behind a loading dialog, to
 * OffShelfReasonCallback.
 */
package im.zuber.app.view;

import android.content.Context;

import rx.RxSchedulers;
import api.ApiClient;

import app.dialog.select.LoadingDialog;

import app.dialog2.TakeDownReasonDialog;

import im.zuber.android.api.params.letter.LetterOffBedIdParamBuilder;

public class OffShelfReasonDialog extends TakeDownReasonDialog {
    public final ShieldClickListener listener;

    public OffShelfReasonDialog(ShieldClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onReasonSelected(String reason) {
        LetterOffBedIdParamBuilder builder = new LetterOffBedIdParamBuilder();
        builder.reason = reason;
        builder.conversationId = listener.conversationId;
        ApiClient.getInstance().getUserService()
                .offShelfBed(builder)
                .compose(RxSchedulers.io())
                .subscribe(new OffShelfReasonCallback(this, new LoadingDialog(getContext())));
    }
}
