/*
 * Runs a phone-number login screen. The user asks for a one-time code by SMS or by voice call,
 * types it in, and submits the phone number and code to the login service. Both code requests
 * share lastCodeSentTime, and startCountdown derives the remaining wait from it, so onResume can
 * rebuild a countdown from a button's disabled state alone. A successful login stores the returned
 * session and user info, starts a background chat login, posts event 4103 and goes home. A failed
 * login clears the cached session, except for code 21020, which shows a dialog instead.
 */
package im.zuber.app.controller.activitys.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.bugly.crashreport.BuglyLog;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.util.AlertUtils;
import app.util.ToastUtil;

import im.zuber.android.api.params.InitParamsBuilder;
import im.zuber.android.api.params.user.LoginParamBuilder;
import im.zuber.android.api.params.user.UserCaptchaParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.views.user.PhoneCodeToastView;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import account.UserCache;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.ApiClient;

import api.observer.BooleanDialogObserver;
import api.observer.DataDialogObserver;
import api.observer.SimpleDataObserver;

import com.klinker.android.link_builder.Link;

import app.dialog.ConfirmDialog;

import app.dialog.select.LoadingDialog;

import app.dialog2.ServicePhoneDialog;

import app.chat2.AppConfigHolder;

import app.config5.AppPrefs;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import rx.RxSchedulers;

/**
 * 登录
 */
public class LoginPhoneActivity extends ZuberActivity {

    /**
     * Log tag for every BuglyLog call in login(), taken from the class name.
     */
    public final String tag = LoginPhoneActivity.class.getSimpleName();
    public TextView takeCodeButton, audioCodeButton;
    public EditText phoneEdit, codeEdit;

    public int disabledColor;
    public int primaryColor;

    /**
     * Wall-clock milliseconds of the last successful SMS or voice code request; it stays 0 until
     * one succeeds, and both channels share it, so whichever send came last is what the next
     * startCountdown call measures from.
     */
    public long lastCodeSentTime;

    /**
     * Replaced on each login() call; the result callbacks read this field when they run, so they
     * dismiss whichever dialog it holds at that moment.
     */
    public LoadingDialog loadingDialog;

    /**
     * Enter-button handler with three checks in order: a phone number is present, a code is
     * present, and the code has at least R.integer.code_min_length characters. The first failing
     * check focuses its field and shows a toast. The first two toasts reuse the field's hint text
     * as the message. login() runs only when all three checks pass.
     */
    public final Consumer<Object> loginClickConsumer = new Consumer<Object>() {
        @Override
        public void accept(Object o) throws Exception {
            // 是否有手机号
            if (TextUtils.isEmpty(phoneEdit.getText())) {
                phoneEdit.requestFocus();
                ToastUtil.show(context, phoneEdit.getHint().toString());
                return;
            }
            // 是否有验证码
            if (TextUtils.isEmpty(codeEdit.getText())) {
                codeEdit.requestFocus();
                ToastUtil.show(context, codeEdit.getHint().toString());
                return;
            }
            // 验证码是否小于最小长度
            if (codeEdit.getText().length() < getResources().getInteger(R.integer.code_min_length)) {
                codeEdit.requestFocus();
                // Puts the cursor at the end of the too-short code so typing continues where it
                // stopped.
                codeEdit.setSelection(codeEdit.getText().length());
                ToastUtil.show(context, getString(R.string.qingshuruzhengqueyanzhengma));
                return;
            }
            //验证通过，开始登录
            login();
        }
    };

    /**
     * 短信验证码倒计时 Consumer
     */
    public final Consumer<Integer> takeCodeCountdownConsumer = new Consumer<Integer>() {
        @Override
        public void accept(Integer t) throws Exception {
            // Receives remaining seconds from startCountdown; 0 is always the last value and
            // restores the request label, primary color and enabled state, while any other value,
            // e.g. 45, shows 45 followed by the wait text and keeps the button grey and disabled.
            if (t == 0) {
                // 倒计时完成
                takeCodeButton.setText(getString(R.string.huoquyanzhengma));
                takeCodeButton.setTextColor(primaryColor);
                takeCodeButton.setEnabled(true);
            } else {
                takeCodeButton.setText(t + getString(R.string.shouzhongxinhuoqu));
                takeCodeButton.setEnabled(false);
                takeCodeButton.setTextColor(disabledColor);
            }
        }
    };

    /**
     * Voice counterpart of the SMS countdown: on 0 it re-enables the voice button with its label
     * and primary color, but other values change only the text, so the grey, disabled state comes
     * from the voice request's onSuccess.
     */
    public final Consumer<Integer> audioCountdownConsumer = new Consumer<Integer>() {


        @Override
        public void accept(Integer t) throws Exception {
            if (t == 0) {
                // 倒计时完成
                audioCodeButton.setText(getString(R.string.huoquyuyinyanzhengma));
                audioCodeButton.setTextColor(primaryColor);
                audioCodeButton.setEnabled(true);
            } else {
                audioCodeButton.setText(t + getString(R.string.shouzhongxinhuoqu));
            }
        }
    };


    /**
     * Sends the phone, the code and the source value phone behind a non-cancelable loading dialog;
     * binding until DESTROY drops results that arrive after the activity is destroyed, but not
     * ones that arrive while it is only stopped.
     */
    public final void login() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(false);
        LoginParamBuilder paramBuilder = new LoginParamBuilder();

        paramBuilder.source = "phone";
        paramBuilder.phone = phoneEdit.getText().toString();
        paramBuilder.captcha = codeEdit.getText().toString();
        loadingDialog.setMessage(R.string.loading_login);
        loadingDialog.show();
        BuglyLog.d(tag, "开始登录");
        ApiClient.getInstance()
                .getRoomService()
                .login(paramBuilder)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.io())
                .doOnNext(new Consumer<Response<UserLogin>>() {
                    @Override
                    public void accept(Response<UserLogin> response) throws Exception {
                        // Runs ahead of the observer callbacks and stores the session only for
                        // code 0, so UserCache already holds the new login and user info when
                        // onData runs; any other code stores nothing here.
                        if (response.code == 0) {
                            UserLogin login = response.result;
                            UserCache.getInstance().saveLogin(context, login);
                            // 保存用户信息
                            UserInfo userInfo = new UserInfo(login.user);
                            UserCache.getInstance().updateUserInfo(userInfo);
                            BuglyLog.d(tag, "登录聊天系统");
                            // Separate subscription, neither tied to this activity's lifecycle nor
                            // awaited; a chat-login failure is only logged and traced and does not
                            // undo the app login.
                            AppConfigHolder.loginChat(context)
                                    .compose(RxSchedulers.io())
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            BuglyLog.d(tag, "聊天系统登录成功");
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // Keeps a trace line even when the throwable is null,
                                            // just without a message.
                                            if (throwable != null) {
                                                throwable.printStackTrace();
                                                BuglyLog.e(tag, "登录聊天系统失败", throwable);
                                                ApiClient.getInstance().logTrace(getString(R.string.denglushibai) + "登录聊天系统失败" + throwable.getMessage());
                                            } else {
                                                BuglyLog.e(tag, "登录聊天系统失败");
                                                ApiClient.getInstance().logTrace(getString(R.string.denglushibai) + "登录聊天系统失败");
                                            }
                                        }
                                    });
                        }
                    }
                })
                .compose(RxSchedulers.mainThread())
                .subscribe(new DataDialogObserver<UserLogin>() {
                    @Override
                    public void onApiError(int code, String msg) {
                        super.onApiError(code, msg);

                        loadingDialog.dismiss();
                        ApiClient.getInstance().logTrace(getString(R.string.denglushibai) + msg);
                        // Code 21020 only shows the server message in a dialog and leaves the
                        // cache as it is; every other API error toasts the message if the screen
                        // is still alive and then logs out silently.
                        if (code == 21020) {
                            showErrorDialog(msg);
                        } else {
                            // 登录请求失败，清除数据并提示用户
                            BuglyLog.e(tag, "获取UserLogin失败, " + msg);
                            if (!isDestroyed()) {
                                // 判断如果没有关闭登录界面
                                ToastUtil.show(context, getString(R.string.denglushibai) + msg);
                            }
                            UserCache.getInstance().logoutSilently(context);
                        }
                    }

                    // The toast is skipped once the activity is destroyed. Event 4103 is posted
                    // before any navigation. When guidePrompt is set, RegisterFinishActivity is
                    // started ahead of exitToHome(true).
                    @Override
                    public void onData(UserLogin userLogin) {
                        if (!isDestroyed()) {
                            // 判断如果没有关闭登录界面
                            ToastUtil.show(context, getString(R.string.dengluchenggong));
                        }
                        EventBusManager.getInstance().post(4103);
                        BuglyLog.d(tag, getString(R.string.dengluchenggong));
                        loadingDialog.dismiss();
                        if (userLogin.guidePrompt) {
                            RegisterFinishActivity.start(LoginPhoneActivity.this);
                        }
                        exitToHome(true);
                        // 更新 InitParams
                        InitParamsBuilder builder = new InitParamsBuilder(context);
                        builder.initVersion = AppPrefs.getInitVersion();
                        ApiClient.getInstance().getLogService().init(builder.build())
                                .compose(RxSchedulers.io())
                                .subscribe(new SimpleDataObserver<>());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On this path the dialog is dismissed and the message traced, but the
                        // cache is not cleared, unlike the non-21020 branch of onApiError.
                        loadingDialog.dismiss();
                        ApiClient.getInstance().logTrace(getString(R.string.denglushibai) + e.getMessage());
                    }
                });
    }

    /**
     * 错误提示
     *
     * @param message 错误信息
     */
    public final void showErrorDialog(String message) {
        // The dialog has a single knowed button with a null listener.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        // Callers pass the server message unchanged, so the dialog shows exactly the text the API
        // returned.
        builder.setContent(message)
                .setPositiveButton(getString(R.string.knowed), null)
                .show();
    }

    /**
     * 倒计时
     *
     * @param consumer 接收剩余秒数
     */
    public final void startCountdown(Consumer<Integer> consumer) {
        // The wait is 60 minus whole seconds since lastCodeSentTime, clamped at 0: a send 15,500
        // ms ago gives 60 - 15 = 45. If nothing has been sent yet (time 0) or more than a minute
        // has passed, the result is 0.
        int seconds = 60 - (int) ((System.currentTimeMillis() - lastCodeSentTime) / 1000);
        if (seconds < 0)
            seconds = 0;
        // Final copy for the anonymous Function to capture, since seconds itself is reassigned by
        // the clamp.
        final int startSeconds = seconds;
        // interval emits 0, 1, 2… from one second after subscribing, so the mapped values run from
        // startSeconds down to 0. With 45 the consumer sees 45 after one second and 0 after 46
        // seconds, and then take ends the stream. With 0 only a single 0 arrives, which resets a
        // button left disabled.
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long t) throws Exception {
                        return startSeconds - t.intValue();
                    }
                })
                // 包含 0 在内共 seconds + 1 个值
                .take(seconds + 1)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        takeCodeButton = findViewById(R.id.btn_take_code);
        phoneEdit = findViewById(R.id.phone_bind_phone);
        codeEdit = findViewById(R.id.phone_bind_code);
        audioCodeButton = findViewById(R.id.phone_audio_smscode);
        // Both colors are resolved once here and reused by the two countdown consumers and both
        // success handlers.
        disabledColor = ContextCompat.getColor(context, R.color.button_disable);
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        // The no-code help opens a service-phone dialog whose link click shows the service phone
        // number string in an alert; its content is set after show().
        findViewById(R.id.phone_nocode_solution).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServicePhoneDialog servicePhoneDialog = new ServicePhoneDialog(context, new Link.OnClickListener() {
                    @Override
                    public void onClick(String content) {
                        AlertUtils.showAlert(context, getString(R.string.service_phone_number));
                    }
                });
                servicePhoneDialog.show();
                servicePhoneDialog.setContent(getString(R.string.solution_document));
            }
        });
        // 登录点击事件监听
        RxView.clicks(findViewById(R.id.btn_enter))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(loginClickConsumer);

        // 接受验证码点击事件监听
        RxView.clicks(takeCodeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {

                    // SMS code request, with clicks already limited to one per 500 ms. It needs a
                    // phone number. It is also ignored while the voice button is disabled, which
                    // covers a voice countdown in progress. The request runs behind a loading
                    // dialog passed to BooleanDialogObserver.
                    @Override
                    public void accept(Object o) {
                        // 是否有手机号
                        if (TextUtils.isEmpty(phoneEdit.getText())) {
                            phoneEdit.requestFocus();
                            ToastUtil.show(context, phoneEdit.getHint().toString());
                            return;
                        }
                        // 如果发送频繁直接忽略
                        if (!audioCodeButton.isEnabled())
                            return;
                        // 网络请求
                        UserCaptchaParamBuilder userCaptchaParamBuilder = new UserCaptchaParamBuilder();
                        userCaptchaParamBuilder.phone = phoneEdit.getText().toString();
                        userCaptchaParamBuilder.type = "sms";
                        userCaptchaParamBuilder.scene = "login";
                        ApiClient.getInstance().getRoomService()
                                .sendCaptcha(userCaptchaParamBuilder)
                                .compose(bindToLifecycle())
                                .compose(RxSchedulers.mainThread())
                                .subscribe(new BooleanDialogObserver(new LoadingDialog(context, getString(R.string.zhengzaifasongyanzhengma))) {
                                    @Override
                                    public void onFailure(int code, String msg) {
                                        super.onFailure(code, msg);
                                        // Code 21903 gets a centered long toast built from
                                        // PhoneCodeToastView with the server message as its code
                                        // text; every other code shows the message in
                                        // showErrorDialog.
                                        if (code == 21903) {
                                            Toast toast = new Toast(context);
                                            PhoneCodeToastView phoneCodeToastView = new PhoneCodeToastView(context);
                                            phoneCodeToastView.setCodeText(msg);
                                            toast.setView(phoneCodeToastView);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.show();
                                        } else {
                                            if (code == 21020) {
                                                showErrorDialog(msg);
                                            } else {
                                                showErrorDialog(msg);
                                            }
                                        }
                                    }

                                    /**
                                     * 验证码发送成功
                                     */
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.show(context, getString(R.string.yanzhengmayijingfasong));
                                        // The button is disabled at once because the first tick
                                        // comes a second later. lastCodeSentTime is set before
                                        // startCountdown, so the wait computes to the full 60
                                        // seconds.
                                        takeCodeButton.setEnabled(false);
                                        takeCodeButton.setText(getString(R.string.shouzhongxinhuoqu));
                                        takeCodeButton.setTextColor(disabledColor);
                                        lastCodeSentTime = System.currentTimeMillis();
                                        startCountdown(takeCodeCountdownConsumer);
                                    }
                                });
                    }
                });

        // 语音接受验证码点击事件监听
        RxView.clicks(audioCodeButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {

                    // Voice code request, asking for confirmation first: only the positive button
                    // sends, and the negative one just closes the dialog. Unlike the SMS path, an
                    // empty phone number does not move focus, and the other button's state is not
                    // checked.
                    @Override
                    public void accept(Object o) {
                        // 是否有手机号
                        if (TextUtils.isEmpty(phoneEdit.getText())) {
                            ToastUtil.show(context, phoneEdit.getHint().toString());
                            return;
                        }
                        new ConfirmDialog.Builder(context)
                                .setTitle(R.string.hint)
                                .setContent(getString(R.string.womenjiangyidianhuaxingshigaoz))
                                .setPositiveButton(getString(R.string.lijihuoqu), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // 网络请求
                                        UserCaptchaParamBuilder userCaptchaParamBuilder = new UserCaptchaParamBuilder();
                                        userCaptchaParamBuilder.phone = phoneEdit.getText().toString();
                                        // 获取验证码
                                        userCaptchaParamBuilder.type = "voice";
                                        // 控制接收验证码的场景
                                        userCaptchaParamBuilder.scene = "douban_login";
                                        ApiClient.getInstance().getRoomService()
                                                .sendCaptcha(userCaptchaParamBuilder)
                                                .compose(bindToLifecycle())
                                                .compose(RxSchedulers.mainThread())
                                                .subscribe(new BooleanDialogObserver(new LoadingDialog(context, getString(R.string.zhengzaifasongyanzhengma))) {
                                                    @Override
                                                    public void onFailure(int code, String msg) {
                                                        super.onFailure(code, msg);
                                                        // Every failure code, 21020 included, shows the
                                                        // server message in showErrorDialog.
                                                        if (code == 21020) {
                                                            showErrorDialog(msg);
                                                        } else {
                                                            showErrorDialog(msg);
                                                        }
                                                    }

                                                    /**
                                                     * 验证码发送成功
                                                     */
                                                    @Override
                                                    public void onSuccess() {
                                                        ToastUtil.show(context, getString(R.string.yuyinyanzhengmayijingfasong));
                                                        // Same steps as the SMS success path, but it
                                                        // overwrites the shared lastCodeSentTime, so an SMS
                                                        // countdown rebuilt in a later onResume also
                                                        // measures from this voice send.
                                                        audioCodeButton.setEnabled(false);
                                                        audioCodeButton.setText(getString(R.string.shouzhongxinhuoqu));
                                                        audioCodeButton.setTextColor(disabledColor);
                                                        lastCodeSentTime = System.currentTimeMillis();
                                                        startCountdown(audioCountdownConsumer);
                                                    }
                                                });
                                    }
                                })
                                .setNegativeButton(getString(R.string.quxiao), null)
                                .show();
                    }
                });
    }

    /**
     * Event-bus subscriber delivered on the main thread; it forwards each MessageEvent to
     * handleEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MessageEvent event) {
        handleEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A disabled button here is left from an earlier send whose countdown ended at onPause, so
        // it restarts from lastCodeSentTime; if more than a minute has passed, the only value is 0
        // and the button is re-enabled.
        if (!takeCodeButton.isEnabled()) {
            startCountdown(takeCodeCountdownConsumer);
        }
        if (!audioCodeButton.isEnabled()) {
            startCountdown(audioCountdownConsumer);
        }
    }
}
