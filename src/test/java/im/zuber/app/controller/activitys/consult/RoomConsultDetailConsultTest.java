/*
 * Opens RoomConsultDetailActivity for id 42 against the stub server, clicks its enter button and
 * inspects the next intent the shadow activity recorded.
 */
package im.zuber.app.controller.activitys.consult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * The consult button of a listing's consultations opens that listing, where the consultation
 * starts.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomConsultDetailConsultTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theConsultButtonOpensTheListing() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        RoomConsultDetailActivity page = Robolectric.buildActivity(RoomConsultDetailActivity.class,
                RoomConsultDetailActivity.createIntent(app, 42, false)).setup().get();

        // The intent is read straight after the click with no looper pumping, so the button must
        // start the activity on the click itself.
        page.enterButton.performClick();

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(BedDetailV2Activity.class.getName(), opened.getComponent().getClassName());
        // The id goes in as an int but must come out as the string "42", since getStringExtra
        // gives null for an extra stored under another type.
        assertEquals("42", opened.getStringExtra(BedDetailV2Activity.EXTRA_BED_ID));
    }
}
