/*
 * Runs the splash screen. Once the user agreement has been accepted, it chains several steps in
 * order: area data loading, a check of the stored login, an IM login, a check for an app version
 * change, and a request for init configuration. It then waits until the splash has been up for at
 * least MIN_SPLASH_DURATION_MS before routing on. Each chained step catches its own exceptions and
 * passes a Boolean on, so most failures are only logged and the chain still reaches the timer. The
 * subscription lives in disposable: runStartupFlow disposes a live one before building another,
 * and onResume starts a flow only when none is live. After the wait, a forced update stops
 * navigation; otherwise routeToNextPage opens city selection or the main screen and finishes this
 * Activity.
 */
package im.zuber.app.controller.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Observable;

import com.trello.rxlifecycle3.android.ActivityEvent;

import rx.RxSchedulers;

import app.util.Logger;
import app.util.AlertUtils;

import app.update.UpdateProgressTracker;

import app.contract.UserAgreementDialog;
import app.contract.ImConfigs;

import app.chat2.AppConfigHolder;

import app.config5.AppPrefs;

import api.ApiClient;
import api.observer.IgnoreResultConsumer;
import api.observer.ErrorConsumer;

import account.AreaCache;
import account.AreaInitializer;
import account.InitManager;
import account.UserCache;

import io.reactivex.disposables.Disposable;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.android.api.params.InitParamsBuilder;
import im.zuber.android.api.params.bonuses.BonusesUpgradeParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.init.Init;
import im.zuber.android.beans.dto.user.User;
import im.zuber.app.R;
import im.zuber.app.ZuberApplication;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.commons.CitySelectActivity;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 程序入口，闪屏页面
 * 登录IM
 * 获取初始化接口数据
 */
public class StartActivity extends ZuberActivity {
    public static final String TAG = "StartActivity";//log tag
    /**
     * Minimum splash time in milliseconds, counted from startTimeMillis; it is read only by the
     * timer step of runStartupFlow.
     */
    public static final long MIN_SPLASH_DURATION_MS = 1500L;//显示最短时间
    /**
     * Subscription of the current startup flow, set in onSubscribe. A live one is disposed before
     * a new flow starts and in onDestroy, and onResume checks it to decide whether to start a
     * flow.
     */
    public Disposable disposable;
    /**
     * Set in onCreate before the agreement dialog is shown, so time the user spends on that dialog
     * already counts toward the minimum splash time.
     */
    public long startTimeMillis;//开始显示闪屏页时间

    /**
     * Created on the first timer emission and then kept, so a flow rerun from onResume reuses the
     * same tracker.
     */
    public UpdateProgressTracker upgradeChecker;
    /**
     * Status text view from the layout, handed to the update tracker when it checks for a forced
     * update.
     */
    public TextView statusView;

    /**
     * 开始执行业务
     */
    public final void runStartupFlow() {
        // A live chain is dropped before a new one is built, so two flows never both wait to
        // route. Because the field is cleared only when the subscription is still live,
        // onSubscribe logs its leftover trace only when the previous subscription had already been
        // disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // 初始化行政区域数据
        // 查询当前登陆账号的数据信息，更新内存缓存
        AreaInitializer.initAreaData(this)
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean result) throws Exception {
                        // Returns true only for a logged-in user whose stored login was saved
                        // again. Any exception logs the user out silently and reports the error,
                        // so the next step sees false and skips the IM login.
                        try {
                            UserCache userCache = UserCache.getInstance();
                            if (!userCache.isLoggedIn()) {
                                Logger.info(TAG, "用户没有登录");
                                return false;
                            }
                            Logger.info(TAG, "用户有登录状态");
                            userCache.saveLogin(context, userCache.getUserLogin());
                            Logger.info(TAG, "用户[" + userCache.getUid() + "]登陆成功");
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            String userId = UserCache.getInstance().getUid();
                            String errMsg = (String.format("用户[%s]发生登陆失败,%s", TextUtils.isEmpty(userId) ? "无信息" : userId, e.getMessage()));
                            Logger.error(TAG, errMsg);
                            Logger.error(TAG, "用户[" + userId + "]登陆发生异常导致执行退出登陆操作");
                            UserCache.getInstance().logoutSilently(context);//登录失败，退出登陆
                            ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.STARTAPP, errMsg, e);
                            return false;
                        }
                    }
                })
                .compose(RxSchedulers.ioTransformer())
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean result) throws Exception {
                        // A false login result skips the IM login entirely and passes false
                        // straight on.
                        if (!result) return Observable.just(Boolean.FALSE);
                        try {
                            Logger.debug(TAG, "开始登陆IM系统");
                            // 登陆IM
                            return AppConfigHolder.login(context)
                                    .onErrorReturn(new Function<Throwable, Boolean>() {
                                        @Override
                                        public Boolean apply(Throwable throwable) throws Exception {
                                            // IM login errors become a false value instead of an
                                            // error signal, so a failed IM login does not end the
                                            // chain before the version check and init request.
                                            if (throwable != null) {
                                                throwable.printStackTrace();
                                                Logger.error(TAG, "登录聊天系统失败");
                                                ApiClient.getInstance().logTrace(getString(R.string.denglushibai) + "登录聊天系统失败" + throwable.getMessage());
                                            } else {
                                                Logger.error(TAG, "登录聊天系统失败");
                                                ApiClient.getInstance().logTrace(getString(R.string.denglushibai) + "登录聊天系统失败");
                                            }
                                            return false;
                                        }
                                    })
                                    .doOnNext(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean loginResult) throws Exception {
                                            Logger.info(TAG, "登录聊天系统" + loginResult);
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                            String userId = UserCache.getInstance().getUid();
                            String errMsg = (String.format("用户[%s]执行登陆IM系统逻辑异常,%s", TextUtils.isEmpty(userId) ? "无信息" : userId, e.getMessage()));
                            Logger.error(TAG, errMsg);
                            ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.STARTAPP, errMsg, e);
                            return Observable.just(Boolean.FALSE);
                        }
                    }
                })
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean imLoginResult) throws Exception {
                        try {
                            // The incoming IM result is not consulted, so this step runs for every
                            // user, logged in or not, and compares the stored LAST_APP_VERSION
                            // with the installed version name.
                            String lastVersion = AppPrefs.getString("LAST_APP_VERSION");
                            String versionName = AlertUtils.getVersionName(context);
                            Logger.info(TAG, "上个版本=" + lastVersion + "当前版本=" + versionName);

                            // Acts only when a previous version was stored and differs, e.g.
                            // stored "v2.3.0" with installed "v3.0.0". On a first install the
                            // stored value is null or empty, so nothing is reset and only the
                            // version is recorded. The init version is reset here before the init
                            // request below reads it through AppPrefs.getInitVersion.
                            if (lastVersion != null && !TextUtils.isEmpty(lastVersion) && !lastVersion.equals(versionName)) {
                                // 版本变化时重置提示状态
                                AppPrefs.putBoolean("RECOVER_LETTER", false);
                                AppPrefs.setInitVersion(0f);
                                // Only a previous version starting with "v2" triggers the upgrade
                                // report. In the example above "v2.3.0" matches, and the user
                                // stored as JSON under user_info supplies the id sent with it.
                                if (lastVersion.startsWith("v2")) {
                                    // 用户升级
                                    String userJson = AppPrefs.getString("user_info");
                                    if (userJson != null) {
                                        try {
                                            User user = new Gson().fromJson(userJson, User.class);
                                            if (user != null) {
                                                ApiClient.getInstance().logTrace("旧用户升级:旧版本号:" + lastVersion + "升级用户id:" + user.username);

                                                BonusesUpgradeParamBuilder params = new BonusesUpgradeParamBuilder();
                                                params.userId = user.id;
                                                params.appVersionCode = AlertUtils.getVersionCode(context);
                                                // The upgrade request is subscribed on its own: its
                                                // result is ignored and errors go to ErrorConsumer.
                                                // It is not bound to this Activity's lifecycle, and
                                                // this step does not wait for it.
                                                ApiClient.getInstance().getStorage()
                                                        .upgrade(params)
                                                        .compose(RxSchedulers.ioTransformer())
                                                        .subscribe(new IgnoreResultConsumer(), new ErrorConsumer<>(StartActivity.class));
                                            }
                                        } catch (Exception e) {
                                            // A malformed user_info JSON or a failed request setup
                                            // only prints the trace; the current version is still
                                            // recorded below.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // 版本号写入缓存
                            AppPrefs.putString("LAST_APP_VERSION", versionName);
                            // Because LAST_APP_VERSION is overwritten on each pass that gets this
                            // far, the reset and the upgrade report above happen only on the first
                            // launch after a version change.
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            String userId = UserCache.getInstance().getUid();
                            String errMsg = (String.format("用户[%s]执行启动逻辑异常,%s", TextUtils.isEmpty(userId) ? "无信息" : userId, e.getMessage()));
                            Logger.error(TAG, errMsg);
                            ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.STARTAPP, errMsg, e);
                        }
                        // Reached only when the try block threw. The next step does not check this
                        // value either, so the init request still runs.
                        return false;
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean result) throws Exception {
                        // The init request is made on every flow, whatever the previous step
                        // returned.
                        try {
                            Logger.info(TAG, "开始请求初始化接口");
                            // The stored init data version is sent with the request. After a
                            // version change it is the 0 set in the previous step.
                            InitParamsBuilder builder = new InitParamsBuilder(context);
                            // 上次Init数据的版本
                            builder.initVersion = AppPrefs.getInitVersion();
                            return ApiClient.getInstance().getLogService().init(builder.build())
                                    .onErrorReturn(new Function<Throwable, Response<Init>>() {
                                        @Override
                                        public Response<Init> apply(Throwable throwable) throws Exception {
                                            try {
                                                if (throwable != null) {
                                                    Logger.error(TAG, "初始化接口失败，" + throwable.getMessage());
                                                    ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.STARTAPP, "初始化接口失败，" + throwable.getMessage(), throwable);
                                                } else {
                                                    Logger.error(TAG, "初始化接口失败");
                                                    ApiClient.getInstance().logTrace("初始化接口失败");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // A request error becomes a synthetic response with
                                            // code 500, a message and no result; the map below
                                            // turns that into false after logging the message.
                                            Response<Init> res = new Response<>();
                                            res.code = 500;
                                            res.msg = "请求失败";
                                            return res;
                                        }
                                    })
                                    .map(new Function<Response<Init>, Boolean>() {
                                        @Override
                                        public Boolean apply(Response<Init> response) throws Exception {
                                            // Returns false when there is no response or no result
                                            // payload. A payload without initSetting still returns
                                            // true after the terminal value is saved. Only a
                                            // payload with initSetting replaces the stored config,
                                            // the IM options and the hot cities.
                                            try {
                                                // 没有任何返回信息
                                                if (response == null) return false;
                                                // 数据载体
                                                Init init = response.result;
                                                // 没有拿到数据
                                                if (init == null) {
                                                    // 数据出错错误信息
                                                    if (!TextUtils.isEmpty(response.msg)) {
                                                        Logger.error(TAG, response.msg);
                                                    }
                                                    return false;
                                                }
                                                Logger.info(TAG, "收到初始化接口数据，数据版本：" + init.initVersion);
                                                // 终端返回
                                                AppPrefs.setUpdateApp(init.terminal);
                                                // 有配置数据
                                                if (init.initSetting != null) {
                                                    // 存储新的版本以及配置数据
                                                    InitManager.applyInit(init);
                                                    Logger.info(TAG, "完成初始化数据保存");
                                                    // 更新IM聊天配置
                                                    Logger.info(TAG, "更新聊天配置");
                                                    AppConfigHolder.updateOptions(ImConfigs.buildImOptions());
                                                    // 同步热门城市
                                                    Logger.info(TAG, "设置热门城市");
                                                    AreaCache.setCachedAreas(init.initSetting.hotCity);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                String userId = UserCache.getInstance().getUid();
                                                String errMsg = (String.format("用户[%s]执行初始化请求业务异常,%s", TextUtils.isEmpty(userId) ? "无信息" : userId, e.getMessage()));
                                                Logger.error(TAG, errMsg);
                                                ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.STARTAPP, errMsg, e);
                                                return false;
                                            }
                                            return true;
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                            String userId = UserCache.getInstance().getUid();
                            String errMsg = (String.format("用户[%s]请求初始化接口失败,%s", TextUtils.isEmpty(userId) ? "无信息" : userId, e.getMessage()));
                            Logger.error(TAG, errMsg);
                            ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.STARTAPP, errMsg, e);
                            // Errors while building the request end this step with false rather
                            // than an error, so the timer below still runs.
                            return Observable.just(Boolean.FALSE);
                        }
                    }
                })
                .compose(RxSchedulers.ioTransformer())
                .flatMap(new Function<Boolean, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Boolean result) throws Exception {
                        Logger.debug(TAG, "准备计秒进入主界面");
                        // n秒钟后进入主界面
                        long delay = MIN_SPLASH_DURATION_MS - (System.currentTimeMillis() - startTimeMillis);
                        // The delay is whatever remains of the minimum splash time. With 400 ms
                        // elapsed, 1500 - 400 gives 1100 ms; with 2000 ms elapsed, the negative
                        // -500 becomes 1 ms. An exact 0 stays 0.
                        if (delay < 0) delay = 1L;
                        Logger.debug(TAG, "等待：" + delay);
                        // The timer emits one value and completes, so onNext below runs once per
                        // flow. bindUntilEvent then ends the chain if the Activity is destroyed
                        // while it waits.
                        return Observable.timer(delay, TimeUnit.MILLISECONDS);
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.mainTransformer())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        try {
                            if (upgradeChecker == null) {
                                Logger.debug(TAG, "检测升级");
                                upgradeChecker = new UpdateProgressTracker(StartActivity.this);
                            }
                            // When a forced update is being handled, the method returns before
                            // routing, so this Activity is neither left nor finished.
                            if (upgradeChecker.handleForceUpdate(statusView)) return;

                            String pathData = null;
                            //检查路由消息
                            if (getIntent().hasExtra("oppoUri")) {
                                pathData = getIntent().getStringExtra("oppoUri");
                                routeToNextPage(Uri.parse(pathData));
                            } else {
                                Uri uri = getIntent().getData();
                                routeToNextPage(uri);
                            }
                        } catch (Exception e) {
                            // Errors while routing are only logged, so the Activity stays open
                            // without navigating.
                            e.printStackTrace();
                            Logger.error(TAG, "StartActivity onNext error, " + e.getMessage());
                            ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.STARTAPP, "StartActivity onNext error, " + e.getMessage(), e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error reaching here comes from a part of the chain without its own
                        // handler, such as area initialization. It is only logged and reported,
                        // and no navigation follows.
                        if (e != null) {
                            e.printStackTrace();
                            Logger.error(TAG, "StartActivity subscribe error, " + e.getMessage());
                            ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.STARTAPP, "StartActivity subscribe error, " + e.getMessage(), e);
                        } else {
                            Logger.error(TAG, "StartActivity subscribe error, but throwable is null.");
                            ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.STARTAPP, new NullPointerException("StartActivity subscribe error, but throwable is null."));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every entry point goes through runStartupFlow, which clears a live
                        // subscription, so a non-null field here is one that was already disposed.
                        // It is reported as a trace and then replaced.
                        if (disposable != null) {
                            ApiClient.getInstance().logTrace("StartActivity disposable is not null. disposable: " + disposable.isDisposed());
                        }
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        Logger.info(TAG, "启动页业务流程结束");
                    }
                });
    }

    /**
     * 进入主界面
     */
    public final void routeToNextPage(Uri uri) {
        // 未选择城市，跳转到选择页面
        if (AppPrefs.getUserCity() == null) {
            // Without a stored city, the launch URI is dropped and city selection opens instead.
            startActivityOf(CitySelectActivity.class);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            // The launch URI, which may be null, is passed on as the data of the MainActivity
            // intent.
            intent.setData(uri);
            startActivity(intent);
        }
        // Both branches finish here, so the splash leaves the back stack whichever screen opens
        // next.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // 从通知启动时将未读消息数清零
        if (intent.hasExtra("NOTIFICATION")) {
            ImConfigs.newMessageCount = 0;
        }
        // 已被带到前台时不再往下执行
        final boolean fromBringToFront = (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        // A brought-to-front launch with a URI is only logged: it returns without setting a layout
        // or starting the flow here, although onResume can still start a flow afterwards if the
        // agreement was accepted. Without a URI the Activity finishes.
        if (fromBringToFront) {
            Logger.info(TAG, "启动=FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            Uri uri = intent.getData();
            if (uri != null) {
                Logger.debug(TAG, "URI: " + uri);
            } else {
                finish();
            }
            return;
        }

        setContentView(R.layout.activity_start);
        statusView = findViewById(R.id.update_status);

        startTimeMillis = System.currentTimeMillis();

        //是否同意相关条款
        if (!AppPrefs.getBoolean("USER_PROTOCOL_AGREE")) {
            // Push setup and the flow wait for the user's answer. Declining finishes without
            // storing the flag, so the dialog appears again on the next launch.
            UserAgreementDialog.showUserAgreementDialog(this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 初始化数据
                            ZuberApplication.getInstance().initPushNotification();
                            // The flag is stored before the flow runs; onResume checks the same
                            // key, so later resumes may restart the flow.
                            AppPrefs.putBoolean("USER_PROTOCOL_AGREE", true);
                            runStartupFlow();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 不同意，退出
                            finish();
                        }
                    });
        } else {
            // 启动开始
            // 初始化数据
            ZuberApplication.getInstance().initPushNotification();
            runStartupFlow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "StartActivity#onDestroy");
        // Disposing here stops a flow still waiting on its timer from routing after destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets a pending flow route with the newest launch's extras and data.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a flow only when none is live and the agreement has been accepted. After onCreate
        // starts one, its subscription is already set and live, so no second flow starts. While
        // the agreement dialog is open the flag is still false, so nothing starts.
        if (disposable == null || disposable.isDisposed()) {
            Logger.debug(TAG, "StartActivity#onResume");
            if (AppPrefs.getBoolean("USER_PROTOCOL_AGREE")) {
                runStartupFlow();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed to goHome and never reaches the default super.onBackPressed handling.
        goHome();
    }
}
