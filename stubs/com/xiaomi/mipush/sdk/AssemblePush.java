/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk): the other vendors' push channels
 * whose tokens the Xiaomi client can carry.
 */
package com.xiaomi.mipush.sdk;

public enum AssemblePush {
    ASSEMBLE_PUSH_HUAWEI,
    ASSEMBLE_PUSH_FCM,
    ASSEMBLE_PUSH_COS,
    ASSEMBLE_PUSH_FTOS
}
