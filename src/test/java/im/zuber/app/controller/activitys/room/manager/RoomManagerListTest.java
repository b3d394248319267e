/*
 * Checks my listings for the owner of a saved bed: once the list has rows, the first row's title
 * is the bed's road and the empty view is hidden. It then opens the on-shelf page for the same bed
 * id and checks the remaining points line. The bed is saved through the API client before either
 * screen is built, so both screens read it from the stub server.
 */
package im.zuber.app.controller.activitys.room.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.Ui.pumpUntil;

import android.app.Application;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiClient;
import im.zuber.android.api.params.bed.BedEditParamBuilderV7;
import im.zuber.app.R;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * My listings: the owner's list shows the published bed, not covered by the login tip;
 * putting it back on the shelf opens the on-shelf page with the points it costs and the owner has.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomManagerListTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void listShowsTheBedAndOnShelfPageItsCost() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // This account signs in with signIn, not signInWithProfile as the publish tests do.
        Sessions.signIn(app, "13900000051");
        BedEditParamBuilderV7 bed = new BedEditParamBuilderV7();
        // The road value is what the list row's title is expected to show.
        bed.city = "上海"; bed.region = "徐汇区"; bed.road = "漕溪北路"; bed.money = "2800";
        // The id is kept as a String because the on-shelf page reads its "EXTRA_DATA" extra as a
        // String.
        String bedId = "" + ApiClient.getInstance().getTerminal().saveBed(bed).blockingFirst().result.id;

        RoomManagerListActivity list = Robolectric.buildActivity(RoomManagerListActivity.class).setup().get();
        ExpandableListView rows = list.findViewById(R.id.list_view);
        // The rows are read only after the list has at least one child; reading them right after
        // setup could find none.
        pumpUntil(() -> rows.getChildCount() > 0);
        TextView title = rows.getChildAt(0).findViewById(R.id.rp_item_room_manage_child_title);
        assertEquals("漕溪北路", title.getText().toString());
        assertTrue(title.isShown());
        // The login tip view is expected to be hidden for a signed-in owner with a listing.
        assertFalse(list.findViewById(R.id.homefragemptyview).isShown());

        Intent online = new Intent(app, RoomSetOnlineAct.class).putExtra("EXTRA_DATA", bedId);
        RoomSetOnlineAct page = Robolectric.buildActivity(RoomSetOnlineAct.class, online).setup().get();
        TextView score = page.findViewById(R.id.current_score);
        // The page fills the score line later, so the test waits until it has any text before
        // comparing it.
        pumpUntil(() -> score.getText().length() > 0);
        // A new account is expected to report 0 remaining points.
        assertEquals("当前剩余积分：0", score.getText().toString());
    }


}
