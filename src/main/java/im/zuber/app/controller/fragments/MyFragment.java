/*
 * Renders a profile tab: the logged-in user's avatar, name and identity badge, two visitor red
 * dots, an install row for a downloaded update and a debug entry, and routes taps to other
 * screens. Display data flows from the UserCache singleton: loadUserInfo requests user info
 * through the cache and then refreshUserInfo paints the cached copy, or showLoggedOutState runs
 * when nobody is logged in. onResume, onUserVisible, activity results and event-bus messages
 * re-run these paths, so they depend on the view fields that onViewCreated fills in; most painters
 * return early while those fields are still null. The fragment passes itself to registerFragment
 * in onViewCreated and to unregisterFragment in onDestroy.
 */
package im.zuber.app.controller.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.FragmentEvent;

import app.update.ApkDownloader;
import app.update.UpdateInstaller;

import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.dto.common.UpdateApp;
import im.zuber.android.beans.dto.init.InitSetting;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.DebugActivity;
import im.zuber.app.controller.activitys.auth.UserInfoActivity;
import im.zuber.app.controller.activitys.chat.VisitListActivity;
import im.zuber.app.controller.activitys.chat.VisitSaleListActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractListActivity;
import im.zuber.app.controller.activitys.identify.IdentifyActivity;
import im.zuber.app.controller.activitys.my.CollectActivity;
import im.zuber.app.controller.activitys.my.ScoreAct;
import im.zuber.app.controller.activitys.my.setting.SettingActivity;
import im.zuber.app.controller.activitys.room.manager.RoomManagerListActivity;
import im.zuber.app.controller.activitys.sale.SaleManagerListActivity;
import im.zuber.app.controller.activitys.wallet.WalletActivity;
import im.zuber.common.views.AvatarView;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

import account.InitManager;
import account.MessageBadgeManager;
import account.UserCache;

import rx.RxSchedulers;
import api.ApiClient;

import app.config5.AppPrefs;

import app.event.message.MessageEvent;

import navigation.IntentBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.observer.DataDialogObserver;
import api.observer.ErrorConsumer;

/**
 * findView, onUserVisible, onMessageEvent, registerFragment and the lifecycle-binding helpers used
 * below come from the base class chain; every view field stays null until onViewCreated looks it
 * up.
 */
public class MyFragment extends HomeBaseFragment {

    public TextView userNameView;
    public AvatarView avatarView;

    /**
     * Red dots beside the two visitor-list entries; updateVisitorRedDots is the only place that
     * shows them, and a tap on the matching entry hides one at once, before the next count load.
     */
    public View visitorRedDot;
    public View saleVisitorRedDot;

    /**
     * Update install row, shown only when a non-forced update is needed and its download has
     * completed.
     */
    public RelativeLayout installLayout;
    public TextView installButton;
    /**
     * Debug entry whose visibility onResume decides from the server in use and the test-user list.
     */
    public TextView debugButton;
    public TextView authView;
    public TextView extraTextView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are kept in fields so the refresh methods, which also run from onResume and
        // events, can reach them; before this point they are null, which is why those methods
        // null-check.
        avatarView = (AvatarView) findView(R.id.avatar_view);
        userNameView = (TextView) findView(R.id.fragment_my_user_name);
        authView = (TextView) findView(R.id.fragment_my_auth);
        debugButton = (TextView) findView(R.id.fragment_my_btn_debug);

        installLayout = (RelativeLayout) findView(R.id.install_rl);
        installButton = (TextView) findView(R.id.install_btn);
        visitorRedDot = findView(R.id.room_manager_list_btn_visit_red_dot);

        saleVisitorRedDot = findView(R.id.fragment_my_btn_sale_visit_red_dot);
        // Opening the visit list clears its dot locally right away; the real count is read again
        // on the next updateVisitorRedDots call, from view creation or onResume.
        findView(R.id.fragment_my_btn_visit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(VisitListActivity.createIntent(getContext()));
                visitorRedDot.setVisibility(View.GONE);
            }
        });
        findView(R.id.fragment_my_btn_sale_visit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VisitSaleListActivity.createIntent(getContext()));
                saleVisitorRedDot.setVisibility(View.GONE);
            }
        });

        // Opens a fixed web page with a title in WebViewActivity; no login check is made for it.
        findView(R.id.fragment_my_cooperate_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WebViewActivity.createIntent(getActivity(), "房产经营机构合作", "https://clause.app.example/agency/cooperation"));
            }
        });
        // This container reacts only when no user is logged in, sending the user to login; for a
        // logged-in user the tap does nothing here.
        findView(R.id.fragment_my_info_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserCache.getInstance().isLoggedIn()) {
                    IntentBuilder.from(getContext()).redirectToLogin();
                }
            }
        });
        // A logged-in user reaches UserInfoActivity only when the cache holds a UserInfo with a
        // non-null user, otherwise the tap is ignored; a logged-out user goes to login.
        findView(R.id.fragment_my_user_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserCache.getInstance().isLoggedIn()) {
                    UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
                    if (userInfo == null || userInfo.user == null) {
                        return;
                    }
                    IntentBuilder.from(getContext())
                            .setTargetClass(UserInfoActivity.class)
                            .start();
                } else {
                    IntentBuilder.from(getContext()).redirectToLogin();
                }
            }
        });
        findView(R.id.fragment_my_collect_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCollect();
            }
        });
        findView(R.id.my_btn_room_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRoomManager();
            }
        });
        // checkLoggedIn gates the sale list; what happens when it returns false is decided inside
        // IntentBuilder.
        findView(R.id.fragment_my_sale_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IntentBuilder.from(getContext()).checkLoggedIn()) {
                    SaleManagerListActivity.start(requireContext());
                }
            }
        });
        // The wallet screen is started through startActivitySafely with no login check here.
        findView(R.id.fragment_my_btn_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WalletActivity.class);
                startActivitySafely(intent);
            }
        });
        findView(R.id.fragment_my_btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSetting();
            }
        });

        // The listener is attached even while the button is hidden; onResume controls its
        // visibility.
        findView(R.id.fragment_my_btn_debug).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentBuilder.from(getContext())
                        .setTargetClass(DebugActivity.class)
                        .startActivity();
            }
        });
        // 刷新用户信息
        refreshUserInfo();
        // refreshUserInfo just above paints cached data so the header is filled before the request
        // started by loadUserInfo in onResume delivers; the dots are loaded here for the same
        // first display.
        updateVisitorRedDots();
        // Paired with unregisterFragment in onDestroy.
        registerFragment(this);
    }

    /**
     * Sets badge text and background from user.isIdentityAuth; callers must pass a UserInfo whose
     * user is non-null, as refreshUserInfo checks before calling. Both branches make the badge
     * visible, undoing the GONE set by showLoggedOutState.
     */
    public final void updateAuthState(UserInfo userInfo) {
        if (authView == null) {
            return;
        }
        //如果已身份认证  显示已实名
        if (userInfo.user.isIdentityAuth()) {
            authView.setVisibility(View.VISIBLE);
            authView.setBackgroundResource(R.drawable.fragment_my_auth_shape);
            authView.setText("已实名");
        } else {
            authView.setVisibility(View.VISIBLE);
            authView.setText("未实名");
            authView.setBackgroundResource(R.drawable.bg_yellow_radius);
        }
    }

    /**
     * Runs when this tab becomes visible, rechecking the install row and reloading user info,
     * since either may have changed while another tab was shown.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        updateInstallVisibility();
        loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the display unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 4114 is the request code openIdentify uses and 4118 the one openRoomManager passes to
        // startIfIdentityValid; after either screen returns OK the user data is reloaded.
        if (requestCode == 4114
                || requestCode == 4118) {
            // 重新加载用户数据
            loadUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        unregisterFragment(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the handlers can touch views directly; the base
     * onMessageEvent runs first for its own handling of the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.code) {
            // Codes 4103 and 4106 both repaint from the cache, 4104 switches to the logged-out
            // look, and 4111 only writes a UserInfo payload into the cache without repainting, so
            // it shows on the next refresh; other codes are ignored here.
            case 4103:
                refreshUserInfo();
                break;
            case 4104:
                showLoggedOutState();
                break;
            case 4106:
                refreshUserInfo();
                break;
            case 4111:
                // 需要同步缓存数据
                if (event.data instanceof UserInfo) {
                    UserInfo user = (UserInfo) event.data;
                    UserCache.getInstance().updateUserInfo(user);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Decides the install row. Example: a needed update flagged as force hides it; a needed
     * non-forced one shows it only once ApkDownloader reports the download complete; no stored
     * update, or one that needUpdate rejects, hides it.
     */
    public final void updateInstallVisibility() {
        if (installLayout == null) {
            return;
        }
        UpdateApp apk = AppPrefs.getUpdateApp();
        if (apk != null && apk.needUpdate(getActivity())) {
            // 强制更新不要显示
            if (apk.isForce()) {
                installLayout.setVisibility(View.GONE);
                return;
            }
            // 可以忽略更新
            if (ApkDownloader.getInstance().isDownloadComplete()) {
                installLayout.setVisibility(View.VISIBLE);
                // The listener is set again each time the row is shown and runs
                // UpdateInstaller.checkUpdate against the current activity.
                installButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UpdateInstaller updater = new UpdateInstaller(getActivity());
                        updater.checkUpdate();
                    }
                });
            } else {
                installLayout.setVisibility(View.GONE);
            }
        } else {
            installLayout.setVisibility(View.GONE);
        }
    }


    /**
     * When logged in, the request is bound to end at DESTROY so its callback cannot reach a
     * destroyed fragment's views; on data it repaints through refreshUserInfo, which reads the
     * cache, so the delivered object is only null-checked. When logged out it shows the logged-out
     * state directly.
     */
    public final void loadUserInfo() {
        if (UserCache.getInstance().isLoggedIn()) { // 登录了
            UserCache.getInstance()
                    .getUserInfo(true)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new DataDialogObserver<UserInfo>() {
                        @Override
                        public void onData(UserInfo userInfo) {
                            if (userInfo != null) {
                                // 刷新数据
                                refreshUserInfo();
                            }
                        }
                    });
        } else {
            // 退出登录
            showLoggedOutState();
        }
    }

    /**
     * Paints avatar, name and badge from the cached UserInfo. A missing cache or user leaves the
     * views as they were; a missing or empty avatar URL keeps the previous avatar; a null or empty
     * username shows an empty name.
     */
    public void refreshUserInfo() {
        if (UserCache.getInstance().isLoggedIn()) {
            UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
            if (userInfo != null && userInfo.user != null) {
                // 头像
                if (avatarView != null && userInfo.user.avatar != null && !TextUtils.isEmpty(userInfo.user.avatar.getAvatarUrl())) {
                    avatarView.setAvatar(userInfo.user.avatar.getAvatarUrl());
                }
                // 昵称
                if (userNameView != null) {
                    String userName = TextUtils.isEmpty(userInfo.user.username)
                            ? ""
                            : userInfo.user.username;
                    userNameView.setText(userName);
                }
                //实名认证
                updateAuthState(userInfo);
            }
        } else {
            showLoggedOutState();
        }
    }


    /**
     * 显示未登录状态
     */
    public final void showLoggedOutState() {
        // Resets the visit dot, avatar, name and badge to the logged-out look; the sale visitor
        // dot is left as it is.
        visitorRedDot.setVisibility(View.GONE);
        if (avatarView != null) {
            avatarView.reset();
        }
        if (userNameView != null) {
            userNameView.setText(getResources().getString(R.string.qingdenglu));
        }
        //如果未登录，就不显示未认证
        if (authView != null) {
            authView.setVisibility(View.GONE);
        }
    }


    /**
     * Each resume reloads user info, the install row and the dots, then settles the debug button.
     * On a debug server it is always shown; otherwise it is hidden first and shown again only if
     * the logged-in uid is listed in InitSetting.testUser, so logged-out users on a normal server
     * never see it.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
        updateInstallVisibility();
        updateVisitorRedDots();
        /**
         * 检测是否是测试用户
         */
        try {
            // Anything thrown while checking the server or subscribing is caught and printed, so
            // the rest of resume is not interrupted.
            if (!ApiClient.getInstance().isDebugServer()) {
                if (debugButton != null) {
                    debugButton.setVisibility(View.GONE);
                }
                if (UserCache.getInstance().isLoggedIn()) {
                    // bindToLifecycle ends this subscription at the event matching the one where
                    // it started, here onPause; load errors go to ErrorConsumer with false.
                    InitManager
                            .loadInitSetting()
                            .compose(bindToLifecycle())
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new Consumer<InitSetting>() {
                                @Override
                                public void accept(InitSetting data) throws Exception {
                                    // Each guard returns with the button still hidden from above.
                                    // Example: uid "42" with testUser ["7", "42"] matches on the
                                    // second entry and shows it; a null or empty list leaves it
                                    // hidden.
                                    UserLogin login = UserCache.getInstance().getUserLogin();
                                    if (login == null) {
                                        return;
                                    }
                                    if (data == null) {
                                        return;
                                    }
                                    if (data.testUser == null || data.testUser.isEmpty()) {
                                        return;
                                    }
                                    for (String test : data.testUser) {
                                        if (login.uid.equals(test)) {
                                            if (debugButton != null) {
                                                debugButton.setVisibility(View.VISIBLE);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }, new ErrorConsumer<>(false));
                }
            } else {
                if (debugButton != null) {
                    debugButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新访客红点
     */
    public final void updateVisitorRedDots() {
        // The callback ignores its map argument and reads counts back through getCount; for each
        // key a null count leaves that dot unchanged, a count above zero shows it and zero or less
        // hides it.
        MessageBadgeManager.getInstance().loadCounts(false, new MessageBadgeManager.UnreadCallback() {
            @Override
            public void onSuccess(HashMap<String, Integer> map) {
                if (visitorRedDot != null) {
                    Integer count = MessageBadgeManager.getInstance().getCount("visitor");
                    if (count != null) {
                        if (count > 0) {
                            visitorRedDot.setVisibility(View.VISIBLE);
                        } else {
                            visitorRedDot.setVisibility(View.GONE);
                        }
                    }
                }
                if (saleVisitorRedDot != null) {
                    Integer count = MessageBadgeManager.getInstance().getCount("sale_visitor");
                    if (count != null) {
                        if (count > 0) {
                            saleVisitorRedDot.setVisibility(View.VISIBLE);
                        } else {
                            saleVisitorRedDot.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

    }

    /**
     * Starts CollectActivity through IntentBuilder.start with no login check here.
     */
    public void openCollect() {
        IntentBuilder.from(getContext())
                .setTargetClass(CollectActivity.class)
                .start();
    }

    public void openContract() {
        // checkUserInfo gates the contract list; the fragment starts it only when that returns
        // true.
        if (IntentBuilder.from(getContext()).checkUserInfo()) {
            startActivity(ContractListActivity.createIntent(getContext()));
        }
    }

    /**
     * 身份认证
     */
    public void openIdentify() {
        // Without cached UserInfo the call does nothing; the result returns to onActivityResult
        // under 4114, which reloads the user on RESULT_OK.
        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();

        if (userInfo == null) {
            return;
        }
        startActivityForResult(IdentifyActivity.createIntent(requireContext()), 4114);
    }

    /**
     * 积分
     */
    public void openScore() {
        // Starts ScoreAct through IntentBuilder.start, like openCollect.
        IntentBuilder.from(getContext())
                .setTargetClass(ScoreAct.class)
                .start();
    }

    /**
     * 打开房源管理
     */
    public void openRoomManager() {
        // Built from the activity rather than the context and passes 4118, which onActivityResult
        // watches to reload user info; what startIfIdentityValid checks is decided inside
        // IntentBuilder.
        IntentBuilder.from(getActivity())
                .setTargetClass(RoomManagerListActivity.class)
                .startIfIdentityValid(4118);
    }

    /**
     * 打开设置
     */
    public void openSetting() {
        // Both branches target SettingActivity; a logged-in user goes through startActivity and
        // others through start, whose differences are decided inside IntentBuilder.
        if (UserCache.getInstance().isLoggedIn()) {
            IntentBuilder.from(getContext())
                    .setTargetClass(SettingActivity.class)
                    .startActivity();
        } else {
            IntentBuilder.from(getContext())
                    .setTargetClass(SettingActivity.class)
                    .start();
        }
    }

}
