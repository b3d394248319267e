/*
 * Checks with Robolectric the titles of the binding screens and the texts on the settings and
 * sign-in pages. assertTitle builds any activity through setup() and reads its title bar. The
 * server test starts a stub server, signs in a phone number and stores the returned user in
 * UserCache for SettingActivity to read. It then logs out before opening LoginActivity.
 */
package im.zuber.app.controller.activitys.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.UserCache;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.UserLogin;

import im.zuber.app.R;
import im.zuber.app.controller.activitys.my.setting.PhoneChangeActivity;
import im.zuber.app.controller.activitys.my.setting.SettingActivity;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * The binding screens that the settings open show their titles above their fields; the settings'
 * rows say what is not bound, and the sign-in page's title button names the help it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BindScreensTest {

    /**
     * Runs the screen's creation through to resume. The title view must then be visible, not
     * merely present, and hold exactly the given text.
     */
    private static void assertTitle(Class<? extends Activity> screen, String title) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        TextView name = activity.findViewById(R.id.title_bar_name);
        assertTrue(name.isShown());
        assertEquals(title, name.getText().toString());
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void notBoundRowsAndSignInHelpSayWhatTheyAre() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        UserLogin answer = Sessions.signIn(app, "13900000074");
        // The signed-in user is cached before SettingActivity is built, so the page has an account
        // to show. This freshly signed-in account is expected to show its WeChat row as 未绑定.
        UserCache.getInstance().updateUserInfo(new UserInfo(answer.user));
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("未绑定", ((TextView) settings.findViewById(R.id.wechat_bindtx)).getText().toString());

        // Logging out clears the cached user before LoginActivity is built, so the sign-in page is
        // checked in a signed-out state.
        UserCache.getInstance().logout(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("登录帮助", login.titleBar.rightButton.getText().toString());
    }

    @Test
    public void bindingScreensShowTheirTitles() {
        // No server is started here; each screen is built on its own and only its title is
        // checked.
        assertTitle(WechatBindActivity.class, "绑定微信号");
        assertTitle(PhoneChangeActivity.class, "更换手机号");
        assertTitle(PhoneBindActivity.class, "绑定手机号");
    }
}
