/*
 * Dialog that collects a free-text reason through one input field, two chips that append their
 * text, a cancel icon and an enter button. The keyboard opens as soon as the dialog is created.
 * Enter ignores empty text; otherwise it passes the text to the subclass's onReasonSelected, hides
 * the keyboard and dismisses. A text watcher keeps the enter button enabled only while text is
 * present, and it is attached only between onStart and onStop.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.dialog.BaseDialog2
import watcher.TextWatcherAdapter
import app.util.KeyboardUtil
import im.zuber.app.databinding.DialogOfffbedInputBinding

/**
 * @description 房屋下架原因
 */
abstract class TakeDownReasonDialog(context: Context?) : BaseDialog2(context) {
    /**
     * Assigned in onCreate; onStart, onStop and the watcher all read it afterwards.
     */
    lateinit var inflate: DialogOfffbedInputBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = DialogOfffbedInputBinding.inflate(LayoutInflater.from(context))
        setContentView(inflate.root)

        val text = inflate.inputText.getEditText()
        text.setHint("请填写下架依据")
        KeyboardUtil.showKeyboard(text, true)

        inflate.cancelImage?.setOnClickListener {
            KeyboardUtil.hideKeyboard(inflate.inputText.getEditText())
            dismiss()
        }

        inflate.enterButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Empty input returns without closing, even if the button happens to be enabled.
                if(TextUtils.isEmpty(inflate.inputText.getText())) {
                    return
                }
                // The subclass gets the reason before the keyboard is hidden and the dialog
                // closes.
                onReasonSelected(inflate.inputText.getText().toString())
                KeyboardUtil.hideKeyboard(inflate.inputText.getEditText())
                dismiss()
            }
        })

        // Chip text is appended, so tapping the same chip twice adds it twice.
        inflate.addressInput1.setOnClickListener { v: View? ->
            inflate.inputText.getEditText().append(inflate.addressInput1.getText())
        }
        inflate.addressInput2.setOnClickListener { v: View? ->
            inflate.inputText.getEditText().append(inflate.addressInput2.getText())
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairing add here with remove in onStop keeps a single watcher attached across repeated
        // start and stop cycles.
        inflate.inputText.getEditText().addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        inflate.inputText.getEditText().removeTextChangedListener(textWatcher)
    }

    abstract fun onReasonSelected(reason:String?)

    /**
     * Enabled state changes only on edits; before the first edit it is whatever the layout sets.
     */
    private val textWatcher:TextWatcherAdapter = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // Deleting the last character disables the button; typing any character enables it
            // again.
            inflate.enterButton.isEnabled = !TextUtils.isEmpty(s)
        }
    }
}
