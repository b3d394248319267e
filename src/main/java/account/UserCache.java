package account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import com.tencent.bugly.crashreport.CrashReport;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.dto.user.Avatar;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.pojo.AppUser;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import api.ApiClient;
import api.observer.DataDialogObserver;
import app.area.UserRepository;
import app.chat2.AppConfigHolder;
import app.chat2.ContactManager;
import app.event.message.EventBusManager;
import cleanup.LogoutCleaner;
import quasarex.UserConverter;
import io.reactivex.schedulers.Schedulers;
import app.config5.AppPrefs;
import rx.RxSchedulers;
public final class UserCache {

    public static final String TAG = "UserCache";
    public UserLogin userLogin;
    public UserInfo userInfo;

    public static UserCache INSTANCE = new UserCache();

    public static UserCache getInstance() {
        return INSTANCE;
    }


    public String getUid() {
        if (userLogin != null && userLogin.uid != null) {
            return userLogin.uid;
        }
        return null;
    }

    /**
     * 用户登出
     */
    public void logout(Context context) {

        if (userInfo != null && userInfo.user != null) {
            Log.d(TAG, "Logout Client, " + userInfo.user.id);
        } else {
            Log.d(TAG, "Logout Client");
        }
        try {
            AppConfigHolder.clear(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 清空存储好的用户信息
        AppPrefs.removeUserLogin();
        AppPrefs.removeUserInfo();
        // 清空初始化的版本号
        AppPrefs.setInitVersion(0.0f);

        // 清空未读消息
        MessageBadgeManager.getInstance().resetCounts();
        userLogin = null;
        userInfo = null;


        clearCookies(context);

        EventBusManager.getInstance().post(4104);

        try {
            LogoutCleaner.clean(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清空Cookies
     */
    public void clearCookies(Context context) {

        //清空Cookie
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }


    // 静默退出
    public void logoutSilently(Context context) {
        logoutRemote(context, new DataDialogObserver<Boolean>() {
            @Override
            public void onData(Boolean data) {
                // do nothing
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 用户退出登录(向服务器发送消息, 本地数据会被清空)
     */
    public void logoutRemote(final Context context, DataDialogObserver<Boolean> callback) {
        if (getUserLogin() != null) {
            ApiClient.getInstance()
                    .getRoomService()
                    .logout()
                    .compose(RxSchedulers.io())

                    // 都登出 即使发生异常也要清除用户数据
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            logout(context);
                        }
                    })
                    .doOnNext(new Consumer<Response<Boolean>>() {
                        @Override
                        public void accept(Response<Boolean> booleanResponse) throws Exception {
                            logout(context);
                        }
                    })

                    .compose(RxSchedulers.mainThread())

                    .subscribe(callback);
        }
    }

    /**
     * 保存用户登录信息
     */
    public void saveLogin(Context context, UserLogin loginResult) {
        if (loginResult == null) {
            return;
        }
        userLogin = loginResult;
        AppPrefs.saveUserLogin(loginResult);
        CrashReport.setUserId(loginResult.uid);
        PushHelper.fetchRegisterId(context);
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserInfo userInfo, boolean saveLocal) {
        if (userInfo == null) {
            return;
        }

        if (userInfo.user == null) {
            return;
        }

        if (TextUtils.isEmpty(userInfo.user.id)) {
            return;
        }

        this.userInfo = userInfo;

        if (saveLocal) {
            AppPrefs.saveUserInfo(userInfo);
        }
    }

    public void updateUserInfo(UserInfo userInfo) {
        saveUserInfo(userInfo, true);
    }

    /**
     * 刷新用户信息 先从网上抓取，再缓存到内存
     */
    public final Consumer<Response<UserInfo>> userInfoObserver = new Consumer<Response<UserInfo>>() {

        @Override
        public void accept(Response<UserInfo> response) throws Exception {

            if (response.code == 0) {
                Log.d(TAG, "开始和本地缓存进行同步");
                saveUserInfo(response.result, true);
            } else {
                ApiClient.getInstance().logError(CommonsLogParamBuilder.ErrorCategory.GETUSERINFO,
                        "请求commons/user接口，response.code=" + response.code,
                        null);
            }
        }
    };

    public final Consumer<Throwable> userInfoErrorHandler = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable e) throws Exception {
            ApiClient.getInstance().logException(CommonsLogParamBuilder.ErrorCategory.GETUSERINFO, e);
        }
    };

    public Observable<Response<UserInfo>> fetchUserInfo() {
        return getUserInfo(false);
    }

    /**
     * @param forceUpdate true 只从网上抓取，否则依次从内存、本地、网上获取
     */
    public Observable<Response<UserInfo>> getUserInfo(boolean forceUpdate) {
        Observable<Response<UserInfo>> cacheNet = Observable.create(new ObservableOnSubscribe<Response<UserInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<Response<UserInfo>> emitter) throws Exception {
                if (userInfo != null) {
                    Response<UserInfo> response = new Response<>();
                    response.code = 0;
                    response.result = userInfo;
                    emitter.onNext(response);
                }
                emitter.onComplete();
            }
        });

        Observable<Response<UserInfo>> local = Observable.create(new ObservableOnSubscribe<Response<UserInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<Response<UserInfo>> emitter) throws Exception {
                UserInfo cachedData = AppPrefs.getUserInfo();
                if (cachedData != null) {
                    userInfo = cachedData;
                    Response<UserInfo> response = new Response<>();
                    response.code = 0;
                    response.result = cachedData;
                    emitter.onNext(response);
                }
                emitter.onComplete();
            }
        });

        Observable<Response<UserInfo>> remote;

        if (getUserLogin() == null) {
            // 延期抛出
            remote = Observable.error(new IllegalArgumentException("用户没有登录不允许调用getUserInfo 获取用户信息接口"));
        } else {
            remote = ApiClient.getInstance()
                    .getRoomService()
                    .getUserInfo().doOnNext(userInfoObserver);
        }

        if (forceUpdate) {
            return remote.doOnError(userInfoErrorHandler).compose(RxSchedulers.mainThread());
        } else {
            Response<UserInfo> defaultWhenError = new Response<>();
            defaultWhenError.code = 500;
            defaultWhenError.msg = "用户登录成功,但是获取用户信息失败";
            return Observable.concat(cacheNet, local, remote).first(defaultWhenError).toObservable().doOnError(userInfoErrorHandler).compose(RxSchedulers.mainThread());
        }
    }

    public UserInfo getCachedUserInfo() {
        if (userInfo != null) {
            return userInfo;
        }
        return userInfo = AppPrefs.getUserInfo();
    }

    public UserLogin getUserLogin() {
        if (userLogin != null) {
            return userLogin;
        }
        userLogin = AppPrefs.getUserLogin();
        return userLogin;
    }

    public boolean isLoggedIn() {
        if (userLogin != null && userInfo != null) {
            return true;
        }

        if (getUserLogin() == null || getCachedUserInfo() == null) {
            return false;
        }
        return true;
    }


    public boolean isCurrentUserInfo(UserInfo userInfo) {

        if (!isLoggedIn() || userInfo == null || userInfo.user == null) {
            return false;
        }
        return userLogin.uid.equals(userInfo.user.id);
    }

    public boolean isCurrentUser(User user) {
        if (!isLoggedIn() || user == null) {
            return false;
        }
        return userLogin.uid.equals(user.id);
    }

    public boolean isCurrentUserId(String uid) {
        if (!isLoggedIn()) {
            return false;
        }
        return userLogin.uid.equals(uid);
    }


    @Deprecated
    public Observable<User> fetchAppUser(final String uid) {

        return ApiClient.getInstance().getRoomService()
                .getUsers(uid)
                .flatMap(new Function<Response<List<User>>, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(final Response<List<User>> listResponse) throws Exception {
                        Log.d(TAG, "网络获取AppUser");
                        return Observable.create(new ObservableOnSubscribe<User>() {
                            @Override
                            public void subscribe(ObservableEmitter<User> emitter) throws Exception {
                                User user = listResponse.result.get(0);
                                if (user != null) {
                                    emitter.onNext(user);
                                }
                                emitter.onComplete();
                            }
                        });
                    }
                }).observeOn(Schedulers.io()).onErrorReturn(new Function<Throwable, User>() {
                    @Override
                    public User apply(Throwable throwable) throws Exception {
                        Log.d(TAG, "网络获取AppUser failed");
                        Log.d(TAG, "获取本地AppUser");
                        User roomUser = null;

                        AppUser user = UserRepository.loadUser(uid);

                        if (user != null) {
                            roomUser = new User();
                            roomUser.id = user.getUid();
                            roomUser.username = user.getName();
                            roomUser.avatar = new Avatar(user.getAvatar());
                            roomUser.phone = user.getPhone();
                            roomUser.gender = user.getGender();
                            roomUser.identityValidateStatus = user.getIsIdentityValidate();
                            roomUser.userType = user.getType();
                            roomUser.isBiz = user.getBiz() == 1;
                            roomUser.lastLoginTime = user.getLastLoginTime();
                            Log.d(TAG, "获取本地AppUser成功");
                        }
                        return roomUser;
                    }
                }).doOnNext(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        if (user != null) {
                            // 转换为数据库对应的bean实体再保存
                            AppUser appUser = new AppUser(user.id, user.username, user.avatar.getAvatarUrl(), user.phone,
                                    user.gender, user.isIdentityAuth() ? 1 : 0, user.userType, user.isBiz ? 1 : 0,
                                    user.showAgentFlag, user.lastLoginTime);

                            ContactManager.saveContact(UserConverter.create(appUser.getUid(),
                                    appUser.getName(), appUser.getAvatar(), appUser.getIsIdentityValidate()));

                            UserRepository.saveUser(appUser);
                            Log.d(TAG, "保存AppUser");
                        }
                    }
                }).subscribeOn(Schedulers.io()).compose(RxSchedulers.mainThread());
    }
}
