/*
 * Builds ShareDialog on a bare AppCompatActivity with listings parsed from JSON, presses its
 * buttons, and checks the clipboard or the started activity. The second test puts a session into
 * the shared UserCache and clears it in finally, so the session cannot reach other tests.
 */
package ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import account.UserCache;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.android.beans.dto.sale.ViewUserSale;
import im.zuber.app.controller.activitys.commons.UserOrRoomAccuseAct;
import im.zuber.app.R;
import json.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The share sheet of a listing: "copy link" puts the room's share link from the server's answer on
 * the clipboard and closes the sheet; a room without share data gets no sheet. Report, offered on
 * another's listing, opens the report screen with the listing's id.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    /**
     * A room with share data and is_myself false; copy must take the url field, not the other
     * links.
     */
    private static final String ROOM = "{\"room\":{\"share\":{\"url\":\"http://127.0.0.1/r/7\","
            + "\"weixin\":\"http://127.0.0.1/w/7\",\"weibo\":\"http://127.0.0.1/b/7\",\"title\":\"Room 7\"}},"
            + "\"is_myself\":false}";

    @Test
    public void copyPutsTheShareLinkOnTheClipboard() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, which runs onCreate; AppCompatActivity refuses to start
        // without an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();

        ViewUserRoom viewUserRoom = JsonUtils.fromJson(ROOM, ViewUserRoom.class);
        ShareDialog dialog = ShareDialog.createRoom(activity, viewUserRoom, null);
        assertNotNull(dialog);
        dialog.findViewById(R.id.dialog_share_copy).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item holds the room's share url, and the click also dismisses the
        // sheet.
        assertEquals("http://127.0.0.1/r/7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());

        // With its share data removed, the same room makes createRoom return null, so callers must
        // expect no sheet.
        viewUserRoom.room.share = null;
        assertNull(ShareDialog.createRoom(activity, viewUserRoom, null));
    }

    @Test
    public void reportOpensTheReportScreenWithTheListing() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // Signs in as user 5 and stores that user's profile. The sale parsed below is marked as
        // not the user's own (is_myself false).
        UserCache.getInstance().saveLogin(activity, JsonUtils.fromJson("{\"token\":\"t5\",\"uid\":\"5\"}", UserLogin.class));
        UserCache.getInstance().saveUserInfo(JsonUtils.fromJson("{\"user\":{\"id\":\"5\"}}", UserInfo.class), false);
        try {
            ViewUserSale sale = JsonUtils.fromJson("{\"sale\":{\"id\":\"9\",\"share\":{\"url\":\"http://127.0.0.1/s/9\"}},"
                    + "\"is_myself\":false}", ViewUserSale.class);
            ShareDialog dialog = ShareDialog.createSale(activity, sale, null);
            // As the sale detail page sets the sheet up.
            dialog.hideCopyView();
            dialog.showAccuseButton();
            dialog.show();
            View report = dialog.findViewById(R.id.dialog_share_accuse);
            assertTrue("report shows", report.isShown());
            // Showing report leaves the share entries visible.
            assertTrue("the share entries stay", dialog.findViewById(R.id.dialog_share_weixin).isShown());
            report.performClick();

            // The report click starts UserOrRoomAccuseAct with the sale's id, 9, in the
            // accuseObject extra.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(UserOrRoomAccuseAct.class.getName(), started.getComponent().getClassName());
            assertEquals("9", started.getStringExtra("accuseObject"));
        } finally {
            // UserCache.getInstance serves every test in the process, so the login is removed even
            // when an assert fails.
            UserCache.getInstance().logout(activity);
        }
    }
}
