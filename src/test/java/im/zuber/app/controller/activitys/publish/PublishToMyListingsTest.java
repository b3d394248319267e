/*
 * Drives the listing flow end to end against the stub server: it saves a bed through the app's API
 * client, opens the on-shelf screen for that bed id, then opens my listings and checks that the
 * room's price shows. It also drives the publish form directly, checking the chosen bed type's
 * label contrast and where the area unit sits, and feeds the form a picked video result with one
 * file that exists and one that does not. Each test starts the server and signs in its own account
 * first, and the class stops the server once after all tests.
 */
package im.zuber.app.controller.activitys.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.Ui.pump;
import static stubserver.Ui.shows;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import java.io.File;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import api.ApiClient;
import im.zuber.android.api.params.bed.BedEditParamBuilderV7;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.room.manager.RoomManagerListActivity;
import im.zuber.app.controller.activitys.room.manager.RoomSetOnlineAct;
import im.zuber.app.controller.widget.publish.RoomAttrEditView;
import im.zuber.app.controller.widget.publish.RoomAttrRadioView;
import im.zuber.common.cloudup.model.MediaFile;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * Publish, after the form (PublishCreate2Activity) saved its bed: the on-shelf screen it starts
 * shows the cost of putting that bed on the shelf, and my listings then show the room. On the
 * form, the chosen 房源类型 reads on its white row, and a number row shows its value once, with
 * the unit line over the input's own digits.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishToMyListingsTest {

    /**
     * Runs once after every test in the class, so the server that each test started stays up
     * across tests and is shut down only at the end.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void savedBedGoesOnShelfAndShowsInMyListings() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Sessions.signInWithProfile(app, "13900000071");
        // Only city, road, street and money are filled; the money value 3000 is what the listings
        // check later looks for as "3000元/月".
        BedEditParamBuilderV7 form = new BedEditParamBuilderV7(new Bed());
        form.city = "上海";
        form.road = "漕溪北路";
        form.street = "88弄";
        form.money = "3000";
        // blockingFirst waits for the save to answer, so the bed exists on the server and has an
        // id before any screen asks for it.
        Bed bed = ApiClient.getInstance().getTerminal().saveBed(form).blockingFirst().result;

        // The on-shelf screen takes the bed id as a String extra under "EXTRA_DATA", which is why
        // the numeric id is joined to an empty string.
        Activity online = Robolectric.buildActivity(RoomSetOnlineAct.class,
                new Intent(app, RoomSetOnlineAct.class).putExtra("EXTRA_DATA", "" + bed.id)).setup().get();
        pump();
        // For this freshly signed-in account the cost line is expected to read 0 points.
        assertEquals("本次上架消耗积分：0", ((TextView) online.findViewById(R.id.current_cost)).getText().toString());

        Activity mine = Robolectric.buildActivity(RoomManagerListActivity.class).setup().get();
        pump();
        // The empty view must be hidden, and the row with the saved bed's monthly price must be
        // visible in the window.
        assertFalse(mine.findViewById(R.id.homefragemptyview).isShown());
        assertTrue(shows(mine.getWindow().getDecorView(), "3000元/月"));
    }

    @Test
    public void formShowsTheChosenTypeAndEachValueOnce() throws Exception {
        Sessions.startServer();
        Sessions.signInWithProfile(RuntimeEnvironment.getApplication(), "13900000075");
        Activity form = Robolectric.buildActivity(PublishCreate2Activity.class).setup().get();
        RoomAttrRadioView type = form.findViewById(R.id.publish_room_attr_bed_style);
        // Setting the radio value "2" must check the button whose label is 双人床; the checked button
        // is then found through the group's checked id.
        type.setRadioValue("2");
        TextView chosen = type.radioGroup.findViewById(type.radioGroup.getCheckedRadioButtonId());
        assertEquals("双人床", chosen.getText().toString());
        // The contrast ratio runs from 1 to 21; a ratio above 2.0 against white means the chosen
        // label does not fade into its white row.
        assertTrue(ColorUtils.calculateContrast(chosen.getCurrentTextColor(), Color.WHITE) > 2.0);

        RoomAttrEditView area = form.findViewById(R.id.publish_room_attr_square_meter);
        area.setEditTextValue("18");
        // Idling the main looper runs the updates the edit view posted, so the unit line already
        // reads "18㎡" when it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("18㎡", area.unitText.getText().toString());
        int[] input = new int[2];
        int[] unit = new int[2];
        area.editText.getLocationInWindow(input);
        area.unitText.getLocationInWindow(unit);
        // The digits are taken to end at the input's right padding edge. For example, an input at
        // x=100 that is 300 wide with 20 of right padding gives digitsRight 380, and if "18"
        // measures 30 then digitsLeft is 350.
        int digitsRight = input[0] + area.editText.getWidth() - area.editText.getTotalPaddingRight();
        int digitsLeft = digitsRight - (int) area.editText.getPaint().measureText("18");
        // The unit line must start at or before the digits' left edge and end at or after their
        // right edge, so it spans the typed number.
        assertTrue("unit line " + unit[0] + " over digits from " + digitsLeft,
                unit[0] <= digitsLeft && unit[0] + area.unitText.getWidth() >= digitsRight);
    }

    @Test
    public void pickedVideoThatIsGoneIsNotAdded() throws Exception {
        Sessions.startServer();
        Sessions.signInWithProfile(RuntimeEnvironment.getApplication(), "13900000076");
        PublishCreate2Activity form = Robolectric.buildActivity(PublishCreate2Activity.class).setup().get();
        // A real temporary file stands for the picked video; deleteOnExit removes it when the JVM
        // ends.
        File video = File.createTempFile("room", ".mp4");
        video.deleteOnExit();
        ClipData picked = ClipData.newRawUri("videos", Uri.fromFile(video));
        // The second item names gone.mp4 in the same directory, a file that is never created, so
        // the pick holds one present file and one missing file.
        picked.addItem(new ClipData.Item(Uri.fromFile(new File(video.getParent(), "gone.mp4"))));
        Intent result = new Intent();
        result.setClipData(picked);
        // The result is handed straight to the form under request code 4102; the assertions that
        // follow rely on the form sending it to its video view.
        form.onActivityResult(4102, Activity.RESULT_OK, result);
        pump();
        List<MediaFile> added = form.binding.videoView.getUploadLayout().getMediaFiles();
        // Only the file that exists is expected in the upload layout, and it keeps its original
        // local path.
        assertEquals(1, added.size());
        assertEquals(video.getPath(), added.get(0).localFilePath);
    }



}
