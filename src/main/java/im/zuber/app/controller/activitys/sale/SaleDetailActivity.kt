/*
 * Shows the detail of one sale listing fetched by its id. `onCreate` sizes the sticky header and
 * banner from the screen height, reads the extras, wires the title bar and calls `loadSale`. A
 * successful load stores the result in `sale`; `onShareClick` needs that value and does nothing
 * before the first success. Incoming message events can cancel the share dialog, reload the sale
 * or close the screen. Both the title-bar back button and the back key go through `exitToHome`
 * with the `fromMiniWeixin` flag.
 */
package im.zuber.app.controller.activitys.sale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import account.UserCache
import api.ApiClient
import app.area.RoomVisitRepository
import im.zuber.android.beans.dto.sale.BedSaleItem
import im.zuber.android.beans.dto.sale.ViewUserSale
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.my.SaleFeebBackPublish
import im.zuber.app.controller.dialogs.share.SharePosterDialog
import im.zuber.app.controller.views.promotion.PromotionRoomView
import im.zuber.app.databinding.ActivitySaleDetailBinding
import app.event.message.MessageEvent
import navigation.IntentBuilder
import api.observer.DataDialogObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.RxSchedulers
import ui.share.DialogCallback
import ui.share.ShareDialog
import app.util.DensityUtil
import app.util.Logger
import app.util.ToastUtil

class SaleDetailActivity : ZuberActivity() {
    /**
     * Stays null until the first successful load and is replaced on every reload.
     */
    private var sale: ViewUserSale? = null
    private var saleId: String? = null
    private var fromMiniWeixin = false
    /**
     * Set in `onCreate` to 20% of the screen height and passed to the sticky layout.
     */
    private var topOffset = 0
    private var screenHeight = 0
     lateinit var inflate:ActivitySaleDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivitySaleDetailBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        IntentBuilder.from(this)
            .checkLoggedIn()
        // The loading state stays until `loadSale` switches to content or error.
        inflate.loadingLayout.showLoading()
        inflate.stickyLayoutHeader.banner.addBannerLifecycleObserver(this) //添加生命周期观察者
        screenHeight = DensityUtil.getScreenHeight(this)
        /**
         * Banner在StickyLayout中作为headerView，高度为屏幕的35%
         */
        val maxHeight = (screenHeight * 0.35).toInt()
        val params = inflate.stickyLayoutHeader.layoutParams
        params.height = maxHeight
        Logger.log(DEBUG, Companion.TAG, "maxHeight == " + params.height)
        inflate.stickyLayoutHeader.layoutParams = params
        // For example, a screen height of 2000 gives a top offset of 400.
        topOffset = (screenHeight * 0.2f).toInt()
        inflate.stickyLayout.setTopOffset(topOffset)
        // The banner is resized only while `dy` is positive, to `maxHeight` minus `y`; for
        // example, 700 − 150 gives 550. Scrolling back does not change it here.
        inflate.stickyLayout.setOnScrollListener { y, dy ->
            if (dy > 0) {
                //按滚动距离调整Banner的高度
                val bannerParams = inflate.stickyLayoutHeader.banner.layoutParams
                bannerParams.height = maxHeight - y
                Logger.log(
                    DEBUG,
                    Companion.TAG,
                    "headerView.height == " + bannerParams.height
                )
                inflate.stickyLayoutHeader.banner.layoutParams = bannerParams
            }
        }
        // Tells the sticky layout which child is the inner scrolling container.
        inflate.stickyLayout.setCurrentScrollableContainer { inflate.zuberScrollNestview }
        inflate.stickyLayout.setStickyEnabled(false)
        saleId = intent.getStringExtra(EXTRA_SALE_ID)
        // Defaults to false; among the builders shown, only `createMiniWeixinIntent` sets it to
        // true.
        fromMiniWeixin = intent.getBooleanExtra(EXTRA_FROM_MINI_WEIXIN, false)
        // Shares the same exit path as `handleBackKey`, so both back routes behave alike.
        inflate.titleBar.setBackButtonListener { exitToHome(fromMiniWeixin) }
        inflate.titleBar.setTitle(getString(R.string.fangyuanxi4))
        inflate.titleBar.createIconButton(R.drawable.title_bar_icon_more) { onShareClick() }
        inflate.titleBar.createTextButton("写反馈", 0) {
            SaleFeebBackPublish.start(this, saleId)
        }
        loadSale()
    }

    fun onShareClick() {
        // Takes a local snapshot so the poster callback uses the same sale even if a reload
        // replaces `sale`.
        val s = sale ?: return
        // Stored in a field so that event 4098 in `onMessageEvent` can cancel the open dialog.
        shareHelper = ShareDialog.createSale(this, s, object : DialogCallback {
            override fun onCallback() {
                val dialog = SharePosterDialog.showForSale(this@SaleDetailActivity, s)
                // If no poster dialog is returned, no poster view is replaced.
                if (dialog != null) {
                    val promotionRoomView = PromotionRoomView(this@SaleDetailActivity)
                    promotionRoomView.bindShare(s.room.share)
                    dialog.replacePosterView(promotionRoomView)
                }
            }
        })
        // The copy button is hidden and the extra buttons are shown only when the room carries
        // share data.
        if (s.room.share != null) {
            shareHelper?.hideCopyView()
            shareHelper?.showPosterButton()
            shareHelper?.showWeixinButton()
            shareHelper?.showWeixinTimelineButton()
            shareHelper?.showAccuseButton()
        }
    }

    var shareHelper: ShareDialog? = null
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent<*>) {
        // Codes 4145, 4146 and 4103 reload the sale, 4098 cancels the share dialog, 4163 closes
        // the screen, and any other code is ignored.
        when (event.code) {
            4098 -> shareHelper?.cancel()
            4145, 4146 -> loadSale()
            4103 -> loadSale()
            4163 -> finish()
        }
    }

    override fun handleBackKey(keyEvent: KeyEvent): Boolean {
        exitToHome(fromMiniWeixin)
        return true
    }

    private fun loadSale() {
        // `bindToLifecycle` ties the request to the activity lifecycle, and `loadSale` may run
        // several times, once per reload event.
        ApiClient.getInstance().statService.getViewUserSale(saleId)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<ViewUserSale>() {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    // On failure the error message appears both in the loading layout and as a
                    // toast.
                    inflate.loadingLayout.showError()
                    inflate.loadingLayout.setErrorText(msg)
                    ToastUtil.showError(this@SaleDetailActivity, msg)
                }

                override fun onData(result:ViewUserSale) {
                    inflate.loadingLayout.showContent()
                    // `sale` is assigned before the views are bound, so sharing becomes available
                    // from the first success on.
                    sale = result
                    if (!UserCache.getInstance().isLoggedIn()) {
                        // The visit is recorded under the room id turned into a string, e.g. id 42
                        // becomes "42", whether or not the user is logged in.
                        RoomVisitRepository.recordVisit("" + result.room.id)
                    }else{
                        RoomVisitRepository.recordVisit("" + result.room.id)
                    }
                    val room: BedSaleItem = result.room
                    // The header receives the id, serial number and photos of the room.
                    inflate.stickyLayoutHeader.setSaleData(room.id, room.serialNo, room.photos)

                    val saleRoom = sale?.room
                    if (saleRoom != null) {
                        // An offline room shows the invalid-room hint and an online room hides it,
                        // so a reload after a status change updates the hint.
                        if (!saleRoom.online()) {
                            inflate.fragmentTopHintTx.setVisibility(View.VISIBLE)
                            inflate.fragmentTopHintTx.setText(R.string.room_invaliate)
                        } else {
                            inflate.fragmentTopHintTx.setVisibility(View.GONE)
                        }
                        inflate.bedDetailContentView.setData(result)
                        inflate.roomoutdetailFooter.setData(result)
                        // The footer becomes visible only after it has been bound to data.
                        inflate.roomoutdetailFooter.setVisibility(View.VISIBLE)
                    }
                }
            })
    }

    companion object {
        private val TAG = SaleDetailActivity::class.java.simpleName
        private val DEBUG = false
        const val EXTRA_SALE_ID = "sale_id"
        const val EXTRA_FROM_MINI_WEIXIN = "FromMiniWeixin"

        /**
         * 普通的
         */
        @JvmStatic
        fun createIntent(context: Context?, saleId: String?): Intent {
            val intent = Intent(context, SaleDetailActivity::class.java)
            intent.putExtra(EXTRA_SALE_ID, saleId)
            return intent
        }

        /**
         * 新建的任务栈
         */
        @JvmStatic
        fun createNewTaskIntent(context: Context?, saleId: String?): Intent {
            // Reuses `createIntent`, so the sale id goes under the same extra key.
            val intent = createIntent(context, saleId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        /**
         * 来自于小程序的
         */
        @JvmStatic
        fun createMiniWeixinIntent(context: Context?, saleId: String?): Intent {
            val intent = createIntent(context, saleId)
            intent.putExtra(EXTRA_FROM_MINI_WEIXIN, true)
            return intent
        }

        @JvmStatic
        fun start(context: Context, saleId: String?) {
            // Builds the intent like `createIntent` but adds neither the new-task flag nor the
            // mini flag.
            val intent = Intent(context, SaleDetailActivity::class.java)
            intent.putExtra(EXTRA_SALE_ID, saleId)
            context.startActivity(intent)
        }
    }
}
