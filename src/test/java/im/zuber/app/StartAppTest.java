/*
 * Starts the app from the launcher the way a phone would. Each test starts the test server and
 * writes the app's persisted preferences before the lazily created Application first reads them.
 * startToMain then follows the started intents, activity by activity, until MainActivity. From
 * there the tests cover the home list and refresh, a second start with saved init settings, a
 * browsable link, the area wheels, the topic tab's city, repeated search visits, a chat with a
 * photo message, and an avatar upload. Listings and accounts are made through the server's own
 * HTTP endpoints. A signed-in app state comes from signInApp and is logged out in each finally
 * block. pumpUntil lets main-looper and background work run in step.
 */
package im.zuber.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.UserCache;
import api.ApiClient;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.controller.activitys.RoomSearchListActivity;
import im.zuber.app.controller.activitys.auth.UserInfoActivity;
import im.zuber.common.activitys.UCropImageActivity;
import im.zuber.android.api.params.file.FileTokenParamBuilder;
import app.upload.BaseQiniuHandler;
import app.upload.UploadManager;
import com.qiniu.android.http.ResponseInfo;
import org.json.JSONObject;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import im.zuber.app.controller.views.topic.LikeCommentHeadView;
import im.zuber.app.controller.activitys.insurance.InsuranceAddressActivity;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;
import im.zuber.app.controller.fragments.SearchResultFragment;
import app.config5.AppPrefs;
import json.JsonUtils;
import stubserver.StubServer;
import stubserver.Ui;
import app.area.AreaRepository;
import im.zuber.app.controller.activitys.MainActivity;
import im.zuber.app.controller.activitys.commons.CitySelectActivity;

/**
 * The start: the server replacement on 127.0.0.1, the app's client-URL setting pointing at it in
 * the app's persisted preferences (as a returning user who has accepted the terms and picked a
 * city leaves them), then the Application from the manifest, the launcher intent to its activity,
 * and the started intents followed on to the main screen. Prints the visible texts of the screen
 * it reaches and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    /**
     * The main screen is compared by class name, since startToMain loads each started activity by
     * name.
     */
    private static final String MAIN = "im.zuber.app.controller.activitys.MainActivity";
    /**
     * Listing titles the tests look for among the screen's visible texts.
     */
    private static final String ROOM_TITLE = "漕溪北路 88弄 朝南主卧";
    private static final String SECOND_TITLE = "天钥桥路 12号 次卧";

    /**
     * The server runs across the class's tests and is stopped once at the end.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void startReachesTheMainScreenWithItsFiveTabs() throws Exception {
        String base = StubServer.start(0);
        publishRoomAsLandlord(base);
        publishRoomAsLandlord(base, SECOND_TITLE);
        // No extra preferences: a returning user with the terms accepted and Shanghai picked, but
        // no saved init answer.
        final Activity main = startToMain(base, "");

        // The home tab loads its list from the server replacement: both listings show.
        pumpUntil(() -> visibleTexts(main.getWindow().getDecorView()).contains(SECOND_TITLE), 30000);
        // The texts are read from the whole window once the second listing has appeared, so both
        // rooms are loaded.
        View root = main.getWindow().getDecorView();
        List<String> texts = visibleTexts(root);
        System.out.println("[start] screen of " + main.getClass().getName() + ":");
        for (String text : texts) {
            System.out.println("    " + text);
        }
        // The path is relative to the working directory the tests run in.
        writeScreenshot(root, new File("target/start-screen.png"));

        // The five tab labels of the menu bar must all be visible.
        for (String tab : new String[]{"首页", "需求", "动态", "消息", "我的"}) {
            assertTrue("tab " + tab, texts.contains(tab));
        }
        assertTrue("home tab shows the room from the server", texts.contains(ROOM_TITLE));
        assertTrue("home tab shows the second room", texts.contains(SECOND_TITLE));
        // The home tab is the selected one.
        assertTrue(main.findViewById(R.id.menu_bar_btn_home).isSelected());

        // A listing published later shows after a pull to refresh.
        publishRoomAsLandlord(base, "宜山路 300号 主卧");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
        // The refresh is asynchronous; the wait returns as soon as the new title shows, and after
        // 10 s the assertion below reports the failure.
        pumpUntil(() -> visibleTexts(main.getWindow().getDecorView()).contains("宜山路 300号 主卧"), 10000);
        assertTrue("the refreshed list shows the new room", visibleTexts(main.getWindow().getDecorView()).contains("宜山路 300号 主卧"));
    }

    /**
     * A second start: the settings that the first start saved (the server's init answer with its
     * IM hosts) are read by the Application before anything else.
     */
    @Test
    public void aSecondStartReachesTheMainScreen() throws Exception {
        String base = StubServer.start(0);
        // A saved init answer naming the websocket host.
        String init = "{\"websocket\":{\"webim_host_offline\":[\"" + StubServer.websocketUrl() + "\"]}}";
        // Quotes are written as &quot; because the value sits inside the XML preferences file; the
        // parser turns them back into quotes when it reads the file.
        startToMain(base, "    <string name=\"INIT_SETTING\">" + init.replace("\"", "&quot;") + "</string>\n");
    }

    /** A web link that a browser hands on reaches the main screen, which opens the screen it names. */
    @Test
    public void aLinkReachesTheMainScreenAndOpensItsScreen() throws Exception {
        startToMain(StubServer.start(0), "");
        Application app = RuntimeEnvironment.getApplication();
        // Activities the start recorded are cleared, so the next started one is the one the link
        // leads to.
        shadowOf(app).clearNextStartedActivities();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.rental.example/app/about"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity picks the component from the manifest's intent filters for a browsable
        // VIEW of this URL, as a browser handing it on would.
        Intent resolved = new Intent(link).setComponent(link.resolveActivity(app.getPackageManager()));
        assertEquals(MAIN, resolved.getComponent().getClassName());
        // The main screen is built with the link intent and must start the screen the link's path
        // names.
        Robolectric.buildActivity(Class.forName(MAIN).asSubclass(Activity.class), resolved).setup();
        assertEquals("im.zuber.app.controller.activitys.my.AboutActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The start imports the areas; the insurance address's wheels open at the user's city and draw
     * the areas' names.
     */
    @Test
    public void theAreaWheelsOpenAtTheUsersCity() throws Exception {
        startToMain(StubServer.start(0), "");
        InsuranceAddressActivity screen = Robolectric.buildActivity(InsuranceAddressActivity.class).setup().get();
        // Tapping the city field opens the area picker; idling the looper lets it build its
        // wheels.
        screen.cityText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.aigestudio.wheelpicker.WheelPicker cities = screen.areaPicker.wheelView.cityPicker;
        // The wheel draws each item as String.valueOf(item).
        assertEquals("上海", String.valueOf(cities.getData().get(cities.getCurrentItemPosition())));
        // Confirming writes the chosen city and district into the field, joined by " / ".
        screen.areaPicker.onConfirm();
        assertEquals("上海 / 黄浦区", screen.cityText.getText().toString());
    }

    /** A city picked on the city screen (which posts event 4108) shows on the 动态 tab. */
    @Test
    public void theTopicTabFollowsAPickedCity() throws Exception {
        // startToMain returns an Activity; the cast reaches MainActivity's topicFragment.
        MainActivity main = (MainActivity) startToMain(StubServer.start(0), "");
        // Opening the topic tab first makes sure its fragment exists to receive the city event.
        main.findViewById(R.id.menu_bar_btn_topic).performClick();
        CitySelectActivity pick = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        // Finishing with Beijing posts the picked-city event that the topic fragment follows.
        pick.finishWithArea(AreaRepository.findCityArea("北京"));
        Ui.pumpUntil(() -> Ui.shows(main.topicFragment.requireView(), "北京"));
        assertTrue(Ui.shows(main.topicFragment.requireView(), "北京"));
    }

    /** A listing opened twice from the search results; the results still load when revisited. */
    @Test
    public void theSearchResultsSurviveRevisits() throws Exception {
        // One room is published, so every visit to the search list must find exactly one result.
        String base = StubServer.start(0);
        publishRoomAsLandlord(base);
        JsonObject tenant = signIn(base, "13900000002");
        Application app = (Application) startToMain(base, "").getApplicationContext();
        // The tenant is signed in only after the app has started, as the app keeps it after
        // signing in.
        signInApp(app, tenant);
        try {
            // Three visits. The first two open the listing's detail screen; the third only checks
            // that the list still loads after two returns.
            for (int visit = 0; visit < 3; visit++) {
                RoomSearchListActivity list = Robolectric.buildActivity(RoomSearchListActivity.class,
                        RoomSearchListActivity.createIntent(app, null, null)).setup().get();
                SearchResultFragment results = list.searchResultFragment;
                // The results load asynchronously; the wait allows up to 10 s before the count is
                // checked.
                pumpUntil(() -> results.resultAdapter.getCount() > 0, 10000);
                assertEquals("results on visit " + visit, 1, results.resultAdapter.getCount());
                if (visit == 2) break;
                // The row is created through the adapter directly, so its click starts the detail
                // screen without the list being laid out.
                View row = results.resultAdapter.getView(0, null, results.listView);
                // Clearing the recorded starts means the next started activity is the detail that
                // the click opens.
                shadowOf(app).clearNextStartedActivities();
                row.findViewById(R.id.item_search_shadowLayout).performClick();
                // The visit count is read before the detail opens; the detail records a visit, so
                // the wait below ends once the count grows.
                long visits = visits();
                Robolectric.buildActivity(BedDetailV2Activity.class, shadowOf(app).getNextStartedActivity()).setup();
                pumpUntil(() -> visits() > visits, 10000);
            }
        } finally {
            // The logout runs even when an assertion fails, so the signed-in state does not carry
            // over to the next test.
            UserCache.getInstance().logout(app);
        }
    }

    /**
     * Signed in, the chat tab loads its counts, a chat with another user opens its conversation,
     * and a photo taken there goes out as an image message.
     */
    @Test
    public void chatOpensItsConversation() throws Exception {
        String base = StubServer.start(0);
        JsonObject landlord = signIn(base, "13900000001");
        JsonObject tenant = signIn(base, "13900000003");
        Activity main = startToMain(base, "");
        Application app = main.getApplication();
        signInApp(app, tenant);
        try {
            // The chat tab's header text shows once its counts have loaded.
            TextView messages = ((LikeCommentHeadView) main.findViewById(R.id.like_comment_head_view)).inflate.miniAppText;
            // The text is cleared first, so a non-empty text later proves it was filled after the
            // chat tab was opened.
            messages.setText("");
            main.findViewById(R.id.menu_bar_btn_chat).performClick();
            pumpUntil(() -> messages.getText().length() > 0, 5000);
            assertEquals("短消息", messages.getText().toString());
            IMUser peer = new IMUser();
            peer.setUid(landlord.get("uid").getAsString());
            peer.setUserName("房东");
            peer.setIsCustomUser(0);
            // The conversation is opened with the landlord, another real account on the server.
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ChatActivity.createIntentForUser(app, peer)).setup().get();
            // The conversation is fetched asynchronously; the adapter is set once it is there.
            pumpUntil(() -> chat.chatFragment.adapter != null, 10000);
            assertNotNull("the chat's conversation", chat.chatFragment.conversation);
            // This toast is the chat's message when it cannot get the conversation, so it must not
            // be the latest one.
            assertNotEquals("无法获取到用户会话", ShadowToast.getTextOfLatestToast());

            // A photo taken in the chat goes out as an image message.
            chat.photoFile = new File(app.getCacheDir(), "chat-photo.jpg");
            Bitmap photo = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(chat.photoFile)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The capture result is delivered by calling onActivityResult directly, with no data,
            // since the photo is already at photoFile.
            chat.onActivityResult(4096, Activity.RESULT_OK, null);
            // The wait ends only when the latest stored message is an image, not merely when any
            // message exists.
            pumpUntil(() -> chat.chatFragment.conversation.queryLatestMessage() != null
                    && "image".equals(chat.chatFragment.conversation.queryLatestMessage().getMessageType()), 5000);
            assertNotNull("the image message", chat.chatFragment.conversation.queryLatestMessage());
            assertEquals("image", chat.chatFragment.conversation.queryLatestMessage().getMessageType());
        } finally {
            UserCache.getInstance().logout(app);
        }
    }

    /** An avatar taken with a camera app goes to the crop screen, and the cropped file's upload reaches the server. */
    @Test
    public void anAvatarFromTheCameraIsUploaded() throws Exception {
        String base = StubServer.start(0);
        JsonObject me = signIn(base, "13900000004");
        Application app = startToMain(base, "").getApplication();
        signInApp(app, me);
        try {
            // A camera app is registered with an IMAGE_CAPTURE filter. The DEFAULT category is
            // required for an implicit startActivity to resolve to it.
            ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
            ShadowPackageManager packages = shadowOf(app.getPackageManager());
            packages.addActivityIfNotPresent(camera);
            IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.addCategory(Intent.CATEGORY_DEFAULT);
            packages.addIntentFilterForActivity(camera, capture);
            // Camera and storage permissions are granted, so takePhoto goes ahead without asking.
            shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            // The screen loads the user's info asynchronously; takePhoto runs only once it is
            // there.
            pumpUntil(() -> screen.userInfo != null, 10000);

            screen.takePhoto();
            ShadowActivity.IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
            // A 64×64 blue JPEG is written to the file the capture intent was given, as the camera
            // app would write it.
            Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(screen.tempAvatarFile)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The capture result is handed back with no data, so the screen reads the photo from
            // tempAvatarFile.
            shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);

            // After the capture the screen must start the crop screen on the captured file's Uri.
            ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(UCropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
            assertEquals(Uri.fromFile(screen.tempAvatarFile), crop.intent.getData());

            // The crop writes its frame to the avatar path; the avatar is uploaded from there.
            File avatar = new File(crop.intent.getStringExtra("EXTRA_IMAGE_PATH"));
            // Copying the captured photo to that path gives the upload a file; REPLACE_EXISTING
            // lets it overwrite a file left at that path.
            Files.copy(screen.tempAvatarFile.toPath(), avatar.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            FileTokenParamBuilder tokens = new FileTokenParamBuilder();
            tokens.category = FileTokenParamBuilder.AVATAR;
            // The upload token comes from the file-token endpoint for the avatar category, taking
            // the first token in the result list.
            String token = ApiClient.getInstance().getHouseService().getFileToken(tokens.build()).blockingFirst().result.get(0);
            // A one-element array lets the upload callback hand its answer to the waiting test
            // thread.
            final JSONObject[] answer = new JSONObject[1];
            UploadManager.getInstance().upload(avatar, token, new BaseQiniuHandler() {
                @Override public boolean isCancelled() { return false; }
                @Override public void progress(String key, double percent) { }
                // complete stores the server's JSON answer, which the wait below looks for.
                @Override public void complete(String key, ResponseInfo info, JSONObject body) { answer[0] = body; }
            });
            pumpUntil(() -> answer[0] != null, 10000);
            assertNotNull("the upload's answer", answer[0]);
            // The answer names the stored image at result.image.src.
            String src = answer[0].getJSONObject("result").getJSONObject("image").getString("src");
            try (InputStream in = new URL(src).openStream()) {
                // The bytes fetched back must equal the uploaded file's bytes exactly.
                assertArrayEquals(Files.readAllBytes(avatar.toPath()), in.readAllBytes());
            }
        } finally {
            UserCache.getInstance().logout(app);
        }
    }

    /** Saves a sign-in answer as the app keeps it after signing in (the user with an avatar). */
    private static void signInApp(Application app, JsonObject signedIn) {
        // The whole sign-in answer (token, uid, user) is saved as the login.
        UserCache.getInstance().saveLogin(app, JsonUtils.fromJson(signedIn.toString(), UserLogin.class));
        JsonObject user = signedIn.getAsJsonObject("user");
        // The user gets an avatar object with an empty src before it is saved as the user info.
        JsonObject avatar = new JsonObject();
        avatar.addProperty("src", "");
        user.add("avatar", avatar);
        // The user is wrapped as {"user": …} to match UserInfo's JSON shape before it is saved.
        UserCache.getInstance().saveUserInfo(JsonUtils.fromJson("{\"user\":" + user + "}", UserInfo.class), true);
    }

    /**
     * The number of stored room visits; opening a listing's detail makes it grow, and
     * theSearchResultsSurviveRevisits waits for that.
     */
    private static long visits() {
        return app.database.AppInitializer.getInstance().getDaoSession().getRoomVisitDao().count();
    }

    /** Writes the saved settings, creates the Application and follows the launcher intent to the main screen. */
    private static Activity startToMain(String base, String extraPrefs) throws Exception {
        // The host's persisted storage: the app's "zuber" preferences in its data folder, written
        // before anything touches the application, so its onCreate reads them.
        Path dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("im.zuber.app-dataDir");
        // The app's "zuber" preferences file, as Android keeps it under shared_prefs in the data
        // directory.
        File prefsFile = dataDir.resolve("shared_prefs").resolve("zuber.xml").toFile();
        prefsFile.getParentFile().mkdirs();
        // The city is saved as JSON, and its quotes are escaped for the XML file below.
        String city = "{\"id\":310100,\"name\":\"上海\",\"level\":2,\"parent_id\":310000}";
        // The client URL points the app at the test server, and the agreement flag skips the terms
        // prompt. extraPrefs adds entries inside the same map element.
        Files.write(prefsFile.toPath(), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"client_url\">" + base + "</string>\n"
                + "    <string name=\"websokect_debug_url\">" + StubServer.websocketUrl() + "</string>\n"
                + "    <boolean name=\"USER_PROTOCOL_AGREE\" value=\"true\" />\n"
                + "    <string name=\"APP_USER_CITY\">" + city.replace("\"", "&quot;") + "</string>\n"
                + extraPrefs
                + "</map>\n").getBytes(StandardCharsets.UTF_8));

        // First access: Robolectric creates the Application that the manifest names.
        Application app = RuntimeEnvironment.getApplication();
        // The app's data directory must be the directory written above; otherwise the app would
        // start with empty preferences.
        assertEquals(prefsFile.getCanonicalFile(), new File(app.getDataDir(), "shared_prefs/zuber.xml").getCanonicalFile());
        assertEquals("Application class from the manifest", "im.zuber.app.ZuberApplication", app.getClass().getName());
        // The client URL must reach both AppPrefs and the API client's base URL, so every request
        // goes to the test server.
        assertEquals(base, AppPrefs.getClientUrl());
        assertEquals(base, ApiClient.getInstance().getBaseUrl());

        // The launcher intent, as the home screen resolves it from the manifest.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        System.out.println("[start] launcher: " + intent.getComponent().getClassName());

        Activity current = null;
        // At most five hops. Each hop builds the started activity from its intent and stops at the
        // main screen. If an activity finishes without starting another, intent becomes null, and
        // the assertion after the loop names the screen that was reached.
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            current = controller.get();
            System.out.println("[start] started " + cls.getName());
            if (MAIN.equals(cls.getName())) break;
            final Activity waiting = current;
            // Waits up to 30 s for the current screen to finish or to start another activity,
            // whichever comes first.
            pumpUntil(() -> waiting.isFinishing() || shadowOf(app).peekNextStartedActivity() != null, 30000);
            intent = shadowOf(app).getNextStartedActivity();
            // Started intents without a component (implicit ones) are skipped, because only a
            // named activity class can be built here.
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        assertEquals("the screen reached", MAIN, current.getClass().getName());
        return current;
    }

    /** A landlord signs in and publishes a room with a bed, through the server's own HTTP endpoints. */
    private static void publishRoomAsLandlord(String base) throws Exception {
        // With no title given, the listing uses ROOM_TITLE.
        publishRoomAsLandlord(base, ROOM_TITLE);
    }

    private static void publishRoomAsLandlord(String base, String title) throws Exception {
        // The landlord signs in again on every call with the same phone, so all listings belong to
        // one account.
        String token = signIn(base, "13900000001").get("token").getAsString();
        JsonObject room = new JsonObject();
        room.addProperty("title", title);
        room.addProperty("road", "漕溪北路");
        room.addProperty("money_label", "3200元/月");
        JsonObject created = post(base + "rooms/%25s/createroom", room, token);
        // Code 0 in the JSON answer marks success, and result.id is the new room's id, used for
        // its bed.
        assertEquals(0, created.get("code").getAsInt());
        JsonObject bed = new JsonObject();
        // The bed is saved against the room's id, and its answer's result.id names the bed.
        bed.addProperty("id", created.getAsJsonObject("result").get("id").getAsInt());
        bed.addProperty("money", "3200");
        JsonObject saved = post(base + "rooms/%25s/savebed", bed, token);
        assertEquals(0, saved.get("code").getAsInt());
        // 确认上架 (RoomSetOnlineAct): a new bed is off the shelf until then.
        JsonObject online = new JsonObject();
        online.addProperty("id", saved.getAsJsonObject("result").get("id").getAsInt());
        online.addProperty("state", 1);
        // Only after this call does the bed show in listings.
        assertEquals(0, post(base + "rooms/%25s/setbedstate", online, token).get("code").getAsInt());
    }

    /** Signs in with the code the server sent; answers the sign-in result (token, uid, user). */
    private static JsonObject signIn(String base, String phone) throws Exception {
        JsonObject captcha = new JsonObject();
        captcha.addProperty("phone", phone);
        // Asks the server to send a code to the phone; the server keeps the code, and sentCode
        // reads it back.
        post(base + "users/%25s/captcha", captcha, null);
        JsonObject login = new JsonObject();
        login.addProperty("phone", phone);
        login.addProperty("captcha", StubServer.sentCode(phone));
        return post(base + "users/oauth", login, null).getAsJsonObject("result");
    }

    /**
     * POSTs a JSON body with an optional token header and parses the answer as a JsonObject.
     * HttpURLConnection's getInputStream throws IOException on an HTTP error status, so a failed
     * call ends the test.
     */
    private static JsonObject post(String url, JsonObject body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** Runs the main looper (and what background threads post to it) until the condition holds. */
    private static void pumpUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // Each pass idles the main looper, checks the condition, then sleeps 50 ms so background
        // threads can post more work. After the timeout it idles once more and returns without
        // failing, so callers assert on their own.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false if the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Only non-blank texts are kept, trimmed, in depth-first order of the view tree.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void writeScreenshot(View root, File file) throws Exception {
        // The bitmap has the laid-out size of the root; Bitmap.createBitmap throws when the width
        // or height is 0, so the root must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fills the background first, so parts the views leave transparent come out white in
        // the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // Creates the output folder if it is missing, so the FileOutputStream can open the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + file.getAbsolutePath());
    }
}
