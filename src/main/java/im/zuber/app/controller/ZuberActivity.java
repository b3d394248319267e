/*
 * Base activity for the app. It adds login-gated activity starts, refresh-layout finishing, an
 * exit helper, and handling of account events 4135 to 4138 through one reusable ConfirmDialog.
 * handleEvent first drops a dialog left from a different event code, then builds that code's
 * dialog when needed and shows it. The dialog and dialogCode are shared across events, so one
 * event kind replaces another's dialog, while repeats of the same kind reuse it.
 */
package im.zuber.app.controller;

import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.constant.CommandCode;
import app.dialog.ConfirmDialog;
import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import account.DialogUtils;
import account.UserCache;

import im.zuber.app.R;
import im.zuber.app.controller.activitys.MainActivity;
import im.zuber.app.controller.activitys.StartActivity;
import im.zuber.app.controller.activitys.auth.LoginActivity;
import im.zuber.app.controller.activitys.auth.PhoneBindActivity;
import im.zuber.common.CommonActivity;

import navigation.IntentBuilder;
import navigation.LoginGuard;
import navigation.RequestCodes;

import lifecycle.ActivityLifecycle;

public abstract class ZuberActivity extends CommonActivity implements RequestCodes, CommandCode {

    public final static String ACTION_CREATE2 = "ACTION_CREATE";
    public final static String ACTION_EDIT2 = "ACTION_EDIT";
    public final static String EXTRA_ROOM = "EXTRA_ROOM";
    public final static String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";

    public final static String EXTRA_BED = "EXTRA_BED";


    /**
     * The one dialog used for account events; dialogCode records which event code it was built
     * for.
     */
    public ConfirmDialog dialog;

    private int dialogCode;

    /**
     * For example, with a 4136 dialog open and 4135 arriving, the dialog is dismissed and nulled
     * and the code becomes 4135, so case 4135 builds its own. With no dialog, only the code is
     * recorded.
     */
    private void dropDialogIfOtherCode(int code) {
        if (dialog != null && dialogCode != code) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        dialogCode = code;
    }


    /**
     * Opens login with no check for an existing login screen; case 4135 has already logged out
     * before this button can be pressed.
     */
    private void goToLogin(View v) {
        IntentBuilder.from(this).setTargetClass(LoginActivity.class).startActivity();
    }

    /**
     * Logs out, then opens login only when no login activity is already alive, so the login screen
     * is not stacked twice.
     */
    private void onRetryLoginClick(View v) {
        UserCache.getInstance().logout(context);
        if (!ActivityLifecycle.hasActivity(LoginActivity.class)) {
            IntentBuilder.from(this).setTargetClass(LoginActivity.class).startActivity();
        }
    }

    private void onReloginClick(View v) {
        UserCache.getInstance().logout(context);
        if (!ActivityLifecycle.hasActivity(LoginActivity.class)) {
            IntentBuilder.from(this).setTargetClass(LoginActivity.class).startActivity();
        }
    }

    /**
     * Closes whichever of refresh or load-more is running, passing on the success flag. When
     * noMoreData is true, load-more is also turned off; when false, it is turned back on.
     */
    @Override
    public void finishRefresh(SmartRefreshLayout smartRefreshLayout, boolean success, boolean noMoreData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setNoMoreData(noMoreData);
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh(success);
            }
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadMore(success);
            }
            smartRefreshLayout.setEnableLoadMore(!noMoreData);
        }
    }

    /**
     * 退出当前页
     *
     * @param isLogin true 时先回到首页
     */
    public void exitToHome(boolean isLogin) {
        // When isLogin is true, goes to MainActivity if one is alive, otherwise to StartActivity.
        // This activity finishes in both cases.
        if (isLogin) {
            if (ActivityLifecycle.hasActivity(MainActivity.class)) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            } else {
                startActivity(new Intent(getApplicationContext(), StartActivity.class));
            }
        }
        finish();
    }


    /**
     * Handles account events 4135 to 4138. The dialog is built only when none exists yet for the
     * same code and shown only when not already showing, so repeated events never stack dialogs.
     */
    public void handleEvent(MessageEvent msg) {
        // Codes outside this range leave the current dialog and its code untouched.
        if (msg.code >= 4135 && msg.code <= 4138) {
            dropDialogIfOtherCode(msg.code);
        }
        switch (msg.code) {
            case 4135:
                EventBusManager.getInstance().hasEvent(msg);
                // Logs out before the dialog shows, so its button only has to open login.
                UserCache.getInstance().logout(context);
                if (dialog == null) {
                    this.dialog = DialogUtils.showMessageDialog(this, R.string.login_expire, this::goToLogin);
                }

                if (!dialog.isShowing()) {
                    dialog.show();
                }


                break;
            case 4136:
                // msg.data must hold a String here, as in 4137 and 4138, or the cast throws.
                String hint = (String) msg.data;
                EventBusManager.getInstance().hasEvent(msg);
                if (dialog == null) {
                    dialog = DialogUtils.showHintDialog(this, hint, this::onRetryLoginClick);
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case 4137:
                EventBusManager.getInstance().hasEvent(msg);
                if (dialog == null) {
                    // Built with no click handler, then given its own buttons: cancel does
                    // nothing, and the positive button opens phone binding unless that screen is
                    // already alive.
                    dialog = DialogUtils.showHintDialog(this, (String) msg.data, null);
                    dialog.setNegativeButton("取消", null);
                    dialog.setPositiveButton("去绑定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ActivityLifecycle.hasActivity(PhoneBindActivity.class)) {
                                IntentBuilder.from(ZuberActivity.this).setTargetClass(PhoneBindActivity.class).startActivity();
                            }
                        }
                    });
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case 4138:
                EventBusManager.getInstance().hasEvent(msg);
                String reLoginMessage = (String) msg.data;
                if (dialog == null) {
                    dialog = DialogUtils.showHintDialog(this, reLoginMessage, this::onReloginClick);
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the activity only when LoginGuard.requireLogin returns true; otherwise nothing is
     * started here.
     */
    public void startActivitySafely(Intent intent) {
        if (!LoginGuard.requireLogin(this)) return;
        startActivity(intent);
    }

    public void startActivityForResultSafely(Intent intent, int requestCode) {
        if (!LoginGuard.requireLogin(this)) return;
        startActivityForResult(intent, requestCode);
    }
}
