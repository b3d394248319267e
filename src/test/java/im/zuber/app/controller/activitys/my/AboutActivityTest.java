/*
 * Checks that AboutActivity's version check completes against a local stub server. Before the
 * activity is built, the server's base URL goes into AppPrefs and a freshly created Retrofit
 * client, and its websocket address goes under its preference key. The test then waits for the
 * toast.
 */
package im.zuber.app.controller.activitys.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import app.config5.AppPrefs;
import im.zuber.app.R;
import stubserver.StubServer;

/**
 * 关于我们 against a server of one's own (client URL and IM address set, as the start
 * writes them): the version check finishes and says the app is up to date.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void versionCheckFinishes() throws Exception {
        String base = StubServer.start(0);
        AppPrefs.setClientUrl(base);
        AppPrefs.putString("websokect_debug_url", StubServer.websocketUrl());
        ApiClient.getInstance().createRetrofit(base);

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Polls up to 100 times, 50 ms apart (about 5 seconds), and stops as soon as any toast
        // appears. Each round idles the main looper so that queued callbacks run.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("已经是最新版", ShadowToast.getTextOfLatestToast());
        // The loading view must be hidden once the check has ended.
        assertFalse(about.findViewById(R.id.my_about_loadding).isShown());
    }
}
