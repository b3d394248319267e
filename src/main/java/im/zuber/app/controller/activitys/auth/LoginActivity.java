/*
 * Runs the login screen, which offers WeChat or phone login and requires the protocol checkbox to
 * be ticked, or else the agreement dialog to be confirmed, before either path starts. For WeChat,
 * startWechatLogin sends an authorization request, and the outcome comes back as a MessageEvent in
 * onEventMessage; a success code hands the returned auth code to doLogin with source "weixin".
 * doLogin calls the login API, caches the login and user info, and starts the chat login in the
 * background. It then toasts, posts event 4103, calls the init endpoint and finishes. All of these
 * steps share the single non-cancelable loadingDialog.
 */
package im.zuber.app.controller.activitys.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle3.android.ActivityEvent;

import account.InitManager;
import account.UserCache;
import androidx.annotation.NonNull;
import api.ApiClient;
import api.observer.DataDialogObserver;
import api.observer.ErrorConsumer;
import api.observer.SimpleDataObserver;
import im.zuber.android.api.params.InitParamsBuilder;
import im.zuber.android.api.params.user.LoginParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.dto.init.InitSetting;
import com.jakewharton.rxbinding2.view.RxView;
import rx.RxSchedulers;
import im.zuber.app.R;
import app.chat2.AppConfigHolder;
import app.config5.AppPrefs;
import app.contract.UserAgreementDialog;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import com.klinker.android.link_builder.LinkBuilder;
import com.klinker.android.link_builder.Link;
import app.dialog.ConfirmDialog;
import app.dialog.select.LoadingDialog;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;
import navigation.LoginGuard;
import app.util.AlertUtils;
import highlight.HighlightColorUtil;
import app.util.Logger;
import app.util.AlertUtils;
import app.util.ToastUtil;
import im.zuber.common.widget.titlebar.TitleBar;
import lifecycle.ActivityLifecycle;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends ZuberActivity {

    /**
     * OAuth scope sent with the WeChat SendAuth request, asking for the user's profile rather than
     * only a silent authorization.
     */
    public static final String wechatScope = "snsapi_userinfo";
    /**
     * State value attached to the request; the WeChat SDK hands it back with the authorization
     * response.
     */
    public static final String wechatState = "wechat_login";
    public final String logTag = LoginActivity.class.getSimpleName();
    public TitleBar titleBar;
    //展示等待动画的Dialog
    public LoadingDialog loadingDialog;
    public AppCompatCheckBox protocolCheckBox;

    /**
     * Shared handler for throttled WeChat button clicks. With the checkbox unticked, the login
     * starts only from the dialog's confirm listener. A null second listener means dismissing the
     * dialog does nothing further.
     */
    public final Consumer<Object> wechatClickAction = new Consumer<Object>() {
        @Override
        public void accept(Object o) throws Exception {
            if (!protocolCheckBox.isChecked()) {
                UserAgreementDialog.showUserAgreementDialog(LoginActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startWechatLogin();
                    }
                }, null);
            } else {
                // 微信登录
                startWechatLogin();
            }
        }
    };

    /**
     * Shows the loading dialog before contacting WeChat. It is hidden here only when WeChat is
     * missing; otherwise it stays up until onEventMessage or onRestart dismisses it.
     */
    public final void startWechatLogin() {
        loadingDialog.setMessage(R.string.loading_jump); loadingDialog.show();
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Without this check, sendReq would have no app to open, and the non-cancelable dialog
        // would stay on screen.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(context, getString(R.string.login_wechat_not_install_wechat_app));
            loadingDialog.hideLoading();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = wechatScope;
        req.state = wechatState;
        api.sendReq(req);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        protocolCheckBox = findViewById(R.id.use_protocol);
        final LoginActivity activity = this;
        // Turns each bracketed title in the protocol text into a clickable link. The user
        // agreement and disclaimer fetch their URLs from InitSetting at click time, while the two
        // privacy links use fixed URLs.
        LinkBuilder.on((TextView) findViewById(R.id.use_protocol_text))
                .addLink(HighlightColorUtil.createLink(this, "《用户协议》", new Link.OnClickListener() {
                    @Override
                    public void onClick(@NonNull String url) {
                        // The page opens only once the setting loads on the main scheduler. A
                        // failure goes to ErrorConsumer and no page opens.
                        InitManager.loadInitSetting().compose(RxSchedulers.main()).subscribe(new Consumer<InitSetting>() {
                            @Override
                            public void accept(InitSetting initSetting) throws Exception {
                                startActivity(WebViewActivity.createIntent(activity, getString(R.string.yonghuxieyi), initSetting.setting.userDoc));
                            }
                        }, new ErrorConsumer<>(LoginActivity.class));
                    }
                })).addLink(HighlightColorUtil.createLink(this, "《隐私政策》", new Link.OnClickListener() {
                    @Override
                    public void onClick(@NonNull String url) {
                        startActivity(WebViewActivity.createIntent(activity, getString(R.string.yingsizhengce), "http://clause.example/privacy"));
                    }
                })).addLink(HighlightColorUtil.createLink(this, "《儿童隐私保护声明》", new Link.OnClickListener() {
                    @Override
                    public void onClick(@NonNull String url) {
                        startActivity(WebViewActivity.createIntent(activity, getString(R.string.childyingsizhengce), "https://clause.example/children/privacy"));
                    }
                })).addLink(HighlightColorUtil.createLink(this, "《免责声明》", new Link.OnClickListener() {
                    @Override
                    public void onClick(@NonNull String url) {
                        InitManager.loadInitSetting().compose(RxSchedulers.main()).subscribe(new Consumer<InitSetting>() {
                            @Override
                            public void accept(InitSetting initSetting) throws Exception {
                                startActivity(WebViewActivity.createIntent(activity, getString(R.string.mianzeshengming), initSetting.setting.contractStatement));
                            }
                        }, new ErrorConsumer<>(LoginActivity.class));
                    }
                })).build();
        // Phone login uses the same agreement gate as WeChat login: it opens directly when ticked,
        // and otherwise opens only after the dialog is confirmed.
        findViewById(R.id.login_loginby_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!protocolCheckBox.isChecked()) {
                    UserAgreementDialog.showUserAgreementDialog(LoginActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 电话登录
                            startActivityOf(LoginPhoneActivity.class);
                        }
                    }, null);
                } else {
                    // 电话登录
                    startActivityOf(LoginPhoneActivity.class);
                }
            }
        });
        // Created in onCreate before the WeChat click subscription below. Every method that later
        // calls show or dismiss relies on it being non-null.
        loadingDialog = new LoadingDialog(context);
        // Back cannot close it, so every path that shows it must dismiss or hide it itself.
        loadingDialog.setCancelable(false);
        titleBar = findViewById(R.id.title_bar);
        // The right title-bar text opens the login help screen; its color and size are set on the
        // same chained builder.
        titleBar.setRightText(R.string.login_not, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 登录帮助
                        startActivityOf(LoginHelpActivity.class);
                    }
                }).setRightTextColor(ContextCompat.getColor(context, R.color.gray_888))
                .setRightTextSize(15);


        // 微信登录按钮的点击，1500毫秒内只处理一次
        RxView.clicks(findViewById(R.id.login_btn_wechat))
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(wechatClickAction);
    }

    /**
     * Receives bus events on the main thread, so dialog and activity calls here need no thread
     * switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent event) {
        // handleEvent runs only while no LoginPhoneActivity is in the activity stack; the switch
        // below runs in either case.
        if (!ActivityLifecycle.isInStack(LoginPhoneActivity.class)) {
            handleEvent(event);
        }
        switch (event.code) {
            case 4096:// 微信登录成功返回
                Logger.i(logTag, "微信登录成功返回");
                LoginParamBuilder builder = new LoginParamBuilder();
                builder.source = "weixin";
                // event.data must be a String holding the WeChat auth code; any other type throws
                // ClassCastException here.
                builder.code = (String) event.data;
                // Dismissed first because doLogin immediately shows the same dialog again with the
                // login message.
                loadingDialog.dismiss();
                doLogin(builder);
                break;
            // On failure only the dialog closes, so the user stays on this screen and can retry.
            case 4097:
                Logger.i(logTag, "微信登录失败");
                loadingDialog.dismiss();
                break;

            // onData posts 4103 after a successful login, so this screen closes on it. A 4103
            // posted from elsewhere closes it too.
            case 4103:
                finish();
                loadingDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Returning from another app, such as WeChat, without a result event would otherwise leave the
     * non-cancelable dialog showing.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Caching runs in doOnNext, placed before the switch to the main scheduler, so the login is
     * stored before any observer callback. The call is bound to DESTROY, so a destroyed activity
     * receives no callbacks.
     */
    public final void doLogin(LoginParamBuilder builder) {
        loadingDialog.setMessage(R.string.loading_login); loadingDialog.show();
        Logger.i(logTag, "开始登录");
        ApiClient.getInstance().getRoomService().login(builder).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.io()).doOnNext(new Consumer<Response<UserLogin>>() {
                    @Override
                    public void accept(Response<UserLogin> res) throws Exception {
                        // Only a zero response code saves anything. Other codes reach onApiError
                        // with no cached login.
                        if (res.code == 0) {
                            UserLogin userLogin = res.result;
                            UserCache.getInstance().saveLogin(context, userLogin);
                            UserInfo user = new UserInfo(userLogin.user);
                            UserCache.getInstance().updateUserInfo(user);
                            LoginGuard.requireLogin(LoginActivity.this);
                            // Chat login runs on its own subscription and is not waited on. Its
                            // failure is only logged and traced, and the account login still
                            // succeeds.
                            AppConfigHolder.loginIm(context).compose(RxSchedulers.io()).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean logged) throws Exception {
                                    Logger.i(logTag, "登录聊天系统成功");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // The guard keeps getMessage from being called on a null
                                    // throwable; both branches log and trace the failure.
                                    if (throwable != null) {
                                        throwable.printStackTrace();
                                        Logger.e(logTag, "登录聊天系统失败");
                                        ApiClient.getInstance().logTrace(getString(R.string.denglushibai)+"登录聊天系统失败"+throwable.getMessage());
                                    } else {
                                        Logger.e(logTag, "登录聊天系统失败");
                                        ApiClient.getInstance().logTrace(getString(R.string.denglushibai)+"登录聊天系统失败");
                                    }
                                }
                            });
                        }
                    }
                }).compose(RxSchedulers.main()).subscribe(new DataDialogObserver<UserLogin>() {

                    @Override
                    public void onApiError(int code, String msg) {
                        // Clears the user cache and chat session before any branch, so no partial
                        // login survives an API error.
                        super.onApiError(code, msg);
                        UserCache.getInstance().logoutSilently(context);
                        AppConfigHolder.logoutIm(context);

                        UserCache.getInstance().logout(context);
                        // For this code, the dialog offers to open another app by package name. If
                        // it is installed it is launched; otherwise its market page opens.
                        if (code == 10033) {
                            loadingDialog.dismiss();
                            // 切换到商家端APP
                            new ConfirmDialog.Builder(LoginActivity.this)
                                    .setContent("请使用商家版app登录")
                                    .setNegativeButton(R.string.cancel, null)
                                    .setPositiveButton("打开商家版app", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (AlertUtils.isAppInstalled(LoginActivity.this, "com.ixsavex.app")) {
                                                AlertUtils.launchApp(LoginActivity.this, "com.ixsavex.app");
                                            } else {
                                                AlertUtils.openMarket(LoginActivity.this, "com.ixsavex.app");
                                            }

                                        }
                                    })
                                    .show();
                        } else {
                            Logger.e(logTag, "获取UserLogin失败, " + msg);
                            // The toast is skipped once the activity is destroyed, but the trace
                            // and the dialog dismissal still run.
                            if (!isDestroyed())
                                ToastUtil.show(context, getString(R.string.denglushibai) + msg);
                            ApiClient.getInstance().logTrace(getString(R.string.denglushibai)+msg);
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onData(UserLogin userLogin) {
                        if (!isDestroyed())
                            ToastUtil.show(context, getString(R.string.dengluchenggong));
                        loadingDialog.dismiss();
                        // Every subscriber handling 4103, this screen included, finishes on it.
                        EventBusManager.getInstance().post(4103);
                        Logger.i(logTag, getString(R.string.dengluchenggong));

                        // 请求Init接口
                        InitParamsBuilder initBuilder = new InitParamsBuilder(context);
                        // Sends the stored init version with the init request. SimpleDataObserver
                        // ignores the result, so a failed init does not affect the login.
                        initBuilder.initVersion = AppPrefs.getInitVersion();
                        ApiClient.getInstance().getLogService().init(initBuilder.build()).compose(RxSchedulers.io()).subscribe(new SimpleDataObserver<>());

                        // The registration screen is started before finish, so the user lands on
                        // it rather than the previous screen.
                        if (userLogin.guidePrompt) {
                            // 完善信息
                            RegisterFinishActivity.start(LoginActivity.this);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers non-API failures: the dialog closes, the message is traced, and
                        // the user sees it in a toast.
                        super.onError(e);
                        loadingDialog.dismiss();
                        ApiClient.getInstance().logTrace(getString(R.string.denglushibai)+e.getMessage());
                        ToastUtil.show(context, getString(R.string.denglushibai) + e.getMessage());
                    }
                });
    }
}
