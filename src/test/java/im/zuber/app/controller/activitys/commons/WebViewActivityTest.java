/*
 * Opens WebViewActivity twice, once on a page under the stub server's base URL and once on an
 * outside host. Each time it reads the shadow WebView's registered JavaScript interfaces to see
 * whether androidNativeObj was added.
 */
package im.zuber.app.controller.activitys.commons;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Sessions;
import stubserver.StubServer;

/** The contract pages' native interface is there for the app's own server's pages only. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheContractInterface() throws Exception {
        // startServer returns the base URL, so the own page's address is built under the very host
        // the app is set to.
        String base = Sessions.startServer();
        WebViewActivity own = open(base + "contract/doc.html");
        assertNotNull(shadowOf(own.webView.getWebView()).getJavascriptInterface("androidNativeObj"));

        WebViewActivity other = open("http://clause.example/privacy");
        assertNull(shadowOf(other.webView.getWebView()).getJavascriptInterface("androidNativeObj"));
    }

    /**
     * Each call builds a fresh activity, so the two checks never share a WebView.
     */
    private static WebViewActivity open(String url) {
        return Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "合同", url)).setup().get();
    }
}
