/*
 * Holds the values the API client reads when it builds requests, plus the hook that sees errors
 * first. All fields are public and mutable; only the response handler also has a setter.
 */
package api;

import api.handler.ApiResponseHandler;

/**
 * What the API client sends about the app, and where it goes: the base URL (from the client-URL
 * setting), the package name, the app key (device id), the version, and an optional handler that
 * sees every API error first.
 */
public class ApiConfig {
    /**
     * These are plain public fields that callers assign directly, and each getter returns the
     * current value, so a later assignment is seen on the next read.
     */
    public String baseUrl;
    public String packageName;
    public String appKey;
    public String versionName;
    public int versionCode;
    public ApiResponseHandler responseHandler;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public ApiResponseHandler getResponseHandler() {
        return responseHandler;
    }

    public void setResponseHandler(ApiResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
}
