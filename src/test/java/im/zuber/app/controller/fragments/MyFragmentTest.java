/*
 * Shows the "my" tab for a signed-in user whose profile has no avatar and checks that the user
 * name is shown. The fragment is added to a themed host activity and then told to refresh from the
 * cached profile.
 */
package im.zuber.app.controller.fragments;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import account.UserCache;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.app.R;
import json.JsonUtils;
import stubserver.Sessions;
import stubserver.StubServer;
import stubserver.Ui;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The "my" tab of a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aUserWithoutAvatarSeesTheirName() throws Exception {
        Sessions.startServer();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompat views need an AppCompat theme when the
        // activity builds its content.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        Sessions.signIn(activity, "13800000035");
        // A profile that has no avatar yet.
        UserCache.getInstance().saveUserInfo(JsonUtils.fromJson("{\"user\":{\"id\":\"5\",\"username\":\"小李\"}}", UserInfo.class), false);

        MyFragment fragment = new MyFragment();
        // commitNow adds the fragment at once, so its view exists before refreshUserInfo runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.refreshUserInfo();

        // The name saved in the cached profile must appear somewhere in the fragment's view.
        assertTrue("the name shows", Ui.shows(fragment.getView(), "小李"));
    }
}
