/*
 * Runs identity verification as two server requests around an Alipay authorization. The confirm
 * button sends the entered name and number to getAuthCode. The returned infoStr goes to
 * AuthTask.authV2 on a worker thread, and only a resultStatus of "9000" leads to
 * submitVerifyResult with the first reply's verifyId. That second request decides the outcome: its
 * data, or any API error, opens IdentifyResultActivity with the matching flag and finishes this
 * screen. Every other authorization status only shows a toast and leaves the form open.
 */
package im.zuber.app.controller.activitys.identify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.alipay.sdk.app.AuthTask
import api.ApiClient
import api.observer.DataDialogObserver
import app.dialog.ConfirmDialog
import app.dialog.select.LoadingDialog
import app.util.ToastUtil
import rx.RxSchedulers
import lifecycle.ActivityUtil
import im.zuber.android.beans.dto.identify.IdentifyInfo
import im.zuber.android.beans.dto.identify.IdentifyVerifyInfo
import im.zuber.app.databinding.ActivityIdentifyRegisterBinding
import im.zuber.common.CommonActivity

class IdentifyActivity : CommonActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdentifyRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnEnter.setOnClickListener(this::onConfirmClick)
    }

    fun onConfirmClick(view: View?) {
        val name = binding.identityEditName.text.toString()
        val num = binding.identityEditNum.text.toString()

        // Both values are passed as typed, empty or not, and any rejection comes back through
        // onApiError.
        verifyIdentity(name, num)
    }

    fun verifyIdentity(
        name: String,
        number: String
    ) {
        val settingService = ApiClient.getInstance().identifyApi()
        // bindToLifecycle called from this activity disposes the subscription when the activity is
        // destroyed.
        settingService.getAuthCode(name, number)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<IdentifyInfo>(LoadingDialog(this)) {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    runOnUiThread {
                        // The dialog is built only while the activity is still alive, so no window
                        // is attached to an activity that is finishing.
                        if (ActivityUtil.isAlive(this@IdentifyActivity))
                            ConfirmDialog.Builder(this@IdentifyActivity)
                                .setContent(msg)
                                .setPositiveButton("知道了", null)
                                .show()
                    }
                }

                override fun onData(result: IdentifyInfo) {
                    val info = result.infoStr
                    // Alipay authorization runs on a background thread with its own Looper
                    Thread {
                        Looper.prepare()
                        val aliPay = AuthTask(this@IdentifyActivity)
                        // authV2 returns its result map only after the authorization flow ends,
                        // which is why it is called on this thread and not on the UI thread.
                        val authInfoMap = aliPay.authV2(info, true)
                        // A missing resultStatus and any status other than "9000" end the same
                        // way: a toast and no second request.
                        if (authInfoMap.containsKey("resultStatus")) {
                            if (authInfoMap["resultStatus"] == "9000") {
                                // Submitted from the UI thread, so its loading dialog does not
                                // live on this worker thread, whose looper is quit below.
                                runOnUiThread {
                                    // The authorization code is the map's "result" entry, which
                                    // may be null. verifyId ties it to the first request.
                                    submitVerifyResult(
                                        result.verifyId,
                                        authInfoMap["result"]
                                    )
                                }
                            } else {
                                runOnUiThread {
                                    if (ActivityUtil.isAlive(this@IdentifyActivity))
                                        ToastUtil.show(
                                            this@IdentifyActivity,
                                            "未授权验证"
                                        )
                                }
                            }
                        } else {
                            runOnUiThread {
                                if (ActivityUtil.isAlive(this@IdentifyActivity))
                                    ToastUtil.show(
                                        this@IdentifyActivity,
                                        "未授权验证"
                                    )
                            }
                        }
                        // The looper is quit safely first, so loop() processes the messages already
                        // queued on this thread and then returns, letting the thread end.
                        Looper.myLooper()?.quitSafely()
                        Looper.loop()
                    }.start()
                }
            })
    }

    fun submitVerifyResult(
        verifyId: String?,
        authorizationCode: String?
    ) {
        val settingService = ApiClient.getInstance().identifyApi()
        val authInfo = IdentifyVerifyInfo()
        authInfo.verifyId = verifyId
        authInfo.authorizationCode = authorizationCode

        settingService.verifyIdentity(authInfo)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<Boolean>(LoadingDialog(this)) {
                // A failed verification request is shown as a failed result screen, not as an
                // error on this form.
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    IdentifyResultActivity.start(this@IdentifyActivity, false)
                    // Finishing here means the result screen's retry button starts a new
                    // IdentifyActivity instead of returning to this one.
                    finish()
                }

                override fun onData(result: Boolean) {
                    IdentifyResultActivity.start(this@IdentifyActivity, result)
                    finish()
                }
            })
    }

    /**
     * Assigned in onCreate before the confirm button can be clicked. Reading it earlier would
     * throw.
     */
    private lateinit var binding: ActivityIdentifyRegisterBinding

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, IdentifyActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, IdentifyActivity::class.java)
        }
    }
}
