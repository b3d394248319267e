/*
 * Checks that the points purchase screen fills its grid from the server. The controller is only
 * created at first, so a data observer can be attached to the screen's adapter before the screen
 * starts and loads. The test then polls until the adapter has items, checks that the observer was
 * told of the change, and checks the grid's cells.
 */
package im.zuber.app.controller.activitys.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.DataSetObserver;
import android.os.Looper;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

import account.UserCache;
import im.zuber.android.beans.dto.UserLogin;
import stubserver.Sessions;
import stubserver.StubServer;

/** Points: the wallet's 购买积分 screen lists the points packages that the server sells. */
@RunWith(RobolectricTestRunner.class)
public class IntegralBuyActivityTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void listsThePointsPackagesOnSale() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        UserLogin answer = Sessions.signIn(app, "13900000161");

        // Only create runs here, so the observer below is registered before start and resume can
        // fill the adapter.
        ActivityController<IntegralBuyActivity> controller = Robolectric.buildActivity(IntegralBuyActivity.class).create();
        IntegralBuyActivity screen = controller.get();
        // The grid redraws its cells when the adapter tells it of the new list.
        AtomicBoolean told = new AtomicBoolean();
        screen.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told.set(true);
            }
        });
        controller.start().resume().visible();
        // Polls for at most 200 rounds of idle plus 50 ms of sleep, about 10 seconds, stopping
        // once the adapter has any item.
        for (int i = 0; i < 200 && screen.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle after the adapter is filled lets the grid lay out its child cells before
        // they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(told.get());
        // The server offers three packages, so the grid holds three cells; the first must read
        // "100积分".
        assertEquals(3, screen.binding.gridView.getChildCount());
        TextView first = screen.binding.gridView.getChildAt(0).findViewById(im.zuber.app.R.id.item_integral_buy_integral);
        assertEquals("100积分", first.getText().toString());
    }
}
