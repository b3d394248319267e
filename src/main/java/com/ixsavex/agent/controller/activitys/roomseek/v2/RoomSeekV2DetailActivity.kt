/*
 * Displays one room-viewing record fetched by id, with its address list, viewing time, status and
 * agent. onCreate reads the "id" extra, wires the title-bar report action and calls loadRoomSee. A
 * successful response is stored in see and rendered by bindRoomSee, which calls showAgent for the
 * agent row. The chat and report handlers read see when tapped, so they act on whichever record
 * was last loaded. The screen fetches only once, in onCreate, and has no confirm action.
 */
package com.ixsavex.agent.controller.activitys.roomseek.v2

import rx.RxSchedulers
import account.InitManager
import api.ApiClient
import api.observer.DataDialogObserver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.chat2.ContactManager
import app.dialog.select.LoadingDialog
import app.util.ToastUtil
import im.zuber.android.api.params.seekroom.RoomSee
import im.zuber.android.beans.dto.user.User
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.chat.ChatActivity
import im.zuber.app.controller.activitys.commons.UserOrRoomAccuseAct
import im.zuber.app.controller.activitys.commons.WebViewActivity
import im.zuber.app.controller.activitys.my.UserHomepageActivity
import im.zuber.app.databinding.ActivitySeekroomDetailV2Binding
import quasarex.UserConverter
import kotlin.jvm.JvmStatic
import navigation.IntentBuilder

class RoomSeekV2DetailActivity : ZuberActivity() {

    lateinit var binding: ActivitySeekroomDetailV2Binding
    /**
     * Last record from the server; it is null until loadRoomSee succeeds, and it supplies the
     * conversation for chats and the agent for reports.
     */
    var see: RoomSee? = null

    companion object Launcher {
        @JvmStatic
        fun newIntent(context: Context?, id: String?): Intent {
            return Intent(context, RoomSeekV2DetailActivity::class.java).apply {
                putExtra("id", id)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeekroomDetailV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hidden until bindRoomSee sets its text and colors.
        binding.roomSeeStatus.visibility = View.GONE
        binding.titleBar.setRightText("举报") {
            onAccuseClick(it)
        }.setRightTextColor(Color.parseColor("#969799"))
        // A missing id makes loadRoomSee return without a request, leaving the page empty.
        loadRoomSee(intent.getStringExtra("id"))
    }

    private fun onAgentClick(user: User, view: View) {
        startActivity(UserHomepageActivity.createIntent(context, user.id))
    }

    /**
     * Does nothing until a record with a conversation is loaded; that conversation's type and id
     * are passed into the chat intent.
     */
    private fun onChatClick(user: User, view: View) {
        if (see?.conversation != null) {
            val loadingDialog = LoadingDialog(context)
            loadingDialog.show()
            val imUser = UserConverter.create(
                user.id,
                user.username,
                user.avatar.avatarUrl,
                user.identityValidateStatus
            )
            // The contact is saved first; the chat is then opened with the saved contact's uid.
            // The dialog closes in the completion or error callback.
            ContactManager.saveContactObservable(imUser)
                .compose(RxSchedulers.io())
                .subscribe({ toUser ->
                    ChatActivity.startOrReuseByUid(
                        context, toUser.uid,
                        ChatActivity.createIntent(
                            context,
                            imUser,
                            see?.conversation?.type,
                            see?.conversation?.id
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
     * Opens the viewing instructions page from the cached init settings, but only if those
     * settings contain a webpage entry.
     */
    private fun openSignInstruction(view: View) {
        val webpage = InitManager.getCachedInitSetting().webpage
        if (webpage != null) {
            startActivity(
                WebViewActivity.createIntent(
                    this,
                    "",
                    webpage.houseSeeInstruction
                )
            )
        }
    }

    /**
     * The agent is read from see at tap time, so the report target follows the last loaded record.
     */
    private fun onAccuseClick(view: View) {
        IntentBuilder.from(context)
            .setTargetClass(UserOrRoomAccuseAct::class.java)
            .putParcelableExtra("accuseObject", see?.agentUser)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .start()
    }

    private fun loadRoomSee(id: String?) {
        // No id means nothing to fetch, so no dialog is created and no request is made.
        if (id == null) return
        val dialog = LoadingDialog(this)
        ApiClient.getInstance().reportService.getRoomSee(id)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.io())
            .subscribe(object : DataDialogObserver<RoomSee>(dialog) {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    ToastUtil.showToast(this@RoomSeekV2DetailActivity, msg)
                }

                override fun onData(result: RoomSee) {
                    // Stored before binding so the handlers use the same data the screen shows.
                    see = result
                    bindRoomSee(result)
                }
            })
    }

    private fun bindRoomSee(see: RoomSee?) {
        if (see == null) return
        // bindRoomSee also assigns the field itself, so binding any record keeps the chat and
        // report handlers in step with what is displayed.
        this.see = see
        binding.roomSeeAddressListview.showAddressList(see)
        showAgent(see.agentUser)
        binding.roomSeeStatus.text = see.getSeeStatus()
        // Statuses 0, 1 and 2 each get their own colors for the status and instruction bars. Any
        // other value has no branch, so the colors from the layout stay unchanged.
        when (see.seeStatus) {
            0 -> {
                binding.roomSeeStatus.setBackgroundColor(Color.parseColor("#FFFBE8"))
                binding.roomSeeInstruction.setBackgroundColor(Color.parseColor("#FFFBE8"))
                binding.roomSeeInstruction.setTextColor(Color.parseColor("#ED6A0C"))
            }
            1 -> {
                binding.roomSeeStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
                binding.roomSeeInstruction.setTextColor(Color.parseColor("#ffffff"))
                binding.roomSeeInstruction.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
            }
            2 -> {
                binding.roomSeeStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_text_color
                    )
                )
                binding.roomSeeInstruction.setTextColor(Color.parseColor("#ffffff"))
                binding.roomSeeInstruction.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_text_color
                    )
                )
            }
        }
        binding.roomSeeInstruction.setOnClickListener { openSignInstruction(it) }
        // Made visible only now, after its text and colors are set.
        binding.roomSeeStatus.visibility = View.VISIBLE
        binding.roomseekerTime.setTextValue(see.formatSeeTime)
    }

    /**
     * Shows the agent row with avatar, gender, name and message button when an agent is present;
     * otherwise the whole row is hidden. Nothing is stored here, because reports read the agent
     * from see.
     */
    private fun showAgent(user: User?) {
        if (user != null) {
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
