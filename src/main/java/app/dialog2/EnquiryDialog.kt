/*
 * Bottom-anchored, full-screen dialog that collects consultation details and submits them. The
 * details are budget, check-in time, people, pet, a question, and a nickname only when the cached
 * user has none. onCreate builds the binding, wires a quick-input strip into the nickname field,
 * and hides the submit button while the keyboard is open. It then prefills the fields from the
 * builder the application saved after the last successful submit. A submit click builds a
 * ConsultParamBuilder from the fields and sends it through the search service. On success the
 * dialog calls the subclass's onSubmitted, caches the nickname, saves the builder for the next
 * prefill and dismisses.
 */
package app.dialog2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import rx.RxSchedulers
import account.UserCache
import api.ApiClient
import api.observer.DataDialogObserver
import app.dialog.BaseDialog2
import app.util.KeyboardUtil
import app.util.ToastUtil
import im.zuber.android.api.params.consult.ConsultParamBuilder
import im.zuber.app.R
import im.zuber.app.ZuberApplication
import im.zuber.app.controller.widget.QuickInputLayout
import im.zuber.app.databinding.DialogTimeSelectBeforeChatBinding
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding2.view.RxView

/**
 * @description 询问对话框
 */
abstract class EnquiryDialog(var mContext: Context, var enquirySign:String) : BaseDialog2(mContext) {
    /**
     * Assigned in onCreate; every listener below reads it, so nothing may touch it before onCreate
     * runs.
     */
    lateinit var inflate: DialogTimeSelectBeforeChatBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The attributes are read, edited and reassigned at the end; editing them alone would not
        // resize the window, and the ?. calls skip all of it while no window exists.
        val attributes = getWindow()?.attributes
        attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        getWindow()?.attributes = attributes
        inflate = DialogTimeSelectBeforeChatBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        // Chip text is appended to the nickname field, not substituted, so two taps add two
        // fragments; onFinish only closes the keyboard.
        inflate.quickInputLayout.setOnTextClickListener(object : QuickInputLayout.TextClickListener {
            override fun onTextSelected(text: String?) {
                inflate.chatQuestionNamed.getEditText().append(text)
            }

            override fun onFinish() {
                KeyboardUtil.hideKeyboard(inflate.chatQuestionNamed)
            }
        })
        // The quick-input strip is visible only while the nickname field has focus; it starts
        // hidden further down.
        inflate.chatQuestionNamed.getEditText().setOnFocusChangeListener { view, focus ->
            if (focus) {
                inflate.quickInputLayout.visibility = View.VISIBLE
            } else {
                inflate.quickInputLayout.visibility = View.GONE
            }

        }
        val enterButton = inflate.btnEnterChatEnquery
        // mContext must be an Activity here, or the cast fails when the dialog is created.
        KeyboardUtil.setOnKeyboardChangeListener(mContext as Activity?) {
            enterButton!!.visibility = if (it) View.GONE else View.VISIBLE

            if(it) {
                if(inflate.chatQuestionNamed.getEditText().isFocused()) {
                    val scrollView = inflate.scrollView
                    // Posting defers the scroll until layout has reacted to the keyboard; focus is
                    // requested again afterwards so the nickname field keeps the caret after
                    // fullScroll.
                    scrollView.post {
                        scrollView.fullScroll(View.FOCUS_DOWN)
                        inflate.chatQuestionNamed.getEditText().requestFocus()
                    }
                }
            }
        }
        inflate.quickInputLayout.visibility = View.GONE
        (inflate.chatQuestionNamed.parent as View).apply {
            if(TextUtils.isEmpty(UserCache.getInstance().getCachedUserInfo().user.getCustomerNickname())) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // 提交点击
        RxView.clicks(enterButton!!).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            // A new builder is filled on each accepted click from the current field text, so an
            // empty field is sent as an empty string.
            val builder = ConsultParamBuilder()
            builder.budget = inflate.chatBudgetEt.getText().toString()
            builder.checkinTime =inflate.chatTimeEt.getText().toString()
            builder.checkinUsers = inflate.chatPeopleEt.getText().toString()
            builder.pet =inflate.chatPetEt.getText().toString()
            builder.question =inflate.chatQuestionEt.getText().toString()
            builder.enquirySign =enquirySign
            // Nickname is set only under the same empty-nickname test that shows its row, so a
            // hidden row never overwrites an existing nickname.
            if(TextUtils.isEmpty(UserCache.getInstance().getCachedUserInfo().user.getCustomerNickname())){
                builder.nickname = inflate.chatQuestionNamed.getText().toString()
            }
            ApiClient.getInstance().searchService.submitConsult(builder).compose(RxSchedulers.applySchedulers())
                .subscribe(object : DataDialogObserver<Any>() {
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        ToastUtil.show(mContext, msg)
                    }

                    // On success the subclass runs first, then an entered nickname is cached, the
                    // builder is stored for the next prefill, and the dialog closes.
                    override fun onData(result: Any) {
                        onSubmitted(builder)
                        if (!TextUtils.isEmpty(builder.nickname)) {
                            UserCache.getInstance().getCachedUserInfo().user.setCustomerNickname(builder.nickname)
                        }
                        ZuberApplication.saveConsultParamBuilder(builder)
                        this@EnquiryDialog.dismiss()
                    }
                })
        }
        inflate.titleBar.setRightIcon(R.drawable.title_bar_btn_close) {
            dismiss()
        }

        // Prefill: the five detail fields are restored only when isInDays(15) returns true, while
        // the nickname field is restored from any saved builder.
        val builder = ZuberApplication.getConsultParamBuilder()
        builder?.let {
            if(it.isInDays(15)) {
                inflate.chatBudgetEt.setText(it.getBudget())
                inflate.chatTimeEt.setText(it.checkinTime)
                inflate.chatPeopleEt.setText(it.checkinUsers)
                inflate.chatPetEt.setText(it.pet)
                inflate.chatQuestionEt.setText(it.question)
            }
            inflate.chatQuestionNamed.setText(it.nickname)
        }
    }

    /**
     * Receives the builder that was just submitted, before the dialog is dismissed.
     */
    abstract fun onSubmitted(builder:ConsultParamBuilder?)
    override fun dismiss() {
        super.dismiss()
    }
}
