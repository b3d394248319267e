/*
 * Edits the user's self-description. onCreate fills the field from the EXTRA_DATA string set by
 * createIntent, and the title bar's right text calls saveDescription. Saving sends an update built
 * from the cached user's profile fields, with the description taken from the input. On success the
 * cache is updated, event code 4106 is posted, and the saved description goes to
 * finishOkWithResult under RESULT_DATA.
 */
package im.zuber.app.controller.activitys.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.util.KeyboardUtil
import app.util.ToastUtil
import app.dialog.select.LoadingDialog
import api.observer.DataDialogObserver
import api.ApiClient
import rx.RxSchedulers
import account.UserCache
import app.event.message.EventBusManager
import im.zuber.android.api.params.user.EditUserInfoParamBuilder
import im.zuber.android.beans.dto.user.User
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivityUserDescriptionBinding

/**
 * 编辑签名
 */
class UserDescriptionAct : ZuberActivity() {

  fun saveDescription(view: View?) {
    // The new text is written into the cached user object before the request. The builder then
    // reads it back out together with the other fields.
    val userInfo = UserCache.getInstance().cachedUserInfo
    userInfo.user.selfDescription = inflate.descriptionContent.text.toString()
    // All the other profile fields are copied from the cached user, so the request carries their
    // current values next to the new description.
    val builder = EditUserInfoParamBuilder()
    val user = userInfo.user
    builder.gender = user.gender
    builder.bornCity = user.bornCity
    builder.bornProvince = user.bornProvince
    builder.college = user.college
    builder.company = user.company
    builder.profession = user.profession
    builder.userType = user.userType
    builder.xingzuo = user.xingzuo
    builder.selfDescription = user.selfDescription
    ApiClient.getInstance().getRoomService()
      .updateUser(builder)
      .compose(bindToLifecycle())
      .compose(RxSchedulers.io())
      .subscribe(object :
        DataDialogObserver<User?>(LoadingDialog(context, R.string.register_submitting)) {
        // A null reply keeps the cached user, which already holds the new description. A non-null
        // reply replaces it with the server's copy.
        override fun onData(data: User?) {
          // 更新你信息后, 更新缓存
          if (data != null) {
            userInfo.user = data
          }
          UserCache.getInstance().updateUserInfo(userInfo)
          // The cache is updated before this post, so a listener that reads UserCache on this
          // event sees the saved user.
          EventBusManager.getInstance()
            .post(4106)
          val intent = Intent()
          intent.putExtra("RESULT_DATA", userInfo.user.selfDescription)
          this@UserDescriptionAct.finishOkWithResult(intent)
        }

        // After the default handling, the server's message is also shown as a toast, and the
        // screen stays open so the user can try again.
        override fun onApiError(code: Int, message: String) {
          super.onApiError(code, message)
          ToastUtil.showMessage(this@UserDescriptionAct.context, message)
        }
      })
  }

  lateinit var inflate: ActivityUserDescriptionBinding
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    inflate = ActivityUserDescriptionBinding.inflate(layoutInflater)
    setContentView(inflate.root)
    // Removes any line limit so a long description shows in full.
    inflate.descriptionContent.maxLines = Integer.MAX_VALUE
    val intent = intent
    // Without the extra, nothing is filled in and no keyboard opens. With a non-empty string, such
    // as 12 characters, the cursor goes to position 12, the end. With an empty or null string, the
    // field stays blank and the keyboard opens.
    if (intent.hasExtra("EXTRA_DATA")) {
      val description = intent.getStringExtra("EXTRA_DATA")
      if (!TextUtils.isEmpty(description)) {
        inflate.descriptionContent.setText(description)
        inflate.descriptionContent.setSelection(description!!.length)
      } else {
        KeyboardUtil.showKeyboard(inflate.descriptionContent, true)
      }
    }
    inflate.titleBar.setRightText("完成") { v: View? -> saveDescription(v) }
  }

  companion object {
    @JvmStatic
    fun createIntent(context: Context, description: String?): Intent {
      val intent = Intent(context, UserDescriptionAct::class.java)
      // A null description still stores the key, so hasExtra is true and onCreate opens the
      // keyboard.
      intent.putExtra("EXTRA_DATA", description)
      return intent
    }

  }
}
