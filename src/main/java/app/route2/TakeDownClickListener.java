/*
 * When the confirm button is clicked, sends a request that sets a bed's state to 2 with an empty
 * hide reason. The reply goes to TakeDownCallback on the main thread, along with a LoadingDialog
 * built from the stored context. TakeDownCallback also reads the public context field for its
 * toasts.
 */
package app.route2;

import android.content.Context;
import android.view.View;

import im.zuber.android.api.params.bed.BedStateParamBuilder;

import api.ApiClient;

import rx.RxSchedulers;
import app.dialog.select.LoadingDialog;

public class TakeDownClickListener implements View.OnClickListener {
    public final int bedId;
    public final Context context;
    public final BedRouter router;


    public TakeDownClickListener(BedRouter router, int bedId, Context context) {
        this.router = router;
        this.bedId = bedId;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        BedStateParamBuilder paramBuilder = new BedStateParamBuilder();
        paramBuilder.id = bedId;
        paramBuilder.state = 2;
        paramBuilder.hideReason = "";
        ApiClient.getInstance().getTerminal()
                .updateBedState(paramBuilder)
                .compose(RxSchedulers.mainThread())
                .subscribe(new TakeDownCallback(this, new LoadingDialog(context)));
    }
}
