/*
 * Observer for a fire-and-forget request: errors go to the base handler, returned data is ignored.
 */
package im.zuber.app.controller.activitys.topic

import api.observer.DataDialogObserver

class CancelLikeCallback : DataDialogObserver<Any>() {
    override fun onApiError(code: Int, msg: String) {
        super.onApiError(code, msg)
    }

    override fun onData(result: Any) {}
}
