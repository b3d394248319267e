/*
 * Decides whether the user counts as logged in by whether UserCache holds cached user info, and
 * opens the login screen when it does not.
 */
package navigation;

import android.content.Context;
import android.content.Intent;

import im.zuber.app.controller.activitys.auth.LoginActivity;

import account.UserCache;

/**
 * 登录守卫，用于检查并引导用户登录。
 */
public class LoginGuard {

    /**
     * 需要登录。如果用户未登录，则跳转登录页面。
     *
     * @return 如果已登录，返回true，否则返回false。
     */
    public static boolean requireLogin(Context context) {
        if (UserCache.getInstance().getCachedUserInfo() == null) {
            // The new intent is separate from any caller intent, so nothing the caller prepared is
            // carried over, and no new-task flag is added.
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }

}
