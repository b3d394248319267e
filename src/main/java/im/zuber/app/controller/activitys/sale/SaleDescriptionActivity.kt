/*
 * Lets the user edit a text description and return it to the caller. `newIntent` packs the
 * starting text and a type. `onCreate` fills the editor with that text and fetches a hint whose
 * key depends on the type. The title bar's confirm button sends the edited text back under
 * "RESULT_DATA". The back key compares the current text with the starting text and asks for
 * confirmation before discarding any change.
 */
package im.zuber.app.controller.activitys.sale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.view.KeyEvent
import api.ApiClient
import com.trello.rxlifecycle3.android.ActivityEvent
import app.dialog.ConfirmDialog
import im.zuber.android.beans.dto.room.DocItem
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivityPublishDescriptionBinding
import api.observer.DataDialogObserver
import rx.RxSchedulers
import app.util.KeyboardUtil
import app.util.ToastUtil

class SaleDescriptionActivity() : ZuberActivity() {
    /**
     * Holds the starting text. `hasContentChanged` uses it as the baseline for deciding whether
     * the user edited anything.
     */
    private var content: String? = ""
    /**
     * The default is replaced in `onCreate` by the "type" extra, which becomes null if the intent
     * carries no such extra.
     */
    private var type: String? = "house"

    lateinit var inflate: ActivityPublishDescriptionBinding

    /**
     * Reads `content` then `type` in that order, so whatever writes the parcel must write them in
     * the same order.
     */
    constructor(parcel: Parcel) : this() {
        content = parcel.readString()
        type = parcel.readString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityPublishDescriptionBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        // Replaces the default empty string with the extra, which may be null; a null leaves the
        // editor untouched.
        content = intent.getStringExtra(EXTRA_DESC_CONTENT_KEY)
        type = intent.getStringExtra("type")
        content?.let {
            inflate.contentEdit.setText(content)
            // Puts the cursor after the last character, e.g. a 12-character text gives selection
            // 12.
            inflate.contentEdit.setSelection(it.length)
        }
        inflate.contentEdit.maxLines = Int.MAX_VALUE
        // Any type other than exactly "house", including null, selects the sale hint key.
        val key: String = if ("house" == type) DocItem.cHouseContentInputtips else DocItem.cSaleContentInputtips
        // The request is bound to DESTROY, so the callback does not touch views after the activity
        // is destroyed.
        ApiClient.getInstance().logService.getDocItems(key)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<List<DocItem>>() {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.show(this@SaleDescriptionActivity, msg)
                }

                override fun onData(docItems: List<DocItem>) {
                    for (docItem in docItems) {
                        // Only an item whose name equals the key sets the hint. If several match,
                        // the last one wins; if none match, the layout's default hint stays.
                        if (docItem.name.equals(key)) {
                            inflate.descriptionHintView.text = docItem.label
                        }
                    }
                }
            })


        inflate.titleBar.setTitle("房源描述")
            .setBackButtonListener { onBackPressed() }
            .setRightText(R.string.enter) {
                val intent = Intent()
                // The text is returned even when empty, so the caller can receive an empty
                // description.
                intent.putExtra("RESULT_DATA", inflate.contentEdit.text.toString())
                finishOkWithResult(intent)
            }
        // The keyboard opens automatically only when the editor starts empty.
        if (TextUtils.isEmpty(inflate.contentEdit.text)) {
            KeyboardUtil.showSoftInput(inflate.contentEdit, true)
        }
    }





    override fun handleBackKey(keyEvent: KeyEvent): Boolean {
        if (!hasContentChanged()) {
            cancelAndFinish()
        } else {
            ConfirmDialog.Builder(context)
                .setTitle(R.string.hint)
                .setContent(R.string.rp_room_description_exit)
                .setPositiveButton(R.string.enter) { cancelAndFinish() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        // Returning true consumes the back key in both branches; choosing cancel in the dialog
        // keeps the screen open.
        return true
    }

    private fun hasContentChanged(): Boolean {
        val desc = inflate.contentEdit.text.toString()
        // A null baseline counts as "", so a null start with an empty editor reports no change,
        // while any typed character reports a change.
        return desc != if (content == null) "" else content
    }

    companion object {
        const val EXTRA_DESC_CONTENT_KEY = "EXTRA_DESC_CONTENT"

        @JvmStatic
        fun newIntent(ctx: Context?, content: String?, type: String? = "house"): Intent {
            val intent = Intent(ctx, SaleDescriptionActivity::class.java)
            intent.putExtra(EXTRA_DESC_CONTENT_KEY, content)
            intent.putExtra("type", type)
            return intent
        }
    }
}
