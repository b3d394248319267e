/*
 * Shows TimeSelectDialog in a bare themed activity, once with rent options on and once with the
 * defaults. It idles the main looper and compares the date selected on the wheel view with today's
 * date from CalendarDate, both as date strings.
 */
package im.zuber.common.dialog.time;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.CalendarDate;
import im.zuber.app.R;

/**
 * A date picker shown without an initial date opens on today, with or without the rent row.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSelectDialogStartTest {

    /**
     * Builds a fresh activity per test, themed with AppTheme before setup so the dialog gets an
     * AppCompat context.
     */
    private AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void opensOnTodayWithRentOptions() {
        // setShowRentOptions returns the dialog itself, so the call chains straight onto the
        // constructor.
        TimeSelectDialog dialog = new TimeSelectDialog(activity()).setShowRentOptions(true);
        dialog.show();
        // Idling lets work posted during show run before the wheel is read.
        shadowOf(Looper.getMainLooper()).idle();
        TimeSelectWheelView wheel = dialog.findViewById(R.id.time_select_wheel_view);
        // Comparing date strings leaves out the time of day, so the values can differ only if the
        // run crosses midnight between the two reads.
        assertEquals(CalendarDate.now().toDateString(), wheel.getSelectedTime().toDateString());
    }

    @Test
    public void opensOnTodayWithoutRentOptions() {
        // No setShowRentOptions call here; the dialog's own default is used.
        TimeSelectDialog dialog = new TimeSelectDialog(activity());
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        TimeSelectWheelView wheel = dialog.findViewById(R.id.time_select_wheel_view);
        assertEquals(CalendarDate.now().toDateString(), wheel.getSelectedTime().toDateString());
    }
}
