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
    lateinit var inflate: DialogMoneyEditBinding
    override fun show() {
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = DialogMoneyEditBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        // Back presses and outside touches are ignored, so the dialog closes only through the
        // buttons, onConfirm or onCancel.
        setCancelable(false)
        inflate.confirmButton.setOnClickListener { onConfirm() }
        inflate.negativeButton.setOnClickListener { dismiss() }
        inflate.countInputLayout.setOnTextClickListener(object :CountInputLayout.TextClickListener{
            override fun onTextSelected(text: String) {
                inflate.dealCountInput.setText(text)
                inflate.dealCountInput.setSelection(text.length)
            }

            override fun onFinish() {
                onConfirm()
            }
        })
        inflate.moneyInputLayout.setOnTextClickListener(object :MoneyInputLayout.TextClickListener{
            override fun onTextSelected(text: String) {
                inflate.rentMoneyInput.setText(text)
                inflate.rentMoneyInput.setSelection(text.length)
            }

            override fun onFinish() {
                onConfirm()
            }
        })

        // The money keypad is shown only while the rent field has focus, and the spacer is hidden
        // to make room for it.
        inflate.rentMoneyInput.setOnFocusChangeListener { view,focus->
            if(focus) {
                inflate.spaceBlock.visibility = View.GONE
                inflate.moneyInputLayout.visibility = View.VISIBLE
            } else {
                inflate.moneyInputLayout.visibility = View.GONE
            }
        }
        // The count keypad is shown only while the count field has focus, in the same way as the
        // rent field.
        inflate.dealCountInput.setOnFocusChangeListener { view,focus->
            if(focus) {
                inflate.spaceBlock.visibility = View.GONE
                inflate.countInputLayout.visibility = View.VISIBLE
            } else {
                inflate.countInputLayout.visibility = View.GONE
            }
        }

        // Values of zero or less leave the field empty, so the user has to type a value in.
        if(rentMoney > 0) {
            inflate.rentMoneyInput.setText(TextHelper.formatTrimmed(rentMoney))
            inflate.rentMoneyInput.setSelection(inflate.rentMoneyInput.text.length)
        }
        if(dealCount > 0) {
            inflate.dealCountInput.setText(""+dealCount)
            inflate.dealCountInput.setSelection(inflate.dealCountInput.text.length)
        }

        // The count field gets focus first, so its keypad is the one that opens.
        inflate.dealCountInput.requestFocus()
        KeyboardUtil.showKeyboard(inflate.dealCountInput, true)

        // The spacer takes the keyboard's place while the keyboard is hidden
        KeyboardUtil.setOnKeyboardChangeListener(activity) { isOpen: Boolean ->
            if (isOpen) {
                inflate.spaceBlock.visibility = View.GONE
            } else {
                inflate.spaceBlock.visibility = View.VISIBLE
                inflate.spaceBlock.requestFocus()
            }
        }
    }

    /**
     * Count is checked before rent, and the first failing check shows its toast and keeps the
     * dialog open.
     */
    override fun onConfirm() {
        if(TextUtils.isEmpty(inflate.dealCountInput.text.toString())) {
            ToastUtil.show(context, "成交人数限1~9999")
            return
        }
        val dealCount = inflate.dealCountInput.text.toString().toInt()
        if(!(dealCount >= 1 && dealCount <= 9999)) {
            ToastUtil.show(context, "成交人数限1~9999")
            return
        }

        if(TextUtils.isEmpty(inflate.rentMoneyInput.text.toString())) {
            ToastUtil.show(context, "平均月租金限100~999999")
            return
        }
        val rentMoney = inflate.rentMoneyInput.text.toString().toInt()
        if(!(rentMoney >= 100 && rentMoney <= 999999)) {
            ToastUtil.show(context, "平均月租金限100~999999")
            return
        }
        // The raw field text is passed on, not the parsed number. For example, "0100" passes the
        // check as 100 but is submitted as "0100".
        onSubmit(inflate.rentMoneyInput.text.toString(), inflate.dealCountInput.text.toString())
        dismiss()
    }

    public abstract fun onSubmit(rentMoney:String, dealCount:String)

    override fun onCancel() {
        dismiss()
    }

    /**
     * onConfirm and onCancel both close through here, so the keyboard is always hidden after
     * dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        KeyboardUtil.hideKeyboard(inflate.root)
    }
}
