package im.zuber.app.controller.activitys.publish;

import api.ApiService;

import af.z_2;

import im.zuber.android.beans.Response;

import java.util.List;

import scheduler.SchedulerUtil;

import callback.TokenCallback;

/**
 * Gets upload tokens with the uploader's own params, so token requests share its category and room
 * id. The request is not bound to the activity lifecycle.
 */
public class ValidateUploadTokenSource implements TokenCallback {

    private final ValidateImageUploadCallback uploadCallback;

    public ValidateUploadTokenSource(ValidateImageUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public z_2<Response<List<String>>> requestUploadToken(int count) {
        return ApiService.getInstance().fileApi()
                .getUploadTokens(uploadCallback.buildTokenParams(count).build())
                .r0(SchedulerUtil.applyIoScheduler());
    }
}
