/*
 * Shows one apartment's details, fetched from the network with the string passed in the
 * "EXTRA_DATA" extra, and offers share, map, phone and chat-enquiry actions. onCreate sets the
 * click handlers and starts loadApartment, which stores its result in mViewApartmentBean; the
 * handlers read that field, and most of them first check that it has been set. An enquiry takes
 * one of two paths. If the contact was asked before, openConversation saves the contact, gets the
 * conversation id and opens ChatActivity. Otherwise ApartmentEnquiryDialog collects text, and
 * sendEnquiry saves the contact, gets the conversation, sends the first message and then opens the
 * chat. Both paths share loadingDialog, which onEnquiryClick creates.
 */
package im.zuber.app.controller.activitys.apartment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import rx.RxSchedulers
import app.chat2.ConversationHelper
import app.chat2.ContactManager
import app.dialog.select.LoadingDialog
import app.dialog2.EnquiryDialog
import app.util.AlertUtils
import app.util.StorageUtils
import app.util.ToastUtil
import api.ApiClient
import api.observer.DataDialogObserver
import io.reactivex.ObservableSource
import io.reactivex.Observable
import com.amap.api.maps.model.LatLng
import im.zuber.android.api.params.apartment.IdsParamBuilder
import im.zuber.android.api.params.consult.ConsultParamBuilder
import im.zuber.android.api.params.letter.LettersBedParamBuilder
import im.zuber.android.beans.Response
import im.zuber.android.beans.dto.apartment.ViewApartmentBean
import im.zuber.android.beans.dto.letter.ConversationResponse
import im.zuber.android.imlib.database.pojo.IMMessage
import im.zuber.android.imlib.database.pojo.IMUser
import im.zuber.android.imlib.exceptions.IMDatabaseException
import im.zuber.android.imlib.protocol.IMMessageBuilder
import im.zuber.android.imlib.protocol.content.TextContent
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.AMapActivity
import im.zuber.app.controller.activitys.AMapExtra
import im.zuber.app.controller.activitys.chat.ChatActivity
import im.zuber.app.controller.dialogs.share.SharePosterDialog
import im.zuber.app.controller.views.promotion.PromotionRoomView
import im.zuber.app.databinding.ActivityApartmentDetailBinding
import quasarex.UserConverter
import navigation.IntentBuilder
import ui.share.DialogCallback
import ui.share.ShareDialog

class ApartmentDetailActivity : ZuberActivity() {
    /**
     * Intent获得的extra参数
     */
    private var extraData: String? = null
    /**
     * View binding inflated in onCreate; the companion handlers read views such as
     * apartmentAddress through it.
     */
    lateinit var inflate: ActivityApartmentDetailBinding

    /**
     * 页面应显示的数据，通过网络加载
     */
    lateinit var mViewApartmentBean: ViewApartmentBean

    /**
     * 询问中对话框
     */
    lateinit var loadingDialog: LoadingDialog

    /**
     * Holds the ShareDialog built by the latest showShareDialog call; each share tap replaces it.
     */
    var shareDialog: ShareDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityApartmentDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(inflate.root)
        // The loading state stays until onData calls showContent or onApiError shows the error
        // view.
        inflate.loadingLayout.showLoading()
        // May be null when the activity is started without the extra; it is passed unchanged to
        // getViewApartment.
        extraData = intent.getStringExtra("EXTRA_DATA")
        inflate.titleBar.setRightIcon(R.drawable.apartment_share, View.OnClickListener { v: View? -> onShareClick(this, v) })
        // The request starts before the listeners are set, so a tap can arrive before data exists;
        // that is why the handlers check isInitialized.
        loadApartment()
        inflate.apartmentPhoneTx.setOnClickListener(phoneClickListener)
        inflate.apartmentLocationBtn.setOnClickListener(View.OnClickListener { v: View? -> onLocationClick(this, v) })
        inflate.apartmentEnquiry.setOnClickListener(enquiryClickListener)
    }

    private fun loadApartment() {
        val parameterObservable = ApiClient.getInstance().couponService.getViewApartment(extraData)
        // bindToLifecycle ties the subscription to this activity's lifecycle, so a late response
        // is dropped once the activity is gone.
        parameterObservable
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : DataDialogObserver<ViewApartmentBean>() {
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        inflate.loadingLayout.hideLoading()
                        inflate.loadingLayout.showError()
                        ToastUtil.showErrorToast(this@ApartmentDetailActivity, msg)
                    }

                    override fun onData(result: ViewApartmentBean) {
                        // Setting this lateinit field is what lets the isInitialized checks in the
                        // handlers pass.
                        mViewApartmentBean = result
                        val apartment = result.apartment

                        inflate.roomPhotosView.bindPhotos(apartment.photos)

                        inflate.apartmentContentListView.setData(apartment.layouts, apartment.changeLeftNumberTimeLabel)
                        inflate.apartmentTitle.text = apartment.title
                        inflate.apartmentPoiInfo.text = apartment.trafficInfo
                        // Region and road are joined with no separator, and onLocationClick later
                        // reuses this text as the map title.
                        inflate.apartmentAddress.text = apartment.region + apartment.road

                        // 公寓介绍
                        if (!TextUtils.isEmpty(apartment.description)) {
                            inflate.apartmentIntroduce.text = apartment.description
                            inflate.apartmentIntroduce.visibility = View.VISIBLE
                        } else {
                            inflate.apartmentIntroduce.visibility = View.GONE
                        }

                        // 底部动作
                        inflate.apartmentEnquiry.setVisibility(View.VISIBLE)
                        // Bottom bar cases: with a contact user, the button reads "咨询" and the
                        // phone button shows only if hasContactPhone is set. Without a contact
                        // user but with a phone, the enquiry button reads "打电话", and
                        // onEnquiryClick sends it to the phone flow. With neither, the button's
                        // parent container is hidden.
                        if (mViewApartmentBean.contactUser != null) {
                            // 有联系人
                            if (!apartment.hasContactPhone) {
                                // 不显示打电话
                                inflate.apartmentPhoneTx.setVisibility(View.GONE)
                                inflate.apartmentEnquiry.text = "咨询"
                            } else {
                                // 显示可打电话
                                inflate.apartmentPhoneTx.setVisibility(View.VISIBLE)
                                inflate.apartmentEnquiry.text = "咨询"
                            }
                        } else {
                            if (apartment.hasContactPhone) {
                                inflate.apartmentEnquiry.text = "打电话"
                            } else {
                                (inflate.apartmentEnquiry.parent as View).visibility = View.GONE
                            }
                        }

                        // 公寓标签
                        if (!TextUtils.isEmpty(apartment.tags)) {
                            // Splits on commas, so "a,b" gives ["a","b"] and "a,,b" keeps an empty
                            // middle tag.
                            val asList = apartment.tags.split(Regex(",")).toTypedArray()
                            val tagAdapter = TagAdapter(listOf(*asList), this@ApartmentDetailActivity)
                            inflate.tagFlowLayout.setAdapter(tagAdapter)
                            inflate.tagFlowLayout.setVisibility(View.VISIBLE)
                        } else {
                            inflate.tagFlowLayout.setVisibility(View.GONE)
                        }

                        inflate.loadingLayout.showContent()
                    }
                })
    }

    private fun showShareDialog() {
        // Sharing does nothing until the apartment data has loaded.
        if (!this::mViewApartmentBean.isInitialized) return
        shareDialog = ShareDialog.createApartment(this, mViewApartmentBean, object : DialogCallback {
            override fun onCallback() {
                // showForApartment can return null; when it returns a dialog, its poster view is
                // swapped for a PromotionRoomView bound to the share data.
                val dialog: SharePosterDialog? = SharePosterDialog.showForApartment(this@ApartmentDetailActivity, mViewApartmentBean)
                if (dialog != null) {
                    val oldView = PromotionRoomView(this@ApartmentDetailActivity)
                    oldView.bindShare(mViewApartmentBean.share)
                    dialog.replacePosterView(oldView)
                }
            }

        })

        // Turns on the poster, WeChat, timeline and report buttons and hides the copy view.
        if (shareDialog != null && mViewApartmentBean.apartment != null) {
            shareDialog!!.hideCopyView()
            shareDialog!!.showPosterButton()
            shareDialog!!.showWeixinButton()
            shareDialog!!.showWeixinTimelineButton()
            shareDialog!!.showAccuseButton()
        }
    }

    /**
     * Kept as a field because onEnquiryClick also calls it directly when there is no contact user.
     */
    var phoneClickListener = View.OnClickListener { v: View? -> onPhoneClick(this, v) }
    var enquiryClickListener = View.OnClickListener { v: View? -> onEnquiryClick(this, v) }
    /**
     * Used when an enquiry was already sent. The chain saves the contact, then asks the server for
     * the conversation id, then opens or reuses the chat with that id. The caller shows
     * loadingDialog first, and both onData and onApiError dismiss it.
     */
    fun openConversation(roomUser: IMUser) {
        try {
            ContactManager.saveContactObservable(roomUser) // 获得会话后跳转，如果已存在用会话ID跳转
                    .flatMap { user -> fetchBedConversation(this, user) }
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(object : DataDialogObserver<ConversationResponse>(LoadingDialog(this)) {
                        override fun onApiError(code: Int, msg: String) {
                            super.onApiError(code, msg)
                            ToastUtil.showToast(this@ApartmentDetailActivity, msg)
                            loadingDialog.dismiss()
                        }

                        override fun onData(result: ConversationResponse) {
                            ChatActivity.startOrReuse(this@ApartmentDetailActivity, roomUser.uid, result.id,
                                    ChatActivity.createIntent(this@ApartmentDetailActivity, roomUser,
                                            "APARTMENT", result.id), true)
                            loadingDialog.dismiss()
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
            val cause = e.cause
            if (cause != null) {
                val cacheSize = StorageUtils.getExternalCacheAvailableSize(this)
                ApiClient.getInstance().logTrace(
                        "RoomDetailBottomView.onClick(roomUser)$cacheSize${e.message}$cause")
                ToastUtil.showToast(this, cause.toString())
            }
        }
    }

    /**
     * 获取用于跳转的会话ID
     */
    private fun fetchBedConversation(activity: ApartmentDetailActivity, user: IMUser): ObservableSource<Response<ConversationResponse>> {
        val letterApi = ApiClient.getInstance().userService
        // The request names the apartment and the other user's uid, so the server can return the
        // conversation for that pair.
        val builder = LettersBedParamBuilder()
        builder.apartmentId = activity.mViewApartmentBean.apartment.id
        builder.objectUid = user.uid
        return letterApi.getBedConversation(builder)
    }

    /**
     * 第一次咨询，走新的查找会话，再打开方式。
     */
    private fun sendEnquiry(contactUser: IMUser, content: String) {
        // The chain saves the contact, fetches the conversation, then sends the typed text. onNext
        // opens the chat, onError shows the error and logs it, and onComplete closes the loading
        // dialog.
        ContactManager.saveContactObservable(contactUser).flatMap { user -> fetchBedConversationForSend(this, user) }
                .flatMap { response -> sendEnquiryMessage(contactUser, content, response) }
                .compose(RxSchedulers.applySchedulers())
                .subscribe({ message -> onEnquirySent(this@ApartmentDetailActivity, contactUser, message) }, { onEnquiryError(this@ApartmentDetailActivity, it) }, { onEnquiryComplete(this@ApartmentDetailActivity) })
    }

    /**
     * 获取用于跳转的会话ID
     */
    private fun fetchBedConversationForSend(
            activity: ApartmentDetailActivity,
            user: IMUser
    ): ObservableSource<Response<ConversationResponse>> {
        // Same request as fetchBedConversation. The raw Response goes on to sendEnquiryMessage,
        // which checks its code itself.
        val letterApi = ApiClient.getInstance().userService
        val builder = LettersBedParamBuilder()
        builder.apartmentId = activity.mViewApartmentBean.apartment.id
        builder.objectUid = user.uid
        return letterApi.getBedConversation(builder)
    }

    /**
     * Enquiry input dialog. The token is the apartment's enquirySign, and submitting starts the
     * first-message flow for the held user.
     */
    private class ApartmentEnquiryDialog(private val activity: ApartmentDetailActivity, user: IMUser, token: String) : EnquiryDialog(activity, token) {
        private val user: IMUser

        override fun onSubmitted(builder: ConsultParamBuilder?) {
            // Shows the loading dialog that onEnquiryClick created; onEnquirySent, onEnquiryError
            // or onEnquiryComplete later dismiss it.
            activity.loadingDialog.show()
            // Assumes EnquiryDialog passes a non-null builder; a null builder throws here.
            val content = builder!!.sendText
            activity.sendEnquiry(user, content)
        }

        init {
            this.user = user
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, data: String?) {
            // Stores the data under the same "EXTRA_DATA" key that onCreate reads.
            val intent: Intent = Intent(context, ApartmentDetailActivity::class.java).putExtra("EXTRA_DATA", data)
            context.startActivity(intent)
        }

        @Throws(IMDatabaseException::class)
        private fun sendEnquiryMessage(user: IMUser, content: String, response: Response<ConversationResponse>): ObservableSource<IMMessage> {
            // Code 0 means the server created or found the conversation. A local "APARTMENT"
            // conversation is then fetched or created with that id, and the text is sent as a
            // systemSent message. Any other code becomes an error carrying the server message.
            return if (response.code == 0) {
                val conversation = ConversationHelper.getOrCreate("APARTMENT",
                        (response.result as ConversationResponse).id, user.uid)
                val message = IMMessageBuilder.obtain(user.uid, conversation.conversation, TextContent().apply {
                    this.content = content
                    systemSent = true
                })
                conversation.sendMessage(message, null)
            } else {
                Observable.error(Exception("创建会话失败！" + response.msg))
            }
        }

        private fun onEnquirySent(activity: ApartmentDetailActivity, contactUser: IMUser, message: IMMessage) {
            // Marks this loaded bean so the next enquiry tap goes straight to openConversation
            // instead of showing the dialog again.
            activity.mViewApartmentBean.isEnquiryEver = true
            // The sent message's targetId serves as the conversation id for the chat screen.
            ChatActivity.startOrReuse(activity, contactUser.uid, message.targetId, ChatActivity.createIntent(
                    activity, contactUser, "APARTMENT", message.targetId), true)
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss()
            }
        }

        private fun onEnquiryError(activity: ApartmentDetailActivity, t: Throwable?) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss()
            }
            // Shows the error message, prints the stack trace and sends a trace log.
            if (t != null) {
                ToastUtil.showToast(activity, t.message)
                t.printStackTrace()
                ApiClient.getInstance().logTrace("RoomDetailBottomView#showAskDemandDialog" + t.message + t)
            }
        }

        private fun onEnquiryComplete(activity: ApartmentDetailActivity) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss()
            }
        }

        private fun onShareClick(activity: ApartmentDetailActivity, v: View?) {
            activity.showShareDialog()
        }

        private fun onLocationClick(activity: ApartmentDetailActivity, v: View?) {
            // Map opening waits for loaded data; the coordinates are converted to Double for
            // LatLng.
            if (!activity::mViewApartmentBean.isInitialized) return
            val apartment = activity.mViewApartmentBean.apartment
            val amapExtra = AMapExtra()
            amapExtra.latLng = LatLng(apartment.latitude.toDouble(), apartment.longitude.toDouble())
            amapExtra.addressTitle = activity.inflate.apartmentAddress.text.toString()
            activity.startActivity(AMapActivity.createIntent(activity, amapExtra))
        }

        private fun onPhoneClick(activity: ApartmentDetailActivity, v: View?) {
            // Also returns when the loaded bean has no apartment.
            if (!activity::mViewApartmentBean.isInitialized || activity.mViewApartmentBean.apartment == null) return
            val apartmentApi = ApiClient.getInstance().couponService

            val builder = IdsParamBuilder()
            builder.apartmentId = activity.mViewApartmentBean.apartment.id
            // Asks the server for the phone info of this apartment. A successful result string is
            // shown in an alert, and an API error is shown as a toast.
            apartmentApi.clickPhone(builder)
                    .compose(activity.bindToLifecycle())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(object : DataDialogObserver<String>(LoadingDialog(activity)) {
                        override fun onApiError(code: Int, msg: String?) {
                            super.onApiError(code, msg)
                            ToastUtil.showToast(activity, msg)
                        }

                        override fun onData(result: String) {
                            AlertUtils.showAlert(activity, result)
                        }
                    })
        }

        private fun onEnquiryClick(activity: ApartmentDetailActivity, v: View?) {
            if (!activity::mViewApartmentBean.isInitialized) return
            // 未完善用户信息时不继续
            if (!IntentBuilder.from(activity).checkUserInfo()) {
                return
            }
            val contactUser = activity.mViewApartmentBean.contactUser
            // With no contact user, the enquiry button falls back to the phone flow; this matches
            // its "打电话" label set in onData.
            if (contactUser == null) {
                activity.phoneClickListener.onClick(v)
                return
            }
            // A new LoadingDialog is created on each tap and replaces the one the enquiry
            // callbacks dismiss.
            activity.loadingDialog = LoadingDialog(activity)

            // Builds the chat user from the contact user's id, name, avatar URL and identity
            // status.
            val roomUser = UserConverter.create(
                    contactUser.id,
                    contactUser.username,
                    contactUser.avatar.avatarUrl,
                    contactUser.identityValidateStatus)
            // isEnquiryEver picks the path: a saved conversation opens directly, while a first
            // contact goes through the input dialog and sendEnquiry.
            if (activity.mViewApartmentBean.isEnquiryEver) {
                // 会话所有信息，直接获取会话 openConversation
                activity.loadingDialog.show()
                activity.openConversation(roomUser)
            } else {
                // 第一次发给联系人的消息，先创建对话框输入，再创建会话，再发送
                val dialog = ApartmentEnquiryDialog(activity, roomUser, activity.mViewApartmentBean.enquirySign)
                dialog.show()
            }
        }
    }
}
