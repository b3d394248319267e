package im.zuber.app.controller.activitys.appointment;

import android.app.Dialog;

import callback.ApiCallback;

import com.google.gson.Gson;

import app.event.message.EventBusManager;
import im.zuber.android.beans.dto.appoint.Appoint;
import im.zuber.app.R;
import im.zuber.common.BaseApplication;

import app.config5.AppPrefs;
import app.util.ToastUtil;

/**
 * Handles the create response. On success it opens the next screen, saves the prefill and closes
 * the form.
 */
class AppointCreateActivity$SubmitClickListener$ConfirmClickListener$SubmitCallback extends ApiCallback<Appoint> {
    private final AppointCreateActivity$SubmitClickListener$ConfirmClickListener confirmListener;

    public AppointCreateActivity$SubmitClickListener$ConfirmClickListener$SubmitCallback(AppointCreateActivity$SubmitClickListener$ConfirmClickListener confirmListener, Dialog dialog) {
        super(dialog);
        this.confirmListener = confirmListener;
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);

        // The toast uses the application instance rather than the activity.
        ToastUtil.show(BaseApplication.instance, message);
    }

    @Override
    public void onSuccess(Appoint appoint) {
        ToastUtil.show(BaseApplication.instance, confirmListener.submitListener.activity.getString(R.string.faqiyuyuec6));
        // The new appointment id is passed to the next screen as a string.
        confirmListener.submitListener.activity.startActivity(AppointCreate2Act.newIntentWithData(confirmListener.submitListener.activity, "" + appoint.id));
        // Listeners for event 4158 receive the created appointment.
        EventBusManager.getInstance().post(4158, appoint);

        //保存上次信息
        AppPrefs.putString("BedAppointParamBuilder", new Gson().toJson(confirmListener.builder));

        // Finished last, after the next screen has been started.
        confirmListener.submitListener.activity.finish();
    }
}
