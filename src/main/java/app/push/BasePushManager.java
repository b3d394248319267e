/*
 * Overrides isSupportPush to return true for any context, so subclasses report push support unless
 * they override it, as the OPPO provider does.
 */
package app.push;

import provider.UnsupportedPushProvider;

/**
 * Base of the vendor push managers: a vendor push is supported unless the manager says no.
 */
public abstract class BasePushManager extends UnsupportedPushProvider {

    @Override
    public boolean isSupportPush(android.content.Context context) {
        return true;
    }
}
