/*
 * A LinearLayout header that shows a user fetched by id. Every constructor inflates the view
 * binding first, so the fields exist before loadUser's callback writes to them. loadUser sends the
 * request to the room service and applies RxSchedulers.applySchedulers. A DataDialogObserver then
 * shows API errors as a toast, or fills the avatar, gender, name and self-description from the
 * returned ViewUser. Tapping the avatar opens ImageActivity with the avatar's source path.
 */
package im.zuber.app.controller.views.topic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import rx.RxSchedulers
import api.ApiClient
import api.observer.DataDialogObserver
import app.util.ToastUtil
import quasarex.UserConverter
import im.zuber.android.beans.dto.user.User
import im.zuber.android.beans.dto.user.ViewUser
import im.zuber.app.controller.activitys.chat.ChatActivity
import im.zuber.app.databinding.ViewUserTopicHeaderBinding
import im.zuber.common.BaseApplication
import im.zuber.common.activitys.ImageActivity
import navigation.IntentBuilder

class UserTopicHeadView : LinearLayout {
    /**
     * Set by inflateLayout in every constructor; because it is lateinit, reading it before
     * inflation throws UninitializedPropertyAccessException.
     */
    lateinit var inflate: ViewUserTopicHeaderBinding

    constructor(context: Context?) : super(context) {
        inflateLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(
        context: Context?, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflateLayout()
    }

    /**
     * The fetch is asynchronous, so views change only when onData later runs with a non-null
     * ViewUser that has a user. A second call with another id overwrites the same fields when its
     * response arrives.
     */
    fun loadUser(userId: String?) {
        ApiClient.getInstance().roomService.getViewUser(userId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DataDialogObserver<ViewUser?>() {
                override fun onApiError(code: Int, msg: String) {
                    // Calls super first so the base observer's own error handling still runs, then
                    // shows the server message as a toast through the application instance.
                    super.onApiError(code, msg)
                    ToastUtil.show(BaseApplication.instance, msg)
                }

                override fun onData(viewUser: ViewUser?) {
                    // A null response, or a ViewUser without a user, returns here and leaves the
                    // header as it was inflated.
                    if (viewUser == null) return
                    val user: User = viewUser.user ?: return
                    inflate.avatarView.setAvatar(user.avatar.getAvatarUrl())
                    // The click handler captures this response's user, so it always opens that
                    // user's avatar source, even if the view was later reused.
                    inflate.avatarView.setOnClickListener {
                        IntentBuilder.from(
                            BaseApplication.instance
                        )
                            .setTargetClass(
                                ImageActivity::class.java
                            )
                            .putStringExtra(
                                "EXTRA_IMAGE_PATH",
                                user.avatar.src
                            )
                            .startIntent()
                    }
                    inflate.genderView.setGender(user.gender)
                    inflate.textUserName.setText(user.username)
                    // The city row is hidden whatever the response contains.
                    inflate.viewUserHeaderCity.visibility = GONE

                    run {
                        inflate.viewUserHeaderInfo.text = user.selfDescription
                        // The chat button is hidden here, so the click handler set below only runs
                        // if something else makes the button visible.
                        inflate.bookChatBtn.visibility = GONE
                        inflate.bookChatBtn.setOnClickListener {
                            // The chat opens only when checkUserInfo returns true. It is started
                            // or reused by the viewed user's id, with an intent built from that
                            // user after UserConverter converts it.
                            if (IntentBuilder.from(context).checkUserInfo()) {
                                if (IntentBuilder.from(context).checkUserInfo()) {
                                    ChatActivity.startOrReuseByUid(
                                        context, viewUser!!.user.id,
                                        ChatActivity.createIntentForUser(
                                            context,
                                            UserConverter.fromUser(viewUser!!.user)
                                        ),
                                        false
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * With attachToParent set to true, the inflated children are added under this LinearLayout at
     * once, and no separate addView is needed.
     */
    fun inflateLayout() {
        inflate = ViewUserTopicHeaderBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )
    }
}
