/*
 * Shows the two choices for a pending contact exchange and sends the chosen one to the server. The
 * target id and conversation type come from the ChatActivity held by ContactExchangeCallback, and
 * the exchange id from its parsed content.
 */
package im.zuber.app.controller.activitys.chat;

import rx.RxSchedulers;
import android.content.Context;

import im.zuber.android.api.params.letter.LettersDealExchangeParamBuilder;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import app.dialog.select.ListDialog;
import app.dialog.select.LoadingDialog;

public class ExchangeOptionsDialog extends ListDialog {

    final ContactExchangeCallback contactCallback;

    public ExchangeOptionsDialog(ContactExchangeCallback contactCallback, Context context) {
        super(context);
        this.contactCallback = contactCallback;
    }

    public List<String> getItems() {
        List<String> items = new ArrayList<>();
        items.add("同意交换");
        items.add("拒绝交换");
        return items;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onItemSelected(String item) {
        LettersDealExchangeParamBuilder param = new LettersDealExchangeParamBuilder();
        param.targetId = contactCallback.activity.targetId;
        param.exchangeId = contactCallback.content.contactId;
        // Only the exact agree text maps to status 1; any other item becomes 2.
        param.status = "同意交换".equals(item) ? 1 : 2;
        param.conversationType = contactCallback.activity.conversationType;
        // The chosen item text travels to ExchangeRequestCallback, which builds the success toast
        // from it, for example 已 followed by 拒绝交换.
        ApiClient.getInstance()
                .getUserService()
                .dealExchange(param)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ExchangeRequestCallback(this, new LoadingDialog(contactCallback.activity), item));
    }
}
