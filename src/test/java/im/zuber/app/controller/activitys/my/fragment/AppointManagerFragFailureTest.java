/*
 * A shared helper creates a bed as one user, makes an appointment on it as another, opens
 * AppointmentManagerListActivity and returns its first fragment once that fragment's list shows a
 * row. Each test passes its own pair of phone numbers and then stops the stub server. One test
 * asks for a further page and checks that the row stays and the empty text does not appear. The
 * other taps the contact button of the first row and checks that the progress dialog is open at
 * once and is closed by the time a toast appears.
 */
package im.zuber.app.controller.activitys.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.Ui.pumpUntil;

import android.app.Application;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import im.zuber.android.api.params.bed.BedAppointParamBuilder;
import im.zuber.android.api.params.bed.BedEditParamBuilderV7;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.appointment.AppointmentManagerListActivity;
import stubserver.Sessions;
import stubserver.StubServer;
import stubserver.Ui;

/**
 * The pending appointments tab when a request fails: a failed further page keeps the appointments
 * shown, and a failed contact closes its progress dialog and says why.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointManagerFragFailureTest {

    @AfterClass
    public static void stopServer() {
        // Also stopping here covers a test that fails before its own stop call.
        StubServer.stop();
    }

    /** Opens the pending tab of a tenant with one pending appointment and waits for its row. */
    private static AppointManagerFrag pendingTab(String owner, String tenant) throws Exception {
        // Each call starts the server and signs in afresh; the two tests use different numbers so
        // their accounts and appointments don't mix.
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Sessions.signIn(app, owner);
        BedEditParamBuilderV7 bed = new BedEditParamBuilderV7();
        bed.city = "上海"; bed.region = "徐汇区"; bed.road = "漕溪北路"; bed.money = "2800";
        BedAppointParamBuilder ask = new BedAppointParamBuilder();
        ask.bedId = Integer.parseInt("" + ApiClient.getInstance().getTerminal().saveBed(bed).blockingFirst().result.id);
        Sessions.signIn(app, tenant);
        ApiClient.getInstance().appoint().createAppoint(ask).blockingFirst();

        AppointmentManagerListActivity page = Robolectric.buildActivity(AppointmentManagerListActivity.class).setup().get();
        // The pending tab is taken to be index 0 of fragments; the cast fails if another fragment
        // type sits there.
        AppointManagerFrag tab = (AppointManagerFrag) page.fragments.get(0);
        // listView is null until the fragment's view exists, so the null check has to come before
        // getCount.
        pumpUntil(() -> tab.listView != null && tab.listView.getCount() > 0);
        return tab;
    }

    @Test
    public void aFailedLoadMoreKeepsTheLoadedAppointments() throws Exception {
        AppointManagerFrag tab = pendingTab("13900000181", "13900000182");
        // The server stops only after the first page is on screen, so just the next request fails.
        StubServer.stop();
        tab.onLoadMore(tab.refreshLayout);
        pumpUntil(() -> ShadowToast.showedToast("连接服务器失败"));

        assertEquals(1, tab.listView.getCount());
        assertFalse(Ui.shows(tab.getView(), "暂无数据"));
    }

    @Test
    public void aFailedContactClosesItsProgressAndSaysWhy() throws Exception {
        AppointManagerFrag tab = pendingTab("13900000183", "13900000184");
        StubServer.stop();
        // The row for position 0 is built afresh through the adapter, so the click does not depend
        // on the list having laid out its children.
        tab.listView.getAdapter().getView(0, null, tab.listView).findViewById(R.id.appoint_contact_btn).performClick();
        // Checking right after the tap proves the progress dialog is shown, so the later check is
        // only about closing it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Any toast ends the wait; below its text is only required to be non-empty.
        pumpUntil(() -> ShadowToast.getLatestToast() != null);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }
}
