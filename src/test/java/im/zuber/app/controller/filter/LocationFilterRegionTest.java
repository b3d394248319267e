/*
 * Checks the home list's location filter: after the init request has finished, opening the region
 * tab of a new filter view lists districts, and the first one is 徐汇区. The filter view reads the
 * init data only after the request has completed.
 */
package im.zuber.app.controller.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.InitManager;
import im.zuber.android.beans.dto.init.RegionData;
import im.zuber.app.R;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * The home list's 位置 filter: after the start has fetched the init setting, its 区域 tab
 * lists the city's districts, and picking one names it on the search.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationFilterRegionTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void regionTabListsTheDistricts() throws Exception {
        Sessions.startServer();
        // A plain activity is enough here because it only supplies the Context for the filter
        // view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // blockingFirst makes sure the init data is stored before the filter view is built and
        // reads it.
        InitManager.requestInit(activity).blockingFirst();

        LocationFilterView filter = new LocationFilterView(activity);
        filter.findViewById(R.id.view_location_filter_region).performClick();
        ListView list = filter.findViewById(R.id.view_location_filter_list1);
        assertTrue(list.getAdapter().getCount() > 0);
        // The adapter's items are RegionData, and the first one is expected to be 徐汇区.
        assertEquals("徐汇区", ((RegionData) list.getAdapter().getItem(0)).name);
    }
}
