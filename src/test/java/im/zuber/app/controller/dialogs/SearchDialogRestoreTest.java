/*
 * Shows a DialogFragment under the tag "search" in a bare themed activity, recreates the activity
 * through the Robolectric controller and idles the main looper. It then checks that the new
 * fragment manager holds no fragment under that tag. The check is run for the room address dialog
 * and for the bed search dialog.
 */
package im.zuber.app.controller.dialogs;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.app.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A search dialog shown when the screen is recreated (a rotation): the screen comes back without
 * it, as what the dialog was given is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDialogRestoreTest {

    private static void assertGoneAfterRecreate(DialogFragment dialog) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        // setup takes the activity through create, start and resume, so the fragment manager can
        // commit the show.
        controller.setup();
        dialog.show(controller.get().getSupportFragmentManager(), "search");
        // The show is committed before recreate, so the dialog is among the fragments present when
        // the state is saved.
        controller.get().getSupportFragmentManager().executePendingTransactions();

        controller.recreate();
        // Idling runs whatever was posted while the new activity came up before the lookup is
        // made.
        shadowOf(Looper.getMainLooper()).idle();
        // controller.get() now returns the recreated activity, so this searches the new fragment
        // manager.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("search"));
    }

    @Test
    public void roomAddressSearchClosesWhenTheScreenIsRecreated() {
        assertGoneAfterRecreate(new IMRoomLocationSelectSearchDialog(new ArrayList<>()));
    }

    @Test
    public void bedSearchClosesWhenTheScreenIsRecreated() {
        // A list holding one empty SnapshotBed gives the dialog data that is not empty.
        assertGoneAfterRecreate(new RoomSearchDialog(null, Collections.singletonList(new SnapshotBed())));
    }
}
