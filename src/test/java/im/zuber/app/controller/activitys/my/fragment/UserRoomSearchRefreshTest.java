/*
 * Hosts UserRoomFrag in a bare AppCompatActivity and signs in. It saves a bed at a rent of 2800
 * and sets its state, then waits for the fragment to list that bed. It then calls
 * refreshWithSearch for the same uid with a minimum of 5000 and waits for the list to empty.
 */
package im.zuber.app.controller.activitys.my.fragment;

import static org.junit.Assert.assertEquals;
import static stubserver.Ui.pumpUntil;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import api.ApiClient;
import im.zuber.android.api.params.bed.BedEditParamBuilderV7;
import im.zuber.android.api.params.bed.BedStateParamBuilder;
import im.zuber.android.beans.bo.SearchCondition;
import im.zuber.app.R;
import im.zuber.app.common.SearchResult;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * A user's rooms on their homepage: searching that user's rooms again with a new rent range
 * asks the server again and lists only what the new range matches.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRoomSearchRefreshTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void aNewSearchForTheSameUserIsAskedAgain() throws Exception {
        Sessions.startServer();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompat views need an AppCompat theme when the
        // activity is created.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // The signed-in user's uid is kept so the fragment asks for this user's rooms.
        String uid = Sessions.signIn(activity, "13900000071").uid;
        BedEditParamBuilderV7 bed = new BedEditParamBuilderV7();
        bed.city = "上海"; bed.region = "徐汇区"; bed.road = "漕溪北路"; bed.money = "2800";
        BedStateParamBuilder online = new BedStateParamBuilder();
        online.id = ApiClient.getInstance().getTerminal().saveBed(bed).blockingFirst().result.id;
        online.state = 1;
        ApiClient.getInstance().getTerminal().setBedState(online).blockingFirst();

        UserRoomFrag frag = UserRoomFrag.newInstance(uid, new SearchResult(), new SearchCondition());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        pumpUntil(() -> frag.adapter.getCount() > 0);
        // Exactly one bed was saved, so the first load must list one.
        assertEquals(1, frag.adapter.getCount());

        SearchCondition dearer = new SearchCondition();
        // 5000 is above the saved rent of 2800, so a search that honours the new minimum matches
        // nothing.
        dearer.min = 5000L;
        frag.refreshWithSearch(dearer, new SearchResult(), uid);
        // The count falling to zero shows that the new range was sent, since the earlier result
        // still held the bed.
        pumpUntil(() -> frag.adapter.getCount() == 0);
        assertEquals(0, frag.adapter.getCount());
    }
}
