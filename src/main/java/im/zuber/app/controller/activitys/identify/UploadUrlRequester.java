package im.zuber.app.controller.activitys.identify;

import api.ApiService;

import af.z_2;

import im.zuber.android.beans.Response;

import java.util.List;

import scheduler.SchedulerUtil;

import callback.TokenCallback;

public class UploadUrlRequester implements TokenCallback {
    private final PhotoUploadHandler handler;

    public UploadUrlRequester(PhotoUploadHandler handler) {
        this.handler = handler;
    }

    @Override
    public z_2<Response<List<String>>> requestTokens(int count) {
        // count is passed as the index to getTokenParams, which ignores it, so the request always
        // uses count 1. The result arrives on the main thread.
        return ApiService.getInstance().fileApi().getUploadTokens(this.handler.getTokenParams(count).build()).r0(SchedulerUtil.ioToMain());
    }
}
