/*
 * A linear layout that inflates a demand hint item into itself. When a logged-in user taps the
 * hint text, it opens the demand creation page. Each constructor funnels into initView, which
 * builds the binding, creates and registers a weChatHolder with the view's context, and wires the
 * click. The cached init picks the target: a web view activity with the web demand URL, or the
 * holder's mini program link.
 */
package im.zuber.app.controller.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import account.InitManager
import app.contract.WeChatHolder
import im.zuber.app.controller.activitys.commons.WebViewActivity
import im.zuber.app.databinding.ItemDemandHintBinding
import navigation.IntentBuilder

/**
 * 发布需求的view
 */
class DemandHintView : LinearLayout {
    /**
     * Assigned in initView by every constructor, so it is ready as soon as construction ends.
     */
    lateinit var inflate: ItemDemandHintBinding
    /**
     * Created per view and registered with its context before any click can reach openMiniApp.
     */
    lateinit var weChatHolder: WeChatHolder

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView()
    }

    private fun initView() {
        // Passing this with true attaches the inflated item as a child of this layout.
        inflate = ItemDemandHintBinding.inflate(LayoutInflater.from(context), this, true)
        weChatHolder = WeChatHolder()
        weChatHolder.register(context)
        inflate.hintText.setOnClickListener { view -> onCreateClick(view) }
    }

    private fun onCreateClick(view: View) {
        // The tap does nothing unless checkLoggedIn returns true.
        if (IntentBuilder.from(context).checkLoggedIn()) {
            // Null when no init is cached, in which case neither branch runs and the tap has no
            // effect.
            val init = InitManager.getCachedInit()
            // The web page is used only when the cached init says so; otherwise, when an init is
            // cached, the mini program link below is opened.
            if (init != null && init.isWeb) {
                // Started on the view's own context with a fixed page title.
                context.startActivity(
                    WebViewActivity.createIntent(
                        context,
                        "发布需求",
                        init.webDemandSetting.createDemandUrl
                    )
                )
            } else if (init != null) {
                weChatHolder.openMiniApp(context, init.miniappDemandSetting.createDemandUrl)
            }
        }
    }
}
