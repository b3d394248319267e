/*
 * Sets up the app's shared services at startup and holds static helpers for persisted state.
 * onCreate stores the instance in appInstance and registers modules. It then configures ApiClient,
 * rebuilding Retrofit when a client URL was saved, registers the user-name click view, starts the
 * IM SDK, attaches the activity counter and installs the default pull-to-refresh header and
 * footer. Search conditions, consult parameters and booking times are saved in AppPrefs as JSON
 * and read back with JsonUtils; saving or clearing search conditions can post event 4162 through
 * EventBusManager. initPushNotification starts crash reporting and push and routes vendor
 * notification clicks to an activity.
 */
package im.zuber.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.chat2.AppConfigHolder;
import app.common.AppClientHelper;
import app.config5.AppPrefs;
import app.contract.ImConfigs;
import app.event.message.EventBusManager;
import app.imkit.ViewRegistry;
import app.init.AppInitializer;
import app.util.AlertUtils;
import app.util.CalendarDate;
import api.ApiClient;
import account.PushHelper;
import navigation.IntentBuilder;
import provider.ClickViewProvider;
import json.JsonUtils;
import lifecycle.ActivityLifecycle;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.android.api.params.consult.ConsultParamBuilder;
import im.zuber.android.beans.bo.BookTimeSelectResult;
import im.zuber.android.beans.dto.message.ReceiverBody;
import im.zuber.android.push.callback.PushNotifiCallback;
import im.zuber.app.common.SearchConditionResultWraper;
import im.zuber.app.common.SearchSaleConditionResultWraper;
import im.zuber.app.controller.activitys.MainActivity;
import im.zuber.app.controller.activitys.StartActivity;
import im.zuber.common.BaseApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ZuberApplication extends BaseApplication {

    /**
     * Assigned in onCreate, so getInstance returns null until the Application has been created.
     */
    public static ZuberApplication appInstance;
    public final String TAG = ZuberApplication.class.getSimpleName();

    //应用程序运行状态的切换监听器
    public final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        // Holds started minus stopped activities: each onActivityStarted adds one and each
        // onActivityStopped subtracts one. For example, start A, start B, stop A leaves 1, and the
        // value is 0 once every started activity has stopped.
        public int i = 0;

        @Override
        public void onActivityStopped(Activity activity) {
            i--;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            i++;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }
    };

    /**
     * 清楚搜索条件
     */
    public static void clearSearchConditionResult() {
        // Unlike saveSearchConditionResult, clearing always posts event 4162, so listeners hear of
        // every clear.
        AppPrefs.putString("SearchConditionResultWraper", null);
        EventBusManager.getInstance().post(4162);
    }

    /**
     * 清楚搜索销售条件
     */
    public static void clearSearchSaleConditionResult() {
        // Posts the same event code 4162 as the rental condition methods, so a listener cannot
        // tell from the code alone which of the two conditions changed.
        AppPrefs.putString("SearchSaleConditionResultWraper", null);
        EventBusManager.getInstance().post(4162);
    }

    public static ConsultParamBuilder getConsultParamBuilder() {
        String json = AppPrefs.getString("ConsultParamBuilder");
        // A null or empty stored string yields null without parsing; otherwise the JSON, including
        // the saveTime stamped on save, is parsed back into a builder.
        return !TextUtils.isEmpty(json) ? JsonUtils.fromJson(json, ConsultParamBuilder.class) : null;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline; for example, pid 1234 reads /proc/1234/cmdline.
     * Returns null if the file can't be opened or read, or if it yields no line.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // cmdline ends in NUL bytes, and trim strips them because it removes every leading
                // or trailing char at or below U+0020.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any Throwable, not only IOException, ends in the null return after the finally block
            // closes the reader.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取出租搜索条件
     */
    public static SearchConditionResultWraper getSearchConditionResultWraper() {
        String json = AppPrefs.getString("SearchConditionResultWraper");
        // Same pattern as getConsultParamBuilder: null or empty stored text gives null, and
        // anything else is parsed.
        return !TextUtils.isEmpty(json) ? JsonUtils.fromJson(json, SearchConditionResultWraper.class) : null;
    }

    /**
     * 获取出租销售搜索条件
     */
    public static SearchSaleConditionResultWraper getSearchSaleConditionResultWraper() {
        String json = AppPrefs.getString("SearchSaleConditionResultWraper");
        return !TextUtils.isEmpty(json) ? JsonUtils.fromJson(json, SearchSaleConditionResultWraper.class) : null;
    }

    /**
     * Returns the saved booking time selection, or null when none is stored, when reading it
     * fails, or when its start lies on a day before today.
     */
    public static BookTimeSelectResult getBookTimeSelectResult() {
        try {
            String json = AppPrefs.getString("BookTimeSelectResult");
            // Only a null string skips parsing; any exception from parsing or date handling is
            // caught below and turns into null.
            if (json != null) {
                BookTimeSelectResult result = JsonUtils.fromJson(json, BookTimeSelectResult.class);
                // Both times go through atStartOfDay before their getTime values are compared. The
                // check is therefore by day: a start earlier today is kept, and a start on any
                // previous day returns null.
                if (CalendarDate.of(CalendarDate.of(result.startTime).atStartOfDay()).getTime() < CalendarDate.of(CalendarDate.now().atStartOfDay()).getTime()) {
                    return null;
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static void saveConsultParamBuilder(ConsultParamBuilder builder) {
        if (builder != null) {
            // saveTime is set to the current epoch milliseconds on the passed builder itself
            // before serialising, so the caller's object changes too; a null builder stores
            // nothing.
            builder.saveTime = System.currentTimeMillis();
            String json = JsonUtils.toJson(builder);
            AppPrefs.putString("ConsultParamBuilder", json);
        }
    }

    /**
     * 保存租房搜索条件
     *
     * @param isNeedNotifyChange        是否发送事件
     */
    public static void saveSearchConditionResult(SearchConditionResultWraper saleConditionResultWraper, boolean isNeedNotifyChange) {
        // The wrapper is serialised as it is, and event 4162 is posted only when
        // isNeedNotifyChange is true, so callers can save without notifying.
        AppPrefs.putString("SearchConditionResultWraper", JsonUtils.toJson(saleConditionResultWraper));
        if (isNeedNotifyChange) {
            EventBusManager.getInstance().post(4162);
        }
    }

    /**
     * 保存出租销售搜索条件
     *
     * @param isNeedNotifyChange        是否发送事件
     */
    public static void saveSearchSaleConditionResult(SearchSaleConditionResultWraper saleConditionResultWraper, boolean isNeedNotifyChange) {
        AppPrefs.putString("SearchSaleConditionResultWraper", JsonUtils.toJson(saleConditionResultWraper));
        if (isNeedNotifyChange) {
            EventBusManager.getInstance().post(4162);
        }
    }

    /**
     * Starts crash reporting, then push, then installs the click handler. Meizu and Xiaomi clicks
     * parse the payload as a ReceiverBody and use its intent URL, while the OPPO, vivo and Huawei
     * click callbacks do nothing.
     */
    public void initPushNotification() {
        initCrashReport();

        PushHelper.initPushInApplication(this);
        PushHelper.setPushNotifiCallback(new PushNotifiCallback() {

            @Override
            public void onMeizuNotificationClicked(String s) {
                try {
                    String intentURL = JsonUtils.getGson().fromJson(s, ReceiverBody.class).intent;
                    // When MainActivity is running, the URL is posted as event 4105 for it to
                    // handle, and an empty URL is ignored. Otherwise StartActivity is launched
                    // with the URL as its data and NOTIFICATION set to true.
                    if (ActivityLifecycle.isActivityRunning(MainActivity.class)) {
                        if (!TextUtils.isEmpty(intentURL)) {
                            EventBusManager.getInstance().postWithData(4105, intentURL);
                        }
                    } else {
                        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
                        // NEW_TASK is required because the activity is started from the
                        // Application context rather than from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("NOTIFICATION", true);
                        intent.setData(Uri.parse(intentURL));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A payload that doesn't parse, or a null URL reaching Uri.parse on the
                    // StartActivity path, ends up here and is logged under the PUSH error category
                    // instead of propagating into the push receiver.
                    ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.PUSH, e);
                }
            }

            @Override
            public void onXiaoMiNotificationClicked(String s) {

                try {
                    // Same routing as the Meizu handler; only the payload source differs, here the
                    // Xiaomi message content.
                    String intentURL = JsonUtils.getGson().fromJson(s, ReceiverBody.class).intent;
                    if (ActivityLifecycle.isActivityRunning(MainActivity.class)) {
                        if (!TextUtils.isEmpty(intentURL)) {
                            EventBusManager.getInstance().postWithData(4105, intentURL);
                        }
                    } else {
                        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("NOTIFICATION", true);
                        intent.setData(Uri.parse(intentURL));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.PUSH, e);
                }
            }

            @Override
            public void onOppoNotificationClicked(String s) {
            }

            @Override
            public void onVivoMiNotificationClicked(String s) {
            }

            @Override
            public void onHuaweiNotificationClicked(String uri) {
            }
        });
    }

    public void initCrashReport() {
        String packageName = getPackageName();
        // The current process name decides below whether this process uploads crash reports.
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppPackageName(packageName);
        strategy.setDeviceID(AppPrefs.getDeviceId());
        // Upload is enabled when the name is unknown or equals the package name. For example, a
        // process named as the package plus a ":push" suffix differs, so it does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppVersion(AlertUtils.getAppVersion(this));
        // Both calls pass false, so the SDK runs without debug mode and the device is not marked
        // as a development device.
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
        CrashReport.setIsDevelopmentDevice(this, false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, so every later startup step and any static caller can
        // reach the instance through getInstance.
        appInstance = this;
        // 初始化各组件
        initAppComponents();
        // Modules are registered before ApiClient is initialised. createRetrofit is called only
        // when a client URL has been saved in AppPrefs.
        ApiClient.getInstance().init(AppClientHelper.getApiInfo());
        String clientUrl = AppPrefs.getClientUrl();
        if (clientUrl != null) {
            ApiClient.getInstance().createRetrofit(clientUrl);
        }

        // 注册组件
        ViewRegistry.getInstance().registerView("VIEW_USER_NAME", new ClickViewProvider(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentBuilder.from(v.getContext()).checkUserInfo();
            }
        }));

        // Debug mode is set before the IM SDK is initialised with the options built by ImConfigs.
        AppConfigHolder.setDebugMode(false);
        AppConfigHolder.initImSdk(this, ImConfigs.buildImOptions());

        // The started/stopped counter only sees activities that start after this registration.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        //下拉加载样式设置
        try {
            // The header and footer creators share one try block, so an exception while setting
            // the header also skips the footer creator.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                    ClassicsHeader header = new ClassicsHeader(context);

                    // Hides the last-update text and time and sets the arrow and progress
                    // drawables to size 20, giving a compact header.
                    header.getLastUpdateText().setVisibility(View.GONE);
                    header.setEnableLastTime(false);
                    header.setTextTimeMarginTop(0f);
                    header.setArrowResource(R.drawable.icon_refresh_arrow);
                    header.setDrawableArrowSize(20f);
                    header.setDrawableProgressSize(20f);
                    // A finish duration of 0 closes the header with no delay after refresh
                    // completes.
                    header.setFinishDuration(0);
                    // Swapping LEFT_OF for CENTER_IN_PARENT centres the arrow and progress views.
                    // removeRule only exists from API level 17, so on older devices
                    // NoSuchMethodError is caught and the header's own layout is kept.
                    try {
                        ((RelativeLayout.LayoutParams) header.getArrowView().getLayoutParams()).removeRule(RelativeLayout.LEFT_OF);
                        ((RelativeLayout.LayoutParams) header.getProgressView().getLayoutParams()).removeRule(RelativeLayout.LEFT_OF);

                        ((RelativeLayout.LayoutParams) header.getProgressView().getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                        ((RelativeLayout.LayoutParams) header.getArrowView().getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                    } catch (NoSuchMethodError ignored) {
                    }
                    return header;
                }
            });
            //上拉加载样式设置
            SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
                @Override
                public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                    ClassicsFooter footer = new ClassicsFooter(context);
                    footer.setFinishDuration(0);
                    // Hides the title and zeroes the drawable's right margin so only the icon
                    // shows.
                    footer.getTitleText().setVisibility(View.GONE);
                    footer.setDrawableMarginRight(0f);
                    footer.setFinishDuration(0);
                    footer.setDrawableSize(20f);
                    // Same centring as the header, under the same NoSuchMethodError guard for
                    // devices below API level 17.
                    try {

                        ((RelativeLayout.LayoutParams) footer.getArrowView().getLayoutParams()).removeRule(RelativeLayout.LEFT_OF);
                        ((RelativeLayout.LayoutParams) footer.getProgressView().getLayoutParams()).removeRule(RelativeLayout.LEFT_OF);

                        ((RelativeLayout.LayoutParams) footer.getProgressView().getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                        ((RelativeLayout.LayoutParams) footer.getArrowView().getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                    } catch (NoSuchMethodError ignored) {
                    }
                    return footer;
                }
            });

        } catch (Exception e) {
            // Failures are only printed, so startup carries on without the custom header or
            // footer.
            e.printStackTrace();
        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.d(TAG, "Application onTerminate");
    }

    /**
     * Returns the instance stored by onCreate, or null before onCreate has run.
     */
    public static ZuberApplication getInstance() {
        return appInstance;
    }

    /**
     * Called at the start of onCreate, before ApiClient and the IM SDK are set up.
     */
    public final void initAppComponents() {
        AppInitializer.getInstance().registerModules();
    }

}
