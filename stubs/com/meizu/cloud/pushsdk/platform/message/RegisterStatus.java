/*
 * Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk): the result of registering, with the
 * push id.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus extends BasicPushStatus {
    private String pushId;

    public RegisterStatus(String code, String message, String pushId) {
        this.code = code;
        this.message = message;
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}
