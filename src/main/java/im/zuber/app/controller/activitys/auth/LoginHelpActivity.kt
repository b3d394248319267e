/*
 * Shows a phone-login help screen. Three text views get the device model, the OS release and the
 * app version name, and a button opens LoginPhoneActivity. The server's doc items for
 * DocItem.cAppLoginHelp may relabel binding.phoneButton. That request is bound to the DESTROY
 * event, so its callbacks are dropped once the activity is destroyed. The EventBus subscriber gets
 * MessageEvent on the main thread. It forwards events to handleEvent only while LoginPhoneActivity
 * is not open, and it closes this screen on code 4103.
 */
package im.zuber.app.controller.activitys.auth

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import api.ApiClient
import api.observer.DataDialogObserver
import app.event.message.MessageEvent
import lifecycle.ActivityLifecycle
import app.util.AlertUtils
import app.util.ToastUtil
import com.trello.rxlifecycle3.android.ActivityEvent
import org.greenrobot.eventbus.Subscribe
import im.zuber.android.beans.dto.room.DocItem
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivityLoginHelpBinding
import org.greenrobot.eventbus.ThreadMode
import rx.RxSchedulers
/**
 * 手机登录帮助
 */
class LoginHelpActivity : ZuberActivity() {
    lateinit var binding: ActivityLoginHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These lookups search the content view just set, which is binding.root, so they reach the
        // same inflated layout as binding.
        val phoneModel = findViewById<View>(R.id.login_help_phone_model) as TextView
        val phoneSystem = findViewById<View>(R.id.login_help_phone_system) as TextView
        val zuberVersion = findViewById<View>(R.id.login_help_zuber_version) as TextView
        phoneModel.text = Build.MODEL
        phoneSystem.text = Build.VERSION.RELEASE
        zuberVersion.text = AlertUtils.getVersionName(context)
        findViewById<View>(R.id.login_loginby_phone).setOnClickListener { onLoginByPhoneClick(it) }

        ApiClient.getInstance().logService.docItems(DocItem.cAppLoginHelp)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.ioMain())
            .subscribe(object : DataDialogObserver<List<DocItem>>() {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.show(this@LoginHelpActivity, msg)
                }

                override fun onData(items: List<DocItem>) {
                    for (item in items) {
                        // The loop does not stop at a match, so when several items match, the last
                        // label wins. With no match, the button keeps its layout text.
                        if (item.name.startsWith(DocItem.cAppLoginHelp)) {
                            binding.phoneButton.text = item.label
                        }
                    }
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: MessageEvent<*>) {
        if (!ActivityLifecycle.isOpened(LoginPhoneActivity::class.java)) {
            handleEvent(event)
        }
        // This check is independent of the branch above, so code 4103 closes this screen even
        // while LoginPhoneActivity is open.
        if (event.code == 4103) {
            finish()
        }
    }

    private fun onLoginByPhoneClick(view: View) {
        startActivityOf(LoginPhoneActivity::class.java)
    }

}
