/*
 * Builds the settings screen. onCreate binds the view fields and click listeners, then calls init
 * to fill the login-dependent rows, the cache size and the permission hint. Clicks either open
 * other screens through IntentBuilder or startActivity, or open a ConfirmDialog whose positive
 * button runs an account call (unregister, remote logout) or clears the cache on a background
 * scheduler. init, startPhoneBind and onActivityResult all read the cached UserInfo from
 * UserCache, and a message event with code 4158 re-runs init. Phone binding uses request code 4155
 * in both startPhoneBind and onActivityResult, so the two must change together.
 */
package im.zuber.app.controller.activitys.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import rx.RxSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import util.CacheUtil;
import app.util.ToastUtil;

import ui.share.DialogCallback;
import ui.share.ShareDialog;

import im.zuber.android.beans.dto.UserInfo;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.auth.PhoneBindActivity;
import im.zuber.app.controller.activitys.auth.WechatBindActivity;
import im.zuber.app.controller.activitys.my.AboutActivity;
import im.zuber.app.controller.dialogs.LetterRecoverDialog;
import im.zuber.common.permission.PermissionSettingAct;
import im.zuber.common.permission.PermissionUtil;
import im.zuber.common.widget.titlebar.TitleBar;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import account.UserCache;

import org.greenrobot.eventbus.ThreadMode;

import app.dialog.select.LoadingDialog;

import api.observer.DataDialogObserver;

import app.dialog.ConfirmDialog;

import app.config5.AppPrefs;

import app.chat2.AppConfigHolder;

import app.event.message.MessageEvent;

import navigation.IntentBuilder;

import api.ApiClient;

import org.greenrobot.eventbus.Subscribe;

/**
 * 设置页
 *
 */
public class SettingActivity extends ZuberActivity {

    public TextView logoutButton;//"退出登录"按钮
    public TitleBar titleBar;
    public TextView phoneBindText;//绑定之后的手机号
    public TextView wechatBindText;//绑定之后的微信
    public TextView versionNameText;//版本名称
    public TextView cacheSizeText;//缓存大小
    public TextView userIssueText;
    public TextView recoverLetterButton;
    public RelativeLayout phoneBindLayout;//手机号码绑定"RealtiveLayout"
    public RelativeLayout aboutUsLayout;
    /**
     * Null until share runs; it keeps the last poster dialog so onMessageEvent can cancel it on
     * code 4098.
     */
    public ShareDialog shareDialog;
    /**
     * Replaced each time the cache-clear confirmation is accepted; the error and completion
     * callbacks dismiss whatever instance the field holds when they run.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Every findViewById here comes after setContentView, and init at the end of onCreate
        // reads these fields, so a new view must be looked up before init is called.
        logoutButton = (TextView) findViewById(R.id.setting_btn_logout);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        phoneBindLayout = (RelativeLayout) findViewById(R.id.setting_btn_phone_bind);
        phoneBindText = (TextView) findViewById(R.id.phone_bindtx);
        wechatBindText = (TextView) findViewById(R.id.wechat_bindtx);
        recoverLetterButton = (TextView) findViewById(R.id.setting_btn_recover_letter);
        aboutUsLayout = (RelativeLayout) findViewById(R.id.setting_aboutus_rl);
        versionNameText = (TextView) findViewById(R.id.version_name);
        cacheSizeText = (TextView) findViewById(R.id.setting_cache_volume);
        userIssueText = (TextView) findViewById(R.id.setting_user_issuetx);

        //无权限限制进入
        findViewById(R.id.setting_btn_user_issue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //唤醒本地的权限列表页面
                IntentBuilder.from(context).setTargetClass(PermissionSettingAct.class).start();
            }
        });
        // Unregistering takes two steps: this listener only opens a confirmation, and the API call
        // runs from its positive button.
        findViewById(R.id.setting_unregister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ConfirmDialog.Builder(SettingActivity.this)
                        .setContent("确定注销吗？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The call goes through RxSchedulers.applySchedulers, and a
                                // DataDialogObserver shows a LoadingDialog while it is pending; on
                                // an API error the base handling runs first, then the server
                                // message appears in a one-button dialog.
                                ApiClient.getInstance().getAccountApi().unregister()
                                        .compose(RxSchedulers.applySchedulers())
                                        .subscribe(new DataDialogObserver<Boolean>(new LoadingDialog(SettingActivity.this)) {
                                            @Override
                                            public void onApiError(int code, String message) {
                                                super.onApiError(code, message);

                                                new ConfirmDialog.Builder(SettingActivity.this)
                                                        .setContent(message)
                                                        .setPositiveButton("确定", null)
                                                        .show();
                                            }

                                            @Override
                                            public void onData(Boolean data) {
                                                // On success this clicks the logout button in code,
                                                // which opens the logout confirmation rather than
                                                // logging out directly, so the user must confirm a
                                                // second time before logoutRemote runs.
                                                findViewById(R.id.setting_btn_logout).performClick();
                                            }
                                        });
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        //设置"退出登录" 按钮监听
        findViewById(R.id.setting_btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog.Builder(context)
                        .setContent(R.string.confirm_exit)
                        .setPositiveButton(R.string.enter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // logoutRemote gets this activity and an observer that shows a
                                // "logging out" LoadingDialog; the activity finishes both on data
                                // and on any error (after printing the stack trace), so the screen
                                // closes whatever the outcome.
                                UserCache.getInstance().logoutRemote(SettingActivity.this, new DataDialogObserver<Boolean>(
                                        new LoadingDialog(context, getString(R.string.tuichudengluzhong))) {
                                    @Override
                                    public void onData(Boolean data) {
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        e.printStackTrace();
                                        finish();
                                    }
                                });
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });

        //私信恢复 按钮监听
        findViewById(R.id.setting_btn_recover_letter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recovery needs both a logged-in user and AppConfigHolder.isAvailable(); if
                // either check fails, only the "not logged in" warning toast appears, even when
                // the user is logged in.
                if (UserCache.getInstance().isLoggedIn() && AppConfigHolder.isAvailable()) {
                    // This activity only reads the "RECOVER_LETTER" preference: true shows a
                    // one-button can_recover_for_once dialog, while false (or unset) opens
                    // LetterRecoverDialog.
                    boolean alreadyRecovered = AppPrefs.getBoolean("RECOVER_LETTER");
                    if (alreadyRecovered) {
                        //不可恢复
                        new ConfirmDialog.Builder(context)
                                .setContent(R.string.can_recover_for_once)
                                .setPositiveButton(R.string.i_know, null)
                                .show();
                    } else {
                        //私信恢复弹窗
                        new LetterRecoverDialog().show(getSupportFragmentManager(), LetterRecoverDialog.class.getSimpleName());
                    }
                } else {
                    //用户未登录
                    ToastUtil.showWarning(context, "用户未登陆");
                }
            }
        });

        //设置 清除数据 按钮监听
        findViewById(R.id.setting_clear_cache_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCache();
            }
        });

        //设置绑定手机号按钮监听
        findViewById(R.id.setting_btn_phone_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPhoneBind();
            }
        });
        //设置绑定微信按钮监听
        findViewById(R.id.setting_btn_wechat_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, WechatBindActivity.class));
            }
        });
        //设置 "消息设置" 入口
        findViewById(R.id.setting_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMessageSettings();
            }
        });
        //设置 "关于我们" 入口
        findViewById(R.id.setting_aboutus_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityOf(AboutActivity.class);
            }
        });

        //设置 "意见反馈" 入口
        findViewById(R.id.setting_btn_advice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAdvice();
            }
        });
        //设置"邀请好友" 入口
        findViewById(R.id.setting_btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        //初始化
        init();

    }

    /**
     * 页面初始化的相关操作
     */
    public final void init() {
        // init runs from onCreate and again on event 4158, so it only sets visibility and text and
        // can be repeated.
        if (UserCache.getInstance().isLoggedIn()) { // 用户已登陆
            logoutButton.setVisibility(View.VISIBLE);//显示退出按钮
            recoverLetterButton.setVisibility(View.VISIBLE);//显示私信恢复按钮
            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo(); // 获取用户信息
            // If the user is logged in but there is no cached UserInfo, the phone row keeps its
            // layout visibility and both bind texts keep their previous values.
            if (userInfo != null) {
                //是否绑定手机号
                phoneBindLayout.setVisibility(View.VISIBLE);
                if (userInfo.isBindPhone()) {
                    phoneBindText.setText(userInfo.user.phone);
                } else {
                    phoneBindText.setText(R.string.bind_phone);
                }
                // When WeChat is not bound, the text falls back to the same bind_phone string
                // resource that the phone row uses.
                if (userInfo.isBindWechat()) {
                    wechatBindText.setText(userInfo.user.wechat);
                } else {
                    wechatBindText.setText(R.string.bind_phone);
                }
            }
        } else { // 用户未登陆
            // The logged-out branch hides only the logout button and the phone row; the
            // recover-letter button's visibility is not touched here.
            logoutButton.setVisibility(View.GONE);//隐藏退出按钮
            phoneBindLayout.setVisibility(View.GONE);//隐藏绑定手机号按钮

        }
        // 缓存大小 展示
        String cacheSize = CacheUtil.getCacheSize(getApplication());
        // CacheUtil computes the size synchronously on the main thread and returns a ready-to-show
        // string.
        cacheSizeText.setText(cacheSize);

        // 更新权限提示
        updatePermissionHint();
    }

    /**
     * "绑定手机号"入口跳转
     */
    public void startPhoneBind() {
        // Picks PhoneChangeActivity when the cached user has a bound phone; otherwise, including
        // when there is no cached user, it picks PhoneBindActivity. Both use request code 4155,
        // which onActivityResult checks.
        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
        if (userInfo != null && userInfo.isBindPhone()) {// 已绑定手机号，跳转换绑页面
            IntentBuilder.from(this)
                    .setTargetClass(PhoneChangeActivity.class)
                    .startForResultCode(4155);
        } else {//未绑定手机号 跳转绑定页面
            IntentBuilder.from(this)
                    .setTargetClass(PhoneBindActivity.class)
                    .startForResultCode(4155);
        }
    }

    /**
     * 点击清除缓存按钮弹出框
     */
    public void clearCache() {

        // Clearing happens in two stages: a confirmation dialog, then CacheUtil.clearCache runs on
        // the scheduler from RxSchedulers while a LoadingDialog is shown.
        new ConfirmDialog.Builder(this)
                .setContent(getString(R.string.quedingyaoqingchuhuancunma))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.enter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingDialog = new LoadingDialog(SettingActivity.this);
                        loadingDialog.showLoading();
                        // On success the emitter sends true and then completes. If clearCache
                        // throws, it sends the error; the onComplete in finally is then ignored by
                        // the RxJava emitter because it has already terminated, so only the error
                        // consumer runs.
                        Observable.create(new ObservableOnSubscribe<Boolean>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                                        try {
                                            CacheUtil.clearCache(getApplicationContext());
                                            e.onNext(true);
                                        } catch (Exception err) {
                                            e.onError(err);
                                        } finally {
                                            e.onComplete();
                                        }

                                    }
                                }
                        ).compose(RxSchedulers.applySchedulers())
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean o) throws Exception {
                                        // ignore on next
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        ToastUtil.show(SettingActivity.this, getString(R.string.qingchuhuancunshibai));
                                        loadingDialog.dismissLoading();
                                    }
                                }, new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        ToastUtil.show(SettingActivity.this, getString(R.string.huancunyiqingchu));
                                        loadingDialog.dismissLoading();
                                        // 更新缓存大小
                                        String cacheSize = CacheUtil.getCacheSize(getApplication());
                                        cacheSizeText.setText(cacheSize);
                                    }
                        });
                    }
                })
                .create()
                .show();
    }

    /**
     * 消息接收
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // EventBus delivers on the main thread, so init can update views directly. Only codes 4158
        // and 4098 are handled; all other codes are ignored.
        switch (event.code) {
            case 4158: // 刷新页面数据
                init();
                break;
            case 4098:
                // shareDialog is null if share has not run yet.
                if (shareDialog != null) {
                    shareDialog.cancel();
                }
                break;
        }
    }

    /**
     * 绑定成功之后 跳转之后的操作
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 4155 with RESULT_OK refreshes the screen, and only the phone row is
        // updated; the WeChat text waits for the next init.
        if (requestCode == 4155 && resultCode == RESULT_OK) {
            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
            if (userInfo != null) {
                //是否绑定手机号
                phoneBindLayout.setVisibility(View.VISIBLE);
                if (userInfo.isBindPhone()) {
                    phoneBindText.setText(userInfo.user.phone);
                } else {
                    phoneBindText.setText(R.string.bind_phone);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on each resume, so coming back from the permission list screen updates the
        // hint.
        updatePermissionHint();
    }

    public final void updatePermissionHint() {
        if (userIssueText != null) {
            // 权限设置
            int issueCount = PermissionUtil.countDisabledPermissions(context);
            if (issueCount > 0) {
                userIssueText.setText(R.string.hint_no_permission);
            } else {
                userIssueText.setVisibility(View.GONE);
            }
        }
    }

    //分享
    public void share() {
        // The reference is kept so that event 4098 can cancel this dialog; the callback passed in
        // does nothing.
        shareDialog = ShareDialog.createPoster(this, new DialogCallback() {
            @Override
            public void onCallback() {
            }
        });
    }

    //消息设置
    public void openMessageSettings() {
        IntentBuilder.from(this).setTargetClass(MessageSettingAct.class).start();
    }

    //意见反馈
    public void openAdvice() {
        IntentBuilder.from(this).setTargetClass(AdviceAct.class).start();
    }
}
