/*
 * Signs in against the stub server, overwrites the cached user with a profile that has no phone
 * and adds BookListFragment to a bare themed activity. It then finds the visible button labelled
 * 去完善 by walking the view tree, clicks it and checks the next activity started.
 */
package im.zuber.app.controller.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import account.UserCache;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.auth.PhoneBindActivity;
import json.JsonUtils;
import stubserver.Sessions;
import stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * My bookings for a signed-in user whose phone is not bound: 去完善 opens the phone binding.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListCompleteInfoTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void completeInfoOpensPhoneBinding() throws Exception {
        Sessions.startServer();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // The phoneless profile is saved after sign-in, so it is the latest one written to
        // UserCache.
        Sessions.signIn(activity, "13800000091");
        // A profile without a phone.
        UserCache.getInstance().saveUserInfo(JsonUtils.fromJson("{\"user\":{\"id\":\"5\",\"username\":\"小李\"}}", UserInfo.class), false);

        BookListFragment fragment = BookListFragment.newInstance();
        // commitNow attaches the fragment and creates its view at once, so getView is not null on
        // the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // If no shown button matches, button returns null and performClick throws, which fails the
        // test.
        button(fragment.getView(), "去完善").performClick();

        // The fragment starts activities through its host, so the intent is read from the host
        // activity's shadow.
        assertEquals(PhoneBindActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches depth-first in child order and returns the first view that is a Button, is shown
     * and has text equal to the given text, or null if there is none. isShown also needs every
     * ancestor to be visible, and contentEquals lets styled text match a plain string.
     */
    private static Button button(View v, String text) {
        if (v instanceof Button && v.isShown() && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                Button b = button(((ViewGroup) v).getChildAt(k), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
