/*
 * Shows one apartment room layout: it fetches the layout by the id passed in the intent, fills a
 * header and a photo list, and offers call and enquiry actions. The call path asks the server for
 * a phone number and dials it. The enquiry path saves the contact, asks the server for a
 * conversation tied to this apartment and layout, sends one or two text messages into it, then
 * opens the chat screen. Both click handlers do nothing until the detail response has set
 * viewApartment. The enquiry flow shares loadingDialog, which onConsultClick creates before any
 * later step uses it.
 */
package im.zuber.app.controller.activitys.apartment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import app.chat2.ContactManager
import app.chat2.ConversationHelper
import app.dialog.select.LoadingDialog
import app.util.AlertUtils
import app.util.ToastUtil
import api.ApiClient
import api.observer.DataDialogObserver
import io.reactivex.Observable
import io.reactivex.ObservableSource
import rx.RxSchedulers
import listadapter.BaseListAdapter
import navigation.IntentBuilder
import quasarex.UserConverter
import app.dialog2.EnquiryDialog
import com.ixsavex.agent.view.ApartmentPhotoView
import im.zuber.android.api.params.apartment.IdsParamBuilder
import im.zuber.android.api.params.consult.ConsultParamBuilder
import im.zuber.android.api.params.letter.LettersBedParamBuilder
import im.zuber.android.beans.Response
import im.zuber.android.beans.dto.Photo
import im.zuber.android.beans.dto.apartment.ViewApartmentBean
import im.zuber.android.beans.dto.letter.ConversationResponse
import im.zuber.android.imkit.view.BaseItemBlockView
import im.zuber.android.imlib.database.pojo.IMMessage
import im.zuber.android.imlib.database.pojo.IMUser
import im.zuber.android.imlib.protocol.IMMessageBuilder
import im.zuber.android.imlib.protocol.content.TextContent
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.chat.ChatActivity
import im.zuber.app.databinding.ActivityApartmentStyleDetailBinding
import im.zuber.app.view.LayoutDetailHeaderView
import im.zuber.common.activitys.photo.ImagePagerActivity

class ApartmentRoomStyleDetailAct : ZuberActivity() {
    private lateinit var binding: ActivityApartmentStyleDetailBinding
    /**
     * Set only in loadApartmentDetail's onData; every click path checks or relies on it being set
     * by then.
     */
    private lateinit var viewApartment: ViewApartmentBean
    private lateinit var headerView: LayoutDetailHeaderView
    /**
     * Read from the intent in onCreate; a missing extra becomes 0, and that 0 is sent to the
     * server.
     */
    private var layoutId: Int? = null
    private lateinit var photoAdapter: BaseListAdapter<Photo>
    /**
     * Created on each consult click and stopped by the conversation callbacks, so a call through
     * the enquiry dialog or startConversation must follow onConsultClick.
     */
    lateinit var loadingDialog: LoadingDialog
    var callClickListener = View.OnClickListener(this::onCallClick)
    var consultClickListener = View.OnClickListener(this::onConsultClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApartmentStyleDetailBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // The key must match the one used in start() in the companion object.
        layoutId = intent.getIntExtra("EXTRA_DATA", 0)
        // onData uses headerView and photoAdapter, which are only assigned below, so the response
        // must be delivered after onCreate returns.
        loadApartmentDetail()
        headerView = LayoutDetailHeaderView(this)
        binding.apartmentPhoneTx.setOnClickListener(callClickListener)
        binding.apartmentEnqueryTx.setOnClickListener(consultClickListener)
        photoAdapter = object : BaseListAdapter<Photo>(this) {
            override fun createItemView(): BaseItemBlockView<Photo> {
                return ApartmentPhotoView(this@ApartmentRoomStyleDetailAct)
            }
        }
        binding.photoList.adapter = photoAdapter
        binding.photoList.addHeaderView(headerView)
    }

    private fun onConsultClick(view: View) {
        // Taps before the detail has loaded are ignored.
        if (!::viewApartment.isInitialized) return
        val layoutName = viewApartment.apartment.layout.name
        // Stops here when checkUserInfo returns false; no loading dialog is created in that case.
        if (!IntentBuilder.from(this).checkUserInfo()) {
            return
        }
        loadingDialog = LoadingDialog(this)
        val contactUser = viewApartment.contactUser
        // With no contact user there is no one to chat with, so the tap falls back to the phone
        // path.
        if (contactUser == null) {
            callClickListener.onClick(view)
            return
        }
        val user = UserConverter.create(
            contactUser.id,
            contactUser.username,
            contactUser.avatar.avatarUrl,
            contactUser.identityValidateStatus
        )

        // Once an enquiry has been made, the chat opens straight away with verify false, so only
        // the browsing notice is sent and layoutName is passed only to fill the enquiryText
        // parameter. Otherwise the dialog first collects the enquiry text.
        if (viewApartment.isEnquiryEver) {
            loadingDialog.startLoading()
            startConversation(user, layoutName, false)
        } else {
            RoomEnquiryDialog(
                this, user, viewApartment.enquirySign
            ).show()
        }
    }

    private fun onCallClick(view: View) {
        if (!::viewApartment.isInitialized) return
        val apartment = viewApartment.apartment
        // Both the apartment id and this screen's layout id go to the server, and the returned
        // string is used as the number to dial.
        val couponApi = ApiClient.getInstance().couponService

        val paramBuilder = IdsParamBuilder()
        paramBuilder.apartmentId = viewApartment.apartment.id
        paramBuilder.layoutId = layoutId
        couponApi.clickPhone(paramBuilder)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : DataDialogObserver<String>(LoadingDialog(this)) {
                override fun onApiError(code: Int, message: String?) {
                    super.onApiError(code, message)
                    ToastUtil.showToast(this@ApartmentRoomStyleDetailAct, message)
                }

                // Dialing happens only when the request succeeds; API errors just show the
                // message.
                override fun onData(data: String) {
                    AlertUtils.callPhone(this@ApartmentRoomStyleDetailAct, data)
                }
            })
    }

    private fun loadApartmentDetail() {
        binding.loadingLayout.showLoading()
        val apartmentApi = ApiClient.getInstance().couponService
        apartmentApi.getViewLayout(layoutId)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : DataDialogObserver<ViewApartmentBean>() {
                // Switches the loading layout to its error state and shows the server message
                // there and as a toast.
                override fun onApiError(code: Int, message: String) {
                    super.onApiError(code, message)
                    binding.loadingLayout.showError()
                    binding.loadingLayout.setErrorText(message)
                    ToastUtil.showMessage(this@ApartmentRoomStyleDetailAct, message)
                }

                override fun onData(data: ViewApartmentBean) {
                    viewApartment = data
                    binding.loadingLayout.showContent()
                    // The phone button is shown only when the apartment has a contact phone.
                    binding.apartmentPhoneTx.visibility =
                        if (viewApartment.apartment.hasContactPhone) View.VISIBLE else View.GONE
                    // The enquiry button's label depends on whether a contact user exists, because
                    // in that case the tap is routed to the phone path.
                    binding.apartmentEnqueryTx.text =
                        if (viewApartment.contactUser == null) "打电话" else "咨询"

                    // With neither a contact user nor a phone, the whole bar holding the enquiry
                    // button is hidden.
                    if (viewApartment.contactUser == null) {
                        if (!viewApartment.apartment.hasContactPhone)
                            (binding.apartmentEnqueryTx.parent as View).visibility = View.GONE
                    }
                    val layout = data.apartment.layout
                    if (layout != null) {
                        headerView.bindRoom(layout)
                        // paths keeps the same order as the adapter items, so a list position maps
                        // to the same photo's src.
                        val paths = ArrayList<String>()
                        val photos = layout.photos
                        if (photos != null) {
                            photoAdapter.setItems(photos)
                            for (p in photos) {
                                paths.add(p.src)
                            }
                        }
                        // Set even when photos is null; paths is then empty.
                        binding.photoList.onItemClickListener =
                            AdapterView.OnItemClickListener { parent, view, position, id ->
                                openImagePager(paths, parent, view, position, id)
                            }
                    }
                }
            })
    }

    private fun openImagePager(
        paths: ArrayList<String>,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val intent = Intent(this, ImagePagerActivity::class.java)
        intent.putStringArrayListExtra("image_urls", paths)
        // The list has a header view, so item positions are shifted by one
        intent.putExtra("image_index", position - 1)
        startActivity(intent)
    }

    private class RoomEnquiryDialog(
        private val act: ApartmentRoomStyleDetailAct,
        private val user: IMUser,
        enquirySign: String
    ) : EnquiryDialog(act, enquirySign) {

        /**
         * Starts the loader on the activity's loadingDialog, which onConsultClick created before
         * showing this dialog, and sends the typed text with verify true.
         */
        override fun onSubmitted(builder: ConsultParamBuilder?) {
            act.loadingDialog.startLoading()

            val enquiryText = builder!!.sendText

            act.startConversation(user, enquiryText!!, true)
        }
    }

    private fun startConversation(user: IMUser, enquiryText: String, verify: Boolean) {
        // The layout name goes into the browsing notice, while enquiryText is sent as its own text.
        val layoutName = viewApartment.apartment.layout.name

        // Steps run in order: save the contact, request the server conversation, then send
        // messages; every emitted message triggers onConversationCreated.
        ContactManager.saveContactObservable(user)
            .flatMap { requestLetterBed(it) }
            .flatMap { data: Response<*> ->
                sendEnquiryMessages(
                    user,
                    verify,
                    layoutName,
                    enquiryText,
                    data
                )
            }
            .compose(RxSchedulers.ioToMain())
            .subscribe(
                { message: IMMessage ->
                    onConversationCreated(
                        user,
                        message
                    )
                },
                { throwable: Throwable? ->
                    onConversationError(
                        throwable
                    )
                },
                { onConversationComplete() }
            )
    }

    /**
     * Asks the server for a conversation with the contact user, keyed by apartment id and layout
     * id; the layout id is sent as a string.
     */
    fun requestLetterBed(user: IMUser): ObservableSource<out Response<*>> {
        val letterApi = ApiClient.getInstance().userService
        val params = LettersBedParamBuilder()
        params.apartmentId = viewApartment.apartment.id
        params.objectUid = user.uid
        params.layoutId = viewApartment.apartment.layout.id.toString()
        return letterApi.getBedConversation(params)
    }

    fun sendEnquiryMessages(
        user: IMUser,
        verify: Boolean,
        layoutName: String,
        enquiryText: String,
        data: Response<*>
    ): ObservableSource<IMMessage> {
        // A non-zero response code becomes an error, which reaches onConversationError and shows
        // the server message.
        if (data.code != 0) {
            return Observable.error(Exception("创建会话失败！" + data.msg))
        }
        // 私信
        val conversationResponse = data.result as ConversationResponse
        val sender = ConversationHelper.obtainSender(
            "APARTMENT",
            conversationResponse.id,
            user.uid
        )
        // The browsing notice is always sent and contains the layout name.
        var sendObs = sender.sendMessage(
            IMMessageBuilder.obtain(
                user.uid,
                sender.conversation, TextContent().apply {
                    content = "我正在浏览“${layoutName}”"
                    systemSent = true
                }
            ), null
        )
        // With verify set, concat sends the enquiry text first and the browsing notice after it
        // completes.
        if (verify) {
            sendObs = Observable.concat(
                sender.sendMessage(
                    IMMessageBuilder.obtain(
                        user.uid,
                        sender.conversation, TextContent().apply {
                            content = enquiryText
                            systemSent = true
                        }
                    ), null
                ),
                sendObs
            )
        }
        return sendObs

    }

    fun onConversationCreated(user: IMUser, message: IMMessage) {
        // Marks the enquiry as done, so the next consult tap skips the dialog and reuses the chat.
        viewApartment.isEnquiryEver = true
        ChatActivity.startOrReuse(
            this,
            user.uid,
            message.targetId,
            ChatActivity.createIntent(this, user, "APARTMENT", message.targetId),
            true
        )
        loadingDialog?.stopLoading()
    }

    fun onConversationError(e: Throwable?) {
        loadingDialog?.stopLoading()
        // A null throwable only stops the loader; otherwise the message is shown as a toast,
        // printed and sent to the trace log.
        if (e != null) {

            ToastUtil.showToast(this, e.message)
            e.printStackTrace()
            ApiClient.getInstance()
                .logTrace("RoomDetailBottomView#showAskDemandDialog" + e.message + e)
        }
    }

    fun onConversationComplete() {
        // Also stops the loader when the stream completes without emitting a message.
        loadingDialog?.stopLoading()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, layoutId: Int) {
            context.startActivity(
                Intent(context, ApartmentRoomStyleDetailAct::class.java).putExtra(
                    "EXTRA_DATA",
                    layoutId
                )
            )
        }
    }
}
