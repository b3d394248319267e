package im.zuber.app.controller.activitys.appointment;

import android.view.View;

import api.ApiClient;
import im.zuber.android.api.params.bed.BedAppointParamBuilder;
import rx.RxSchedulers;
import progress.ProgressProvider;

/**
 * Sends the validated request once the user confirms. It keeps the builder so the same object can
 * be saved as prefill on success.
 */
class AppointCreateActivity$SubmitClickListener$ConfirmClickListener implements View.OnClickListener {

    public final BedAppointParamBuilder builder;

    public AppointCreateActivity$SubmitClickListener$ConfirmClickListener(AppointCreateActivity$SubmitClickListener submitListener, BedAppointParamBuilder builder) {
        this.submitListener = submitListener;
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        // A progress provider on the activity is passed to the callback while the request runs.
        ApiClient.getInstance().getAppointApi().createAppoint(builder)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new AppointCreateActivity$SubmitClickListener$ConfirmClickListener$SubmitCallback(this, new ProgressProvider(submitListener.activity)));
    }

    public final AppointCreateActivity$SubmitClickListener submitListener;

}
