/*
 * Non-cancelable dialog for editing an average monthly rent and a deal count. Each field has its
 * own quick-input pad, visible only while that field has focus. Positive constructor values are
 * prefilled, and the deal-count field takes focus with the keyboard when the dialog opens. Every
 * confirm path runs onConfirm: the enter button, either pad's finish, or the title bar. onConfirm
 * requires whole numbers in 1..9999 and 100..999999; on failure it shows a toast and stays open.
 * Otherwise it hands the raw field text to the subclass's onSubmit and dismisses. A spacer view
 * fills the keyboard's place while the keyboard is closed.
 */
package app.dialog2

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.dialog.BaseDialog2
import app.util.KeyboardUtil
import app.util.TextHelper
import app.util.ToastUtil
import im.zuber.app.controller.widget.CountInputLayout
import im.zuber.app.controller.widget.MoneyInputLayout
import im.zuber.app.databinding.DialogMoneyEditBinding
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar

/**
 * @description 修改平均月租金
 */
abstract class MoneyEditDialog(private val activity: Activity, private var rentMoney: Float, private var dealCount: Int) : BaseDialog2(activity), DialogConfirmTitleBar.ConfirmListener {
    /**
     * Assigned in onCreate; dismiss reads it too, so dismiss must not run before onCreate.
     */
    lateinit var inflate: DialogMoneyEditBinding
    override fun show() {
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = DialogMoneyEditBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        // Back presses and outside touches do nothing; only the negative button, onCancel or a
        // valid confirm close it.
        setCancelable(false)
        inflate.btnEnter.setOnClickListener { onConfirm() }
        inflate.btnNagative.setOnClickListener { dismiss() }
        // A chip replaces the whole count text and moves the caret to its end; the pad's finish
        // key runs the same validation as the enter button.
        inflate.countInputLayout.setOnTextClickListener(object :CountInputLayout.TextClickListener{
            override fun onTextSelected(text: String) {
                inflate.dialogMoneyEditDealcount.setText(text)
                inflate.dialogMoneyEditDealcount.setSelection(text.length)
            }

            override fun onFinish() {
                onConfirm()
            }
        })
        inflate.moneyInputLayout.setOnTextClickListener(object :MoneyInputLayout.TextClickListener{
            override fun onTextSelected(text: String) {
                inflate.dialogMoneyEditRentmoney.setText(text)
                inflate.dialogMoneyEditRentmoney.setSelection(text.length)
            }

            override fun onFinish() {
                onConfirm()
            }
        })

        // Gaining focus hides the spacer and shows this field's pad. Losing focus hides only the
        // pad, and the keyboard listener below brings the spacer back.
        inflate.dialogMoneyEditRentmoney.setOnFocusChangeListener { view,focus->
            if(focus) {
                inflate.spaceBlockView.visibility = View.GONE
                inflate.moneyInputLayout.visibility = View.VISIBLE
            } else {
                inflate.moneyInputLayout.visibility = View.GONE
            }
        }
        inflate.dialogMoneyEditDealcount.setOnFocusChangeListener { view,focus->
            if(focus) {
                inflate.spaceBlockView.visibility = View.GONE
                inflate.countInputLayout.visibility = View.VISIBLE
            } else {
                inflate.countInputLayout.visibility = View.GONE
            }
        }

        // Zero or negative values leave the field empty; rent is formatted through formatTrimmed
        // before display.
        if(rentMoney > 0) {
            inflate.dialogMoneyEditRentmoney.setText(TextHelper.formatTrimmed(rentMoney.toDouble()))
            inflate.dialogMoneyEditRentmoney.setSelection(inflate.dialogMoneyEditRentmoney.text.length)
        }
        if(dealCount > 0) {
            inflate.dialogMoneyEditDealcount.setText(""+dealCount)
            inflate.dialogMoneyEditDealcount.setSelection(inflate.dialogMoneyEditDealcount.text.length)
        }

        // The focus listener is already registered, so this focus also shows the count pad.
        inflate.dialogMoneyEditDealcount.requestFocus()
        KeyboardUtil.showKeyboard(inflate.dialogMoneyEditDealcount, true)

        // The spacer takes the keyboard's place while the keyboard is hidden
        KeyboardUtil.setOnKeyboardChangeListener(activity) { isOpen: Boolean ->
            if (isOpen) {
                inflate.spaceBlockView.visibility = View.GONE
            } else {
                inflate.spaceBlockView.visibility = View.VISIBLE
                // Requesting focus on the spacer can take focus from the edit fields so their pads
                // hide once the keyboard closes.
                inflate.spaceBlockView.requestFocus()
            }
        }
    }

    override fun onConfirm() {
        // Empty and unparseable input get the same toast: "" stops here, "12a" becomes null below,
        // and "0" parses but fails the 1..9999 range.
        if(TextUtils.isEmpty(inflate.dialogMoneyEditDealcount.text.toString())) {
            ToastUtil.show(context, "成交人数限1~9999")
            return
        }
        val dealCount = inflate.dialogMoneyEditDealcount.text.toString().toIntOrNull()
        if(dealCount == null || !(dealCount >= 1 && dealCount <= 9999)) {
            ToastUtil.show(context, "成交人数限1~9999")
            return
        }

        if(TextUtils.isEmpty(inflate.dialogMoneyEditRentmoney.text.toString())) {
            ToastUtil.show(context, "平均月租金限100~999999")
            return
        }
        // Rent must parse as an Int: "1500.5" gives null and "99" is below range, both showing the
        // rent toast and keeping the dialog open.
        val rentMoney = inflate.dialogMoneyEditRentmoney.text.toString().toIntOrNull()
        if(rentMoney == null || !(rentMoney >= 100 && rentMoney <= 999999)) {
            ToastUtil.show(context, "平均月租金限100~999999")
            return
        }
        // The unparsed text is passed, so "0100" passes validation as 100 but reaches onSubmit as
        // "0100".
        onSubmit(inflate.dialogMoneyEditRentmoney.text.toString(), inflate.dialogMoneyEditDealcount.text.toString())
        dismiss()
    }

    /**
     * Called only after both fields pass validation, immediately before dismiss.
     */
    public abstract fun onSubmit(rentMoney:String, dealCount:String)

    override fun onCancel() {
        dismiss()
    }

    /**
     * The keyboard is hidden after the dialog has been dismissed, using the binding root as the
     * view.
     */
    override fun dismiss() {
        super.dismiss()
        KeyboardUtil.hideKeyboard(inflate.root)
    }
}
