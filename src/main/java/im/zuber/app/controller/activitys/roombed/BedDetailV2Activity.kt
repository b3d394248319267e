/*
 * Shows the details of one bed listing, taken from the bed_id extra, and loads it from the
 * terminal API. onCreate sets the header to 35% of the screen height and wires the sticky layout,
 * title bar and intent extras, then calls loadRoom. loadRoom's onData stores userRoom, fills the
 * header, hint, content view and footer, and may record a visit. showShareDialog reads that stored
 * userRoom, so sharing does nothing until a load has succeeded. Event bus messages can reload the
 * page, close the share dialog or finish it, and both back paths go to exitToHome with the
 * fromMiniWeixin flag.
 */
package im.zuber.app.controller.activitys.roombed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import account.UserCache
import api.ApiClient
import com.trello.rxlifecycle3.android.ActivityEvent
import app.event.message.MessageEvent
import app.util.DensityUtil
import app.util.Logger
import app.util.ToastUtil
import im.zuber.android.beans.dto.bed.Bed
import im.zuber.android.beans.dto.room.Room
import im.zuber.android.beans.dto.room.ViewUserRoom
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.my.RoomFeebBackPublish
import im.zuber.app.controller.dialogs.share.SharePosterDialog
import im.zuber.app.controller.views.promotion.PromotionRoomView
import im.zuber.app.databinding.ActivityBedDetailV2Binding
import navigation.IntentBuilder
import api.observer.DataDialogObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.share.DialogCallback
import ui.share.ShareDialog
import rx.RxSchedulers
import app.area.RoomVisitRepository

class BedDetailV2Activity : ZuberActivity() {
    lateinit var inflate: ActivityBedDetailV2Binding

    /**
     * Null until the first successful load. Each later load replaces it, so the share dialog
     * always uses the latest data.
     */
    private var userRoom: ViewUserRoom? = null
    private var bedId: String? = null
    private var sourceUid: String? = null
    private var fromMiniWeixin = false
    private var topOffset = 0
    private var screenHeight = 0
    var shareHelper: ShareDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityBedDetailV2Binding.inflate(layoutInflater)
        setContentView(inflate.root)
        IntentBuilder.from(this).checkLoggedIn()
        inflate.loadingLayout.showLoading()
        // 轮询图
        inflate.stickyLayoutHeader.banner.addBannerLifecycleObserver(this)
        // 压缩轮播图高度
        screenHeight = DensityUtil.getScreenHeight(this)
        // With a screen height of 2000 px this gives a 700 px header. adjustHeaderHeight later
        // shrinks the banner starting from this value.
        val maxHeight = (screenHeight * 0.35).toInt()
        var lp = inflate.stickyLayoutHeader.getLayoutParams()
        lp.height = maxHeight
        Logger.log(DEBUG, Companion.TAG, "maxHeight == " + lp.height)
        inflate.stickyLayoutHeader.setLayoutParams(lp)
        // 头部安全距离
        topOffset = (screenHeight * 0.2f).toInt()
        inflate.stickyLayout.setTopOffset(topOffset)
        // The lambdas hand this activity to the companion helpers, which reach the views through
        // it.
        inflate.stickyLayout.setOnScrollListener { scrollY: Int, scrollDeltaY: Int -> adjustHeaderHeight(this, maxHeight, scrollY, scrollDeltaY) }
        inflate.stickyLayout.setCurrentScrollableContainer { getScrollContainer(this) }
        inflate.stickyLayout.setStickyEnabled(false)

        // These literal keys are the values of EXTRA_BED_ID, EXTRA_SOURCE_UID and
        // EXTRA_FROM_MINI_WEIXIN, which the companion's intent builders write.
        this.bedId = intent.getStringExtra("bed_id")
        this.sourceUid = intent.getStringExtra("source_uid")
        this.fromMiniWeixin = intent.getBooleanExtra("FromMiniWeixin", false)
        // 回退主页
        inflate.titleBar.setBackButtonListener { v: View -> onBackClicked(this, v) }
        inflate.titleBar.setTitle(getString(R.string.fangyuanxi4))
        inflate.titleBar.createIconButton(R.drawable.title_bar_icon_more) { v: View -> onMoreClicked(this, v) }
        inflate.titleBar.createTextButton("写反馈", 0) { v: View -> onFeedbackClicked(this, v) }
        loadRoom()
    }

    // 事件接收地
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent<*>) {
        // Codes that are not listed are ignored. Two different codes both trigger a full reload of
        // the listing.
        when (event.code) {
            4098 -> shareHelper?.cancel()
            4145 -> loadRoom()
            4103 -> loadRoom()
            4163 -> finish()
        }
    }

    // 加载房源详情
    fun loadRoom() {
        // The request is bound to the DESTROY event, so its callbacks stop once the activity is
        // destroyed.
        ApiClient.getInstance().terminal.viewUserRoom(bedId, 1, sourceUid)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<ViewUserRoom>() {
                // On failure the loading view changes to its error state and the server message is
                // shown as a toast.
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    inflate.loadingLayout.hideLoading()
                    inflate.loadingLayout.showError()
                    ToastUtil.show(this@BedDetailV2Activity, msg)
                }

                override fun onData(userRoom: ViewUserRoom) {
                    inflate.loadingLayout.showContent()
                    this@BedDetailV2Activity.userRoom = userRoom
                    val tempViewUserRoom: ViewUserRoom? = this@BedDetailV2Activity.userRoom
                    if (tempViewUserRoom != null) {
                        // A visit is recorded for a logged-out viewer, or for a logged-in viewer
                        // who is not the bed's uid. An owner viewing their own listing records
                        // nothing.
                        if (!UserCache.getInstance().isLoggedIn()) {
                            RoomVisitRepository.recordVisit("" + userRoom.room.bed.id)
                        } else if (!UserCache.getInstance().isCurrentUserId(userRoom.room.bed.uid)) {
                            RoomVisitRepository.recordVisit("" + userRoom.room.bed.id)
                        }
                        inflate.stickyLayoutHeader.setData(
                            tempViewUserRoom.room.bed.id.toString(),
                            tempViewUserRoom.room.bed.serialNo, tempViewUserRoom.room.bed.photos
                        )
                    }
                    val room: Room = userRoom.room
                    val uBean: ViewUserRoom? = this@BedDetailV2Activity.userRoom
                    // When there is no bed, onData returns here, so the hint, content view and
                    // footer keep their previous state.
                    val bed: Bed? = if (uBean?.room?.bed != null) uBean.room.bed else return
                    // The hint has a fixed precedence: an offline bed shows the invalid message
                    // first, then an expired room shows the may-expire message, and otherwise the
                    // hint is hidden.
                    if (!bed!!.online()) {
                        inflate.fragmentTopHintTx.visibility = View.VISIBLE
                        inflate.fragmentTopHintTx.setText(R.string.room_invaliate)
                    } else if (room.isExpire) {
                        inflate.fragmentTopHintTx.setText(R.string.room_may_expire)
                        inflate.fragmentTopHintTx.visibility = View.VISIBLE
                    } else {
                        inflate.fragmentTopHintTx.visibility = View.GONE
                    }
                    inflate.bedDetailContentView.setData(userRoom)
                    inflate.roomOutDetailFooter.setData(userRoom)
                    inflate.roomOutDetailFooter.visibility = View.VISIBLE
                }
            })
    }

    // 显示分享弹窗
    private fun showShareDialog() {
        // The listing is read once into a local, so the callback below keeps this same listing
        // even if a reload later replaces userRoom.
        val b = userRoom
        if (b != null) {
            shareHelper =
                ShareDialog.createRoom(this, b, object : DialogCallback {
                    override fun onCallback() {
                        // The poster option opens a poster dialog for this listing. If that dialog
                        // is returned, its poster view is replaced with a PromotionRoomView bound
                        // to the room's share data.
                        val dialog: SharePosterDialog? = SharePosterDialog.showForRoom(this@BedDetailV2Activity, b)
                        if (dialog != null) {
                            val room = PromotionRoomView(this@BedDetailV2Activity)
                            room.bindShare(b.room.share)
                            dialog.replacePosterView(room)
                        }
                    }
                })
            // The share, poster, copy and accuse buttons are only made visible when the room
            // carries share data.
            if (b.room.share != null) {
                shareHelper?.showWeixinButton()
                shareHelper?.showWeixinTimelineButton()
                shareHelper?.showPosterButton()
                shareHelper?.showCopyView()
                shareHelper?.showAccuseButton()
            }
        }
    }

    /**
     * The key is consumed by returning true. It leaves the same way as the title bar back button.
     */
    override fun handleBackKey(event: KeyEvent): Boolean {
        exitToHome(fromMiniWeixin)
        return true
    }

    companion object {
        // 调试信息
        private const val DEBUG = false
        private val TAG: String = BedDetailV2Activity::class.java.simpleName

        // 房源id
        const val EXTRA_BED_ID: String = "bed_id"

        /*
     * 关联id, 分享房源的用户id 来源id
     */
        const val EXTRA_SOURCE_UID: String = "source_uid"

        /*
     * 是否从微信小程序跳转来
     */
        const val EXTRA_FROM_MINI_WEIXIN: String = "FromMiniWeixin"

        // 创建本页面Intent
        @JvmStatic
        fun createIntent(context: Context?, bedId: String?, sourceUid: String?): Intent {
            val intent = Intent(context, BedDetailV2Activity::class.java)
            intent.putExtra(EXTRA_BED_ID, bedId)
            intent.putExtra(EXTRA_SOURCE_UID, sourceUid)
            return intent
        }

        // 创建新的task任务栈Intent
        @JvmStatic
        fun createNewTaskIntent(context: Context?, bedId: String?, sourceUid: String?): Intent {
            // The new-task flag lets the intent be started from a context that is not an activity.
            val intent = createIntent(context, bedId, sourceUid)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        @JvmStatic
        fun createMiniWeixinIntent(context: Context?, bedId: String?, sourceUid: String?): Intent {
            // The extra set here makes both back paths pass true to exitToHome.
            val intent = createIntent(context, bedId, sourceUid)
            intent.putExtra(EXTRA_FROM_MINI_WEIXIN, true)
            return intent
        }

        // 调整组件高度
        private fun adjustHeaderHeight(
            activity: BedDetailV2Activity,
            maxHeight: Int,
            scrollY: Int,
            scrollDeltaY: Int
        ) {
            // The banner only shrinks while scrollDeltaY is positive. For example, with maxHeight
            // 700 and scrollY 250 the height becomes 450. A zero or negative delta leaves the
            // height unchanged.
            if (scrollDeltaY > 0) {
                val lp = activity.inflate.stickyLayoutHeader.banner
                    .layoutParams
                lp.height = maxHeight - scrollY
                Logger.log(DEBUG, TAG, "headerView.height == " + lp.height)
                activity.inflate.stickyLayoutHeader.banner.layoutParams = lp
            }
        }

        /**
         * The sticky layout asks for this view as its current scrollable container.
         */
        private fun getScrollContainer(activity: BedDetailV2Activity): View {
            return activity.inflate.zuberScrollNestView
        }

        private fun onBackClicked(activity: BedDetailV2Activity, v: View?) {
            activity.exitToHome(activity.fromMiniWeixin)
        }

        private fun onMoreClicked(activity: BedDetailV2Activity, v: View?) {
            activity.showShareDialog()
        }

        private fun onFeedbackClicked(activity: BedDetailV2Activity, v: View?) {
            // Opens the feedback screen for the bed id taken from the intent, which may be null if
            // the extra was missing.
            RoomFeebBackPublish.start(activity, activity.bedId)
        }
    }
}
