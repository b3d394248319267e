/*
 * Edits one profile field, chosen by the intent action: username, customer nickname, profession or
 * company. onCreate fills the field from the cached user info and sets the title, hint and
 * finish-button state. It also subscribes to text changes, which toggle the clear button and
 * enable finishing. On finish the text is checked, put into an EditUserInfoParamBuilder with only
 * that one field set, and submitted. A successful reply is written back to UserCache, event 4106
 * is posted and the screen closes with finishOk.
 */
package im.zuber.app.controller.activitys.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import account.UserCache
import api.ApiClient
import app.dialog.select.LoadingDialog
import app.event.message.EventBusManager
import im.zuber.android.api.params.user.EditUserInfoParamBuilder
import im.zuber.android.beans.dto.UserInfo
import im.zuber.android.beans.dto.user.User
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.widget.QuickInputLayout
import im.zuber.app.databinding.ActivityUserInfoEditBinding
import api.observer.DataDialogObserver
import rx.RxSchedulers
import com.jakewharton.rxbinding2.widget.RxTextView
import app.util.KeyboardUtil
import app.util.ToastUtil

/**
 * 用户信息编辑
 */
class UserInfoEditActivity : ZuberActivity() {
    /**
     * Assigned from UserCache in onCreate before any listener can fire; the success path changes
     * its user object in place and writes the same instance back to the cache.
     */
    lateinit var user: UserInfo
    lateinit var inflate: ActivityUserInfoEditBinding
    /**
     * Copied from intent.action; if it is null or matches none of the four constants, no field is
     * set up and the submitted builder stays empty.
     */
    private var action: String? = null

    companion object {
        const val PROFESSION_ACTION = "ACTION_PROFESSION"
        const val NICK_ACTION = "ACTION_NICK"
        const val CUSTOMER_NICK_ACTION = "ACTION_CUSTOMER_NICK"
        const val COMPANY_ACTION = "ACTION_COMPANY"

        /**
         * @param action [PROFESSION_ACTION]、[NICK_ACTION]、[CUSTOMER_NICK_ACTION]或者[COMPANY_ACTION]
         */
        @JvmStatic
        fun createIntent(context: Context?, action: String?): Intent {
            val intent = Intent(context, UserInfoEditActivity::class.java)
            // The field to edit travels as the Intent's action string, not as an extra, so
            // onCreate reads it back with intent.action.
            intent.action = action
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityUserInfoEditBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        // Clearing the text also fires the text-change subscriber below, which hides this delete
        // button again.
        inflate.deleteButton.setOnClickListener { inflate.userInfoEditText.setText("") }
        user = UserCache.getInstance().cachedUserInfo
        action = intent.action
        // Only the customer-nickname mode gets the quick-input panel; the other modes leave its
        // visibility as the layout defines it.
        if (CUSTOMER_NICK_ACTION == action) {
            // 键盘弹出，显示快捷输入布局
            inflate.userInfoEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    inflate.quickInputLayout.visibility = View.VISIBLE
                } else {
                    inflate.quickInputLayout.visibility = View.GONE
                }
            }
            inflate.quickInputLayout.setOnTextClickListener(object : QuickInputLayout.TextClickListener {
                override fun onTextSelected(value: String?) {
                    // append adds the chosen snippet after any existing text, so tapping two
                    // snippets joins them in tap order.
                    inflate.userInfoEditText.append(value)
                }

                override fun onFinish() {
                    KeyboardUtil.hideKeyboard(inflate.userInfoEditText)
                }
            })
        }
        inflate.titleBar.setBackText(getString(R.string.cancel)).setBackButtonListener { cancelAndFinish() }
                .setRightText(R.string.finish) {
                    // Only the username and customer-nickname modes are checked here; profession
                    // and company text is sent as typed.
                    if (NICK_ACTION == action && TextUtils.isEmpty(inflate.userInfoEditText.text)) {
                        ToastUtil.show(context, getString(R.string.qingtianxiexinxi))
                        return@setRightText
                    }
                    if (CUSTOMER_NICK_ACTION == action) {
                        // The length counts UTF-16 characters, so a 3-character surname-plus-title
                        // passes while 11 characters or an empty field shows the 1-10 rule and
                        // cancels the submit.
                        if (TextUtils.isEmpty(inflate.userInfoEditText.text) || inflate.userInfoEditText.text.length > 10) {
                            ToastUtil.show(context, "称呼请填写1-10个字")
                            return@setRightText
                        }
                    }
                    // Exactly one property is set for the matching action, so each request changes
                    // only the field this screen was opened for.
                    val builder = EditUserInfoParamBuilder()
                    if (NICK_ACTION == action) {
                        builder.username = inflate.userInfoEditText.text.toString()
                    } else if (CUSTOMER_NICK_ACTION == action) {
                        builder.customerNickname = inflate.userInfoEditText.text.toString()
                    } else if (PROFESSION_ACTION == action) {
                        builder.profession = inflate.userInfoEditText.text.toString()
                    } else if (COMPANY_ACTION == action) {
                        // An empty field sends an explicit empty string, which lets the company be
                        // cleared rather than left out of the request.
                        builder.company = if (TextUtils.isEmpty(inflate.userInfoEditText.text)) "" else inflate.userInfoEditText.text.toString()
                    }
                    // bindToLifecycle ties the request to this activity's lifecycle, and ioToMain
                    // runs the call on an IO thread and delivers callbacks on the main thread.
                    val observable = ApiClient.getInstance().getRoomService()
                            .editUserInfo(builder)
                            .compose(bindToLifecycle())
                            .compose(RxSchedulers.ioToMain())
                    val dialog = LoadingDialog(context, R.string.register_submitting)
                    // The loading dialog is handed to the observer instead of being shown here.
                    observable.subscribe(object : DataDialogObserver<User>(dialog) {
                        override fun onApiError(code: Int, message: String) {
                            super.onApiError(code, message)
                            // Runs after the base handling, then shows the server's message; the
                            // screen stays open so the user can retry.
                            ToastUtil.show(context, message)
                        }

                        override fun onData(data: User) {
                            // The returned User replaces the nested user on the cached UserInfo,
                            // and that whole UserInfo is then saved back to UserCache.
                            user.user = data
                            UserCache.getInstance().updateUserInfo(user)
                            // UserHomepageActivity listens for code 4106 and reloads its user when
                            // it arrives.
                            EventBusManager.getInstance().post(4106)
                            finishOk()
                        }
                    })
                }
        // Hidden by default; only the customer-nickname and profession branches show it again.
        inflate.editDesc.visibility = View.GONE
        if (NICK_ACTION == action) {
            inflate.titleBar.setTitleRes(R.string.nickname)
            // Username, customer nickname and profession start with a greyed, disabled finish
            // button; company keeps the title bar's default state.
            inflate.titleBar.setRightTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDisable))
            inflate.titleBar.rightButton.isEnabled = false
            if (!TextUtils.isEmpty(user.user.username)) {
                inflate.userInfoEditText.setText(user.user.username)
                // Moves the cursor to the end of the prefilled text so typing continues after it.
                inflate.userInfoEditText.setSelection(inflate.userInfoEditText.text.length)
            }
        } else if (CUSTOMER_NICK_ACTION == action) {
            inflate.titleBar.setTitle("称呼")
            inflate.titleBar.setRightTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDisable))
            inflate.userInfoEditText.hint = "请按规则填写"
            inflate.editDesc.visibility = View.VISIBLE
            inflate.editDesc.text = "规则：姓氏+先生/女士"
            inflate.titleBar.rightButton.isEnabled = false
            if (!TextUtils.isEmpty(user.user.getCustomerNickname())) {
                inflate.userInfoEditText.setText(user.user.getCustomerNickname())
                inflate.userInfoEditText.setSelection(inflate.userInfoEditText.text.length)
            }
        } else if (PROFESSION_ACTION == action) {
            inflate.titleBar.setTitleRes(R.string.profession)
            inflate.titleBar.setRightTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDisable))
            inflate.titleBar.rightButton.isEnabled = false
            if (!TextUtils.isEmpty(user.user.profession)) {
                inflate.userInfoEditText.setText(user.user.profession)
                inflate.userInfoEditText.setSelection(inflate.userInfoEditText.text.length)
            }
            inflate.editDesc.visibility = View.VISIBLE
        } else if (COMPANY_ACTION == action) {
            inflate.titleBar.setTitleRes(R.string.compay)
            if (!TextUtils.isEmpty(user.user.company)) {
                inflate.userInfoEditText.setText(user.user.company)
                inflate.userInfoEditText.setSelection(inflate.userInfoEditText.text.length)
            }
        }
        // Focus is requested after the focus listener is set, so in customer-nickname mode this
        // call shows the quick-input panel.
        inflate.userInfoEditText.requestFocus()
        // RxBinding's textChangeEvents emits the current text on subscribe, so prefilled text
        // enables the finish button at once.
        RxTextView.textChangeEvents(inflate.userInfoEditText)
                .compose(RxSchedulers.mainThread())
                .map { event ->
                    event.text().toString()
                }
                .compose(bindToLifecycle())
                .compose(RxSchedulers.mainThread())
                .subscribe { text ->
                    if (!TextUtils.isEmpty(text)) {
                        // A non-empty text turns the finish button on; an empty text only hides
                        // the delete button and leaves the finish button as it was.
                        inflate.titleBar.setRightTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        inflate.titleBar.rightButton.isEnabled = true
                        inflate.deleteButton.visibility = View.VISIBLE
                    } else {
                        inflate.deleteButton.visibility = View.GONE
                    }
                }
    }
}
