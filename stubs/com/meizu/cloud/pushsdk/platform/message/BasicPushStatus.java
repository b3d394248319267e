/*
 * Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk): the result of a push call, code
 * "200" when it succeeded.
 */
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class BasicPushStatus implements Serializable {
    public static final String SUCCESS_CODE = "200";
    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
