/*
 * Renders one topic post into an inflated row layout and wires its buttons to navigation, contact
 * lookup, sharing and commenting. Every constructor calls initView, which inflates the binding
 * once. setData must run before the other methods can rely on mTopicBean or on filled views.
 * setData chooses between a compact list row and a full detail layout, then fills the date,
 * comment count, location, author, media grid and tag flow from one TopicBean. showContactDialog
 * and postComment each send one request through ApiClient on the main scheduler behind a
 * LoadingDialog, and postComment updates the bean's commentCount in place.
 */
package im.zuber.app.controller.views.topic

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.dialog.ConfirmDialog
import app.dialog.select.ListDialog
import app.dialog.select.LoadingDialog
import app.util.ArrayUtils
import app.util.ToastUtil
import api.ApiClient
import api.observer.DataDialogObserver
import account.UserCache
import rx.RxSchedulers
import navigation.IntentBuilder
import ui.share.ShareDialog
import com.amap.api.maps.model.LatLng
import im.zuber.android.api.params.topic.TopicCommentParamBuilder
import im.zuber.android.beans.dto.topic.TopicBean
import im.zuber.app.R
import im.zuber.app.controller.activitys.AMapActivity
import im.zuber.app.controller.activitys.AMapExtra
import im.zuber.app.controller.activitys.chat.MiniAppChatAct
import im.zuber.app.controller.activitys.my.ScoreAct
import im.zuber.app.controller.activitys.topic.TopicByTagAct
import im.zuber.app.controller.activitys.topic.TopicByUidAct
import im.zuber.app.controller.activitys.topic.TopicDetailActivity
import im.zuber.app.controller.activitys.topic.TopicEditActivity
import im.zuber.app.databinding.ItemFlatTopicViewBinding
import im.zuber.app.databinding.ViewTopicTagBinding
import im.zuber.common.views.flowlayout.FlowLayout
import im.zuber.common.views.flowlayout.TagFlowAdapter

class ItemTopicView : LinearLayout {
    /**
     * Assigned by initView from every constructor, so it is set before any other member can use
     * it; the tag adapter in setData declares a local with the same name that hides this field.
     */
    lateinit var inflate: ItemFlatTopicViewBinding
    /**
     * Holds the last bean passed to setData; the edit entry of the more-button menu reads its id
     * when selected, so that id is null until setData has run.
     */
    var mTopicBean: TopicBean? = null
    var shareDialog: ShareDialog? = null
    /**
     * Invoked only from postComment's success path, after the count label has been updated, and
     * only when the posted item is non-null.
     */
    var mCommentCallback: CommentCallback? = null

    interface CommentCallback {
        fun onCommentPosted()
    }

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
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    /**
     * Inflates with attachToParent true so the layout becomes this LinearLayout's child instead of
     * being returned detached.
     */
    fun initView() {
        val binding = ItemFlatTopicViewBinding.inflate(LayoutInflater.from(context), this, true)
        inflate = binding
    }

    /**
     * Rebinds the view from item; the defaults give a clickable list row with no exposure count
     * and no more button. Click listeners set here are replaced on every call, so a recycled view
     * does not keep handlers bound to an earlier bean.
     */
    fun setData(
        item: TopicBean,
        isListItem: Boolean = true,
        showMore: Boolean = false,
        isShowNumber: Boolean = false,
    ) {
        mTopicBean = item
        val binding = inflate
        // List mode makes the whole row open the detail screen and caps the text at six
        // unselectable lines; detail mode shows the full selectable text and the bottom bar
        // instead of the top line.
        if (isListItem) {
            binding.topline.visibility = View.VISIBLE
            binding.demandHintView.visibility = View.GONE

            binding.bottom.visibility = View.GONE

            binding.itemLayout.setOnClickListener {
                // Navigation happens only when checkUserInfo returns true.
                if (IntentBuilder.from(context).checkUserInfo()) {
                    TopicDetailActivity.start(context, item.id)
                }
            }
            // The showMore block below sets the final visibility of this button, so this line does
            // not decide the result.
            binding.moreBtn.visibility = View.GONE
            binding.topicContent.maxLine = 6
            binding.topicContent.setText(item.trimContent)
            binding.topicContent.setTextIsSelectable(false)
        } else {
            binding.demandHintView.visibility = View.VISIBLE

            binding.topicContent.maxLine = Int.MAX_VALUE
            binding.topicContent.setText(item.trimContent)
            binding.topicContent.setTextIsSelectable(true)
            binding.topline.visibility = View.GONE
            binding.bottom.visibility = View.VISIBLE
        }
        // Runs after the mode branch, so turning on the count hides demandHintView even in detail
        // mode.
        if (isShowNumber) {
            binding.demandHintView.visibility = View.GONE
            binding.showNumberTx.text = "曝光 ${item.showNumber}"
        } else {
            // Cleared rather than hidden, so a reused view does not keep the previous bean's
            // count.
            binding.showNumberTx.text = ""
        }
        if (showMore) {
            // The edit/delete menu is offered only when the post author's id matches the logged-in
            // user.
            if (UserCache.getInstance().isCurrentUserId(item.user?.id)) {
                binding.moreBtn.visibility = View.VISIBLE
            } else {
                binding.moreBtn.visibility = View.GONE
            }
        } else {
            binding.moreBtn.visibility = View.GONE
        }

        binding.topicDate.text = item.formatCreateTime
        // The like label never shows a number; tapping it starts the contact lookup instead.
        binding.like.text = ""
        // Both branches install the same listener and differ only in the label, so a count of 0
        // shows an empty label rather than "0".
        if (item.commentCount > 0) {
            binding.comment.text = item.commentCount.toString()
            binding.comment.setOnClickListener {
                if (IntentBuilder.from(context).checkUserInfo()) {
                    MiniAppChatAct.start(context, item.messageInfo)
                }
            }
        } else {
            binding.comment.text = ""
            binding.comment.setOnClickListener {
                if (IntentBuilder.from(context).checkUserInfo()) {
                    MiniAppChatAct.start(context, item.messageInfo)
                }
            }
        }

        binding.like.setOnClickListener {
            if (IntentBuilder.from(context).checkUserInfo()) {
                showContactDialog(item)
            }
        }
        // The location row appears only when poiInfo is present; tapping it opens the map with the
        // POI name and road.
        if (item.poiInfo != null) {
            binding.location.visibility = VISIBLE
            binding.location.text = item.poiInfo?.poiName
            binding.location.setOnClickListener {
                val extra = AMapExtra()
                // 经纬度任一缺失时不传坐标
                extra.latLng = item.poiInfo?.latitude?.let { latitude ->
                    item.poiInfo?.longitude?.let { longitude ->
                        LatLng(latitude.toDouble(), longitude.toDouble())
                    }
                }
                extra.addressTitle = item.poiInfo?.poiName
                extra.road = item.poiInfo?.road
                context.startActivity(AMapActivity.createIntent(context, extra))
            }
        } else {
            binding.location.visibility = View.GONE
        }

        binding.share.setOnClickListener {
            showShareDialog(item)
        }

        binding.imAvatarView.loadBorderedAvatar(item.user?.avatar?.avatarUrl)
        val onUserClick = { view: View ->
            TopicByUidAct.start(
                context, item.user?.id, item.user?.username
            )
        }
        binding.imAvatarView.setOnClickListener { onUserClick(it) }
        binding.usernameView.setOnClickListener { onUserClick(it) }
        binding.usernameView.text = item.user?.username
        binding.viewUserNameTagTx.visibility = View.GONE

        // count picks the grid layout: 0 hides it, 1 uses one column, and any other value uses
        // three, so count 4 is laid out in three columns.
        val count = item.count
        if (count == 0) {
            binding.topicGridView.visibility = View.GONE
        } else {
            binding.topicGridView.visibility = View.VISIBLE
            if (count == 1) {
                binding.topicGridView.setNumColumns(1)
            } else {
                binding.topicGridView.setNumColumns(3)
            }
            // Photos take precedence; videos are passed only when the photo list is null or empty.
            if (item.getPhotos() != null && item.getPhotos().isNotEmpty()) {
                binding.topicGridView.setPhotos(item.getPhotos())
            } else {
                binding.topicGridView.setVideos(item.getVideos())
            }
            // 点击图片之外的空白位置时按整条点击处理
            binding.topicGridView.gridView.setOnTouchInvalidPositionListener { _ ->
                if (IntentBuilder.from(context).checkUserInfo()) {
                    binding.itemLayout.performClick()
                }
                true
            }
        }

        // A new adapter is built on every bind; when ArrayUtils reports tagList as empty, the flow
        // layout is hidden instead.
        if (!ArrayUtils.isEmpty(item.tagList)) {
            val adapter: TagFlowAdapter<String?> =
                object : TagFlowAdapter<String?>(item.tagList) {
                    override fun getView(parent: FlowLayout, position: Int, o: String?): View {
                        // This local binding is the tag chip, not the row's binding, which the
                        // name hides here.
                        val inflate =
                            ViewTopicTagBinding.inflate(LayoutInflater.from(context),
                                parent,
                                false)
                        inflate.viewTagName.text = o
                        inflate.viewTagName.setOnClickListener {
                            // Each chip opens the topic listing for its own tag text.
                            TopicByTagAct.start(context, o)
                        }
                        return inflate.root
                    }
                }
            inflate.tagflowlayout.adapter = adapter
            inflate.tagflowlayout.visibility = View.VISIBLE
        } else {
            inflate.tagflowlayout.visibility = View.GONE
        }
    }

    /**
     * Requests the poster's contact for item.id and, on success, shows it in a dialog with a copy
     * action; the LoadingDialog passed to DataDialogObserver is tied to this request.
     */
    fun showContactDialog(item: TopicBean) {
        val contactRequest = ApiClient.getInstance()
            .adService
            .getAskContact(item.id)
            .compose(RxSchedulers.main())
        val loadingDialog = LoadingDialog(context)
        contactRequest.subscribe(object : DataDialogObserver<String>(loadingDialog) {
            override fun onData(phone: String) {
                ConfirmDialog.Builder(context)
                    .setTitle("联系方式")
                    .setCloseVisible(true)
                    .setContent(phone)
                    .setPositiveButton("复制") {
                        // Puts the returned text on the clipboard as plain clip data and confirms
                        // with a toast.
                        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val cData = ClipData.newPlainText("newPlainTextLabel", phone)
                        if (null != cData) {
                            cmb.setPrimaryClip(cData)
                            ToastUtil.showToast(context , context.getString(R.string.yifuzhidaojiantieban))
                        }
                    }
                    .create()

            }

            override fun onApiError(errorno: Int, message: String) {
                // The base handling runs first; then one specific code gets a dialog linking to
                // the score screen, and any other code gets a toast of the server message.
                super.onApiError(errorno, message)
                // 积分不足时的错误码
                if (errorno == 150311) {
                    val builder = ConfirmDialog.Builder(context)
                    // Falls back to fixed text when the server sends an empty message.
                    if (TextUtils.isEmpty(message)) {
                        builder.setContent("积分不足，无法查看联系方式")
                    } else {
                        builder.setContent(message)
                    }
                    builder.setPositiveButton("如何获取积分") { v -> ScoreAct.start(context) }
                    builder.setCloseVisible(true)
                    builder.create()
                } else {
                    ToastUtil.showMessage(context, message)
                }
            }
        })
    }

    /**
     * Creates a topic share dialog and adjusts its buttons; the null-safe calls skip every
     * adjustment when createTopic returns null.
     */
    fun showShareDialog(bean: TopicBean) {
        val dialog = ShareDialog.createTopic(context, bean)
        dialog?.hideCopyView()
        dialog?.showWeixinButton()
        dialog?.hideWeixinTimelineButton()
        dialog?.showAccuseButton()
        dialog?.showCopyView()
    }

    /**
     * Installs the more-button action, a two-item menu: delete forwards the clicked view to l, and
     * the other item opens the editor for mTopicBean's id as read at selection time.
     */
    fun setOnDeleteClickListener(l: View.OnClickListener) {
        inflate.moreBtn.setOnClickListener { v ->
            val dialog: ListDialog = object : ListDialog(context) {
                override fun getItems(): List<String> {
                    return listOf("编辑", "删除")
                }

                override fun onItemSelected(s: String?) {
                    // Putting the literal first keeps the comparison valid when the selection is
                    // null.
                    if ("删除" == s) {
                        l.onClick(v)
                    } else {
                        TopicEditActivity.launch(context, mTopicBean?.id)
                    }
                }

                override fun onCancelClick() {}
            }
            dialog.show()
            dialog.hideTitle()
        }
    }

    /**
     * Posts content as a comment on item. On success it increments item.commentCount in place and
     * writes the label directly, so the bean and the view agree without calling setData again; a
     * count of 0, shown as an empty label, becomes "1". With a null item the request still goes
     * out with a null topic id, and the success path skips the count and callback.
     */
    fun postComment(item: TopicBean?, content: String?) {
        val service = ApiClient.getInstance().adService
        val builder = TopicCommentParamBuilder()
        builder.setContent(content)
        builder.setTopicId(item?.id)
        val commentRequest = service
            .postTopicComment(builder)
            .compose(RxSchedulers.main())
        val loadingDialog = LoadingDialog(context)
        commentRequest.subscribe(object : DataDialogObserver<Any>(loadingDialog) {
            override fun onData(result: Any) {
                ToastUtil.showMessage(context, "已回复")
                item?.let {
                    it.commentCount = it.commentCount + 1
                    inflate.comment.text = it.commentCount.toString()
                    mCommentCallback?.onCommentPosted()
                }
            }

            override fun onApiError(errorno: Int, message: String) {
                super.onApiError(errorno, message)
                ToastUtil.showMessage(context, message)
            }
        })
    }
}
