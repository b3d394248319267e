package im.zuber.app.controller.activitys.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import im.zuber.app.R;
import im.zuber.app.controller.activitys.my.setting.PhoneChangeActivity;

/** The binding screens that the settings open show their titles above their fields. */
@RunWith(RobolectricTestRunner.class)
public class BindScreensTest {

    private static void assertTitle(Class<? extends Activity> screen, String title) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        TextView name = activity.findViewById(R.id.title_bar_name);
        assertTrue(name.isShown());
        assertEquals(title, name.getText().toString());
    }

    @Test
    public void bindingScreensShowTheirTitles() {
        assertTitle(WechatBindActivity.class, "绑定微信号");
        assertTitle(PhoneChangeActivity.class, "更换手机号");
    }
}
