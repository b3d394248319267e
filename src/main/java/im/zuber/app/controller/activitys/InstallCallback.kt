/*
 * Routes UpdateDialog's two buttons to the activity's apkDownloader. Confirm installs the apk,
 * with the activity as context; cancel marks the downloader paused.
 */
package im.zuber.app.controller.activitys

import app.update.UpdateDialog

/**
 * DebugActivity's answer to the install dialog shown once its apk download is complete: install
 * the apk, or leave the download paused.
 */
class InstallCallback(private val activity: DebugActivity) : UpdateDialog.Callback {

    override fun onConfirm() {
        activity.apkDownloader.installApk(activity)
    }

    override fun onCancel() {
        activity.apkDownloader.setPaused(true)
    }
}
