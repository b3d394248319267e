/*
 * Shows a sent message and, if there is one, its reply. onCreate reads a MessageInfo from
 * EXTRA_DATA, makes its title open the target by type, and loads the detail by the message's id.
 * The response fills a sender block from send and a receiver block from receive. The receiver
 * block is hidden when receive is null. MiniAppChatAct starts this screen after a send, with the
 * id taken from the server's reply.
 */
package im.zuber.app.controller.activitys.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.dialog.select.LoadingDialog
import api.observer.DataDialogObserver
import api.ApiClient
import rx.RxSchedulers
import im.zuber.android.beans.dto.message.MessageDetail
import im.zuber.android.beans.dto.room.MessageInfo
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity
import im.zuber.app.controller.activitys.sale.SaleDetailActivity
import im.zuber.app.controller.activitys.topic.TopicDetailActivity
import im.zuber.app.databinding.ActivityChattoDetailBinding
import app.util.ToastUtil

class MiniAppChatDetailAct : ZuberActivity() {

    var message: MessageInfo? = null
    lateinit var inflate: ActivityChattoDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityChattoDetailBinding.inflate(layoutInflater)
        setContentView(inflate.getRoot())
        val extra: MessageInfo? = intent.getParcelableExtra("EXTRA_DATA")
        message = extra
        // With no extra, no request is made and every view keeps its layout default.
        if (extra != null) {
            inflate.messageTypeContent.setText(extra.title)
            inflate.messageTypeContent.setOnClickListener { v: View -> openTargetByType(extra, v) }
            // The id is the one MiniAppChatAct copied from the send response before starting this
            // screen.
            loadMessageDetail(extra.id)
        }
    }

    private fun openTargetByType(messageInfo: MessageInfo, v: View) {
        // Any type other than "topic", "house" or "sale" is ignored, the same as on the compose
        // screen.
        when (messageInfo.type) {
            "topic" -> {
                TopicDetailActivity.start(this, messageInfo.targetId)
            }
            "house" -> {
                val intent = BedDetailV2Activity.createIntent(this, messageInfo.targetId, null)
                startActivity(intent)
            }
            "sale" -> {
                SaleDetailActivity.start(this, messageInfo.targetId)
            }
        }
    }

    fun loadMessageDetail(id: String) {
        val request = ApiClient.getInstance()
            .logService
            .getMessageDetail(id)
            .compose(RxSchedulers.io())
        val dialog = LoadingDialog(context, getString(R.string.sendding))
        request.subscribe(
            object : DataDialogObserver<MessageDetail>(dialog) {

                override fun onData(messageDetail: MessageDetail) {
                    val send = messageDetail.send
                    // When send is null, the sender views keep their layout defaults.
                    if (send != null) {
                        inflate.avatarView.setAvatar(send.user?.avatar?.avatarUrl)
                        inflate.usernameTx.text = send.user?.username
                        inflate.sendContent.text = send.message
                        inflate.timeTx.text = send.formatCreateTime
                    }
                    val receive = messageDetail.receive
                    // Visibility is set in both branches. A message with no reply yet has a null
                    // receive, so the block becomes GONE. Once a reply exists, it becomes VISIBLE.
                    if (receive != null) {
                        inflate.secondAvatarView.setAvatar(receive.user?.avatar?.avatarUrl)
                        inflate.usernameTxSecond.text = receive.user?.username
                        inflate.sendContentSecond.text = receive.message
                        inflate.timeTxSecond.text = receive.formatCreateTime
                        inflate.receiverLayout.visibility = View.VISIBLE
                    } else {
                        inflate.receiverLayout.visibility = View.GONE
                    }
                }

                // On failure only the title stays filled in. The toast puts the server message
                // after the tijiaoshibai string.
                override fun onApiError(code: Int, message: String) {
                    super.onApiError(code, message)
                    ToastUtil.showToast(
                        this@MiniAppChatDetailAct,
                        getString(R.string.tijiaoshibai) + message
                    )
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, message: MessageInfo?) {
            // A null message is still put under the key, and onCreate then skips all loading.
            val intent = Intent(context, MiniAppChatDetailAct::class.java)
                .putExtra("EXTRA_DATA", message)
            context.startActivity(intent)
        }
    }
}
