/*
 * Confirm-button handler for taking the user's own sale listing off the shelf. It sends the
 * conversation id with an empty reason to the sale off-shelf endpoint and hands the reply, behind
 * a loading dialog, to OffShelfCallback.
 */
package im.zuber.app.view;

import rx.RxSchedulers;
import android.view.View;

import api.ApiClient;

import app.dialog.select.LoadingDialog;

import im.zuber.android.api.params.letter.LetterOffBedIdParamBuilder;

public class OffShelfClickListener implements View.OnClickListener {
    public final ShieldClickListener listener;

    public OffShelfClickListener(ShieldClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        LetterOffBedIdParamBuilder builder = new LetterOffBedIdParamBuilder();
        builder.reason = "";
        builder.conversationId = listener.conversationId;
        ApiClient.getInstance().getUserService()
                .offShelfSale(builder)
                .compose(RxSchedulers.io())
                .subscribe(new OffShelfCallback(this, new LoadingDialog(listener.view.getContext())));
    }

}
