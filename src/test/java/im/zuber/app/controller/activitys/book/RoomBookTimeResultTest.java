/*
 * Drives RoomBookCreateActivity in two ways. The first hands onActivityResult a
 * BookTimeSelectResult, as the time screen would, for a room id that nothing here creates. The
 * second saves a bed through the API and opens the page for that bed's room with a tenancy of 3,
 * then waits for the page's bed to arrive.
 */
package im.zuber.app.controller.activitys.book;

import static org.junit.Assert.assertEquals;
import static stubserver.Ui.pumpUntil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiClient;
import im.zuber.android.api.params.bed.BedEditParamBuilderV7;
import im.zuber.android.beans.bo.BookTimeSelectResult;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * Booking a room: the time chosen on the time screen comes back and shows, also while the room
 * (and so its bed) is not loaded; the room asked for loads with its bed and the chosen tenancy.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomBookTimeResultTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void chosenTimeShowsBeforeTheRoomIsLoaded() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // Room 999 is never created on the stub server here, so the page has no bed when the
        // result comes in.
        RoomBookCreateActivity page = Robolectric.buildActivity(RoomBookCreateActivity.class,
                RoomBookCreateActivity.createIntent(app, 999, 0)).setup().get();

        BookTimeSelectResult time = new BookTimeSelectResult();
        time.startTime = "2030-01-01";
        time.endTime = "2030-03-01";
        time.months = 2;
        // As the time screen answers (BookTimeSelectActivity).
        page.onActivityResult(4110, Activity.RESULT_OK, new Intent().putExtra("RESULT_DATA", time));

        // Traced from the result: start "2030-01-01", then " 至 ", then end "2030-03-01", then
        // months 2 inside full-width brackets as "（共2）". The spaces and full-width brackets must
        // match exactly.
        assertEquals("2030-01-01 至 2030-03-01（共2）", page.rentTimeView.getText().toString());
    }

    @Test
    public void theRoomAskedForLoadsWithItsBed() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Sessions.signIn(app, "13900000081");
        BedEditParamBuilderV7 bed = new BedEditParamBuilderV7();
        bed.city = "上海"; bed.region = "徐汇区"; bed.road = "漕溪北路"; bed.money = "2800";
        // saveBed gives the room id as a string; it is parsed to long for createIntent and
        // compared as a string below.
        String roomId = ApiClient.getInstance().getTerminal().saveBed(bed).blockingFirst().result.roomId;

        RoomBookCreateActivity page = Robolectric.buildActivity(RoomBookCreateActivity.class,
                RoomBookCreateActivity.createIntent(app, Long.parseLong(roomId), 3)).setup().get();
        // bed is filled only after the room has loaded, so the test polls for it instead of
        // asserting right after setup.
        pumpUntil(() -> page.bed != null);
        assertEquals(roomId, page.bed.roomId);
        // The 3 given to createIntent has to come back as selectTenancy on the loaded bed.
        assertEquals(3, page.bed.selectTenancy);
    }
}
