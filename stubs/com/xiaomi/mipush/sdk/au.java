/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), whose own (obfuscated) name for this
 * enum is au: the kinds of state the push client syncs with its server.
 */
package com.xiaomi.mipush.sdk;

public enum au {
    DISABLE_PUSH,
    ENABLE_PUSH,
    UPLOAD_HUAWEI_TOKEN,
    UPLOAD_FCM_TOKEN,
    UPLOAD_COS_TOKEN,
    UPLOAD_FTOS_TOKEN
}
