/*
 * Through the stub server, creates a bed as one user, then as a second user makes an appointment
 * on it and cancels it. It opens AppointmentOtherListActivity and waits for a row, then stops the
 * server and asks for a further page. Once the connection failure toast appears, it checks that
 * the row is still there and the empty text is not shown.
 */
package im.zuber.app.controller.activitys.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static stubserver.Ui.pumpUntil;

import android.app.Application;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import im.zuber.android.api.params.appointment.AppointCancelParamBuilder;
import im.zuber.android.api.params.bed.BedAppointParamBuilder;
import im.zuber.android.api.params.bed.BedEditParamBuilderV7;
import stubserver.Sessions;
import stubserver.StubServer;
import stubserver.Ui;

/**
 * The cancelled appointments list keeps the appointments it shows when loading a further page
 * fails.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentOtherListFailureTest {

    @AfterClass
    public static void stopServer() {
        // Stopping here as well covers a test that fails before it stops the server itself, so no
        // server is left running.
        StubServer.stop();
    }

    @Test
    public void aFailedLoadMoreKeepsTheLoadedAppointments() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // The first account owns the bed; the appointment is made and cancelled from the second
        // account.
        Sessions.signIn(app, "13900000411");
        BedEditParamBuilderV7 bed = new BedEditParamBuilderV7();
        bed.city = "上海"; bed.region = "徐汇区"; bed.road = "漕溪北路"; bed.money = "2800";
        // Joining the id with "" turns it into text whatever type result.id has, and it is then
        // parsed because bedId takes an int.
        int bedId = Integer.parseInt("" + ApiClient.getInstance().getTerminal().saveBed(bed).blockingFirst().result.id);
        Sessions.signIn(app, "13900000412");
        BedAppointParamBuilder ask = new BedAppointParamBuilder();
        ask.bedId = bedId;
        AppointCancelParamBuilder cancel = new AppointCancelParamBuilder();
        // cancel.id is a string, so the appointment id is turned into text the same way.
        cancel.id = "" + ApiClient.getInstance().appoint().createAppoint(ask).blockingFirst().result.id;
        cancel.reason = "时间不合适";
        ApiClient.getInstance().appoint().cancel(cancel).blockingFirst();

        AppointmentOtherListActivity list = Robolectric.buildActivity(AppointmentOtherListActivity.class).setup().get();
        pumpUntil(() -> list.adapter.getCount() > 0);
        // The server is stopped only after the first page has arrived, so the next request is the
        // one that fails.
        StubServer.stop();
        list.onLoadMore(list.refreshLayout);
        // Waiting for this toast means the failure has been handled before the list is checked.
        pumpUntil(() -> ShadowToast.showedToast("连接服务器失败"));

        // Exactly one appointment was created, so the count must still be one.
        assertEquals(1, list.adapter.getCount());
        assertFalse(Ui.shows(list.getWindow().getDecorView(), "暂无数据"));
    }
}
