/*
 * Checks the feedback flow for a listing end to end against the stub server. One account publishes
 * a bed through the API, and its id is kept as text. A second account reads the detail, writes a
 * note through RoomFeebBackPublish, confirms the dialog and waits until that screen finishes.
 * RoomFeedBackListAct for the same bed id must then list exactly that one note.
 */
package im.zuber.app.controller.activitys.my;

import static org.junit.Assert.assertEquals;
import static stubserver.Ui.pumpUntil;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.ApiClient;
import im.zuber.android.api.params.bed.BedEditParamBuilderV7;
import im.zuber.android.beans.dto.evaluate.Evaluate;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.app.R;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * A listing's detail: it names the address and the room's fields; a visitor writes a note
 * from the detail's 写反馈 screen, and the 房源反馈 list of that bed shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomFeedBackTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void writtenFeedbackIsListed() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // The publishing account signs in first; the second sign-in below switches to the visitor
        // before the detail is read.
        Sessions.signIn(app, "13900000041");
        BedEditParamBuilderV7 bed = new BedEditParamBuilderV7();
        bed.city = "上海"; bed.region = "徐汇区"; bed.road = "漕溪北路"; bed.money = "2800";
        bed.bedCount = 2; bed.hallCount = 1; bed.bathroomCount = 1; bed.squareMeter = "18";
        // Concatenating with an empty string turns the returned id into the text that viewUserRoom
        // and both screens' extras take.
        String bedId = "" + ApiClient.getInstance().getTerminal().saveBed(bed).blockingFirst().result.id;
        Sessions.signIn(app, "13900000042");

        // The detail names the address and the room's fields.
        ViewUserRoom detail = ApiClient.getInstance().getTerminal().viewUserRoom(bedId, 1, null).blockingFirst().result;
        assertEquals("徐汇区 漕溪北路", detail.room.getFormatAddressTitle());
        assertEquals("户型", detail.textMap.get(0).name);
        // bedCount 2, hallCount 1 and bathroomCount 1, set above, give the first field's value
        // 2室1厅1卫.
        assertEquals("2室1厅1卫", detail.textMap.get(0).value);

        Intent write = new Intent(app, RoomFeebBackPublish.class).putExtra(RoomFeebBackPublish.EXTRA_DATA, bedId);
        RoomFeebBackPublish publish = Robolectric.buildActivity(RoomFeebBackPublish.class, write).setup().get();
        ((EditText) publish.findViewById(R.id.publish_description_content)).setText("门牌号不对，在88弄");
        // The title bar's right button submits and opens a confirmation dialog; that dialog's
        // enter button sends the note.
        publish.findViewById(R.id.title_bar_btn_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        // The list is opened only after the publish screen finishes, so the submission has
        // completed before it is read.
        pumpUntil(publish::isFinishing);

        Intent read = new Intent(app, RoomFeedBackListAct.class).putExtra(RoomFeedBackListAct.EXTRA_DATA, bedId);
        RoomFeedBackListAct list = Robolectric.buildActivity(RoomFeedBackListAct.class, read).setup().get();
        // Waits until the adapter has loaded items. Counting right after setup could see zero
        // before the server's answer arrives.
        pumpUntil(() -> list.mAdapter.getCount() > 0);
        assertEquals(1, list.mAdapter.getCount());
        assertEquals("门牌号不对，在88弄", ((Evaluate) list.mAdapter.getItem(0)).content);
    }


}
