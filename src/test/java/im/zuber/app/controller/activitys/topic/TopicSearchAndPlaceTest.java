/*
 * Covers two topic paths. A created topic must be found by the topic search, and a place picker on
 * a device with a known GPS fix must list exactly that fix as its one place. Another test records
 * the request that asks for a topic's contact and checks that the request names the topic. The
 * user's city is saved before sign-in, and all server work goes through the API client against the
 * stub server.
 */
package im.zuber.app.controller.activitys.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.Ui.pump;
import static stubserver.Ui.shows;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import api.ApiClient;
import api.service.TopicApi;
import app.config5.AppPrefs;
import im.zuber.android.api.params.topic.TopicParamBuilder;
import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * Topics: a published topic is found by the topic search, and a topic's place picker, with the
 * device located, lists the places near it. Asking a topic's contact names the topic by topic_id.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicSearchAndPlaceTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void searchFindsTopicAndPickerListsNearbyPlaces() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // The user's city is stored in the app's preferences before the topic is created and
        // searched.
        AppPrefs.saveUserCity(new Area(310100L, "上海", 2, 310000L, null));
        Sessions.signInWithProfile(app, "13900000072");
        TopicParamBuilder topic = new TopicParamBuilder();
        topic.setContent("徐家汇附近求室友");
        // blockingFirst makes sure the topic exists on the server before the search screen is
        // opened.
        ApiClient.getInstance().getAdService().createTopic(topic).blockingFirst();

        TopicSearchActivity search = Robolectric.buildActivity(TopicSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("徐家汇");
        // Typing fills the search box and clicking the button starts the search; pump then lets
        // the result reach the list before it is checked.
        search.findViewById(R.id.btn_search).performClick();
        pump();
        assertTrue(shows(search.findViewById(R.id.list_view), "徐家汇附近求室友"));

        // The picker can use location only with the permission granted, GPS enabled and a
        // last-known fix in place, so all three are set before it is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.1955);
        fix.setLongitude(121.4374);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        SearchLocationByTextAct picker = Robolectric.buildActivity(SearchLocationByTextAct.class).setup().get();
        // The same fix is also delivered to any listener the picker registered during setup.
        shadowOf(manager).simulateLocation(fix);
        pump();
        ListView places = picker.findViewById(R.id.swipe_hide_keyboard_list_view);
        // With no place data besides the fix, the list holds a single entry.
        assertEquals(1, places.getAdapter().getCount());
        // The entry shows the fix with six decimal places: 31.1955 becomes 31.195500 and 121.4374
        // becomes 121.437400.
        assertTrue(shows(places, "31.195500, 121.437400"));
    }

    @Test
    public void askContactNamesTheTopic() throws Exception {
        Sessions.startServer();
        Sessions.signInWithProfile(RuntimeEnvironment.getApplication(), "13900000073");
        TopicParamBuilder create = new TopicParamBuilder();
        create.setContent("漕河泾附近转租");
        create.setContact("wx-caohejing");
        // The created topic's id is a String, and it is passed as such to the contact query.
        String id = ApiClient.getInstance().getAdService().createTopic(create).blockingFirst().result.id;

        // The app's client and services, with the request as it goes out to the server recorded.
        List<HttpUrl> sent = new ArrayList<>();
        // A network interceptor sees each request as it is sent; this one records the URL and
        // passes the request on unchanged.
        OkHttpClient client = ApiClient.getInstance().getHttpClient().newBuilder().addNetworkInterceptor(chain -> {
            sent.add(chain.request().url());
            return chain.proceed(chain.request());
        }).build();
        // The Retrofit copy keeps the app's base URL and converters but uses the recording client,
        // so TopicApi calls are captured.
        TopicApi topics = ApiClient.getInstance().getRetrofit().newBuilder().client(client).build().create(TopicApi.class);
        assertEquals("wx-caohejing", topics.getAskContact(id).blockingFirst().result);
        // The first recorded request must carry the topic's id in its topic_id query parameter.
        assertEquals(id, sent.get(0).queryParameter("topic_id"));
    }



}
