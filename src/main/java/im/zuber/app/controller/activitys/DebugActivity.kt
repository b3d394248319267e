/*
 * Drives a developer screen whose buttons run test actions: toggling a stored flag that turns off
 * the low-balance check, copying the push register id or the cached login as JSON to the
 * clipboard, calling server endpoints that change identity or token state, starting payment or
 * auth SDK flows from clipboard text, and switching the API environment. Server calls go through
 * ApiClient's shared OkHttp client to a host read from the debugBaseUrl field on each call, and
 * their callbacks return to the UI thread through runOnUiThread before showing toasts. onCreate
 * must run first, because it inflates binding, which baseUrl and switchEnvironment read, and it
 * builds weChatPay. Pay results arrive as sticky EventBus events while the activity is registered
 * between onCreate and onDestroy.
 */
package im.zuber.app.controller.activitys

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import app.util.AlertUtils
import app.util.Logger
import app.util.TextHelper
import app.util.ToastUtil

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import im.zuber.android.beans.dto.UserLogin
import im.zuber.android.beans.dto.bank.WeChatPayRecharge
import im.zuber.android.imlib.websocket.IMWebSocketManager
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.auth.RegisterFinishActivity
import im.zuber.app.controller.activitys.commons.WebViewActivity
import im.zuber.app.controller.activitys.payment.QRScanPayActivity
import im.zuber.app.controller.dialogs.LetterRecoverDialog
import im.zuber.app.databinding.ActivityDebugBinding

import app.dialog.ConfirmDialog
import app.dialog.select.ListDialog
import app.dialog.select.LoadingDialog
import app.contract.WeChatPay
import app.contract.ImConfigs

import account.PushHelper
import account.UserCache

import navigation.IntentBuilder

import api.ApiClient

import app.config5.AppPrefs

import app.chat2.AppConfigHolder

import lifecycle.ActivityLifecycle

import app.event.message.EventBusManager
import app.event.message.MessageEvent

import app.update.ApkDownloader
import app.update.UpdateDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.IOException

class DebugActivity : ZuberActivity() {

  /**
   * Created anew on every createRoom call and dismissed on each of the four ways its chained
   * requests can end.
   */
  lateinit var loadingDialog: LoadingDialog
  /**
   * Its downloadId is what the download receiver compares completion broadcasts against, and its
   * status query decides what the receiver does.
   */
  lateinit var apkDownloader: ApkDownloader
  /**
   * Kept as a field so the receiver can unregister itself once a download succeeds.
   */
  lateinit var receiver: BroadcastReceiver
  /**
   * Built in onCreate from the activity context and used only by the payment button listener.
   */
  private lateinit var weChatPay: WeChatPay

  /**
   * Inflated in onCreate; baseUrl and switchEnvironment both read views from it, so neither works
   * before onCreate has run.
   */
  lateinit var binding: ActivityDebugBinding

  @SuppressLint("SetTextI18n")
  private fun toggleChargeLimit(button: Button, view: View) {
    // The key, spelled as it stands, must match the one onCreate reads to choose the button's
    // first label.
    val chargeLimitOffKey = "charege_amount_limit_off"
    val chargeLimitOff = AppPrefs.getBoolean(chargeLimitOffKey)
    // Switching the check off stores true, while switching it back on removes the key instead of
    // writing false.
    if (!chargeLimitOff) {
      AppPrefs.putBoolean(chargeLimitOffKey, true)
      ToastUtil.show(this, "去除余额不足判断成功")
      button.text = "恢复余额不足判断"
    } else {
      AppPrefs.remove(chargeLimitOffKey)
      ToastUtil.show(this, "恢复余额不足判断成功")
      button.text = "去除余额不足判断"
    }
  }

  /**
   * Needs a cached login, because passIdentity puts its uid in the request query.
   */
  private fun onPassIdentityClick(view: View) {
    val userLogin: UserLogin? = UserCache.getInstance().userLogin
    if (userLogin != null) {
      passIdentity(userLogin)
    } else {
      ToastUtil.showShort(this, getString(R.string.qingxiandenglu))
    }
  }

  /**
   * Push is initialised in both its application and activity form on every click. When no id
   * exists yet, only a fetch is started and nothing waits for it, so a second click is needed to
   * copy the id.
   */
  private fun onRegisterIdClick(view: View) {
    PushHelper.initPushInApplication(this@DebugActivity)
    PushHelper.initPushInActivity(this@DebugActivity)
    val registerId = PushHelper.currentRegisterId()
    if (TextUtils.isEmpty(registerId)) {
      // 获取registerId
      ToastUtil.showShort(this, "startPush")
      PushHelper.fetchRegisterId(this@DebugActivity)
    } else {
      // copy到剪帖板
      val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
      val clipData: ClipData? = ClipData.newPlainText("newPlainTextLabel", registerId) // 新建一个可以添加文本的ClipData
      if (clipData != null) {
        cmb.setPrimaryClip(clipData)
        ToastUtil.showShort(this, getString(R.string.registerIdyifuzhidaojiantieban) + registerId)
      }
    }
  }

  /**
   * Copies the Gson JSON of the cached login and then posts the same JSON to the upload_userinfo
   * endpoint. The request body re-reads UserCache rather than reusing the local userLogin.
   */
  private fun onCopyUserLoginClick(view: View) {
    // copy到剪帖板
    val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    val userLogin: UserLogin? = UserCache.getInstance().userLogin
    if (userLogin != null) {
      val clipData: ClipData? = ClipData.newPlainText("newPlainTextLabel", Gson().toJson(userLogin)) // 新建一个可以添加文本的ClipData
      if (clipData != null) {
        cmb.setPrimaryClip(clipData)
        ToastUtil.showShort(this, "userlogin已复制到剪贴板" + Gson().toJson(userLogin))
      }

      // 同时更改userlogin提交服务器
      val request = Request.Builder()
          .url(baseUrl + "/users/upload_userinfo")
          .post(
              RequestBody.create(
                  MediaType.parse("application/json"),
                  Gson().toJson(
                      UserCache.getInstance().userLogin
                  )
              )
          )
          .build()
      // enqueue runs the call asynchronously, and the callbacks fire on an OkHttp thread, so every
      // toast is wrapped in runOnUiThread. Only the status message is shown, never the body.
      ApiClient.getInstance().httpClient.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
          runOnUiThread {
            ToastUtil.showShort(this@DebugActivity, "onFailure")
          }
        }

        override fun onResponse(call: Call, response: Response) {
          runOnUiThread {
            if (response.isSuccessful) {
              ToastUtil.showShort(this@DebugActivity, "onResponse success==>" + response.message())
            } else {
              ToastUtil.showShort(this@DebugActivity, "onResponse==>" + response.message())
            }
          }
        }
      })
    } else {
      ToastUtil.showShort(this, getString(R.string.qingxiandenglu))
    }
  }

  private fun onClearIdentityCountClick(view: View) {
    val userLogin: UserLogin? = UserCache.getInstance().userLogin
    if (userLogin != null) {
      cleanIdentityCount(userLogin)
    } else {
      ToastUtil.showShort(this, getString(R.string.qingxiandenglu))
    }
  }

  private fun onClearIdentityClick(view: View) {
    val userLogin: UserLogin? = UserCache.getInstance().userLogin
    if (userLogin != null) {
      cleanIdentity(userLogin)
    } else {
      ToastUtil.showShort(this, getString(R.string.qingxiandenglu))
    }
  }

  /**
   * Asks for confirmation first; only the OK button reaches confirmUnregister. The lambda's view
   * parameter shadows the click's view.
   */
  private fun onUnregisterClick(view: View) {
    val userLogin: UserLogin? = UserCache.getInstance().userLogin
    if (userLogin != null) {
      ConfirmDialog.Builder(this)
          .setContent(getString(R.string.quedingyaozhuxiaozhanghaoma))
          .setPositiveButton(
              android.R.string.ok
          ) { view ->
            confirmUnregister(
                userLogin,
                view
            )
          }
          .setNegativeButton(android.R.string.cancel, null)
          .create()
          .show()
    } else {
      ToastUtil.showShort(this, getString(R.string.qingxiandenglu))
    }
  }

  /**
   * Unregistering here means calling the token-clear endpoint for this uid.
   */
  private fun confirmUnregister(userLogin: UserLogin, view: View) {
    cleanToken(userLogin)
  }

  private fun onOfflineClick(view: View) {
    showEnvDialog()
  }

  /**
   * Opens the QR pay screen with a fixed channel string passed twice and the amount "0.01" given
   * as a string; the Alipay handler below differs only in its channel.
   */
  private fun onPayWeChatQrClick(view: View) {
    startActivity(
        QRScanPayActivity.createIntent(this, "ht_unionpay_qrcode_weixin", "ht_unionpay_qrcode_weixin", "0.01")
    )
  }

  private fun onPayAlipayQrClick(view: View) {
    startActivity(
        QRScanPayActivity.createIntent(this, "ht_unionpay_qrcode_alipay", "ht_unionpay_qrcode_alipay", "0.01")
    )
  }

  private fun onNetworkClick(view: View) {
    startActivity(Intent(this, DebugNetworkActivity::class.java))
  }

  /**
   * Uses the clipboard text as the page URL and falls back to a hard-coded default when it is
   * empty. The url!! is reached only after isEmpty has ruled out null, since
   * TextUtils.isEmpty(null) is true.
   */
  private fun onWebViewClick(view: View) {
    val url = clipboardText
    val defaultUrl = "http://192.168.5.231/dashboard/localstoreTest.html"
    IntentBuilder.from(context)
        .setTargetClass(WebViewActivity::class.java)
        .putBooleanExtra("EXTRA_ENABLE_CACHE", true)
        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.tishi))
        .putStringExtra("EXTRA", if (TextUtils.isEmpty(url)) defaultUrl else url!!)
        .startActivity()
  }

  /**
   * The stored init version is set to 1f before the clipboard text is dispatched as a share URI.
   * An empty clipboard still resets the version but dispatches nothing.
   */
  private fun onJumpSchemeClick(view: View) {
    AppPrefs.setInitVersion(1f) // 重置版本

    val url = clipboardText
    if (!TextUtils.isEmpty(url)) {
      IntentBuilder.handleShareUri(this, IntentBuilder.createDataIntent(url!!))
    }
  }

  /**
   * Login only gates the dialog and is not passed to it.
   */
  private fun onLetterRecoverClick(view: View) {
    val userLogin: UserLogin? = UserCache.getInstance().userLogin
    if (userLogin != null) {
      LetterRecoverDialog().show(
          supportFragmentManager,
          LetterRecoverDialog::class.java.simpleName
      )
    } else {
      ToastUtil.showShort(this, getString(R.string.qingxiandenglu))
    }
  }

  private fun onDenyIdentityClick(view: View) {
    val userLogin: UserLogin? = UserCache.getInstance().userLogin
    if (userLogin != null) {
      denyIdentity(userLogin)
    } else {
      ToastUtil.showShort(this, getString(R.string.qingxiandenglu))
    }
  }

  private fun onDownloadApkClick(view: View) {
    startActivityOf(ApplistActivity::class.java)
  }

  /**
   * GET request with the uid as the id query value. A successful response toasts the body object,
   * and a failed one toasts the status message.
   */
  private fun cleanIdentity(userLogin: UserLogin) {
    val request = Request.Builder().url(baseUrl + "/zubors/cleanidentity?id=" + userLogin.uid)
        .get()
        .build()
    ApiClient.getInstance().httpClient.newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        runOnUiThread {
          ToastUtil.showShort(this@DebugActivity, "onFailure:$e")
        }
      }

      override fun onResponse(call: Call, response: Response) {
        runOnUiThread {
          if (response.isSuccessful) {
            ToastUtil.showShort(this@DebugActivity, "onResponse==>" + response.body())
          } else {
            ToastUtil.showShort(this@DebugActivity, "onResponse==>" + response.message())
          }
        }
      }
    })
  }

  /**
   * Shows only the status message, whether the call succeeded or not.
   */
  private fun cleanIdentityCount(userLogin: UserLogin) {
    val request =
        Request.Builder().url(baseUrl + "/zubors/cleanidentitycount?id=" + userLogin.uid).get()
            .build()
    ApiClient.getInstance().httpClient.newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        runOnUiThread {
          ToastUtil.showShort(this@DebugActivity, "onFailure:$e")
        }
      }

      override fun onResponse(call: Call, response: Response) {
        runOnUiThread {
          ToastUtil.showShort(this@DebugActivity, "onResponse==>" + response.message())
        }
      }
    })
  }

  /**
   * Replaces the primary clip with an empty plain-text clip, and any exception is printed instead
   * of thrown.
   */
  private fun clearClipboard() {
    try {
      val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
      val clipData: ClipData? = ClipData.newPlainText("newPlainTextLabel", "")
      if (clipData != null) {
        cmb.setPrimaryClip(clipData)
      }
    } catch (ex: Exception) {
      ex.printStackTrace()
    }
  }

  /**
   * Two chained requests: first the cached login JSON is uploaded, and only if that succeeds is
   * createRoom posted with the three flags. For example, createRoom(true, false, 1) sends a JSON
   * object with jioned true, need_audit false and reject 1.
   */
  private fun createRoom(jioned: Boolean, needAudit: Boolean, reject: Int) {
    loadingDialog = LoadingDialog(this)
    loadingDialog.show()
    // 同时更改userlogin提交服务器
    val request = Request.Builder()
        .url(baseUrl + "/users/upload_userinfo")
        .post(
            RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(
                    UserCache.getInstance().userLogin
                )
            )
        )
        .build()
    ApiClient.getInstance().httpClient.newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        runOnUiThread {
          ToastUtil.showShort(this@DebugActivity, "onFailure")
          loadingDialog.dismiss()
        }
      }

      override fun onResponse(call: Call, response: Response) {
        runOnUiThread {
          if (response.isSuccessful) {
            // Keys are sent spelled exactly as written, and the values are serialised by Gson from
            // their Kotlin types.
            val parmas: MutableMap<String, Any?> = HashMap()
            parmas["jioned"] = jioned
            parmas["need_audit"] = needAudit
            parmas["reject"] = reject
            val request =
                Request.Builder().url(baseUrl + "/room_service/createRoom")
                    .post(
                        RequestBody.create(
                            MediaType.parse("application/json"),
                            Gson().toJson(parmas)
                        )
                    )
                    .build()
            // This second call is enqueued from inside the first callback's runOnUiThread block,
            // and its own callbacks hop back to the UI thread again before touching the dialog.
            ApiClient.getInstance().httpClient.newCall(request).enqueue(object : Callback {
              override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                  ToastUtil.showShort(this@DebugActivity, "onFailure")
                  loadingDialog.dismiss()
                }
              }

              override fun onResponse(call: Call, response: Response) {
                runOnUiThread {
                  if (response.isSuccessful) {
                    ToastUtil.showShort(
                        this@DebugActivity,
                        "onResponse success==>" + response.message()
                    )
                  } else {
                    ToastUtil.showShort(
                        this@DebugActivity,
                        "onResponse==>" + response.message()
                    )
                  }
                  loadingDialog.dismiss()
                }
              }
            })
          } else {
            ToastUtil.showShort(this@DebugActivity, "onResponse==>" + response.message())
            loadingDialog.dismiss()
          }
        }
      }
    })
  }

  /**
   * GET request with the uid as the uid query value. Like cleanIdentity, success toasts the body
   * object and failure toasts the message.
   */
  private fun denyIdentity(userLogin: UserLogin) {
    val request =
        Request.Builder().url(baseUrl + "/user/identitydeney?uid=" + userLogin.uid).get().build()
    ApiClient.getInstance().httpClient.newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        runOnUiThread {
          ToastUtil.showShort(this@DebugActivity, "onFailure:$e")
        }
      }

      override fun onResponse(call: Call, response: Response) {
        runOnUiThread {
          if (response.isSuccessful) {
            ToastUtil.showShort(this@DebugActivity, "onResponse==>" + response.body())
          } else {
            ToastUtil.showShort(this@DebugActivity, "onResponse==>" + response.message())
          }
        }
      }
    })
  }

  /**
   * Listens for DownloadManager completion broadcasts and acts only when the broadcast's id
   * matches apkDownloader's; a missing extra reads as -1 and is rejected. On success it builds an
   * UpdateDialog with the saved update info and unregisters itself, so later completions are
   * ignored. On failure it shows a toast and stays registered.
   */
  fun registerDownloadReceiver() {
    receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        if (apkDownloader != null && downloadId != -1L && downloadId == apkDownloader.downloadId) {
          // Takes the third element of the status query and compares it with DownloadManager's
          // constants; states other than success or failure do nothing.
          val status = apkDownloader.queryDownloadStatus()[2]
          when (status) {
            DownloadManager.STATUS_SUCCESSFUL -> {
              val installHelper = UpdateDialog(this@DebugActivity.context)
              installHelper.refreshApp(AppPrefs.getUpdateApp())
              installHelper.setCallback(InstallCallback(this@DebugActivity))
              // 取消注册
              this@DebugActivity.context.unregisterReceiver(receiver)
            }
            DownloadManager.STATUS_FAILED -> ToastUtil.showRes(
                this@DebugActivity.context,
                R.string.updatefailed_check_network
            )
          }
        }
      }
    }
    context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
  }

  /**
   * Compares env case-insensitively with the same string resources that showEnvDialog lists. The
   * IM socket is disconnected first so it does not stay on the old host, then Retrofit is rebuilt
   * and the client URL is saved. An unmatched label shows a failure toast but still runs the reset
   * and restart below.
   */
  fun switchEnvironment(env: String) {
    // 先退出ws
    IMWebSocketManager.getInstance().disconnect()
    if (getString(R.string.qiehuandaoceshihuanjing).equals(env, true)) {
      ApiClient.getInstance()
          .createRetrofit("http://dev.api.example/client/")
      AppPrefs.setClientUrl("http://dev.api.example/client/")
      ToastUtil.showLong(context, getString(R.string.qiehuandaoceshihuanjingqingzho))
      binding.debugBtnChangeOffline.setText(getString(R.string.muqianshiceshihuanjingdianjiqi))
    } else if (getString(R.string.qiehuandaoshengchanhuanjing).equals(env, true)) {
      ApiClient.getInstance()
          .createRetrofit("https://api.example/client/")
      AppPrefs.setClientUrl("https://api.example/client/")
      ToastUtil.showLong(context, getString(R.string.qiehuandaoshengchanhuanjingqin))
      binding.debugBtnChangeOffline.setText(getString(R.string.muqianshishengchanhuanjingdian))
    } else if (getString(R.string.qiehuandaoyulanhuanjing).equals(env, true)) {
      ApiClient.getInstance()
          .createRetrofit("http://preview.api.example/client/")
      AppPrefs.setClientUrl("http://preview.api.example/client/")
      ToastUtil.showLong(context, getString(R.string.qiehuandaoyulanhuanjingqingzho))
      binding.debugBtnChangeOffline.setText(getString(R.string.muqianshiyulanhuanjingdianjiqi))
    } else {
      ToastUtil.showLong(context, getString(R.string.qiehuanshibai))
    }

    // 更新
    AppConfigHolder.setImOptions(ImConfigs.buildImOptions())

    // 重置version
    AppPrefs.setInitVersion(0f) // 重置版本

    // 初始化
    AppConfigHolder.init(context)
    // Every activity, this one included, is finished before StartActivity is launched, so the app
    // starts again on the new environment with the version reset to 0f.
    ActivityLifecycle.finishAll()
    IntentBuilder.from(this)
        .setTargetClass(StartActivity::class.java)
        .startActivity()
  }

  /**
   * Read from the text field on every access, falling back to a hard-coded host when the field is
   * empty. It is separate from the Retrofit base URL that switchEnvironment sets, so the debug
   * endpoints ignore the chosen environment.
   */
  val baseUrl: String
    get() {
      val url = binding.debugBaseUrl.text.toString()
      return if (TextUtils.isEmpty(url)) "http://192.168.5.231:5000" else url
    }

  /**
   * 读取剪帖板
   */
  val clipboardText: String?
    get() {
      // Returns null when there is no clip or it has no items; otherwise the first item is coerced
      // to text, so URI or intent clips also come back as strings.
      val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
      val clipData = clipboardManager.primaryClip
      if (clipData == null || clipData.itemCount <= 0) {
        return null
      }
      val item = clipData.getItemAt(0)
      return item.coerceToText(this).toString()
    }

  /**
   * The list labels are the exact strings switchEnvironment matches. A logged-in user is logged
   * out remotely first, and the chosen label is handed to LogoutHandler; otherwise the switch
   * happens at once.
   */
  private fun showEnvDialog() {
    val confirmDialog = object : ListDialog(this) {
      override fun getItems(): List<String> {
        val list = ArrayList<String>()
        list.add(getString(R.string.qiehuandaoceshihuanjing))
        list.add(getString(R.string.qiehuandaoshengchanhuanjing))
        list.add(getString(R.string.qiehuandaoyulanhuanjing))
        return list
      }

      override fun onItemSelected(content: String) {
        if (UserCache.getInstance().isLoggedIn) {
          UserCache.getInstance().logoutRemote(
              this@DebugActivity.context,
              LogoutHandler(this@DebugActivity, content)
          )
        } else {
          switchEnvironment(content)
        }
      }

      override fun onCancelClick() {}
    }
    confirmDialog.show()
    confirmDialog.hideTitle()
  }

  /**
   * Binding is inflated and set as the content view before any listener or label reads it.
   * EventBus registration here means a sticky pay event posted earlier is delivered as soon as the
   * activity registers.
   */
  @SuppressLint("SetTextI18n")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityDebugBinding.inflate(LayoutInflater.from(this))
    setContentView(binding.root)
    EventBusManager.getInstance().register(this)
    weChatPay = WeChatPay(context)
    val chargeLimitOff = AppPrefs.getBoolean("charege_amount_limit_off")
    // The same view is looked up again below for the click listener, and the toggle rewrites this
    // button's text.
    val button = findViewById<Button>(R.id.button_set)

    button.text = if (chargeLimitOff) "恢复余额不足判断" else "去除余额不足判断"

    findViewById<View>(R.id.button_set).setOnClickListener { view -> toggleChargeLimit(button, view) }

    binding.debugWelcome.setOnClickListener { view -> onRegisterFinishClick(view) }

    // The watcher is attached before the saved URL is restored below, so restoring it also fires
    // the watcher.
    binding.debugBaseUrl.addTextChangedListener(DebugTextWatcher())

    binding.debugTxtVersion.textSize = 20f
    val updatedVersion = "最新版本号：" + AlertUtils.getVersionName(this) + "-" + AlertUtils.getBuildNumber(this)


    binding.debugTxtVersion.text =
        TextHelper.highlightText(this, updatedVersion, "最新", 12)

    // 获取base url
    val savedBaseUrl = AppPrefs.getString("debugBaseUrl")
    // The field is filled only when a saved value exists; otherwise it stays empty and baseUrl
    // uses its fallback.
    if (!TextUtils.isEmpty(savedBaseUrl)) {
      binding.debugBaseUrl.setText(savedBaseUrl)
    }

    findViewById<View>(R.id.debug_btn_change_offline).setOnClickListener { view ->
      onOfflineClick(
          view
      )
    }
    findViewById<View>(R.id.debug_btn_yizhifuweixin).setOnClickListener { view ->
      onPayWeChatQrClick(
          view
      )
    }
    findViewById<View>(R.id.debug_btn_yizhifualipay).setOnClickListener { view ->
      onPayAlipayQrClick(
          view
      )
    }
    findViewById<View>(R.id.debug_btn_network).setOnClickListener { view -> onNetworkClick(view) }
    findViewById<View>(R.id.debug_btn_webview).setOnClickListener { view -> onWebViewClick(view) }
    findViewById<View>(R.id.debug_btn_jumpscheme).setOnClickListener { view ->
      onJumpSchemeClick(
          view
      )
    }
    findViewById<View>(R.id.debug_letter_recover).setOnClickListener { view ->
      onLetterRecoverClick(
          view
      )
    }
    findViewById<View>(R.id.debug_btn_deney_identify).setOnClickListener { view ->
      onDenyIdentityClick(
          view
      )
    }
    findViewById<View>(R.id.debug_btn_pass_identify).setOnClickListener { view ->
      onPassIdentityClick(
          view
      )
    }
    findViewById<View>(R.id.debug_btn_registerid).setOnClickListener { view -> onRegisterIdClick(view) }
    // The anonymous listener keeps order between clicks. New clipboard text replaces it, and an
    // empty clipboard reuses the last order. The text is trimmed of characters up to space and
    // parsed as WeChatPayRecharge; malformed JSON is caught and shown in a toast. Text that trims
    // to empty parses to null, so pay receives null data.
    findViewById<View>(R.id.debug_btn_weixin).setOnClickListener(object : View.OnClickListener {
      var order: String? = null
      override fun onClick(v: View) {
        // 判断剪切板是否有订单号
        val newCopyOrder = clipboardText
        if (!TextUtils.isEmpty(newCopyOrder)) {
          // 更新订单号
          order = newCopyOrder
        }

        // 是否存在
        if (order != null) {
          Logger.log(true, DebugActivity.TAG, order.toString())
          try {
            val weChatPayRecharge = Gson().fromJson<WeChatPayRecharge?>(
                order?.trim { it <= ' ' },
                object : TypeToken<WeChatPayRecharge?>() {}.type
            )
            weChatPay.pay(weChatPayRecharge?.data)
          } catch (ex: JsonSyntaxException) {
            ex.printStackTrace()
            ToastUtil.showLong(this@DebugActivity, "请检查数据格式" + ex.message)
          }
        } else {
          ToastUtil.showLong(this@DebugActivity, "请复制订单信息到粘贴板")
        }
      }
    })
    // Created on the main thread in onCreate, so runnables posted from the worker threads below
    // run on the main thread.
    val handler = Handler()
    // Keeps its own last order in the same way. authV2 is called on a new thread rather than the
    // main thread, and its result map is shown as a string through the handler.
    findViewById<View>(R.id.debug_btn_permit_alipay).setOnClickListener(object : View.OnClickListener {
      var order: String? = null
      override fun onClick(v: View) {
        // 判断剪切板是否有订单号
        val newCopyOrder = clipboardText
        if (!TextUtils.isEmpty(newCopyOrder)) {
          // 更新订单号
          order = newCopyOrder
        }
        if (order != null) {
          val activity = this@DebugActivity
          val thread = Thread {
            val authTask = AuthTask(activity)
            val authV2 = authTask.authV2(order, true)
            // 更新UI
            val runnable = Runnable { ToastUtil.showLong(activity, authV2.toString()) }
            handler.post(runnable)
          }
          thread.start()
        } else {
          ToastUtil.showLong(this@DebugActivity, "请复制授权信息到粘贴板")
        }
      }
    })
    // Same pattern as the auth button, but with PayTask.payV2 and its own remembered order.
    findViewById<View>(R.id.debug_btn_alipay).setOnClickListener(object : View.OnClickListener {
      var order: String? = null
      override fun onClick(v: View) {
        // 判断剪切板是否有订单号
        val newCopyOrder = clipboardText
        if (!TextUtils.isEmpty(newCopyOrder)) {
          // 更新订单号
          order = newCopyOrder
        }
        if (order != null) {
          val activity = this@DebugActivity
          val thread = Thread {
            val payTask = PayTask(activity)
            val payV2 = payTask.payV2(order, true)
            // 更新UI
            val runnable = Runnable { ToastUtil.showLong(activity, payV2.toString()) }
            handler.post(runnable)
          }
          thread.start()
        } else {
          ToastUtil.showLong(this@DebugActivity, "请复制订单信息到粘贴板")
        }
      }
    })
    findViewById<View>(R.id.debug_btn_userlogin).setOnClickListener { view -> onCopyUserLoginClick(view) }

    // 下载apk
    findViewById<View>(R.id.debug_download_apk).setOnClickListener { view -> onDownloadApkClick(view) }

    // 删除身份信息
    findViewById<View>(R.id.debug_btn_clear_identifycount).setOnClickListener { view -> onClearIdentityCountClick(view) }
    findViewById<View>(R.id.debug_btn_clear_identify).setOnClickListener { view -> onClearIdentityClick(view) }
    findViewById<View>(R.id.debug_btn_unregister).setOnClickListener { view -> onUnregisterClick(view) }

    // 回显环境
    if (ApiClient.getInstance().getBaseUrl() == "https://api.example/client/") {
      binding.debugBtnChangeOffline.setText(getString(R.string.muqianshishengchanhuanjingdian))
    } else if (ApiClient.getInstance().getBaseUrl() == "http://preview.api.example/client/") {
      binding.debugBtnChangeOffline.setText(getString(R.string.muqianshiyulanhuanjingdianjiqi))
    } else {
      binding.debugBtnChangeOffline.setText(getString(R.string.muqianshiceshihuanjingdianjiqi))
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBusManager.getInstance().unregister(this)
  }

  /**
   * Sticky and delivered on the main thread. Only codes 4100 and 4101 are handled: 4100 shows the
   * success toast and 4101 the failure toast, and the event is then passed to hasEvent. Any other
   * code is ignored.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onPayMessageEvent(event: MessageEvent<*>) {
    val code = event.code
    if (code == 4100 || code == 4101) {
      ToastUtil.showLong(context, if (code == 4100) "充值成功" else "充值失败")
      EventBusManager.getInstance().hasEvent(event)
    }
  }

  override fun onMessageEvent(event: MessageEvent<*>?) {
    super.onMessageEvent(event)
  }

  private fun onRegisterFinishClick(view: View) {
    RegisterFinishActivity.start(this)
  }

  /**
   * GET request with the uid as the uid query value. It shows only the status message, even on
   * success.
   */
  private fun passIdentity(userLogin: UserLogin) {
    val request = Request.Builder().url(baseUrl + "/user/identitypass?uid=" + userLogin.uid).get()
        .build()
    ApiClient.getInstance().httpClient.newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        runOnUiThread {
          ToastUtil.showShort(this@DebugActivity, "onFailure:$e")
        }
      }

      override fun onResponse(call: Call, response: Response) {
        runOnUiThread {
          ToastUtil.showShort(this@DebugActivity, "onResponse==>" + response.message())
        }
      }
    })
  }

  /**
   * GET request that sends the uid under user_id, unlike the id or uid names the other endpoints
   * use. It shows only the status message.
   */
  private fun cleanToken(userLogin: UserLogin) {
    val request =
        Request.Builder().url(baseUrl + "/cleantoken/execute?user_id=" + userLogin.uid).get()
            .build()
    ApiClient.getInstance().httpClient.newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        runOnUiThread {
          ToastUtil.showShort(this@DebugActivity, "onFailure:$e")
        }
      }

      override fun onResponse(call: Call, response: Response) {
        runOnUiThread {
          ToastUtil.showShort(this@DebugActivity, "onResponse==>" + response.message())
        }
      }
    })
  }

  companion object {
    /**
     * Tag for the payment listener's Logger.log call.
     */
    private val TAG = DebugActivity::class.java.simpleName
    const val DEBUG = true
  }
}
