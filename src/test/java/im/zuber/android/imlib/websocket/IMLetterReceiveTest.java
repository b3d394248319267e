/*
 * Runs both sides of a private chat against the test server. Two phones sign in over HTTP. User
 * B's IM client is set up through ApiClient, the IM SDK options and AppConfigHolder, then
 * connected through the IMWebSocketManager singleton. User A is a bare websocket client that signs
 * its own connect URL and sends one text letter addressed to B. The test then polls B's
 * conversation list until a conversation with A appears. It checks that it is PRIVATE, that its
 * latest stored message holds the text, and that it counts one unread message.
 */
package im.zuber.android.imlib.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.google.gson.Gson;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Collections;
import java.util.Map;

import api.ApiClient;
import api.ApiConfig;
import app.chat2.AppConfigHolder;
import app.chat2.Conversation2;
import app.chat2.ConversationHelper;
import app.chat2.ImOptions;
import im.zuber.android.imlib.database.pojo.IMMessage;
import im.zuber.android.imlib.database.pojo.IMMessageConversation;
import im.zuber.android.imlib.models.IMMyUser;
import im.zuber.android.imlib.protocol.request.IMMessageRequest;
import imconfig.UserProvider;
import im.zuber.android.imlib.database.pojo.IMUser;
import stubserver.StubServer;

/**
 * Chat: a letter that user A sends over the IM websocket reaches user B's app client, which
 * stores it and shows it in B's conversation list.
 */
@RunWith(RobolectricTestRunner.class)
public class IMLetterReceiveTest {

    /**
     * One HTTP client and one Gson serve every request the test makes.
     */
    private final HttpClient http = HttpClient.newHttpClient();
    private final Gson gson = new Gson();
    /**
     * Set by the test before any request; post prefixes every path with it.
     */
    private String base;

    /**
     * Asks the server to send an SMS code, then signs in with the code the server recorded for
     * that phone, and returns the answer's "result" map with uid and token.
     */
    private Map<?, ?> signIn(String phone) throws Exception {
        // %25s is the percent-encoded form of a literal %s in the route, so the path is sent
        // exactly as the server's route is written.
        post("users/%25s/captcha", Map.of("phone", phone, "type", "sms"));
        return (Map<?, ?>) post("users/oauth", Map.of("phone", phone, "captcha", StubServer.sentCode(phone))).get("result");
    }

    /**
     * Sends the body as JSON and parses whatever comes back as a Map; the status code is not
     * checked, so an error answer shows up as missing keys.
     */
    private Map<?, ?> post(String path, Object body) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(gson.toJson(body))).build();
        return gson.fromJson(http.send(req, HttpResponse.BodyHandlers.ofString()).body(), Map.class);
    }

    /**
     * The websocket manager is a singleton, so its connection is closed after each test and is not
     * left open for the next one.
     */
    @After
    public void tearDown() {
        IMWebSocketManager.getInstance().disconnect();
    }

    @Test
    public void letterFromPeerReachesConversationList() throws Exception {
        base = StubServer.start(0);
        Map<?, ?> a = signIn("13800002222");
        Map<?, ?> b = signIn("13800003333");
        // B's IM login user is built from B's sign-in answer; its token authenticates B's
        // websocket.
        final IMMyUser userB = new IMMyUser();
        userB.setUid((String) b.get("uid"));
        userB.setUserName("B");
        userB.setIsCustomUser(0);
        userB.setIsIdentityValidate(0);
        userB.token = (String) b.get("token");

        // The API client is initialised first; the IM SDK set up next goes through it.
        ApiConfig config = new ApiConfig();
        config.packageName = "im.zuber.app";
        config.appKey = "test-device";
        ApiClient.getInstance().init(config);
        // The host list holds only the test server's websocket URL. The user provider reports B as
        // the login user and returns null for any other uid.
        AppConfigHolder.initImSdk(RuntimeEnvironment.getApplication(), new ImOptions.Builder()
                .setHosts(new java.util.ArrayList<>(Collections.singletonList(StubServer.websocketUrl())))
                .setUserProvider(new UserProvider() {
                    @Override
                    public IMMyUser getLoginUser() {
                        return userB;
                    }

                    @Override
                    public IMUser getUser(String uid) {
                        return null;
                    }
                }).build());
        // blockingFirst waits until the app configuration has loaded before the socket connects.
        AppConfigHolder.init(RuntimeEnvironment.getApplication()).blockingFirst();
        IMWebSocketManager.getInstance().connect();
        // isOpen is checked right after connect, so connect has to return with the socket already
        // open.
        assertTrue(IMWebSocketManager.getInstance().isOpen());

        // User A: a plain websocket client speaking the app's protocol.
        WebSocket socketA = new WebSocketFactory().createSocket(StubServer.websocketUrl() + "?id=" + a.get("uid")
                + "&platform=android&cursor=&token=timestamp=1;oauth2=" + a.get("token") + ";signature="
                + crypto.SignatureUtils.sign(a.get("token") + "1")).connect();
        // The letter is addressed to B's uid; its content is itself a JSON string, nested inside
        // the request's JSON.
        IMMessageRequest request = new IMMessageRequest();
        request.conversationType = "PRIVATE";
        request.targetId = userB.getUid();
        request.requestId = "req-1";
        request.letterType = "letter";
        request.type = "text";
        request.content = "{\"content\":\"hello B\",\"systemSent\":false}";
        // A's letter goes straight out as the request serialised by Gson.
        socketA.sendText(gson.toJson(request));

        // Polls up to 100 times, 100 ms apart (about 10 s). Each pass rereads every conversation
        // and keeps the one whose target is A's uid, closing the cursor before the next pass.
        IMMessageConversation found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(100);
            Cursor cursor = ConversationHelper.getConversations().blockingFirst();
            while (cursor.moveToNext()) {
                IMMessageConversation c = ConversationHelper.fromCursor(cursor);
                if (a.get("uid").equals(c.getTargetId())) {
                    found = c;
                }
            }
            cursor.close();
        }
        // A's socket is closed before the assertions, so a failed assertion does not leave it
        // connected.
        socketA.disconnect();
        assertNotNull(found);
        assertEquals("PRIVATE", found.getConversationType());
        Conversation2 conversation = ConversationHelper.toConversation2(found);
        IMMessage latest = conversation.queryLatestMessage();
        assertTrue(latest.getContent(), latest.getContent().contains("hello B"));
        // Exactly one unread message: the single letter A sent.
        assertEquals(1, conversation.countUnreadMessages());
    }
}
