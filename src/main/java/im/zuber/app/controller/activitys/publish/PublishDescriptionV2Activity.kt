/*
 * Edits a room description passed in through the intent and returns the edited text under
 * "RESULT_DATA". content keeps the text the screen was opened with, and isContentChanged compares
 * the editor against it. The back key asks for confirmation only when the text differs. A hint
 * fetched from the server is shown above the editor.
 */
package im.zuber.app.controller.activitys.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import api.ApiClient
import api.observer.DataDialogObserver
import app.dialog.ConfirmDialog
import app.util.KeyboardUtil
import app.util.ToastUtil
import com.trello.rxlifecycle3.android.ActivityEvent
import im.zuber.android.beans.dto.room.DocItem
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivityPublishDescriptionBinding
import rx.RxSchedulers
class PublishDescriptionV2Activity : ZuberActivity() {

    lateinit var inflate: ActivityPublishDescriptionBinding

    /**
     * This holds the text from the intent, or null when the extra is absent, and serves as the
     * baseline for isContentChanged.
     */
    private var content: String? = ""

    companion object {
        const val CONTENT_KEY = "EXTRA_DESC_CONTENT"
        const val BED_TYPE_KEY = "EXTRA_DESC_BED_TYPE"

        @JvmStatic
        fun buildIntent(ctx: Context?, bedType: Int, content: String?): Intent {
            return Intent(ctx, PublishDescriptionV2Activity::class.java)
                .apply {
                    putExtra(BED_TYPE_KEY, bedType)
                    putExtra(CONTENT_KEY, content)
                }
        }
    }

    /**
     * Returns true in both branches, so the key is always consumed; with edits, choosing cancel in
     * the dialog keeps the screen open.
     */
    override fun handleBackKey(event: KeyEvent): Boolean {
        // 内容没有改动
        if (!isContentChanged()) {
            cancelAndFinish()
        } else {
            ConfirmDialog.Builder(context)
                .setTitle(R.string.hint)
                .setContent(R.string.rp_room_description_exit)
                .setPositiveButton(R.string.enter) { cancelAndFinish() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityPublishDescriptionBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        val defaultContent = intent.getStringExtra(CONTENT_KEY)
        content = defaultContent
        // 有传入内容则填入输入框, 光标移到末尾
        defaultContent?.let { text ->
            inflate.contentEdit.setText(content)
            inflate.contentEdit.setSelection(text.length)
        }

        // 最多行
        inflate.contentEdit.setMaxLines(Int.MAX_VALUE)

        // 获取说明
        ApiClient.getInstance().logService.getDocItems(DocItem.cHouseContentInputtips)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<List<DocItem>>() {
                override fun onData(data: List<DocItem>) {
                    for (docItem in data) {
                        // The match is case-sensitive, and the last matching item sets the hint.
                        if (docItem.name.equals(
                                DocItem.cHouseContentInputtips,
                                false,
                            )
                        ) {
                            inflate.descriptionHintView.text = docItem.label
                        }
                    }
                }

                override fun onApiError(code: Int, message: String) {
                    super.onApiError(code, message)
                    ToastUtil.showMessage(this@PublishDescriptionV2Activity, message)
                }
            })

        inflate.titleBar
            .setTitle("房源描述")
            .setBackButtonListener { onBackPressed() }
            .setRightText(R.string.enter) {
                val intent = Intent()
                // The current editor text is returned even when it is unchanged.
                intent.putExtra("RESULT_DATA", inflate.contentEdit.text.toString())
                finishOkWithResult(intent)
            }

        // 如果没有描述, 则直接弹出输入法
        if (TextUtils.isEmpty(inflate.contentEdit.text)) {
            KeyboardUtil.setKeyboardVisible(inflate.contentEdit, true)
        }
    }

    fun isContentChanged(): Boolean {
        // A null baseline is compared as "", so an empty editor counts as unchanged when no text
        // was passed in.
        return inflate.contentEdit.text.toString() != (content ?: "")
    }
}
