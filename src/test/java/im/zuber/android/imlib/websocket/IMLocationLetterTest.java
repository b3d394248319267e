/*
 * Drives a location letter from sign-in to the server. Peer A publishes a room over HTTP, and the
 * app's preferences are written before the lazily created Application first reads them. The device
 * user then signs in, logs in to chat, and the websocket service is started by hand. A chat with A
 * opens the location picker for a result; it is first checked with no fix and then after a
 * simulated GPS fix. The picked row's result is handed back to the chat, which sends it. A's
 * timeline on the server is then polled until the letter arrives with the room's coordinates and
 * title.
 */
package im.zuber.android.imlib.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.Ui.pumpUntil;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import account.UserCache;
import im.zuber.android.imlib.protocol.content.LocationContent;
import app.chat2.AppConfigHolder;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.user.Avatar;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.services.IMWebSocketService;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import im.zuber.app.controller.activitys.chat.IMLocationSelectActivity;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * Chat, location letter: from the start, signed in, a chat with another user (its 房源 button
 * shown) + → location opens the location screen; with no fix yet it lists nothing and 发送 sends
 * nothing; once the device reports a fix (as the platform's LocationManager gives one) it lists the
 * places near it (the fix itself, then a room published 300 m away) in rows under the map, and the
 * picked one goes out as a location letter that the server holds with its coordinates and name.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IMLocationLetterTest {

    /**
     * Used only for calls to the server's HTTP endpoints, outside the app.
     */
    private final HttpClient http = HttpClient.newHttpClient();
    private final Gson gson = new Gson();
    private String base;

    /**
     * Closes the singleton websocket and stops the server once all tests in the class have run.
     */
    @AfterClass
    public static void stopServer() {
        IMWebSocketManager.getInstance().disconnect();
        StubServer.stop();
    }

    /**
     * Sends any verb with an optional JSON body (noBody when null) and an optional token header,
     * and parses the reply as a Map without checking the status.
     */
    private Map<?, ?> call(String verb, String path, Object body, String token) throws Exception {
        HttpRequest.Builder req = HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json")
                .method(verb, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(gson.toJson(body)));
        if (token != null) req.header("token", token);
        return gson.fromJson(http.send(req.build(), HttpResponse.BodyHandlers.ofString()).body(), Map.class);
    }

    /**
     * Requests an SMS code, then signs in with the code the server recorded, and returns the
     * result map with uid and token.
     */
    private Map<?, ?> signInOverHttp(String phone) throws Exception {
        call("POST", "users/%25s/captcha", Map.of("phone", phone, "type", "sms"), null);
        return (Map<?, ?>) call("POST", "users/oauth", Map.of("phone", phone, "captcha", StubServer.sentCode(phone)), null).get("result");
    }


    @Test
    public void pickedPlaceNearTheFixIsSentAsALocationLetter() throws Exception {
        base = StubServer.start(0);
        // Peer A publishes a room about 300 m north of where the device will be.
        Map<?, ?> a = signInOverHttp("13800004444");
        // The room sits at 31.1927, 121.4370. The fix below is 31.1900 at the same longitude, so
        // the gap is 0.0027° of latitude, about 0.0027 × 111 km ≈ 300 m.
        call("POST", "rooms/%25s/createroom", Map.of("title", "漕溪北路 88弄", "road", "漕溪北路",
                "latitude", 31.1927, "longitude", 121.4370), (String) a.get("token"));

        // The preferences file goes in the app's data directory before anything touches the
        // Application. Under LazyApplication the app is created on first access and reads the
        // server URLs from this file.
        Path dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("im.zuber.app-dataDir");
        File prefs = dataDir.resolve("shared_prefs").resolve("zuber.xml").toFile();
        prefs.getParentFile().mkdirs();
        Files.write(prefs.toPath(), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"client_url\">" + base + "</string>\n"
                + "    <string name=\"websokect_debug_url\">" + StubServer.websocketUrl() + "</string>\n"
                + "    <boolean name=\"USER_PROTOCOL_AGREE\" value=\"true\" />\n"
                + "</map>\n").getBytes(StandardCharsets.UTF_8));
        // This first access creates the Application, which reads the file written above.
        Application app = RuntimeEnvironment.getApplication();
        // As the phone sign-in screen does on success: the login, the user, the chat login.
        UserLogin me = Sessions.signIn(app, "13800005555");
        // The server replacement gives a new account no avatar, which the IM's login user needs.
        if (me.user.avatar == null) me.user.avatar = new Avatar();
        // The user info is cached before the chat login, which reads the login user from it.
        UserCache.getInstance().updateUserInfo(new UserInfo(me.user));
        AppConfigHolder.loginChat(app).blockingFirst();
        // The platform starts the websocket service that the chat login asked for.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(IMWebSocketService.class.getName(), service.getComponent().getClassName());
        // The service is created and started by hand with the recorded intent, since Robolectric
        // does not run started services itself.
        Robolectric.buildService(IMWebSocketService.class, service).create().startCommand(0, 1);
        pumpUntil(() -> IMWebSocketManager.getInstance().isOpen());
        // Location permissions are granted before the picker opens, so it can ask for location
        // updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        IMUser peer = new IMUser();
        peer.setUid((String) a.get("uid"));
        peer.setUserName("A");
        peer.setIsCustomUser(0);
        peer.setIsIdentityValidate(0);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ChatActivity.createIntentForUser(app, peer)).setup().get();
        // The chat fragment and its input control are created after setup, so the test waits for
        // both before using them.
        pumpUntil(() -> chat.chatFragment != null && chat.chatFragment.inputControl != null);
        // A chat with another user offers its 房源 button.
        assertEquals(View.VISIBLE, chat.chatFragment.inputControl.findViewById(R.id.im_imc_btn_room).getVisibility());
        // The location button starts the picker for a result; Robolectric records that start
        // instead of opening the screen.
        chat.onLocationClick();
        ShadowActivity.IntentForResult opened = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull(opened);
        assertEquals(IMLocationSelectActivity.class.getName(), opened.intent.getComponent().getClassName());

        // The picker is built from the exact intent the chat started.
        IMLocationSelectActivity screen = Robolectric.buildActivity(IMLocationSelectActivity.class, opened.intent).setup().get();
        // Idling the main looper runs the work the picker posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        // No fix yet: nothing listed, and 发送 sends nothing.
        assertEquals(0, screen.poiAdapter.getCount());
        // The right title button is 发送; with nothing listed it must leave the screen open and send
        // no letter.
        screen.titleBar.getRightButton().performClick();
        assertFalse(screen.isFinishing());
        assertNull(heldLetter((String) a.get("token")));

        // The fix has 10 m accuracy and the current time, at the same longitude as the room and
        // 300 m south of it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.1900);
        fix.setLongitude(121.4370);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        // The LocationManager shadow delivers the fix to the listeners the picker registered.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // More than one row means the fix and at least one nearby place are listed.
        pumpUntil(() -> screen.poiAdapter.getCount() > 1);
        // The fix itself is row 0, named by its coordinates with six decimals.
        assertEquals("31.190000, 121.437000", screen.poiAdapter.getItem(0).name);
        assertEquals("漕溪北路 88弄", screen.poiAdapter.getItem(1).name);

        // The list under the map has room for its rows: the second one is shown and tapped.
        ListView list = screen.listView;
        // getChildAt only returns rows that are laid out, so a non-null second row shows the list
        // has height under the map in the 640dp screen.
        View row = list.getChildAt(1);
        assertNotNull(row);
        // Taps row 1, the room, with position 1 and id 1.
        list.performItemClick(row, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        screen.titleBar.getRightButton().performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric does not deliver activity results by itself, so the picker's result intent
        // is passed back to the chat's request by hand.
        shadowOf(chat).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        // The chat sends it as a location letter; the server holds it with the picked coordinates.
        Map<?, ?>[] letter = new Map<?, ?>[1];
        pumpUntil(() -> (letter[0] = heldLetter((String) a.get("token"))) != null);
        assertNotNull(letter[0]);
        assertEquals("location", letter[0].get("type"));
        // The letter's content is a JSON string, parsed into LocationContent.
        LocationContent content = gson.fromJson(String.valueOf(letter[0].get("content")), LocationContent.class);
        // The sent coordinates are the picked room's, not the device fix at 31.1900.
        assertEquals(31.1927, content.lat, 1e-9);
        assertEquals(121.4370, content.lng, 1e-9);
        assertEquals("漕溪北路 88弄", content.title);
    }

    /** The latest letter in the peer's timeline on the server, or null. */
    private Map<?, ?> heldLetter(String token) {
        try {
            // The timeline answer nests its list as result.result.
            List<?> items = (List<?>) ((Map<?, ?>) call("GET", "v4/letters/%25s/timeline", null, token).get("result")).get("result");
            // The timeline's last item is taken as the latest letter, or null when there is none.
            return items == null || items.isEmpty() ? null : (Map<?, ?>) items.get(items.size() - 1);
        } catch (Exception e) {
            // Any failure while asking (network, a missing key, a cast) counts as "nothing held
            // yet", so the polling simply tries again.
            return null;
        }
    }
}
