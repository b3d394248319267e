/*
 * Gives the tests a server replacement and a signed-in user. startServer must run first, so that
 * the app's client points at it. signIn then asks for a captcha, reads the code the server
 * replacement recorded, and logs in with it.
 */
package stubserver;

import android.content.Context;

import account.UserCache;
import api.ApiClient;
import app.config5.AppPrefs;
import im.zuber.android.api.params.user.LoginParamBuilder;
import im.zuber.android.api.params.user.UserCaptchaParamBuilder;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.UserLogin;

/**
 * Test support: starts the server replacement for the app; signs a phone in through the app's own
 * services with the code that the server replacement sent to it, and keeps the session as the
 * sign-in screen does (UserCache.saveLogin).
 */
public final class Sessions {

    private Sessions() {
    }

    /** Starts the server replacement on a free port and points the app's client URL and its services at it. */
    public static String startServer() throws java.io.IOException {
        // Port 0 lets the system pick a free port. The returned base URL feeds both the stored
        // client URL and the rebuilt Retrofit, so the two always agree.
        String base = StubServer.start(0);
        AppPrefs.setClientUrl(base);
        ApiClient.getInstance().createRetrofit(base);
        return base;
    }

    public static UserLogin signIn(Context context, String phone) {
        UserCaptchaParamBuilder captcha = new UserCaptchaParamBuilder();
        captcha.phone = phone;
        captcha.scene = "login";
        // The captcha must be sent first: StubServer.sentCode has a code for a phone only after
        // this call.
        ApiClient.getInstance().getRoomService().sendCaptcha(captcha).blockingFirst();
        LoginParamBuilder login = new LoginParamBuilder();
        login.source = "phone";
        login.phone = phone;
        login.captcha = StubServer.sentCode(phone);
        UserLogin answer = ApiClient.getInstance().getRoomService().login(login).blockingFirst().result;
        UserCache.getInstance().saveLogin(context, answer);
        return answer;
    }

    /** Signs in and keeps the signed-in user as the profile the app reads (UserCache.updateUserInfo). */
    public static UserLogin signInWithProfile(Context context, String phone) {
        UserLogin answer = signIn(context, phone);
        UserCache.getInstance().updateUserInfo(new UserInfo(answer.user));
        return answer;
    }
}
