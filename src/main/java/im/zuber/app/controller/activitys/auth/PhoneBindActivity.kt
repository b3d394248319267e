/*
 * Binds a phone number to the signed-in account. An SMS or voice captcha is requested through
 * roomService.sendCaptcha. On success the matching control is disabled, and a 60-second countdown
 * measured from lastSendTime drives its label until it is re-enabled; onResume restarts the
 * countdown for any control still disabled. The enter button checks the phone and code, then calls
 * bindPhone with force 0, and error 21105 opens a confirm dialog that repeats the call with force
 * 1. After a successful bind the user info is refetched, its phone is set to the entered value and
 * it is cached. Event 4158 is then posted, and the activity finishes with RESULT_OK.
 */
package im.zuber.app.controller.activitys.auth

import im.zuber.android.beans.Response
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import api.ApiClient
import api.observer.BooleanDialogObserver
import api.observer.DataDialogObserver
import app.dialog.ConfirmDialog
import app.dialog.select.LoadingDialog
import app.dialog2.ServicePhoneDialog
import app.event.message.EventBusManager
import app.util.AlertUtils
import app.util.ToastUtil
import com.klinker.android.link_builder.Link
import account.UserCache
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import im.zuber.android.api.params.user.UserBindParamBuilder
import im.zuber.android.api.params.user.UserCaptchaParamBuilder
import im.zuber.android.beans.dto.UserInfo
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.views.user.PhoneCodeToastView
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import rx.RxSchedulers
import com.jakewharton.rxbinding2.view.RxView

/**
 * 绑定手机号
 */
class PhoneBindActivity : ZuberActivity() {

    /**
     * 获取短信验证码按钮
     */
    lateinit var btnTakeCode: Button

    /**
     * 手机输入框
     */
    lateinit var phoneText: EditText

    /**
     * 验证码输入框
     */
    lateinit var codeText: EditText

    /**
     * 语音验证码
     */
    lateinit var phoneAudioSmscode: TextView

    /**
     * 获取验证码不可用时的字体颜色
     */
    var disableColor: Int = 0

    /**
     * 主颜色
     */
    var primaryColor: Int = 0

    /**
     * 最后发送验证码的时间戳
     */
    private var lastSendTime = 0L

    /**
     * 收不到验证码时的解决方案弹窗
     */
    private fun showSolutionDocument(view: View) {
        // Tapping the dialog's link copies the service_phone_number string, whatever text was
        // clicked.
        ServicePhoneDialog(context, object : Link.OnClickListener {
            override fun onClick(clickedText: String) {
                AlertUtils.copyText(context, getString(R.string.service_phone_number))
            }
        }).apply {
            show()
            setContent(getString(R.string.solution_document))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_bind)
        btnTakeCode = findViewById(R.id.btn_take_code)
        phoneText = findViewById(R.id.phone_bind_phone)
        codeText = findViewById(R.id.phone_bind_code)
        phoneAudioSmscode = findViewById(R.id.phone_audio_smscode)
        // These colours are read once here. The countdown updates and the send callbacks switch
        // the two captcha controls between them.
        disableColor = ContextCompat.getColor(context, R.color.button_disable)
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
        findViewById<View>(R.id.phone_nocode_solution).setOnClickListener { showSolutionDocument(it) }
        val enterButton = findViewById<View>(R.id.btn_enter)
        // throttleFirst passes the first tap and drops further taps inside the window: 1 s here,
        // 500 ms for the two captcha controls. Rapid taps therefore cannot fire duplicate
        // requests.
        RxView.clicks(enterButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(enterClickConsumer)
        RxView.clicks(btnTakeCode).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { sendSmsCaptcha(it) }
        RxView.clicks(phoneAudioSmscode).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { showVoiceCodeDialog(it) }
    }

    override fun onResume() {
        super.onResume()
        // Controls are disabled by a successful send and by the countdown that follows, so a
        // disabled control here means a countdown should be running. A fresh timer is started from
        // lastSendTime, so the seconds shown include time spent away. Example: resuming 45 s after
        // a send gives 15 remaining.
        if (!btnTakeCode.isEnabled)
            startCountdown(takeCodeConsumer)
        if (!phoneAudioSmscode.isEnabled)
            startCountdown(audioCodeConsumer)
    }

    /**
     *
     * 获取语音验证码弹窗
     * @param view Any?
     */
    private fun showVoiceCodeDialog(view: Any?) {
        // An empty phone shows the field's hint as a toast and skips the dialog. The voice request
        // itself is sent only from the dialog's positive button.
        if (TextUtils.isEmpty(phoneText.text)) {
            ToastUtil.show(context, phoneText.hint.toString())
            return
        }
        ConfirmDialog.Builder(context).setTitle(R.string.hint)
            .setContent(getString(R.string.womenjiangyidianhuaxingshigaoz))
            .setPositiveButton(
                getString(R.string.lijihuoqu)
            ) { view -> sendVoiceCaptcha(view) }
            .setNegativeButton(getString(R.string.quxiao), null).show()
    }

    /**
     * 发送语音验证码（会拨打手机）
     */
    private fun sendVoiceCaptcha(view: View) {
        val userVoiceCaptchaParamBuilder = UserCaptchaParamBuilder()
        userVoiceCaptchaParamBuilder.phone = phoneText.text.toString()
        // The type field is the only difference from the request built in sendSmsCaptcha.
        userVoiceCaptchaParamBuilder.type = "voice"
        val userVoiceCaptchaParamObservable =
            ApiClient.getInstance().roomService.sendCaptcha(userVoiceCaptchaParamBuilder)
                .compose(bindToLifecycle()).compose(RxSchedulers.ioMain())

        userVoiceCaptchaParamObservable!!.subscribe(object : BooleanDialogObserver(LoadingDialog(context, getString(R.string.zhengzaifasongyanzhengma))) {
            override fun onApiError(code: Int, msg: String) {
                super.onApiError(code, msg)
                ToastUtil.show(context, msg)
            }

            override fun onSuccess() {
                ToastUtil.show(context, getString(R.string.yuyinyanzhengmayijingfasong))
                // updateAudioCodeButton restores the enabled state and colour only at zero, so it
                // relies on this disabling. lastSendTime is shared with the SMS path, so the
                // latest send of either kind sets the base for both countdowns.
                phoneAudioSmscode.isEnabled = false
                phoneAudioSmscode.text = getString(R.string.shouzhongxinhuoqu)
                phoneAudioSmscode.setTextColor(disableColor)
                lastSendTime = System.currentTimeMillis()
                startCountdown(audioCodeConsumer)
            }
        })
    }


    /**
     * 发送短信验证码（不会语音拨打手机）
     */
    private fun sendSmsCaptcha(view: Any?) {
        if (TextUtils.isEmpty(phoneText.text)) {
            phoneText.requestFocus()
            ToastUtil.show(context, phoneText.hint.toString())
            return
        }
        // A disabled voice control means a voice countdown is running. During it, SMS requests
        // return silently with no message.
        if (!phoneAudioSmscode.isEnabled) {
            return
        }
        val userCaptchaParamBuilder = UserCaptchaParamBuilder()
        userCaptchaParamBuilder.phone = phoneText.text.toString()
        userCaptchaParamBuilder.type = "sms"
        val userCaptchaParamObservable =
            ApiClient.getInstance().roomService.sendCaptcha(userCaptchaParamBuilder)
                .compose(bindToLifecycle()).compose(RxSchedulers.ioMain())
        userCaptchaParamObservable!!.subscribe(object : BooleanDialogObserver(LoadingDialog(context, getString(R.string.zhengzaifasongyanzhengma))) {
            override fun onApiError(code: Int, msg: String) {
                super.onApiError(code, msg)
                // Code 21903 shows msg in a centred, long toast built around PhoneCodeToastView.
                // Every other code gets a plain toast.
                if (code == 21903) {
                    // 页面显示toast
                    val toast = Toast(context)
                    val toastView = PhoneCodeToastView(context)
                    toastView.setCodeText(msg)
                    toast.setView(toastView)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.setDuration(Toast.LENGTH_LONG)
                    toast.show()
                } else {
                    ToastUtil.show(context, msg)
                }
            }

            override fun onSuccess() {
                ToastUtil.show(context, getString(R.string.yanzhengmayijingfasong))
                // The button stays disabled until takeCodeConsumer receives 0. onResume uses this
                // disabled state to restart the countdown.
                btnTakeCode.isEnabled = false
                btnTakeCode.text = getString(R.string.shouzhongxinhuoqu)
                btnTakeCode.setTextColor(disableColor)
                lastSendTime = System.currentTimeMillis()
                startCountdown(takeCodeConsumer)
            }
        })


    }

    /**
     * 点击获取短信验证码 倒计时60秒
     */
    private val takeCodeConsumer = Consumer<Int> { updateTakeCodeButton(it) }

    /**
     * 点击获取语音验证码 倒计时60秒
     */
    private val audioCodeConsumer = Consumer<Int> { updateAudioCodeButton(it) }

    /**
     * 更新获取短信验证码按钮的倒计时
     */
    private fun updateTakeCodeButton(integer: Int) {
        // Any non-zero count shows the number followed by the shouzhongxinhuoqu string and keeps
        // the button disabled. A count of 0 restores the huoquyanzhengma label, the primary colour
        // and the enabled state.
        if (integer != 0) {
            btnTakeCode.text = integer.toString() + getString(R.string.shouzhongxinhuoqu)
            btnTakeCode.isEnabled = false
            btnTakeCode.setTextColor(disableColor)
        } else {
            btnTakeCode.text = getString(R.string.huoquyanzhengma)
            btnTakeCode.setTextColor(primaryColor)
            btnTakeCode.isEnabled = true
        }
    }

    /**
     * 更新语音验证码按钮的倒计时
     * @param integer Int?
     */
    private fun updateAudioCodeButton(integer: Int?) {
        // Unlike the SMS button, non-zero counts change only the text. The disabled state and
        // colour come from the success handler in sendVoiceCaptcha.
        if (integer != 0) {
            phoneAudioSmscode.text = integer.toString() + getString(R.string.shouzhongxinhuoqu)
        } else {
            phoneAudioSmscode.text = getString(R.string.huoquyuyinyanzhengma)
            phoneAudioSmscode.setTextColor(primaryColor)
            phoneAudioSmscode.isEnabled = true
        }
    }

    /**
     * 从最后发送时间起按秒倒计时，剩余秒数交给consumer
     */
    private fun startCountdown(consumer: Consumer<Int>) {
        val countdownSeconds = 60
        // This is the whole seconds since the last send, truncated. second is clamped at 0, so a
        // send more than 60 s ago still yields one tick, which re-enables the control.
        val diff = ((System.currentTimeMillis() - lastSendTime) / 1000).toInt()
        val second = (countdownSeconds - diff).coerceAtLeast(0)
        // interval emits 0, 1, 2 … one second apart; these map to second, second−1 … down to 0,
        // and take(second + 1) stops right after 0. Example: with 40 s left it emits 40 through 0
        // over 41 seconds. The first value arrives after one second, so the label keeps its old
        // text until then.
        Observable.interval(1, TimeUnit.SECONDS)
            .compose(bindToLifecycle())
            .map { increaseTime -> remainingSeconds(second, increaseTime) }
            .take((second + 1).toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer)

    }

    private fun remainingSeconds(second: Int, increaseTime: Long): Int {
        return second - increaseTime.toInt()
    }

    /**
     * enter点击
     */

    private val enterClickConsumer = PhoneBindSubmitConsumer()

    inner class PhoneBindSubmitConsumer : Consumer<Any> {
        override fun accept(t: Any?) {
            if (TextUtils.isEmpty(phoneText.text)) {
                phoneText.requestFocus()
                ToastUtil.show(context, phoneText.hint.toString())
                return
            }
            if (TextUtils.isEmpty(codeText.text)) {
                codeText.requestFocus()
                ToastUtil.show(context, codeText.hint.toString())
                return
            }
            // A code shorter than the code_min_length resource is rejected, and the cursor moves
            // to the end of the code field.
            if (codeText.text.length < resources.getInteger(R.integer.code_min_length)) {
                codeText.requestFocus()
                codeText.setSelection(codeText.text.length)
                ToastUtil.show(context, getString(R.string.qingshuruzhengqueyanzhengma))
                return
            }
            val bindParamBuilder = UserBindParamBuilder()
            bindParamBuilder.phone = phoneText.text.toString()
            bindParamBuilder.captcha = codeText.text.toString()
            // force 0 makes the first attempt a normal bind. Only the 21105 dialog path resends
            // with force 1.
            bindParamBuilder.force = 0
            sendBindRequest(bindParamBuilder)
        }

        /**
         * 绑定手机
         */
        private fun sendBindRequest(params: UserBindParamBuilder) {
            // Each call builds a new BindRequestCallback with its own LoadingDialog, so a forced
            // retry gets a fresh observer.
            ApiClient.getInstance().roomService.bindPhone(params)
                .compose(bindToLifecycle<Response<Boolean>>()).compose(RxSchedulers.ioMain())
                .subscribe(BindRequestCallback(LoadingDialog(context)))
        }

        /**
         * 绑定手机号
         */
        inner class BindRequestCallback(dialog: LoadingDialog) : BooleanDialogObserver(dialog) {
            override fun onApiError(code: Int, msg: String) {
                super.onApiError(code, msg)
                // Code 21105 asks the user before retrying through onForceBindClick. Other errors
                // go to ToastUtil.showError.
                if (code == 21105) {
                    ConfirmDialog.Builder(this@PhoneBindActivity).setTitle(getString(R.string.tishi))
                        .setContent(getString(R.string.cishoujihaoyijingbangdingqitaz))
                        .setNegativeButton(getString(R.string.quxiao), null)
                        .setPositiveButton(
                            getString(R.string.jixubangding)
                        ) { view -> onForceBindClick(view!!) }
                        .create().show()
                } else {
                    ToastUtil.showError(this@PhoneBindActivity, msg)
                }
            }

            override fun onSuccess() {
                ToastUtil.show(context, getString(R.string.bangdingchenggong))
                // The bind result alone does not finish the screen. That happens only in
                // BindSuccessCallback, once fresh user info arrives.
                UserCache.getInstance().fetchUserInfo()
                    .compose(bindToLifecycle<Response<UserInfo>>())
                    .subscribe(BindSuccessCallback())
            }

            /**
             * 强制绑定
             */
            private fun onForceBindClick(view: View) {
                val userBindParamBuilder = UserBindParamBuilder()
                // Phone and code are read again from the fields at click time, so edits made since
                // the first attempt are sent.
                userBindParamBuilder.phone = phoneText.text.toString()
                userBindParamBuilder.captcha = codeText.text.toString()
                userBindParamBuilder.force = 1
                sendBindRequest(userBindParamBuilder)
            }

            inner class BindSuccessCallback : DataDialogObserver<UserInfo>() {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.show(context, msg)
                }

                override fun onData(info: UserInfo?) {
                    // A null payload returns with the screen left open and nothing cached.
                    if (info == null) {
                        return
                    }
                    val user = info.user
                    // The entered phone overwrites the fetched value before caching, so the cache
                    // holds the number just bound.
                    user.phone = phoneText.text.toString()
                    //将获取到的最新的用户信息缓存起来
                    UserCache.getInstance().updateUserInfo(info)
                    EventBusManager.getInstance().post(4158)
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }
}
