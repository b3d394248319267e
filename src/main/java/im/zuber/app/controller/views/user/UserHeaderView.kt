/*
 * A RelativeLayout profile header; the constructors inflate the binding, and setViewUser copies
 * one ViewUser into it. It sets the topic and evaluation labels and their buttons, which open the
 * topic list and the evaluation list for that user id. It also sets the real-name badge, avatar,
 * gender, name, description, optional profession and xingzuo rows, and the agent flag. The edit
 * button and the layout click that opens UserInfoActivity apply only when UserCache says the shown
 * user is the logged-in one.
 */
package im.zuber.app.controller.views.user

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import account.UserCache
import im.zuber.android.beans.dto.user.ViewUser
import im.zuber.app.R
import im.zuber.app.controller.activitys.auth.UserInfoActivity
import im.zuber.app.controller.activitys.my.EvaluateListAct
import im.zuber.app.controller.activitys.topic.TopicByUidAct
import im.zuber.app.databinding.ViewUserHeaderBinding
import navigation.IntentBuilder

/**
 * 用户信息
 */
class UserHeaderView : RelativeLayout {
    /**
     * Filled by inflateLayout in every constructor; lateinit, so setViewUser must not run before
     * construction finishes.
     */
    lateinit var inflate: ViewUserHeaderBinding

    constructor(context: Context?) : super(context) {
        inflateLayout()
    }

    /**
     * A null argument returns at once and leaves every view showing whatever it held before.
     */
    fun setViewUser(viewUser: ViewUser?) {
        if (viewUser == null) {
            return
        }
        val user = viewUser.user
        inflate.hisTopicBtn.text = viewUser.topicLabel
        inflate.badApraiseBtn.text = viewUser.evaluateLabel
        // The user is checked at click time, so a tap does nothing when the ViewUser carried no
        // user.
        inflate.hisTopicBtn.setOnClickListener {
            if (user != null) {
                TopicByUidAct.start(context, user.id, user.username)
            }
        }
        inflate.badApraiseBtn.setOnClickListener {
            if (user != null) {
                EvaluateListAct.launch(context, user.id)
            }
        }

        // 实名认证状态
        val identityBadge = inflate.viewRealnameIdendty
        // The badge style switches on isIdentityAuth: the verified case uses the white-background
        // tag with colorPrimary text, and the other case uses the gray tag with white text.
        if (user.isIdentityAuth()) {
            identityBadge.setBackgroundResource(R.drawable.agent_tag_whitebg)
            identityBadge.text = "已实名"
            identityBadge.setTextColor(ContextCompat.getColor(identityBadge.context, R.color.colorPrimary))
        } else {
            identityBadge.setBackgroundResource(R.drawable.agent_tag_graybg)
            identityBadge.text = "未实名"
            identityBadge.setTextColor(ContextCompat.getColor(identityBadge.context, R.color.white))
        }
        inflate.avatarView.setAvatar(user.avatar.getAvatarUrl())
        inflate.genderView.setGender(user.gender)
        inflate.textUserName.setUser(user)
        // Orientation is set after setUser, so horizontal is the final orientation of the name
        // view whatever setUser did.
        inflate.textUserName.orientation = LinearLayout.HORIZONTAL
        inflate.viewUserHeaderInfo.text = user.selfDescription



        // 不是代理的情况
        if (!user.isBiz) {
            // Profession shows only if it is non-empty and not all whitespace. For example, "  "
            // passes isEmpty but has trimmed length 0, so the row is hidden, while "Teacher " is
            // shown.
            if (!TextUtils.isEmpty(user.getProfession())) {
                if (TextUtils.getTrimmedLength(user.getProfession()) > 0) {
                    inflate.viewUserHeaderProfession.visibility = VISIBLE
                    inflate.viewUserHeaderProfession.text = user.getProfession()
                } else {
                    inflate.viewUserHeaderProfession.visibility = GONE
                }
            } else {
                inflate.viewUserHeaderProfession.visibility = GONE
            }
            // TextUtils.isEmpty treats both null and "" as empty, so only those hide the xingzuo
            // row.
            if (!TextUtils.isEmpty(user.xingzuo)) {
                inflate.viewUserHeaderXingzuo.visibility = VISIBLE
                inflate.viewUserHeaderXingzuo.text = user.xingzuo
            } else {
                inflate.viewUserHeaderXingzuo.visibility = GONE
            }
        } else {
            // For biz users both rows are hidden even when profession or xingzuo hold values.
            inflate.viewUserHeaderProfession.visibility = GONE
            inflate.viewUserHeaderXingzuo.visibility = GONE
        }
        inflate.genderView.visibility = VISIBLE
        // The agent flag depends only on showAgentFlag, not on isBiz, so a non-biz user can still
        // show it.
        inflate.viewUserAgent.visibility = if (user.showAgentFlag) VISIBLE else GONE

        // 当前登录用户本人，显示编辑按钮
        if (UserCache.getInstance().isCurrentUserId(user.id)) {
            inflate.fragmentEditBtn.visibility = VISIBLE
            inflate.userLayoutLl.setOnClickListener {
                // The cache is read when the user taps, not when the view is bound.
                // UserInfoActivity opens only if cached info with a user exists at that moment.
                val info = UserCache.getInstance().cachedUserInfo
                if (info != null && info.user != null) {
                    IntentBuilder.from(context)
                        .setTargetClass(
                            UserInfoActivity::class.java
                        )
                        .start()
                }
            }
        } else {
            inflate.fragmentEditBtn.visibility = GONE
        }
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

    /**
     * The four-argument View constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflateLayout()
    }

    /**
     * Attaches the inflated children directly to this RelativeLayout; the binding is reassigned on
     * every call.
     */
    fun inflateLayout() {
        inflate = ViewUserHeaderBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )
    }
}
