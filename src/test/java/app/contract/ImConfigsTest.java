/*
 * Checks that, with no cached init setting, the websocket host list from ImConfigs follows the
 * base URL of the shared ApiClient. The test switches that client between a dev-style URL and a
 * production-style URL, then puts the earlier base URL back.
 */
package app.contract;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.InitManager;
import api.ApiClient;

/** Before any settings are kept, the IM connects to the hosts of the server the app is set to. */
@RunWith(RobolectricTestRunner.class)
public class ImConfigsTest {

    @Test
    public void withoutKeptSettingsTheHostsFollowTheServer() {
        // Saving the current base URL lets the finally block point the shared client back at it,
        // so later tests are not left on an example host.
        String before = ApiClient.getInstance().getBaseUrl();
        InitManager.cachedInitSetting = null;
        try {
            ApiClient.getInstance().createRetrofit("http://dev.api.example/client/");
            // assertSame compares identity, so the getter must hand back this very list object and
            // not an equal copy.
            assertSame(ImConfigs.testHosts, ImConfigs.getWebsocketHosts());
            ApiClient.getInstance().createRetrofit("https://api.example/client/");
            assertSame(ImConfigs.onlineHosts, ImConfigs.getWebsocketHosts());
        } finally {
            // A null earlier URL is not passed to createRetrofit; the client then stays on the
            // last URL set above.
            if (before != null) {
                ApiClient.getInstance().createRetrofit(before);
            }
        }
    }
}
