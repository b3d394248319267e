/*
 * Edits a list of room links that arrives through EXTRA_ROOMLINK_LIST and returns the result under
 * RESULT_DATA. onCreate makes sure there is at least one row, then gives the list to a
 * BaseEditListAdapter whose rows can delete themselves. Save runs submit, which marks rows that
 * are not blank but are incomplete and stops. Otherwise it drops blank rows and finishes with the
 * rest. Both the back key and the title close button ask for confirmation before discarding.
 */
package im.zuber.app.controller.activitys.sale

import adapter.BaseEditListAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ScrollView
import app.util.ToastUtil
import app.dialog.ConfirmDialog
import im.zuber.android.beans.dto.bed.RoomLink
import im.zuber.android.imkit.view.BaseEditBlockView
import im.zuber.app.R
import im.zuber.app.databinding.ActivityRoomlinkCreateBinding
import im.zuber.app.view.RoomLinkView
import im.zuber.common.CommonActivity

class PublicRoomLinkCreateActivity : CommonActivity() {
    lateinit var inflate: ActivityRoomlinkCreateBinding
    private var roomLinks: ArrayList<RoomLink>? = null
    lateinit var baseEditListAdapter: BaseEditListAdapter<RoomLink>

    /**
     * Returning true consumes the back key. The screen is only left if the user confirms the
     * dialog.
     */
    override fun handleBackKey(event: KeyEvent?): Boolean {
        ConfirmDialog.Builder(context)
            .setContent("确定要放弃吗？")
            .setPositiveButton(R.string.queding) { v -> onDiscardConfirmed(this, v) }
            .setNegativeButton(R.string.cancel, null)
            .show()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // UI
        inflate = ActivityRoomlinkCreateBinding.inflate(layoutInflater)
        setContentView(inflate.root)

        inflate.titleBar.setRightText("保存") { v -> onSaveClicked(this, v) }
        inflate.btnEnter.setOnClickListener { v -> onAddClicked(this, v) }
        inflate.titleBar.setBackButtonListener { v -> onCloseClicked(this, v) }

        // 数据源
        roomLinks =
            intent.getParcelableArrayListExtra(EXTRA_ROOMLINK_LIST)
        // A missing or empty list gets one blank RoomLink, so there is always a row to edit.
        if (roomLinks == null || roomLinks!!.isEmpty()) {
            roomLinks = ArrayList()
            roomLinks!!.add(RoomLink())
        }

        baseEditListAdapter = object : BaseEditListAdapter<RoomLink>(this) {
            override fun getEditBlockView(): BaseEditBlockView<RoomLink> {
                return object : RoomLinkView(this@PublicRoomLinkCreateActivity) {
                    /**
                     * Each row's delete action removes its own position from the shared adapter.
                     */
                    override fun deleteAt(position: Int) {
                        baseEditListAdapter.remove(position)
                    }
                }
            }
        }
        baseEditListAdapter.setItems(roomLinks)
        inflate.zukerAddList.setAdapter(baseEditListAdapter)

        // 滚动到顶部
        inflate.zukerAddListScroll.post { scrollToTop(this) }
    }

    /**
     * 提交完成
     */
    fun submit() {
        val roomLinks: List<RoomLink?>? = baseEditListAdapter.getItems()
        // An empty list skips validation and is returned as an empty result.
        if (roomLinks != null && roomLinks.size > 0) {
            val size: Int = roomLinks.size
            var isCanSubmit = true
            if (size == 1) {
                val roomLink: RoomLink = roomLinks.get(0)!!
                // Blank rows are always allowed. A row with some input that fails isCanSubmit has
                // complete set to false, which is how it gets flagged. The single-row and
                // multi-row branches apply the same rule.
                if (!roomLink.isBlank() && !roomLink.isCanSubmit()) {
                    roomLink.complete = false
                    isCanSubmit = false
                }
            } else {
                for (i in 0 until size) {
                    val roomLink: RoomLink = roomLinks.get(i)!!
                    if (!roomLink.isBlank() && !roomLink.isCanSubmit()) {
                        roomLink.complete = false
                        isCanSubmit = false
                    }
                }
            }
            if (!isCanSubmit) {
                // The adapter is refreshed so the rows now marked incomplete are redrawn before
                // returning without a result.
                baseEditListAdapter.notifyDataSetChanged()
                ToastUtil.show(this, "请完善VR链接信息")
                return
            }
        }
        val returnValue = ArrayList<RoomLink?>()
        // Blank rows are filtered out. For example, three rows where only the second is filled
        // produce a one-element result.
        for (roomLink in roomLinks!!) {
            if (!roomLink!!.isBlank()) {
                returnValue.add(roomLink)
            }
        }

        // 输出
        val intent = Intent()
        intent.putParcelableArrayListExtra("RESULT_DATA", returnValue)
        finishOkWithResult(intent)
    }

    companion object {
        private val TAG: String = PublicRoomLinkCreateActivity::class.java.simpleName
        const val EXTRA_ROOMLINK_LIST: String = "EXTRA_ROOMLINK"
        private const val ENABLED = true

        @JvmStatic
        fun createIntent(context: Context?, roomLinks: ArrayList<RoomLink>?): Intent {
            val intent = Intent(context, PublicRoomLinkCreateActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_ROOMLINK_LIST, roomLinks)
            return intent
        }

        private fun onDiscardConfirmed(a: PublicRoomLinkCreateActivity, v: View?) {
            // 强制放弃
            a.cancelAndFinish()
        }

        private fun onSaveClicked(a: PublicRoomLinkCreateActivity, v: View?) {
            a.submit()
        }

        /**
         * 添加1条房子信息
         *
         *
         * 是否需要选中新添加的那项呢？
         */
        private fun onAddClicked(a: PublicRoomLinkCreateActivity, v: View?) {
            // The list is capped at 10 rows. At a count of 9 the tenth row is added, and at 10 the
            // toast is shown instead.
            if (a.baseEditListAdapter.count < 10) {
                a.baseEditListAdapter.addItem(RoomLink())
                // The scroll to the bottom is posted, so it runs after the adapter has added the
                // new row.
                a.inflate.zukerAddListScroll.post { scrollToBottom(a) }
            } else {
                ToastUtil.show(a, "最多10条!")
            }
        }

        private fun scrollToBottom(a: PublicRoomLinkCreateActivity) {
            a.inflate.zukerAddListScroll.fullScroll(ScrollView.FOCUS_DOWN)
        }

        /**
         * ScrollView 滚动到顶部
         */
        private fun scrollToTop(a: PublicRoomLinkCreateActivity) {
            a.inflate.zukerAddListScroll.fullScroll(ScrollView.FOCUS_UP)
        }

        private fun onCloseClicked(a: PublicRoomLinkCreateActivity, view: View?) {
            // Passing null is allowed because handleBackKey accepts a nullable event. This gives
            // the close button the same confirmation as the back key.
            a.handleBackKey(null)
        }
    }
}
