/*
 * Shows the official service's profile page: onCreate binds the layout, fetches a description
 * document into the content text and wires two buttons. The enter button runs startChat, which
 * checks user info through IntentBuilder. It then asks ChatActivity for an intent for the official
 * service uid and opens or reuses that chat. The title bar's more button creates a poster
 * ShareDialog and keeps it in loadingDialog, which onMessageEvent cancels when an event with code
 * 4098 arrives. Click handlers live in the companion object and receive the activity explicitly.
 */
package im.zuber.app.controller.activitys.my

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import api.ApiClient
import com.trello.rxlifecycle3.android.ActivityEvent
import app.contract.ImConfigs
import app.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import app.event.message.MessageEvent
import im.zuber.android.beans.dto.room.DocItem
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.chat.ChatActivity
import im.zuber.app.databinding.ActivityUserofficialBinding
import navigation.IntentBuilder
import api.observer.DataDialogObserver
import org.greenrobot.eventbus.ThreadMode
import rx.RxSchedulers
import ui.share.DialogCallback
import ui.share.ShareDialog

class UserOfficialActivity : ZuberActivity() {

    /**
     * Set in onCreate before any listener or request can run; the docs callback and the delayed
     * scroll both read it later.
     */
    lateinit var inflate: ActivityUserofficialBinding

    /**
     * Holds only the most recently created poster dialog and stays null until the more button is
     * pressed, so onMessageEvent checks for null before cancelling.
     */
    var loadingDialog: ShareDialog? = null

    /**
     * 通过 im config 启动聊天
     */
    private fun startChat() {
        // When checkUserInfo returns false the chat is not opened and nothing else happens.
        if (!IntentBuilder.from(context)
                .checkUserInfo()
        ) {
            return
        }
        // The intent is built asynchronously; a failure only reaches onChatError, which prints the
        // stack trace, so the user sees no message.
        ChatActivity.observeIntent(
            context,
            ImConfigs.OFFICIAL_SERVICE.getUid()
        )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                { intent: Intent -> openChatWithIntent(this, intent) },
                { e: Throwable -> onChatError(e) })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityUserofficialBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        inflate.enterButton.setOnClickListener { view: View? -> onConsultClick(this, view) }
        inflate.titleBar.setRightText(
            R.drawable.title_bar_icon_more
        ) { view: View? -> onMoreClick(this, view) }
        inflate.avatarView.setAvatar(R.mipmap.ic_launcher)
        // The request is disposed at DESTROY, so onData does not run against the binding after the
        // activity is destroyed.
        ApiClient.getInstance().logService
            .getDocs(DocItem.officialDescription)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<List<DocItem>>() {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.show(
                        this@UserOfficialActivity,
                        msg
                    )
                }

                override fun onData(docList: List<DocItem>) {
                    for (docItem in docList) {
                        // Every entry whose name matches is written, so with duplicate entries the
                        // last match's label is the one left on screen.
                        if (docItem.name.equals(DocItem.officialDescription)) {
                            inflate.serviceContentText.setText(docItem.label)
                        }
                    }
                    // Posted with a 300 ms delay after the text is set, returning the scroll view
                    // to its top once the new content is in place.
                    val handler = Handler()
                    handler.postDelayed({ scrollToTop(this@UserOfficialActivity) }, 300)
                }

                private fun scrollToTop(it: UserOfficialActivity) {
                    it.inflate.scrollView.scrollTo(0, 0)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent<*>) {
        val code = event.code
        // Only this event code is handled here; any other code is ignored.
        if (code == 4098) {
            if (loadingDialog != null) {
                loadingDialog!!.cancel()
            }
        }
    }

    companion object {
        private fun openChatWithIntent(
            activity: UserOfficialActivity,
            intent: Intent
        ) {
            ChatActivity.startOrReuseByUid(
                activity.context,
                ImConfigs.OFFICIAL_SERVICE.getUid(),
                intent,
                false
            )
        }

        private fun onChatError(e: Throwable) {
            e.printStackTrace()
        }

        private fun onConsultClick(
            activity: UserOfficialActivity,
            view: View?
        ) {
            activity.startChat()
        }

        private fun onMoreClick(
            activity: UserOfficialActivity,
            view: View?
        ) {
            activity.loadingDialog =
                ShareDialog.createPoster(activity, object : DialogCallback {
                    override fun onCallback() {}
                })
        }
    }
}
