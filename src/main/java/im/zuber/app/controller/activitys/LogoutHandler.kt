/*
 * Both onData and onError end in switchEnvironment with the same env. The Boolean result is not
 * checked, so a false answer switches too, and onError first lets DataDialogObserver handle the
 * error.
 */
package im.zuber.app.controller.activitys

import api.observer.DataDialogObserver

/**
 * Switches DebugActivity to the chosen server once the user is logged out there. The local data
 * is cleared even when the logout request fails, so the switch goes ahead then too.
 */
class LogoutHandler(private val activity: DebugActivity, private val env: String) : DataDialogObserver<Boolean>() {

    override fun onData(result: Boolean) {
        activity.switchEnvironment(env)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.switchEnvironment(env)
    }
}
