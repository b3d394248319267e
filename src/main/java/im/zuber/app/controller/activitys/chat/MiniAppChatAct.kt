/*
 * Composes a first message about a topic, house or sale target. onCreate reads a MessageInfo from
 * EXTRA_DATA, shows the recipient and title, and makes the title open the target's detail screen
 * by type. The enter button sends the typed text with the message's type and targetId. On success
 * the returned id is copied into the held MessageInfo, which is passed to MiniAppChatDetailAct
 * before this screen closes.
 */
package im.zuber.app.controller.activitys.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.util.KeyboardUtil
import app.util.ToastUtil
import app.dialog.select.LoadingDialog
import api.observer.DataDialogObserver
import api.ApiClient
import rx.RxSchedulers
import im.zuber.android.api.params.MessageParamBuilder
import im.zuber.android.beans.dto.room.MessageInfo
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity
import im.zuber.app.controller.activitys.sale.SaleDetailActivity
import im.zuber.app.controller.activitys.topic.TopicDetailActivity
import im.zuber.app.databinding.ActivityChattoMiniappBinding

class MiniAppChatAct : ZuberActivity() {

    /**
     * Kept from the intent so sendMessage can read type and targetId and hand the object on. It is
     * null when no extra was given.
     */
    var message: MessageInfo? = null
    lateinit var inflate: ActivityChattoMiniappBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityChattoMiniappBinding.inflate(layoutInflater)
        setContentView(inflate.getRoot())
        // The !! throws if the layout has no btn_enter view.
        findViewById<View>(R.id.btn_enter)!!.setOnClickListener { view -> onEnterClick(view) }
        val extra: MessageInfo? = intent.getParcelableExtra("EXTRA_DATA")
        message = extra
        // With no extra, nothing is filled in and the title gets no click listener. The enter
        // button still sends, with null type and targetId.
        if (extra != null) {
            inflate.avatarView.setAvatar(extra.toUser?.avatar?.avatarUrl)
            inflate.usernameTx.text = extra.toUser?.username
            inflate.messageTypeContent.setText(extra.title)
            // A limit of 1000 lines lets long titles show in full.
            inflate.messageTypeContent.setMaxLines(1000)
            KeyboardUtil.showKeyboard(inflate.messageInfoComment, true)
            inflate.messageTypeContent.setOnClickListener { v: View -> openTargetByType(extra, v) }
        }
    }

    private fun openTargetByType(messageInfo: MessageInfo, v: View) {
        // Any type other than "topic", "house" or "sale" does nothing, since the when has no else
        // branch.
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

    private fun onEnterClick(view: View) {
        sendMessage()
    }

    private fun sendMessage() {
        val msg = inflate.messageInfoComment.getText().toString()
        // Empty input sends nothing and only shows a prompt toast. Text made only of spaces is not
        // empty, so it is sent.
        if (!TextUtils.isEmpty(msg)) {
            val builder = MessageParamBuilder(message?.type, msg, message?.targetId)
            val request = ApiClient.getInstance()
                .logService
                .sendMessage(builder)
                .compose(RxSchedulers.io())
            val dialog = LoadingDialog(context, getString(R.string.sendding))
            request.subscribe(object : DataDialogObserver<MessageInfo>(dialog) {
                    override fun onData(createMessage: MessageInfo) {
                        ToastUtil.showToast(this@MiniAppChatAct, getString(R.string.senddingok))
                        val info = this@MiniAppChatAct.message
                        // Only the id is taken from the reply. The title, type and target shown
                        // next come from the original MessageInfo. If message is null, the detail
                        // screen gets null.
                        info?.id = createMessage.id
                        MiniAppChatDetailAct.start(this@MiniAppChatAct, info)
                        finish()
                    }

                    // On failure this screen stays open with the typed text. The toast puts the
                    // server message after the tijiaoshibai string.
                    override fun onApiError(szErrID: Int, message: String) {
                        super.onApiError(szErrID, message)
                        ToastUtil.showToast(
                            this@MiniAppChatAct,
                            getString(R.string.tijiaoshibai) + message
                        )
                    }
                })
        } else {
            ToastUtil.showToast(this, getString(R.string.inputplease))
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, message: MessageInfo?) {
            val intent = Intent(context, MiniAppChatAct::class.java)
                .putExtra("EXTRA_DATA", message)
            context.startActivity(intent)
        }
    }
}
