package im.zuber.app.controller.activitys.publish.v2;

import af.z_2;

import api.ApiService;

import im.zuber.android.beans.Response;

import java.util.List;

import scheduler.SchedulerUtil;

import callback.TokenCallback;

/**
 * Fetches count upload tokens from the file API, using the params built by ValidateUploadCallback.
 */
public class TokenUploadRequest implements TokenCallback {

    private final ValidateUploadCallback callback;

    public TokenUploadRequest(ValidateUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public z_2<Response<List<String>>> requestUploadToken(int count) {
        return ApiService.getInstance().fileApi()
                .getUploadTokens(callback.buildTokenParams(count).build())
                .r0(SchedulerUtil.applyIo());
    }
}
