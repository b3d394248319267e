/*
 * Three Robolectric tests of FilterChain. The first adds two filters with the models "bed/" and
 * "chatbed/" and logs each match with its relative path into matched. The other two use the real
 * house and contract handlers and check the started activity's extra or the latest toast. The stub
 * server started in the third test is stopped once after all tests.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.route.ContractDetailRouteHandler;
import app.route.HouseRouteHandler;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * The app-link rule the route handlers rest on: a link matches a handler when it starts with one of
 * the known base URLs plus the handler's model, the first matching handler in chain order wins, and
 * the handler sees the rest of the link as its relative path.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterChainTest {

    /**
     * Static, because onMatched has no other way to report; it is cleared at the start of the test
     * that reads it.
     */
    private static final List<String> matched = new ArrayList<>();

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @FilterModel("bed/")
    public static class BedFilter extends BaseFilter {
        public BedFilter(Context context) {
            super(context);
        }

        @Override
        public void onMatched() {
            matched.add("bed:" + getRelativePath());
        }
    }

    @FilterModel(value = "chatbed/", placeHolder = "去聊天 >")
    public static class ChatBedFilter extends BaseFilter {
        public ChatBedFilter(Context context) {
            super(context);
        }

        @Override
        public void onMatched() {
            matched.add("chatbed:" + getRelativePath());
        }
    }

    @Test
    public void linkGoesToTheFirstHandlerWhoseBaseAndModelPrefixIt() {
        Context context = RuntimeEnvironment.getApplication();
        matched.clear();
        FilterChain chain = new FilterChain();
        chain.add(new BedFilter(context));
        chain.add(new ChatBedFilter(context));

        // The query stays in the relative path, as the "bed:123?biz=true" check below shows.
        assertTrue(chain.execute(Uri.parse("rental://bed/123?biz=true")));
        // "chatbed/77" does not start with "bed/", so BedFilter passes and ChatBedFilter gets
        // "77".
        assertTrue(chain.execute(Uri.parse("https://mobile.rental.example/chatbed/77")));
        // No base URL matches this host, so execute returns false and matched keeps its two
        // entries.
        assertFalse(chain.execute(Uri.parse("https://elsewhere.example/bed/1")));
        assertEquals(2, matched.size());
        assertEquals("bed:123?biz=true", matched.get(0));
        assertEquals("chatbed:77", matched.get(1));

        assertTrue(chain.checkIsRentalUrl("http://www.rental.example/bed/5"));
        // The placeholder comes from the matching filter's annotation; a link that no filter
        // matches gives null.
        assertEquals("去聊天 >", chain.getPlaceHolder("rental://chatbed/1"));
        assertNull(chain.getPlaceHolder("rental://unknown/1"));
    }

    @Test
    public void houseLinkWithAQueryOpensTheBedItNames() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterChain chain = new FilterChain();
        chain.add(new HouseRouteHandler(activity));

        assertTrue(chain.execute(Uri.parse("https://mobile.rental.example/house/123?biz=true")));
        // The id from the path, without its query, arrives as the bed_id extra.
        assertEquals("123", shadowOf(activity).getNextStartedActivity().getStringExtra("bed_id"));
    }

    @Test
    public void contractLinkWithoutAnIdShowsAnError() throws Exception {
        Sessions.startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterChain chain = new FilterChain();
        chain.add(new ContractDetailRouteHandler(activity));

        // The path ends right after the model, which leaves an empty contract id.
        assertTrue(chain.execute(Uri.parse("rental://app/contract_detail/")));
        assertEquals("合同编号无效", ShadowToast.getTextOfLatestToast());
    }
}
