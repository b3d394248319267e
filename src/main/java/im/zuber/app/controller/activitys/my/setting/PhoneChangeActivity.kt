/*
 * Lets the user move their account to a new phone number: a code is requested by SMS or voice
 * call, then the number and code are sent to bindPhone. Both code requests set the shared
 * lastSendTime and start a one-second countdown that keeps the matching button disabled until it
 * reaches zero. onResume restarts a countdown for any button still disabled. bindPhone offers a
 * forced rebind when the server reports code 21105. On success it reloads user info through
 * BindPhoneCallback, which updates the cache, posts event 4158 and finishes with RESULT_OK.
 */
package im.zuber.app.controller.activitys.my.setting

import account.UserCache
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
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
import io.reactivex.Observable
import app.util.AlertUtils
import app.util.ToastUtil
import app.dialog.ConfirmDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import app.event.message.EventBusManager
import im.zuber.android.api.params.user.UserBindParamBuilder
import im.zuber.android.api.params.user.UserCaptchaParamBuilder
import im.zuber.android.beans.dto.UserInfo
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.views.user.PhoneCodeToastView
import io.reactivex.functions.Consumer
import app.dialog.select.LoadingDialog
import navigation.IntentBuilder
import api.observer.BooleanDialogObserver
import api.observer.DataDialogObserver
import rx.RxSchedulers
import app.dialog2.ServicePhoneDialog
import com.klinker.android.link_builder.Link
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * 更换绑定的手机号
 */
class PhoneChangeActivity : ZuberActivity() {
    lateinit var phoneText: EditText
    lateinit var btnTakeCode: TextView
    lateinit var codeText: EditText
    lateinit var btnEnter: Button
    /**
     * Colours read in onCreate: primaryColor for an enabled code button, disabledColor while its
     * countdown runs.
     */
    var primaryColor = 0
    var disabledColor = 0
    lateinit var phoneNocodeSolution: TextView
    lateinit var phoneAudioSmscode: TextView
    /**
     * Milliseconds of the last successful SMS or voice code request. Both countdowns read this one
     * value, so after a voice request a running SMS countdown recomputed in onResume counts from
     * the voice send time. It stays zero until the first send, which makes startCountdown clamp to
     * 0.
     */
    private var lastSendTime: Long = 0
    /**
     * Kept as fields so the same consumer is passed each time a countdown starts, whether from a
     * successful send or from onResume.
     */
    private val smsCountdown = Consumer<Int> { o: Int -> updateSmsCountdown(this, o) }
    private val voiceCountdown = Consumer<Int> { o: Int -> updateVoiceCountdown(this, o) }

    /**
     * Handles the user info fetched again after a successful bind; errors are shown as a toast
     * after the base handling.
     */
    private class BindPhoneCallback(private val activity: PhoneChangeActivity) :
        DataDialogObserver<UserInfo?>() {
        override fun onApiError(code: Int, msg: String) {
            super.onApiError(code, msg)
            ToastUtil.show(
                getActivityContext(
                    activity
                ), msg
            )
        }

        override fun onData(userInfo: UserInfo?) {
            // A null result leaves the screen open and the cache unchanged.
            if (userInfo == null) {
                return
            }
            val user = userInfo.user
            // The cached user gets the number typed on this screen, replacing whatever phone the
            // fetched data carried.
            user.phone = activity.phoneText.getText().toString()
            UserCache.getInstance().updateUserInfo(userInfo)
            IntentBuilder.from(getActivityContext(activity))
                .checkUserInfo()
            EventBusManager.getInstance().post(4158)
            // RESULT_OK tells the caller the number changed; finish runs only after the cache
            // update and the event post.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    private fun bindPhone(params: UserBindParamBuilder) {
        val loadingDialog = LoadingDialog(context)
        ApiClient.getInstance()
            .roomService.bindPhone(params)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BooleanDialogObserver(loadingDialog) {
                // Resends the same phone and captcha with force set to 1; reached only from the
                // positive button of the confirm dialog below.
                private fun forceBind(
                    activity: PhoneChangeActivity,
                    view: View?
                ) {
                    val builder = UserBindParamBuilder()
                    builder.phone = activity.phoneText.getText().toString()
                    builder.captcha = activity.codeText.getText().toString()
                    builder.force = 1
                    bindPhoneForced(
                        activity,
                        builder
                    )
                }

                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    // Only this code offers the forced rebind after confirmation; any other error
                    // is shown as a message and the user has to retry.
                    if (code == 21105) {
                        // 号码已绑定其他账号，确认后强制绑定
                        ConfirmDialog.Builder(
                            this@PhoneChangeActivity
                        )
                            .setTitle(this@PhoneChangeActivity.getString(R.string.tishi))
                            .setContent(this@PhoneChangeActivity.getString(R.string.cishoujihaoyijingbangdingqitaz))
                            .setNegativeButton(
                                this@PhoneChangeActivity.getString(R.string.quxiao),
                                null
                            )
                            .setPositiveButton(
                                this@PhoneChangeActivity.getString(R.string.jixubangding)
                            ) { view: View? ->
                                forceBind(
                                    this@PhoneChangeActivity,
                                    view
                                )
                            }
                            .create()
                            .show()
                    } else {
                        ToastUtil.showMessage(
                            this@PhoneChangeActivity, msg
                        )
                    }
                }

                override fun onSuccess() {
                    ToastUtil.show(
                        getActivityContext(
                            this@PhoneChangeActivity
                        ),
                        this@PhoneChangeActivity.getString(R.string.bangdingchenggong)
                    )
                    // The bind call reports only success, so user info is fetched again and handed
                    // to BindPhoneCallback.
                    UserCache.getInstance()
                        .fetchUserInfo()
                        .compose(bindToLifecycle())
                        .subscribe(BindPhoneCallback(this@PhoneChangeActivity))
                }
            })
    }

    /**
     * Works out how much of the 60-second wait is left from lastSendTime and emits it once per
     * second down to 0. Example: a send 25.4 s ago gives 25 whole seconds, so 35 remain. interval
     * emits 0 to 35 one second apart, these map to 35 down to 0, and take(36) stops after the 0
     * that re-enables the button.
     */
    private fun startCountdown(subscriber: Consumer<Int>) {
        var remainingTime = ((System.currentTimeMillis() - lastSendTime) / 1000).toInt()
        remainingTime = 60 - remainingTime
        // A send more than 60 s ago, or none at all, gives 0, so a single tick after one second
        // emits 0 and re-enables the button.
        if (remainingTime < 0) remainingTime = 0
        val finalRemainingTime = remainingTime
        Observable
            .interval(1, TimeUnit.SECONDS)
            .compose(bindToLifecycle())
            .map { o: Long -> finalRemainingTime - o.toInt() }
            .take((finalRemainingTime + 1).toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    @SuppressLint("CheckResult")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_change)
        phoneText = findViewById(R.id.phone_change_new_phone)
        btnTakeCode = findViewById(R.id.btn_take_code)
        codeText = findViewById(R.id.phone_change_code)
        btnEnter = findViewById(R.id.btn_enter)
        primaryColor = ContextCompat.getColor(
            this, R.color.colorPrimary
        )
        disabledColor = ContextCompat.getColor(this, R.color.button_disable)
        phoneNocodeSolution = findViewById(R.id.phone_nocode_solution)
        phoneAudioSmscode = findViewById(R.id.phone_audio_smscode)
        findViewById<View>(R.id.phone_nocode_solution).setOnClickListener { view: View ->
            onSolutionClick(
                this,
                view
            )
        }
        // throttleFirst passes the first click and drops further clicks for 500 ms, so a double
        // tap sends one request; the bind button below uses a longer 1500 ms window.
        RxView
            .clicks(phoneAudioSmscode)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(Consumer<Any> { o: Any ->
                onVoiceCodeClick(
                    this,
                    o
                )
            })
        RxView
            .clicks(btnTakeCode)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(Consumer<Any> { o: Any ->
                requestSmsCode(
                    this,
                    o
                )
            })
        RxView
            .clicks(btnEnter)
            .throttleFirst(1500, TimeUnit.MILLISECONDS)
            .subscribe(Consumer<Any> { o: Any ->
                onBindClick(
                    this,
                    o
                )
            })
    }

    override fun onResume() {
        super.onResume()
        // A disabled button means its countdown was running. The timer is tied to the lifecycle
        // through bindToLifecycle and is restarted here from lastSendTime, not from the last
        // number shown.
        if (!btnTakeCode.isEnabled()) {
            startCountdown(smsCountdown)
        }
        if (!phoneAudioSmscode.isEnabled()) {
            startCountdown(voiceCountdown)
        }
    }

    companion object {
        private fun onSolutionClick(
            activity: PhoneChangeActivity,
            view: View?
        ) {
            val context = activity.context
            val listener =
                object : Link.OnClickListener { override fun onClick(clickedText: String) {
                    AlertUtils.callPhone(
                        getActivityContext(
                            activity
                        ), activity.getString(R.string.service_phone_number)
                    )
                } }
            val serviceDialog = ServicePhoneDialog(
                context, listener
            )
            serviceDialog.show()
            serviceDialog.setContent(activity.getString(R.string.solution_document))
        }

        private fun onVoiceCodeClick(
            activity: PhoneChangeActivity,
            o: Any?
        ) {
            // An empty number shows the field's hint as the message and sends nothing to the
            // server.
            if (TextUtils.isEmpty(activity.phoneText.getText())) {
                ToastUtil.show(
                    activity.context,
                    activity.phoneText.getHint().toString()
                )
                return
            }
            // The voice request is only sent once the user confirms this dialog.
            ConfirmDialog.Builder(activity.context)
                .setTitle(R.string.hint)
                .setContent(R.string.phone_notification)
                .setPositiveButton(
                    R.string.get_immediately
                ) { view: View? -> requestVoiceCode(activity, view) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }

        private fun requestVoiceCode(
            activity: PhoneChangeActivity,
            view: View?
        ) {
            // Sends the captcha request with type voice; on success it disables the voice button
            // and starts its countdown from the current time.
            val builder = UserCaptchaParamBuilder()
            builder.phone = activity.phoneText.getText().toString()
            builder.type = "voice"
            val dialog =
                LoadingDialog(
                    activity.context,
                    activity.getString(R.string.sendding_smscode)
                )
            ApiClient.getInstance()
                .roomService.sendCaptcha(builder)
                .compose(activity.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : BooleanDialogObserver(dialog) {
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        ToastUtil.show(
                            getActivityContext(
                                activity
                            ), msg
                        )
                    }

                    override fun onSuccess() {
                        ToastUtil.show(
                            getActivityContext(
                                activity
                            ),
                            activity.getString(R.string.voice_code_has_send)
                        )
                        activity.phoneAudioSmscode.setEnabled(false)
                        activity.phoneAudioSmscode.setText(R.string.send_after_sixty_seconds)
                        activity.phoneAudioSmscode.setTextColor(activity.disabledColor)
                        // Overwrites the shared send time, which the SMS countdown also reads when
                        // it is restarted in onResume.
                        setLastSendTime(activity, System.currentTimeMillis())
                        startCountdownFor(
                            activity,
                            getVoiceCountdown(activity)
                        )
                    }
                })
        }

        private fun requestSmsCode(
            activity: PhoneChangeActivity,
            o: Any?
        ) {
            if (TextUtils.isEmpty(activity.phoneText.getText())) {
                activity.phoneText.requestFocus()
                ToastUtil.show(
                    activity.context,
                    activity.phoneText.getHint().toString()
                )
                return
            }
            val userInfo =
                UserCache.getInstance().cachedUserInfo
            if (userInfo != null && userInfo.user != null) {
                // A number equal to the cached account's phone stops here with a message; with no
                // cached user or no user inside it the check is skipped.
                if (userInfo.user.phone == activity.phoneText.getText().toString()) {
                    ToastUtil.show(
                        activity.context,
                        activity.getString(R.string.gaishoujihaoyibangdingdangqian)
                    )
                    return
                }
            }
            // This checks the voice button, so while a voice-code countdown runs the SMS request
            // returns without any message.
            if (!activity.phoneAudioSmscode.isEnabled()) {
                return
            }
            val builder = UserCaptchaParamBuilder()
            builder.phone = activity.phoneText.getText().toString()
            builder.type = "sms"
            val dialog =
                LoadingDialog(
                    activity.context,
                    activity.getString(R.string.code_sending)
                )
            ApiClient.getInstance()
                .roomService.sendCaptcha(builder)
                .compose(activity.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : BooleanDialogObserver(dialog) {
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        // For this code the server message is shown in a PhoneCodeToastView,
                        // centred and for a long duration; any other error uses a plain toast.
                        if (code == 21903) {
                            val toast = Toast(getActivityContext(activity))
                            val phoneCodeToastView = PhoneCodeToastView(
                                getActivityContext(activity)
                            )
                            phoneCodeToastView.setCodeText(msg)
                            toast.setView(phoneCodeToastView)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.setDuration(Toast.LENGTH_LONG)
                            toast.show()
                        } else {
                            ToastUtil.show(
                                getActivityContext(activity), msg
                            )
                        }
                    }

                    override fun onSuccess() {
                        ToastUtil.show(
                            getActivityContext(
                                activity
                            ),
                            activity.getString(R.string.code_send_gone)
                        )
                        // The button stays disabled until updateSmsCountdown receives 0.
                        activity.btnTakeCode.setEnabled(false)
                        activity.btnTakeCode.setText(activity.getString(R.string.shouzhongxinhuoqu))
                        activity.btnTakeCode.setTextColor(activity.disabledColor)
                        setLastSendTime(activity, System.currentTimeMillis())
                        startCountdownFor(
                            activity,
                            getSmsCountdown(activity)
                        )
                    }
                })
        }

        private fun onBindClick(
            activity: PhoneChangeActivity,
            o: Any?
        ) {
            if (TextUtils.isEmpty(activity.phoneText.getText())) {
                activity.phoneText.requestFocus()
                ToastUtil.show(
                    activity.context,
                    activity.phoneText.getHint().toString()
                )
                return
            }
            if (TextUtils.isEmpty(activity.codeText.getText())) {
                activity.codeText.requestFocus()
                ToastUtil.show(
                    activity.context,
                    activity.codeText.getHint().toString()
                )
                return
            }
            // The minimum captcha length comes from an integer resource; a shorter code keeps
            // focus in the field with the cursor moved to its end.
            val minLength =
                activity.resources.getInteger(R.integer.code_min_length)
            if (activity.codeText.getText().length < minLength) {
                activity.codeText.requestFocus()
                activity
                    .codeText.setSelection(activity.codeText.getText().length)
                ToastUtil.show(
                    activity.context,
                    activity.getString(
                        R.string.qingshuruzhengqueyanzhengma
                    )
                )
                return
            }

            val builder = UserBindParamBuilder()
            builder.phone = activity.phoneText.getText().toString()
            builder.captcha = activity.codeText.getText().toString()
            // force 0 is the normal bind; a 21105 error leads to the forced retry with force 1
            // through forceBind.
            builder.force = 0
            activity.bindPhone(builder)
        }

        private fun updateSmsCountdown(
            activity: PhoneChangeActivity,
            o: Int
        ) {
            // Any value of 0 or less restores the label, colour and enabled state. A positive
            // value shows the seconds followed by the suffix string, so 35 shows 35 then that
            // text.
            if (o <= 0) {
                activity.btnTakeCode.setText(activity.getString(R.string.huoquyanzhengma))
                activity.btnTakeCode.setTextColor(activity.primaryColor)
                activity.btnTakeCode.setEnabled(true)
            } else {
                activity.btnTakeCode.setText(o.toString() + activity.getString(R.string.shouzhongxinhuoqu))
            }
        }

        private fun updateVoiceCountdown(
            activity: PhoneChangeActivity,
            o: Int
        ) {
            // Same steps as updateSmsCountdown, applied to the voice button with its own label.
            if (o <= 0) {
                activity.phoneAudioSmscode.setText(activity.getString(R.string.huoquyuyinyanzhengma))
                activity.phoneAudioSmscode.setTextColor(activity.primaryColor)
                activity.phoneAudioSmscode.setEnabled(true)
            } else {
                activity.phoneAudioSmscode
                    .setText(o.toString() + activity.getString(R.string.shouzhongxinhuoqu))
            }
        }

        /**
         * Starts a new bindPhone call with the given builder, so the forced request gets its own
         * loading dialog and the same error and success handling.
         */
        private fun bindPhoneForced(
            activity: PhoneChangeActivity,
            builder: UserBindParamBuilder
        ) {
            activity.bindPhone(builder)
        }

        private fun getActivityContext(activity: PhoneChangeActivity): Context {
            return activity.context
        }

        private fun getSmsCountdown(activity: PhoneChangeActivity): Consumer<Int> {
            return activity.smsCountdown
        }

        private fun setLastSendTime(
            activity: PhoneChangeActivity,
            w: Long
        ) {
            activity.lastSendTime = w
        }

        /**
         * Despite the parameter name, this receives both the SMS and the voice consumer.
         */
        private fun startCountdownFor(
            activity: PhoneChangeActivity,
            smsCountdown: Consumer<Int>
        ) {
            activity.startCountdown(smsCountdown)
        }

        private fun getVoiceCountdown(activity: PhoneChangeActivity): Consumer<Int> {
            return activity.voiceCountdown
        }
    }
}
