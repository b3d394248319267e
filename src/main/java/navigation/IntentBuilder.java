/*
 * Builds an Android Intent step by step and starts a screen, sending the user to the login screen
 * when they are not logged in. A caller creates a builder with from(context) and chains put…Extra,
 * setTargetClass or setAction calls, each of which lazily creates the one shared intent through
 * ensureIntent. The chain then ends in a start method. Each start method except startIfLoggedIn
 * and startIfIdentityValid first requires a component to be set, and throws if none is. Login
 * checks read UserCache, and a redirect reuses the same intent with LoginActivity as its target.
 * Static helpers cover the video, homepage, shared-Uri and data-Uri cases.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.filter.FilterUriClient;

import im.zuber.android.beans.dto.Video;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.app.controller.activitys.auth.LoginActivity;
import im.zuber.app.controller.activitys.commons.VideoExoActivity;
import im.zuber.app.controller.activitys.commons.VideoPagerActivity;
import im.zuber.app.controller.activitys.my.UserHomepageActivity;
import im.zuber.app.controller.activitys.my.UserOfficialActivity;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;
import im.zuber.common.CommonActivity;
import im.zuber.common.cloudup.model.MediaFile;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import account.UserCache;

/**
 * Intent 构建与页面跳转工具
 *
 */
public final class IntentBuilder {

    public static final String TAG = "b";
    /**
     * Held weakly so that a builder kept after its screen closes does not keep that Activity in
     * memory; every start call reads the context from here.
     */
    public WeakReference<Context> contextRef;
    /**
     * Stays null until the first builder call that goes through ensureIntent; getIntent can
     * therefore return null on a fresh builder.
     */
    public Intent intent;

    public IntentBuilder(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * @param curVideoPosition 第几个视频
     */
    public static void openVideoPager(Activity activity, List<Video> videos, int curVideoPosition) {
        // curVideoPosition counts from 1 while the extra counts from 0, so a position of 1 is
        // stored as image_index 0. Only each video's src string is passed on.
        int len = videos.size();
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            images.add(videos.get(i).src);
        }
        Intent intent = new Intent(activity, VideoPagerActivity.class);
        intent.putStringArrayListExtra("image_urls", images);
        intent.putExtra("image_index", curVideoPosition - 1);
        activity.startActivity(intent);
    }

    /**
     * 显示视频播放器界面
     */
    public static void openVideoPlayer(Context context, MediaFile mediaFile) {
        // A null request code makes startIfLoggedIn use plain startActivity, so the player is
        // opened without a result code and without the new-task flag.
        from(context)
                .putParcelableExtra("MEDIAFILE", mediaFile)
                .putBooleanExtra("canDelete", true)
                .setTargetClass(VideoExoActivity.class)
                .startIfLoggedIn(null);
    }

    public static void openUserHomepage(Context context, String uid) {
        if ("73".equalsIgnoreCase(uid)) {
            // 官方账号
            from(context)
                    .setTargetClass(UserOfficialActivity.class)
                    .startIntent();
        } else {
            // Any other uid goes to the regular homepage through that activity's own intent
            // factory instead of through this builder.
            context.startActivity(UserHomepageActivity.createIntent(context, uid));
        }
    }

    /**
     * 处理 intent 携带的 Uri
     */
    public static void handleShareUri(CommonActivity activity, Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            // Only an intent that carries a data Uri is dispatched; intents without data are
            // ignored.
            FilterUriClient.init(activity).dispatch(uri);
        }
    }

    /**
     * 如果已登录，正常打开。
     * 否则跳至登录。
     */
    public void startIfLoggedIn(@Nullable Integer requestCode) {
        // Only the logged-in flag is checked here, unlike startIfIdentityValid, which also
        // requires cached user info.
        if (!UserCache.getInstance().isLoggedIn()) {
            redirectToLogin();
        } else {
            if (requestCode != null) {
                startForResultCode(requestCode);
            } else {
                startActivity();
            }
        }
    }

    public void startIntent() {
        // setTargetClass must be called before this method; an action or data alone, without a
        // component, is rejected.
        if (intent == null || intent.getComponent() == null) {
            throw new NullPointerException("intent is not null.");
        }
        // Required when the context is not an Activity, such as an application context.
        // startActivity does not add it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Reached only when the context is still alive; the weak reference is read without a null
        // check.
        contextRef.get().startActivity(intent);
    }

    /**
     * 如果已登录，正常打开。
     * 否则跳至登录
     */
    public void startWithLogin() {
        // The component check runs before the login check, so the caller's target must be set even
        // when the login screen replaces it.
        if (intent == null || intent.getComponent() == null) {
            throw new NullPointerException("intent is not null.");
        }

        if (!UserCache.getInstance().isLoggedIn()) {
            // Changes only the target class; extras already added stay on the intent that is sent
            // to the login screen.
            setTargetClass(LoginActivity.class).startIntent();
        } else {
            startIntent();
        }
    }

    public void openBedDetail(Room room) {
        if (checkLoggedIn()) {
            // Unlike openBedDetailSimple, this asks BedDetailV2Activity for its new-task intent,
            // so it can be started from a context that is not an Activity.
            contextRef.get().startActivity(BedDetailV2Activity
                    .createNewTaskIntent(contextRef.get(), room.getBedId(), null));
        }
    }

    public void openBedDetailSimple(Room room) {
        if (checkLoggedIn()) {
            contextRef.get()
                    .startActivity(BedDetailV2Activity.createIntent(contextRef.get(), room.getBedId(), null));
        }
    }

    public void openBedDetailById(String bedId, String agentData) {
        if (checkLoggedIn()) {
            contextRef.get()
                    .startActivity(BedDetailV2Activity.createIntent(contextRef.get(), bedId, agentData));
        }
    }

    /**
     * 检查是否需要登录
     *
     * @return true 无需登录，false 需要登录
     */
    public boolean checkLoggedIn() {
        // The return value means "already logged in"; on false the redirect to login has already
        // been started, so callers only need to stop.
        if (!UserCache.getInstance().isLoggedIn()) {
            redirectToLogin();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查是否已经登录，且用户信息存在
     */
    public boolean checkIdentity() {
        // Checks run in order: logged-in flag, then cached user info. Each failure redirects to
        // login before returning false.
        if (!UserCache.getInstance().isLoggedIn()) {
            redirectToLogin();
            return false;
        }
        if (!checkUserInfo()) {
            return false;
        }
        if (UserCache.getInstance().getCachedUserInfo() == null) {
            Log.e(TAG, "startForIdentityValidate userInfo is null.");
            redirectToLogin();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查用户登录信息
     *
     * @return true 有在线用户; false 用户未登录
     */
    public boolean checkUserInfo() {
        // The caller is redirected to login whenever the cached user info is missing, even when
        // the logged-in flag is set.
        if (UserCache.getInstance().getCachedUserInfo() == null) {
            Log.e(TAG, "userInfo is null.");
            redirectToLogin();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Every mutator goes through this, so builder calls can come in any order and all modify the
     * same intent.
     */
    public final Intent ensureIntent() {
        if (intent == null) {
            intent = new Intent();
        }
        return intent;
    }

    /**
     * @see #putStringExtra(String, String)
     */
    public IntentBuilder putIntExtra(@NonNull String key, int value) {
        // Each primitive and string extra is logged at debug level as key and value; parcelable,
        // serializable and list extras are not logged.
        ensureIntent().putExtra(key, value);
        Log.d(TAG, key + "：" + value);
        return this;
    }

    /**
     * @see #putStringExtra(String, String)
     */
    public IntentBuilder putLongExtra(@NonNull String key, long value) {
        ensureIntent().putExtra(key, value);
        Log.d(TAG, key + "：" + value);
        return this;
    }

    public IntentBuilder putStringExtra(@NonNull String key, String value) {
        ensureIntent().putExtra(key, value);
        Log.d(TAG, key + "：" + value);
        return this;
    }

    public IntentBuilder putBooleanExtra(@NonNull String key, boolean value) {
        ensureIntent().putExtra(key, value);
        Log.d(TAG, key + "：" + value);
        return this;
    }

    /**
     * 以字符串 Uri 创建 Intent
     */
    public static Intent createDataIntent(String data) {
        // Returns a standalone intent with only data set; it neither uses nor changes any
        // builder's intent.
        return new Intent().setData(Uri.parse(data));
    }

    /**
     * @see #startIntent()
     */
    public void startActivity() {
        if (intent == null || intent.getComponent() == null) {
            throw new NullPointerException("intent is not null.");
        }
        // Unlike startIntent, this adds no FLAG_ACTIVITY_NEW_TASK, so the context is expected to
        // be an Activity.
        contextRef.get().startActivity(intent);
    }

    /**
     * @param options 自定义转场动画
     */
    public void startActivityWithOptions(@Nullable Bundle options) {
        if (intent == null || intent.getComponent() == null) {
            throw new NullPointerException("intent is not null.");
        }
        // A null options bundle falls back to startActivity, so the result matches the plain start
        // path.
        if (options != null) {
            contextRef.get().startActivity(intent, options);
        } else {
            startActivity();
        }
    }

    /**
     * fragment 为空时由当前 Activity 调用 startActivityForResult。
     */
    public void startActivityForResult(@Nullable Fragment fragment, int requestCode) {
        if (intent == null || intent.getComponent() == null) {
            throw new NullPointerException("intent is not null.");
        }
        // With no fragment, the weakly held context is cast to Activity, so a builder made from a
        // non-Activity context throws ClassCastException here.
        if (fragment == null) {
            ((Activity) contextRef.get()).startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 从微信小程序中直接打开某个bid对应的床位
     */
    public void openBedDetailFromWeixin(boolean isMiniWeixin, String bid) {
        // The bed id goes in as a string extra and the screen is started with the new-task flag
        // through startIntent.
        if (checkLoggedIn()) {
            putBooleanExtra("FromMiniWeixin", isMiniWeixin).
                    putStringExtra("bed_id", bid).
                    setTargetClass(BedDetailV2Activity.class).
                    startIntent();
        }
    }

    /**
     * 已登录且用户信息存在时打开
     */
    public void startIfIdentityValid(@Nullable Integer requestCode) {
        // checkUserInfo already redirects to login when it fails, so no else branch is needed
        // here.
        if (!UserCache.getInstance().isLoggedIn()) {
            redirectToLogin();
        } else if (checkUserInfo()) {
            if (requestCode != null) {
                startForResultCode(requestCode);
            } else {
                startActivity();
            }
        }
    }

    public static IntentBuilder from(Context context) {
        return new IntentBuilder(context);
    }

    public void redirectToLogin() {
        // Changes this builder's target to LoginActivity, keeping any extras, and starts it
        // without the new-task flag.
        setTargetClass(LoginActivity.class).startActivity();
    }

    /**
     * 显式目标
     */
    public IntentBuilder setTargetClass(Class<?> cls) {
        // setClass needs the context, so this must run while the builder's context is still
        // reachable.
        ensureIntent().setClass(this.contextRef.get(), cls);
        return this;
    }

    public IntentBuilder addFlags(int flags) {
        ensureIntent().addFlags(flags);
        return this;
    }

    public Intent getIntent() {
        return intent;
    }

    public IntentBuilder putParcelableExtra(@NonNull String key, Parcelable value) {
        ensureIntent().putExtra(key, value);
        return this;
    }

    public IntentBuilder putSerializableExtra(@NonNull String key, Serializable value) {
        ensureIntent().putExtra(key, value);
        return this;
    }

    public <T extends Parcelable> IntentBuilder putParcelableListExtra(@NonNull String key, ArrayList<T> value) {
        ensureIntent().putParcelableArrayListExtra(key, value);
        return this;
    }

    public IntentBuilder putStringListExtra(@NonNull String key, ArrayList<String> value) {
        ensureIntent().putStringArrayListExtra(key, value);
        return this;
    }

    /**
     * 设置intent action
     */
    public IntentBuilder setAction(String action) {
        ensureIntent().setAction(action);
        return this;
    }

    public IntentBuilder setData(Uri data) {
        ensureIntent().setData(data);
        return this;
    }

    /**
     * 由当前 Activity 调用 startActivityForResult
     */
    public void startForResultCode(int requestCode) {
        // Always goes through the Activity path, so the builder must have been created from an
        // Activity.
        startActivityForResult(null, requestCode);
    }

    public void start() {
        // The default start therefore requires both the logged-in flag and cached user info, and
        // no result code is requested.
        startIfIdentityValid(null);
    }
}
