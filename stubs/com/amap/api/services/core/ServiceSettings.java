/*
 * Stand-in for the AMap search SDK (com.amap.api.services.core.ServiceSettings): records the
 * privacy consent calls that the SDK requires before its searches (the stand-in's lookups need no
 * provider servers, so nothing else reads them).
 */
package com.amap.api.services.core;

import android.content.Context;

public final class ServiceSettings {
    /**
     * Only recorded; searches here never check them, unlike the library's.
     */
    private static boolean privacyShown, privacyContained, privacyAgreed;

    private ServiceSettings() {
    }

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
