/*
 * Shows a header row whose message entry carries an unread count and opens either a web message
 * page or a mini program. initView inflates the binding, requests the badge count, registers a
 * WeChatHolder with the context and installs the click handler. updateMessageBadge can be called
 * again later to refresh the label. Both paths use the shared MessageBadgeManager instance, whose
 * loadCounts also provides the mini program URL when it is not cached yet.
 */
package im.zuber.app.controller.views.topic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import account.InitManager
import account.MessageBadgeManager
import account.UserCache
import app.contract.WeChatHolder
import im.zuber.app.controller.activitys.commons.WebViewActivity
import im.zuber.app.databinding.ItemTopicHeadviewBinding
import navigation.IntentBuilder
import java.util.HashMap

class LikeCommentHeadView : LinearLayout {
    lateinit var inflate: ItemTopicHeadviewBinding

    /**
     * Created and registered with the context inside initView, before the click handler that uses
     * it is installed.
     */
    lateinit var weChatHolder: WeChatHolder
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        initView()
    }

    fun initView() {
        val binding = ItemTopicHeadviewBinding.inflate(LayoutInflater.from(context), this, true)
        inflate = binding
        // Runs only after inflate is assigned, because its callback writes into inflate.
        updateMessageBadge()
        val instance = MessageBadgeManager.getInstance()
        weChatHolder = WeChatHolder()
        weChatHolder.register(context)
        binding.miniAppItem.setOnClickListener {
            if (IntentBuilder.from(context).checkLoggedIn()) {
                val init = InitManager.getCachedInit()
                // The web page wins when the cached init enables it; otherwise the mini program
                // opens, loading counts first when its URL is not cached.
                if (init != null && init.isMessageWeb) {
                    val intent = WebViewActivity.createIntent(
                        context, "短消息", init.webMessageSetting.url
                    )
                    context.startActivity(intent)
                } else {
                    val miniappUrl = instance.miniappUrl
                    if (null == miniappUrl) {
                        instance.loadCounts(false, object : MessageBadgeManager.UnreadCallback() {
                            override fun onSuccess(hashMap: HashMap<String, Int>) {
                                // Reads miniappUrl from the manager again after loadCounts
                                // completes.
                                weChatHolder.openMiniApp(context, instance.miniappUrl)
                            }
                        })
                    } else weChatHolder.openMiniApp(context, miniappUrl)
                }
            }
        }
    }

    fun updateMessageBadge() {
        // Logged-out users get no request, so the label keeps its inflated text.
        if (!UserCache.getInstance().isLoggedIn) {
            return
        }
        val manager = MessageBadgeManager.getInstance()
        manager.loadCounts(false, object : MessageBadgeManager.UnreadCallback() {
            override fun onSuccess(hashMap: HashMap<String, Int>) {
                val miniCount = manager.getCount("weapp_message")
                // A count of 3 shows the label with "(3)"; 0 or less shows the bare label.
                if (miniCount > 0) {
                    inflate.miniAppText.text = "短消息($miniCount)"
                } else {
                    inflate.miniAppText.text = "短消息"
                }
            }
        })
    }
}
