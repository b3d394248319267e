/*
 * Shows the place search dialog and the room address search dialog in a bare themed activity and
 * types into their search boxes. A helper points the shared ApiClient at an unreachable port,
 * types once to get the connection failure toast, restores the stub server URL and types again.
 * The first two tests then wait for the dialog's adapter to hold the one matching place. The third
 * test runs its own local HttpServer that answers one second late, clears the box once that server
 * has received the request, and checks that the adapter is empty.
 */
package im.zuber.app.controller.dialogs;

import static org.junit.Assert.assertEquals;
import static stubserver.Ui.pump;
import static stubserver.Ui.pumpUntil;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiClient;
import app.config5.AppPrefs;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Sessions;
import stubserver.StubServer;

/**
 * The place search dialogs of the location screens, typed into as a user does, against the server
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchDialogsTest {

    @AfterClass
    public static void stopServer() {
        // Stops the stub server that every test in this class starts.
        StubServer.stop();
    }

    /**
     * AppTheme is set on the activity before setup so the dialogs inflate under an AppCompat
     * theme.
     */
    private static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /** Types a search that fails (nothing listens on port 1, as without a network), then another. */
    private static void failThenType(String base, EditText edit, String text) throws InterruptedException {
        // The shared client serves every request the app makes, so finally restores base even if
        // the toast never comes.
        ApiClient.getInstance().createRetrofit("http://127.0.0.1:1/client/");
        try {
            // The first text is fixed; only the text typed after the failure is chosen by the
            // caller.
            edit.setText("徐家汇");
            pumpUntil(() -> "连接服务器失败".equals(ShadowToast.getTextOfLatestToast()));
            // The assert after the wait makes the test fail if the toast text never matched.
            assertEquals("连接服务器失败", ShadowToast.getTextOfLatestToast());
        } finally {
            ApiClient.getInstance().createRetrofit(base);
        }
        // This text is typed against the restored server, so a result here shows that the earlier
        // failure did not stop the box from searching.
        edit.setText(text);
    }

    @Test
    public void aFailedPlaceSearchLeavesLaterTypingSearching() throws Exception {
        String base = Sessions.startServer();
        AppPrefs.saveUserCity(new Area(310100L, "上海", 2, 310000L, null));
        AppCompatActivity activity = host();
        IMLocationSelectSearchDialog dialog = new IMLocationSelectSearchDialog();
        dialog.show(activity.getSupportFragmentManager(), "search");
        // executePendingTransactions runs the show now, so the dialog's view exists and searchEdit
        // is set before typing.
        activity.getSupportFragmentManager().executePendingTransactions();

        failThenType(base, dialog.searchEdit, "人民广场");
        pumpUntil(() -> dialog.adapter.getCount() > 0);
        assertEquals(1, dialog.adapter.getCount());
        // The two dialogs' adapters hold different item types, so the place is read from name here
        // and from poiName in the next test.
        assertEquals("人民广场", dialog.adapter.getItem(0).name);
    }

    @Test
    public void aFailedRoomAddressSearchLeavesLaterTypingSearching() throws Exception {
        String base = Sessions.startServer();
        AppCompatActivity activity = host();
        IMRoomLocationSelectSearchDialog dialog = new IMRoomLocationSelectSearchDialog(new ArrayList<>());
        dialog.show(activity.getSupportFragmentManager(), "search");
        activity.getSupportFragmentManager().executePendingTransactions();

        failThenType(base, dialog.searchEdit, "人民广场");
        pumpUntil(() -> dialog.adapter.getCount() > 0);
        assertEquals(1, dialog.adapter.getCount());
        assertEquals("人民广场", dialog.adapter.getItem(0).poiName);
    }

    @Test
    public void clearingTheBoxDropsTheRoomAddressSearchStillRunning() throws Exception {
        // A server that answers every search with one place, one second late.
        CountDownLatch asked = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", x -> {
            // Counting down before the delay tells the test that the request has arrived while its
            // answer is still pending.
            asked.countDown();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // The body has a code of 0 and a result list with a single poi_name entry.
            byte[] body = "{\"code\":0,\"msg\":\"\",\"result\":[{\"poi_name\":\"徐家汇\"}]}".getBytes(StandardCharsets.UTF_8);
            // The content length is given in bytes, so the UTF-8 body is measured after encoding:
            // "徐家汇" is 3 characters but 9 bytes.
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        // A cached pool lets a second request be served while the first handler is still sleeping.
        slow.setExecutor(Executors.newCachedThreadPool());
        slow.start();
        // The stub server starts after the slow one, and its base URL is kept so finally can put
        // the client back on it.
        String base = Sessions.startServer();
        AppCompatActivity activity = host();
        IMRoomLocationSelectSearchDialog dialog = new IMRoomLocationSelectSearchDialog(new ArrayList<>());
        dialog.show(activity.getSupportFragmentManager(), "search");
        activity.getSupportFragmentManager().executePendingTransactions();
        try {
            ApiClient.getInstance().createRetrofit("http://127.0.0.1:" + slow.getAddress().getPort() + "/client/");
            dialog.searchEdit.setText("徐家汇");
            // Waiting on the latch makes sure the box is cleared while the first request is still
            // in flight, which is the case under test.
            pumpUntil(() -> asked.getCount() == 0);
            dialog.searchEdit.setText("");
            // pump lets main-thread work run before the adapter is read.
            pump();
            assertEquals(0, dialog.adapter.getCount());
        } finally {
            ApiClient.getInstance().createRetrofit(base);
            // stop(0) closes the server without waiting for open exchanges to finish.
            slow.stop(0);
        }
    }
}
