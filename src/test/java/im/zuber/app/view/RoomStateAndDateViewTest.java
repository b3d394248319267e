/*
 * Checks that RoomStateAndDateView binds a viewed room whose refresh time is the text "刚刚刷新"
 * without failing and puts that text in its time label.
 */
package im.zuber.app.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import im.zuber.android.beans.dto.room.Room;

/**
 * A room row's refresh time: a room the user has viewed, refreshed just now, shows its time (in
 * the faded colour) instead of crashing the list.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomStateAndDateViewTest {

    @Test
    public void viewedRoomRefreshedJustNowShowsItsTime() {
        Room room = new Room();
        room.viewed = true;
        // The formatted text is set directly, so the label must show it exactly as given.
        room.formatLastModifyTime = "刚刚刷新";
        RoomStateAndDateView view = new RoomStateAndDateView(RuntimeEnvironment.getApplication());
        view.bind(room.viewed, room, false);
        assertEquals("刚刚刷新", view.timeLabel.getText().toString());
    }
}
