/*
 * Shows a share dialog whose entries send content to WeChat friends or the WeChat timeline, copy a
 * URL, request a poster, open an accuse screen or open a promotion screen. The abstract base owns
 * the view binding and the WeChat helper, both created in onCreate, and sends every tap through
 * onClick. onClick reads what it needs from abstract properties that a private subclass supplies
 * for each content kind: user, room, link, poster, apartment, sale or topic. Companion factories
 * build the subclass and call show() so that onCreate runs. Only after that do they toggle the
 * copy and accuse rows. Most factories return null with a toast when the content has no share
 * data.
 */
package ui.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import im.zuber.app.controller.activitys.commons.UserOrRoomAccuseAct
import im.zuber.app.controller.activitys.promotion.PromotionActivity
import app.contract.WeChatHolder
import im.zuber.app.databinding.DialogShareBinding
import app.dialog.BaseDialog2
import app.util.ToastUtil
import account.UserCache
import im.zuber.android.beans.dto.apartment.ApartmentBean
import im.zuber.android.beans.dto.apartment.ViewApartmentBean
import im.zuber.android.beans.dto.room.Room
import im.zuber.android.beans.dto.room.ViewUserRoom
import im.zuber.android.beans.dto.sale.BedSaleItem
import im.zuber.android.beans.dto.sale.ViewUserSale
import im.zuber.android.beans.dto.topic.TopicBean
import im.zuber.android.beans.dto.user.User
import im.zuber.android.beans.dto.user.UserShare
import im.zuber.app.R
import navigation.IntentBuilder
import kotlin.jvm.JvmStatic

/**
 * Desc    : 分享对话框
 *
 */
abstract class ShareDialog(
    @JvmField val mContext: Context
) : BaseDialog2(mContext), View.OnClickListener {
    /**
     * Records the last action taken, set to one of the companion constants just before the poster
     * callback or WeChat call runs; copy and accuse taps leave it unchanged.
     */
    var shareType: String? = null
    /**
     * Assigned and registered in onCreate, so reading it before the dialog's first show() throws,
     * because the lateinit is still unset.
     */
    lateinit var weChatHolder: WeChatHolder
    /**
     * Read again on every tap; several subclasses implement it by writing into their one shared
     * ShareInfo and returning that same object.
     */
    abstract val weixinInfo: ShareInfo
    abstract val weixinTimelineInfo: ShareInfo
    abstract val weiboInfo: ShareInfo
    /**
     * Sent to the accuse screen as the accuseObject extra; the link and poster dialogs return null
     * here.
     */
    abstract val accuseTarget: Any?
    lateinit var inflate: DialogShareBinding
    /**
     * Runs on a poster tap after shareType is set; each subclass decides whether to dismiss and
     * whether to fire its callback.
     */
    abstract fun onPosterClicked()
    /**
     * Text the copy entry puts on the clipboard; depending on the subclass it may be null or an
     * empty string.
     */
    abstract val shareUrl: String?
    override fun onClick(v: View) {
        when (v.id) {
            // The accuse screen receives the target under the accuseObject key, and the dialog
            // closes after the screen is started.
            R.id.dialog_share_accuse -> {
                val target = accuseTarget
                IntentBuilder.from(mContext)
                    .putStringExtra("accuseObject", target as String?)
                    .setTargetClass(UserOrRoomAccuseAct::class.java)
                    .start()
                dismiss()
            }
            // The copy entry is GONE after onCreate unless a factory calls showCopyView, so this
            // branch can only be reached by a tap on dialogs whose factory shows the row.
            R.id.dialog_share_copy -> copyToClipboard(shareUrl, mContext)
            R.id.dialog_share_poster -> {
                shareType = SHARE_POSTER
                onPosterClicked()
            }
            R.id.dialog_share_weixin -> {
                shareType = SHARE_WEIXIN_FRIENDS
                val posterInfo = weixinInfo
                // Three routes: with no mini-app id a plain webpage card goes out with the remote
                // image; with a mini-app id and hasImageRes() true, a mini program card uses the
                // local resource; with a mini-app id but no resource, a mini-app message uses the
                // image URL. For example, a room whose share has weixinMiniApp set and no image
                // resource takes the third route.
                if (TextUtils.isEmpty(posterInfo.miniAppId)) {
                    weChatHolder.shareWebpageWithImageUrl(
                        mContext,
                        0, // 微信好友
                        posterInfo.url,
                        posterInfo.imageUrl,
                        posterInfo.title,
                        posterInfo.description
                    )
                } else if (posterInfo.hasImageRes()) {
                    weChatHolder.shareMiniProgramWithImageRes(
                        mContext,
                        0,
                        posterInfo.url,
                        posterInfo.imageRes,
                        posterInfo.title,
                        posterInfo.description,
                        posterInfo.miniAppId
                    )
                } else {
                    weChatHolder.sendMiniAppMessage(
                        mContext,
                        0,
                        posterInfo.url,
                        posterInfo.imageUrl,
                        posterInfo.title,
                        posterInfo.description,
                        posterInfo.miniAppId
                    )
                }
            }
            // The timeline always gets a webpage card with the launcher icon as its image; the
            // ShareInfo's image URL and mini-app id are not read here.
            R.id.dialog_share_weixin_timeline -> {
                shareType = SHARE_WEIXIN_FRIENDS_CIRCLE
                val weixinTimelineInfo = weixinTimelineInfo
                weChatHolder.shareWebpageWithImageRes(
                    mContext,
                    1, // 微信朋友圈
                    weixinTimelineInfo.url,
                    R.drawable.ic_launcher,
                    weixinTimelineInfo.title,
                    weixinTimelineInfo.description
                )
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog.show() runs onCreate on first display, so the binding exists only from then on;
        // the factories depend on this by calling the visibility helpers after show().
        inflate = DialogShareBinding.inflate(layoutInflater)
        setContentView(inflate.getRoot())
        inflate.weixinView.setOnClickListener(this)
        inflate.weixinTimelineView.setOnClickListener(this)
        inflate.posterView.setOnClickListener(this)
        inflate.copyView.setOnClickListener(this)
        inflate.accuseView.setOnClickListener(this)
        // Accuse and copy start hidden, and each factory turns them back on for its content kind;
        // the copy row's parent is left visible here.
        inflate.accuseView.setVisibility(View.GONE)
        inflate.copyView.setVisibility(View.GONE)
        // Cancel only dismisses and leaves shareType untouched.
        inflate.cancelButton.setOnClickListener { dismiss() }
        // A new helper is registered with the constructor context each time onCreate runs.
        weChatHolder = WeChatHolder()
        weChatHolder.register(mContext)
    }

    /**
     * 复制到剪切板
     */
    fun copyToClipboard(shareContent: String?, context: Context) {
        //获取剪贴板管理器：
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("shareContent", shareContent)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        // The toast and the dismiss follow the clipboard write whatever shareUrl returned, so a
        // null or empty URL still reports success.
        ToastUtil.show(context, context.getString(R.string.copysuccess))
        dismiss()
    }

    /**
     * Makes the accuse entry visible.
     */
    fun showAccuseButton() {
        inflate.accuseView.setVisibility(View.VISIBLE)
    }

    /**
     * Plain visibility toggles like this one and those below only make sense after show(), since
     * they dereference the lateinit binding.
     */
    fun hideAccuseButton() {
        inflate.accuseView.setVisibility(View.GONE)
    }

    fun hideWeixinTimelineButton() {
        inflate.weixinTimelineView.setVisibility(View.GONE)
    }

    fun showWeixinTimelineButton() {
        inflate.weixinTimelineView.setVisibility(View.VISIBLE)
    }

    fun hidePosterButton() {
        inflate.posterView.setVisibility(View.GONE)
    }

    fun showPosterButton() {
        inflate.posterView.setVisibility(View.VISIBLE)
    }

    fun hideWeixinButton() {
        inflate.weixinView.setVisibility(View.GONE)
    }

    fun showWeixinButton() {
        inflate.weixinView.setVisibility(View.VISIBLE)
    }

    /**
     * Hides the copy entry together with its parent, so the row it sits in takes no space.
     */
    fun hideCopyView() {
        inflate.copyView.setVisibility(View.GONE)
        (inflate.copyView.getParent() as View).setVisibility(View.GONE)
    }

    /**
     * The parent is restored too, because hideCopyView hides it, while onCreate hides only the
     * copy view itself.
     */
    fun showCopyView() {
        inflate.copyView.setVisibility(View.VISIBLE)
        (inflate.copyView.getParent() as View).setVisibility(View.VISIBLE)
    }

    /**
     * Points the promotion row at the promotion screen for bedId and makes it visible; the dialog
     * stays open when the row is tapped.
     */
    fun bindPromotionButton(bedId: String, isSelf: Boolean) {
        inflate.promotionLayout.setOnClickListener { v -> launchPromotion(this, bedId, v) }
        inflate.promotionLayout.setVisibility(View.VISIBLE)
    }

    /**
     * Shares a user profile. Every platform getter returns the same ShareInfo, which the factory
     * filled with the user's share URL, and the accuse target is the user's id.
     */
    private class UserShareDialog : ShareDialog {
        private val info: ShareInfo
        private val user: User

        constructor(context: Context, info: ShareInfo, user: User) : super(context) {
            this.info = info
            this.user = user
        }

        override val shareUrl: String?
            get() {
                val share = user.share
                // Falls back to an empty string when the user has no share data, so the copy entry
                // never receives null from this subclass.
                return if (share != null) share.url else ""
            }
        override val weixinInfo: ShareInfo
            get() = info
        override val weixinTimelineInfo: ShareInfo
            get() = info
        override val weiboInfo: ShareInfo
            get() = info
        override val accuseTarget: Any?
            get() = user.id

        override fun onPosterClicked() {
            //分享用户不提供生成海报功能
        }
    }

    /**
     * Shares a room. The URL getters write the platform-specific address from room.share into the
     * one ShareInfo built by the factory, so info.url holds whatever the getter read last set.
     */
    private class RoomShareDialog : ShareDialog {
        private val info: ShareInfo
        private val room: Room
        private val callback: DialogCallback?

        constructor(
            context: Context,
            info: ShareInfo,
            room: Room,
            callback: DialogCallback?
        ) : super(context) {
            this.info = info
            this.room = room
            this.callback = callback
        }

        override val shareUrl: String?
            get() = room.share.url
        override val weixinInfo: ShareInfo
            get() {
                val share = room.share
                // miniAppId is set here and is not cleared by the timeline or weibo getters, so it
                // stays on info after a friends share.
                info.url = share.weixin
                info.miniAppId = share.weixinMiniApp
                return info
            }
        override val weixinTimelineInfo: ShareInfo
            get() {
                info.url = room.share.weixin
                return info
            }
        override val weiboInfo: ShareInfo
            get() {
                info.url = room.share.weibo
                return info
            }
        override val accuseTarget: Any?
            get() = room.id

        /**
         * Closes before notifying, so the caller's poster flow starts with this dialog already
         * dismissed.
         */
        override fun onPosterClicked() {
            dismiss()
            callback?.onCallback()
        }
    }

    /**
     * Shares an arbitrary link. Friends, weibo and copy all use the factory's ShareInfo, while the
     * timeline builds its own.
     */
    private class LinkShareDialog : ShareDialog {
        private val info: ShareInfo
        private val title: String
        private val dec: String
        private val url: String
        private val callback: DialogCallback?

        constructor(
            context: Context,
            info: ShareInfo,
            title: String,
            dec: String,
            url: String,
            callback: DialogCallback?
        ) : super(context) {
            this.info = info
            this.title = title
            this.dec = dec
            this.url = url
            this.callback = callback
        }

        override val shareUrl: String?
            get() = info.url
        override val weixinInfo: ShareInfo
            get() = info
        override val weixinTimelineInfo: ShareInfo
            get() {
                // Built anew on each timeline tap from the constructor's title, description and
                // URL. The title and description are then both replaced with one fixed
                // recommendation text, so the timeline card shows that text instead of the
                // caller's wording.
                val tempShareInfo = ShareInfo.createLink(title, dec, url)
                tempShareInfo.title = "推荐一款租房应用：安居宝"
                tempShareInfo.description = "推荐一款租房应用：安居宝"
                return tempShareInfo
            }
        override val weiboInfo: ShareInfo
            get() = info
        override val accuseTarget: Any?
            get() = null

        /**
         * Unlike the room dialog, this leaves the dialog open while the callback runs.
         */
        override fun onPosterClicked() {
            callback?.onCallback()
        }
    }

    /**
     * Carries only a poster callback. Each share getter returns a fresh default ShareInfo, the
     * copy text is null and the accuse target is null.
     */
    private class PosterShareDialog : ShareDialog {
        private val callback: DialogCallback?

        constructor(
            context: Context,
            callback: DialogCallback?
        ) : super(context) {
            this.callback = callback
        }

        override val shareUrl: String?
            get() = null
        override val weixinInfo: ShareInfo
            get() = ShareInfo.createDefault()
        override val weixinTimelineInfo: ShareInfo
            get() = ShareInfo.createDefault()
        override val weiboInfo: ShareInfo
            get() = ShareInfo.createDefault()
        override val accuseTarget: Any?
            get() = null

        /**
         * The dialog stays open while the callback runs, as in the link dialog.
         */
        override fun onPosterClicked() {
            callback?.onCallback()
        }
    }

    /**
     * Shares an apartment, filling the factory's ShareInfo from viewApartment.share the same way
     * the room dialog does with room.share.
     */
    private class ApartmentShareDialog : ShareDialog {
        private val info: ShareInfo
        private val viewApartment: ViewApartmentBean
        private val callback: DialogCallback?
        private val apartment: ApartmentBean?

        constructor(
            context: Context,
            info: ShareInfo,
            viewApartment: ViewApartmentBean,
            callback: DialogCallback?,
            apartment: ApartmentBean?
        ) : super(context) {
            this.info = info
            this.viewApartment = viewApartment
            this.callback = callback
            this.apartment = apartment
        }

        override val shareUrl: String?
            get() = viewApartment.share.url
        override val weixinInfo: ShareInfo
            get() {
                val share = viewApartment.share
                info.url = share.weixin
                info.miniAppId = share.weixinMiniApp
                return info
            }
        override val weixinTimelineInfo: ShareInfo
            get() {
                info.url = viewApartment.share.weixin
                return info
            }
        override val weiboInfo: ShareInfo
            get() {
                info.url = viewApartment.share.weibo
                return info
            }
        /**
         * Null when the optional apartment is absent, in which case the accuse screen receives no
         * object.
         */
        override val accuseTarget: Any?
            get() = apartment?.id

        override fun onPosterClicked() {
            dismiss()
            callback?.onCallback()
        }
    }

    /**
     * Shares a sale listing. It follows the room pattern, taking URLs from item.share and the
     * accuse target from the item id.
     */
    private class SaleShareDialog : ShareDialog {
        private val info: ShareInfo
        private val item: BedSaleItem
        private val callback: DialogCallback?

        constructor(
            context: Context,
            info: ShareInfo,
            item: BedSaleItem,
            callback: DialogCallback?
        ) : super(context) {
            this.info = info
            this.item = item
            this.callback = callback
        }

        override val shareUrl: String?
            get() = item.share.url
        override val weixinInfo: ShareInfo
            get() {
                val share = item.share
                info.url = share.weixin
                info.miniAppId = share.weixinMiniApp
                return info
            }
        override val weixinTimelineInfo: ShareInfo
            get() {
                info.url = item.share.weixin
                return info
            }
        override val weiboInfo: ShareInfo
            get() {
                info.url = item.share.weibo
                return info
            }
        override val accuseTarget: Any?
            get() = item.id

        override fun onPosterClicked() {
            dismiss()
            callback?.onCallback()
        }
    }

    /**
     * Shares a topic, using the UserShare passed in separately rather than reading topicBean.share
     * again.
     */
    private class TopicShareDialog : ShareDialog {
        private val info: ShareInfo
        private val share: UserShare
        private val topicBean: TopicBean

        constructor(
            context: Context,
            info: ShareInfo,
            share: UserShare,
            topicBean: TopicBean
        ) : super(context) {
            this.info = info
            this.share = share
            this.topicBean = topicBean
        }

        override val shareUrl: String?
            get() = share.url
        override val weixinInfo: ShareInfo
            get() {
                // Only url is replaced; miniAppId keeps whatever ShareInfo.createTopic set, and
                // that value picks the branch in onClick.
                info.url = share.weixin
                return info
            }
        override val weixinTimelineInfo: ShareInfo
            get() {
                info.url = share.weixin
                return info
            }
        override val weiboInfo: ShareInfo
            get() {
                info.url = share.weibo
                return info
            }
        override val accuseTarget: Any?
            get() = topicBean.id

        /**
         * Topics carry no callback, so a poster tap just closes the dialog.
         */
        override fun onPosterClicked() {
            dismiss()
        }
    }

    /**
     * Values written to shareType to mark which entry was used.
     */
    companion object {
        const val SHARE_WEIXIN_FRIENDS = "share_weixin_friends"
        const val SHARE_WEIXIN_FRIENDS_CIRCLE = "share_weixin_friends_circle"
        const val SHARE_POSTER = "share_poster"

        /**
         * 创建普通链接的分享
         */
        @JvmStatic
        fun createLink(
            context: Context,
            title: String,
            dec: String,
            url: String,
            posterClickCallback: DialogCallback?
        ): ShareDialog {
            // There is no share-data check here: the dialog is shown at once, and copy and accuse
            // stay hidden from onCreate.
            val shareInfo = ShareInfo.createLink(title, dec, url)
            val linkShareDialog = LinkShareDialog(context, shareInfo, title, dec, url, posterClickCallback)
            linkShareDialog.show()
            return linkShareDialog
        }

        /**
         * 只是生成海报
         */
        @JvmStatic
        fun createPoster(context: Context, posterClickCallback: DialogCallback?): ShareDialog {
            // The dialog is shown with nothing hidden beyond onCreate's defaults, so the poster
            // and WeChat entries remain visible.
            val shareInfo = PosterShareDialog(context, posterClickCallback)
            shareInfo.show()
            return shareInfo
        }

        /**
         * 创建普通房间的分享
         */
        @JvmStatic
        fun createRoom(
            context: Context, viewUserRoom: ViewUserRoom,
            posterClickCallback: DialogCallback?
        ): ShareDialog? {
            val room = viewUserRoom.room
            val user = viewUserRoom.contactUser
            val share = room.share
            // The contact user's id is written into the room before the share check, so the room
            // object is changed even when null is returned.
            if (user != null) {
                room.uid = user.id
            }
            if (share == null) {
                ToastUtil.show(context, R.string.notsupport)
                return null
            }
            // The room, now carrying the contact's uid, is the input to ShareInfo.createRoom and
            // to the dialog.
            val shareInfo = ShareInfo.createRoom(room)
            val roomShareDialog = RoomShareDialog(context, shareInfo, room, posterClickCallback)
            roomShareDialog.show()
            // On one's own room the copy row is hidden. These helpers must follow show(), as
            // noted at onCreate.
            if (viewUserRoom.isMyself) {
                roomShareDialog.hideCopyView()
            } else {
                roomShareDialog.showCopyView()
            }
            // The accuse entry is shown for every room, own or not.
            roomShareDialog.showAccuseButton()
            return roomShareDialog
        }

        /**
         * 创建合租房间的分享
         */
        @JvmStatic
        fun createApartment(
            context: Context, viewUserRoom: ViewApartmentBean,
            posterClickCallback: DialogCallback?
        ): ShareDialog? {
            val apartment = viewUserRoom.apartment
            val share = viewUserRoom.share
            // Apartments never hide or show the copy row, so it stays hidden from onCreate.
            if (share == null) {
                ToastUtil.show(context, R.string.notsupport)
                return null
            }
            // By this point share is non-null, so the dialog's getters can dereference
            // viewApartment.share.
            val shareInfo = ShareInfo.createApartment(viewUserRoom)
            val apartmentShareDialog = ApartmentShareDialog(
                context, shareInfo, viewUserRoom, posterClickCallback,
                apartment
            )
            apartmentShareDialog.show()
            apartmentShareDialog.showAccuseButton()
            return apartmentShareDialog
        }

        /**
         * Creates a sale share. It returns null with a toast when the item has no share data and
         * hides the copy row on one's own listing.
         */
        @JvmStatic
        fun createSale(
            context: Context, viewUserSale: ViewUserSale,
            posterClickCallback: DialogCallback?
        ): ShareDialog? {
            val item = viewUserSale.room
            val share = item.share
            // Without share data no dialog is built, and the caller gets null after the toast.
            if (share == null) {
                ToastUtil.show(context, R.string.notsupport)
                return null
            }
            val shareInfo = ShareInfo.createSale(item)
            val saleShareDialog = SaleShareDialog(context, shareInfo, item, posterClickCallback)
            saleShareDialog.show()
            if (viewUserSale.isMyself) {
                saleShareDialog.hideCopyView()
            } else {
                saleShareDialog.showCopyView()
            }
            saleShareDialog.showAccuseButton()
            return saleShareDialog
        }

        /**
         * Shows the accuse entry only; the copy row stays hidden from onCreate, so topics can't be
         * copied.
         */
        @JvmStatic
        fun createTopic(context: Context, topicBean: TopicBean): ShareDialog? {
            val share = topicBean.share
            if (share == null) {
                ToastUtil.show(context, R.string.notsupport)
                return null
            }
            val shareInfo = ShareInfo.createTopic(share)
            val saleShareDialog = TopicShareDialog(context, shareInfo, share, topicBean)
            saleShareDialog.show()
            saleShareDialog.showAccuseButton()
            return saleShareDialog
        }

        /**
         * 生成分享用户的分享内容
         */
        @JvmStatic
        fun createUser(context: Context, user: User): ShareDialog? {
            // ShareInfo is built before the share check, and its url is then overwritten with the
            // user's share URL.
            val shareInfo = ShareInfo.createUser(user)
            val share = user.share
            if (share == null) {
                ToastUtil.show(context, context.getString(R.string.notsupport))
                return null
            }
            shareInfo.url = share.url
            val userShareDialog = UserShareDialog(context, shareInfo, user)
            userShareDialog.show()
            // The copy row is hidden when UserCache reports this user as the current one, and
            // shown otherwise.
            if (UserCache.getInstance().isCurrentUser(user)) {
                userShareDialog.hideCopyView()
            } else {
                userShareDialog.showCopyView()
            }
            userShareDialog.showAccuseButton()
            return userShareDialog
        }

        /**
         * Starts PromotionActivity from the dialog's context with an intent built from bedId.
         */
        private fun launchPromotion(dialog: ShareDialog, bedId: String, v: View) {
            dialog.context.startActivity(PromotionActivity.createIntentWithBedId(dialog.context, bedId))
        }
    }
}
