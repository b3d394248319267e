/*
 * Confirm handler that blocks the listing shown on the card. SALE goes to the stat service's
 * shieldSale and any other type to the terminal's shieldBed, both keyed by the snapshot's
 * targetParam, not the conversation id. The reply goes through a loading dialog to ShieldCallback.
 */
package im.zuber.app.view;

import rx.RxSchedulers;
import android.view.View;

import api.ApiClient;

import app.dialog.select.LoadingDialog;

import im.zuber.android.api.params.BedIdParamBuilder;
import im.zuber.android.api.params.SaleIdParamBuilder;

public class ShieldClickListener2 implements View.OnClickListener {
    public final ShieldClickListener listener;

    public ShieldClickListener2(ShieldClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        (listener.roomType.equalsIgnoreCase("SALE") ?
                ApiClient.getInstance().getStatService().shieldSale(new SaleIdParamBuilder(listener.view.bedSnapshot.targetParam)) :
                ApiClient.getInstance().getTerminal().shieldBed(new BedIdParamBuilder(listener.view.bedSnapshot.targetParam)))
                .compose(RxSchedulers.io())
                .subscribe(new ShieldCallback(this, new LoadingDialog(listener.view.getContext())));
    }

}
