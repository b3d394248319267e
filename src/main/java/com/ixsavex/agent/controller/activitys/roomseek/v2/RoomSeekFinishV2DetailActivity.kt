/*
 * Displays one finished-deal record fetched by id and lets the viewer confirm it. onCreate reads
 * the "id" extra, wires the title-bar action and the bottom button, then calls loadDealFinish. A
 * successful result is kept in dealFinish and rendered by bindFinish, which also calls showAgent
 * to store agentUser and wire the agent row. Confirming goes through showConfirmDialog and
 * confirmDeal, and a successful confirm reloads the record so the status, colors and button
 * refresh. The chat and report handlers read dealFinish and agentUser, so they do nothing until a
 * load succeeds.
 */
package com.ixsavex.agent.controller.activitys.roomseek.v2

import rx.RxSchedulers
import account.ImageLoader
import account.InitManager
import api.ApiClient
import api.observer.DataDialogObserver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.chat2.ContactManager
import app.dialog.ConfirmDialog
import app.dialog.select.LoadingDialog
import app.event.message.EventBusManager
import app.util.ToastUtil
import im.zuber.android.api.params.IdParamBuilder
import im.zuber.android.api.params.seekroom.RoomAddressItem
import im.zuber.android.api.params.seekroom.RoomDealFinish
import im.zuber.android.beans.dto.Photo
import im.zuber.android.beans.dto.user.User
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.chat.ChatActivity
import im.zuber.app.controller.activitys.commons.UserOrRoomAccuseAct
import im.zuber.app.controller.activitys.commons.WebViewActivity
import im.zuber.app.controller.activitys.my.UserHomepageActivity
import im.zuber.app.databinding.ActivitySeekroomFinishedDetailV2Binding
import im.zuber.common.activitys.photo.ImagePagerActivity
import quasarex.UserConverter
import kotlin.jvm.JvmStatic
import navigation.IntentBuilder

class RoomSeekFinishV2DetailActivity : ZuberActivity() {

    lateinit var binding: ActivitySeekroomFinishedDetailV2Binding
    /**
     * Last record returned by the server; it is null until loadDealFinish succeeds, and
     * onChatClick reads the conversation type and id from it.
     */
    var dealFinish: RoomDealFinish? = null
    /**
     * Agent from the last bound record, set only when that record has a non-null agent;
     * onAccuseClick does nothing while it is null.
     */
    var agentUser: User? = null

    companion object Launcher {

        @JvmStatic
        fun newIntent(context: Context?, id: String?): Intent {
            return Intent(context, RoomSeekFinishV2DetailActivity::class.java).apply {
                putExtra("id", id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeekroomFinishedDetailV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hidden until bindFinish fills it, so no empty status bar shows while the request runs.
        binding.roomSeeStatus.visibility = View.GONE

        val id = intent.getStringExtra("id")
        binding.titleBar.setRightText("举报") {
            onAccuseClick(it)
        }.setRightTextColor(Color.parseColor("#969799"))

        // With a null id, loadDealFinish returns at once and the page stays empty, but the bottom
        // button is still wired and opens the confirm dialog.
        loadDealFinish(id)
        binding.bottomButton.setOnClickListener {
            showConfirmDialog(id)
        }
    }

    private fun onAgentClick(user: User, view: View) {
        startActivity(UserHomepageActivity.createIntent(context, user.id))
    }

    /**
     * Opens a chat with the agent only when the loaded record carries a conversation; a tap before
     * the load, or on a record without one, does nothing.
     */
    private fun onChatClick(user: User, view: View) {
        if (dealFinish?.conversation != null) {
            val loadingDialog = LoadingDialog(context)
            loadingDialog.show()
            val imUser = UserConverter.create(
                user.id,
                user.username,
                user.avatar.avatarUrl,
                user.identityValidateStatus
            )
            // The contact is saved first because the chat is started with the uid of the saved
            // contact, not the raw user id. The dialog is dismissed in the completion or error callback.
            ContactManager.saveContactObservable(imUser)
                .compose(RxSchedulers.io())
                .subscribe({ toUser ->
                    ChatActivity.startOrReuseByUid(
                        context, toUser.uid,
                        ChatActivity.createIntent(
                            context,
                            imUser,
                            dealFinish?.conversation?.type,
                            dealFinish?.conversation?.id
                        ), true
                    )
                }, { th ->
                    loadingDialog.dismiss()
                    if (th != null) {
                        th.printStackTrace()
                        ApiClient.getInstance().logTrace("RoomDetailBottomView#showAskDemandDialog${th.message}$th")
                    }
                }, {
                    loadingDialog.dismiss()
                })
        }
    }

    /**
     * Opens the signing instructions page named in the cached init settings; if those settings
     * hold no webpage entry, the tap is ignored.
     */
    private fun openSignInstruction(view: View) {
        val webpage = InitManager.getCachedInitSetting().webpage
        if (webpage != null) {
            startActivity(WebViewActivity.createIntent(this, "", webpage.signInstruction))
        }
    }

    private fun openPhotoGallery(files: List<Photo>, view: View) {
        // The gallery gets the large url of every photo and always opens at the first one.
        IntentBuilder.from(this).putStringListExtra(
            "image_urls",
            ArrayList(files.map { it.large })
        )
            .putIntExtra("image_index", 0)
            .setTargetClass(ImagePagerActivity::class.java)
            .start()
    }

    /**
     * Reports the agent of the loaded record; with no agent bound yet, the tap is ignored.
     */
    private fun onAccuseClick(view: View) {
        if (agentUser != null) {
            IntentBuilder.from(context)
                .setTargetClass(UserOrRoomAccuseAct::class.java)
                .putParcelableExtra("accuseObject", agentUser)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start()
        }
    }

    private fun showConfirmDialog(id: String?) {
        ConfirmDialog.Builder(this)
            .setContent("确认无误？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认") {
                // Runs only after the user accepts; the negative button just closes the dialog.
                confirmDeal(id)
            }
            .show()
    }

    /**
     * Sends the confirm request for the id. On success it reloads the record and posts an event on
     * the app bus; on an API error it shows the server message as a toast.
     */
    private fun confirmDeal(id: String?) {
        val observer = ApiClient.getInstance().commentService.confirm(IdParamBuilder(id))
            .compose(bindToLifecycle())
            .compose(RxSchedulers.io())

        val dialog = LoadingDialog(this)
        observer.subscribe(object : DataDialogObserver<Boolean>(dialog) {
            override fun onApiError(code: Int, msg: String) {
                super.onApiError(code, msg)
                ToastUtil.showToast(this@RoomSeekFinishV2DetailActivity, msg)
            }

            override fun onData(result: Boolean) {
                // Reloading, rather than patching fields locally, lets bindFinish re-derive the
                // status text, colors and bottom button from the server's new state.
                reloadDealFinish(id)
                EventBusManager.getInstance().post(4164)
            }
        })
    }

    private fun loadDealFinish(id: String?) {
        // No id means nothing to fetch, so no dialog is created and no request is made.
        if (id == null) return
        val dialog = LoadingDialog(this)
        ApiClient.getInstance().commentService.getDealFinish(id)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.io())
            .subscribe(object : DataDialogObserver<RoomDealFinish>(dialog) {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.showToast(this@RoomSeekFinishV2DetailActivity, msg)
                }

                override fun onData(result: RoomDealFinish) {
                    // Stored before binding so the chat handler uses the same record the screen
                    // shows.
                    dealFinish = result
                    bindFinish(result)
                }
            })
    }

    private fun reloadDealFinish(id: String?) {
        loadDealFinish(id)
    }

    private fun bindFinish(dealFinish: RoomDealFinish?) {
        if (dealFinish == null) return
        showAgent(dealFinish.agentUser)
        binding.roomSeeStatus.text = dealFinish.getVerifyStatus()
        // A verifyStatus of 1 hides the confirm button and paints the status and instruction bars
        // in the primary color with white text. Any other value shows the button, with a light
        // background and orange instruction text.
        if (dealFinish.verifyStatus == 1) {
            binding.bottomButton.visibility = View.GONE
            val bgColor = ContextCompat.getColor(context, R.color.colorPrimary)
            binding.roomSeeStatus.setBackgroundColor(bgColor)
            binding.roomSeeInstruction.setBackgroundColor(bgColor)
            binding.roomSeeInstruction.setTextColor(Color.parseColor("#ffffff"))
        } else {
            binding.bottomButton.visibility = View.VISIBLE
            binding.roomSeeStatus.setBackgroundColor(Color.parseColor("#FFFBE8"))
            binding.roomSeeInstruction.setBackgroundColor(Color.parseColor("#FFFBE8"))
            binding.roomSeeInstruction.setTextColor(Color.parseColor("#ED6A0C"))
        }
        binding.roomSeeStatus.visibility = View.VISIBLE
        binding.roomSeeInstruction.visibility = View.VISIBLE
        binding.roomSeeInstruction.setOnClickListener { openSignInstruction(it) }

        // Address, house id and bed are packed into one item so the address view can render them
        // as a single entry, together with the record's uid.
        val ra = RoomAddressItem(
            dealFinish.address,
            dealFinish.houseId,
            dealFinish.bed
        )
        binding.seekroomFinishedCreateRoad.showSingleAddress(ra, dealFinish.uid)

        // Only a houseType of 3 gets the first label; every other value, for example 1 or 2, gets
        // the second.
        binding.seekroomFinishedRenttype.setTextValue(
            if (dealFinish.houseType == 3) "整租" else "分租"
        )

        binding.seekroomLeaseStartStopTime.setTextValue(dealFinish.startEndDate)
        binding.dealNo.text = "成交编号    ${dealFinish.serialNo}"
        binding.dealReceiveTime.text = "接收时间    ${dealFinish.sendTime}"
        binding.dealConfirmTime.text = "确认时间    ${dealFinish.responseTime}"
        // The confirm-time row is hidden while responseTime is null or empty.
        binding.dealConfirmTime.visibility =
            if (TextUtils.isEmpty(dealFinish.responseTime)) View.GONE else View.VISIBLE

        binding.seekroomRentPrice.setTextValue("${dealFinish.getMoney()}元/月")
        // The check uses the raw earnestMoney field, while the shown amount comes from
        // getEarnestMoney(). A value of 0 or less shows the none text instead of an amount.
        if (dealFinish.earnestMoney > 0) {
            binding.seekroomRentDeposit.setTextValue("${dealFinish.getEarnestMoney()}元")
        } else {
            binding.seekroomRentDeposit.setTextValue("无")
        }
        binding.seekroomPaytype.setTextValue(dealFinish.payTypeAndDepositType)
        // The fee follows the same rule: a positive fee is shown through getFee() with the
        // currency suffix, and anything else shows the none text.
        binding.viewCommissionLeaseeTx.text = if (dealFinish.fee > 0) String.format("%s元", dealFinish.getFee()) else "无"
        // The badge, thumbnail and click handler are set only for a non-empty list; for a null or
        // empty list, the thumbnail's parent container is hidden. For three photos, the badge
        // reads 3, the thumbnail loads the first photo's medium url, and a tap opens all three in
        // the gallery.
        dealFinish.contractPhotos?.let { list ->
            if (list.isNotEmpty()) {
                binding.imageUploadLayoutBadgeNum.text = list.size.toString()
                ImageLoader.getInstance().loadImageSafely(
                    context,
                    list[0].medium,
                    binding.imageUploadLayoutImage,
                    R.drawable.default_noimage_large
                )
                binding.imageUploadLayoutImage.setOnClickListener {
                    openPhotoGallery(
                        list,
                        it
                    )
                }
                (binding.imageUploadLayoutBadgeNum.parent as View).visibility = View.VISIBLE
            } else {
                (binding.imageUploadLayoutBadgeNum.parent as View).visibility = View.GONE
            }
        } ?: run {
            (binding.imageUploadLayoutBadgeNum.parent as View).visibility = View.GONE
        }
    }

    private fun showAgent(user: User?) {
        if (user != null) {
            // Kept so the report action can pass this agent; when the agent is null, the previous
            // value stays.
            this.agentUser = user
            binding.targetUserLayout.visibility = View.VISIBLE
            binding.targetUserLayout.setOnClickListener { onAgentClick(user, it) }
            binding.avatarView.setAvatar(user.avatar.avatarUrl)
            binding.userGender.setGender(user.gender)
            binding.roomseekNickname.text = user.username
            binding.roomseekBtnMessage.setOnClickListener { onChatClick(user, it) }
        } else {
            binding.targetUserLayout.visibility = View.GONE
        }
    }
}
