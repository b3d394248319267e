/*
 * Checks that ZuberActivity's event handler changes the account dialog's text when a later account
 * event of another code arrives. A stub server is started, and AboutActivity serves as a concrete
 * ZuberActivity. Events 4137 and 4138 are sent in that order, and the open dialog's view must show
 * the second text.
 */
package im.zuber.app.controller;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.event.message.MessageEvent;
import im.zuber.app.controller.activitys.my.AboutActivity;
import stubserver.Sessions;
import stubserver.StubServer;
import stubserver.Ui;

/** Account events on any screen: a later event of another kind shows its own message. */
@RunWith(RobolectricTestRunner.class)
public class ZuberActivityTest {

    @AfterClass
    public static void stopServer() {
        // Stops the shared stub server once, after every test in the class.
        StubServer.stop();
    }

    @Test
    public void laterAccountEventShowsItsOwnMessage() throws Exception {
        Sessions.startServer();
        ZuberActivity page = Robolectric.buildActivity(AboutActivity.class).setup().get();
        page.handleEvent(new MessageEvent<>(4137, "请先绑定手机号"));
        page.handleEvent(new MessageEvent<>(4138, "账号已在其他设备登录"));
        assertTrue(page.dialog.isShowing());
        assertTrue(Ui.shows(page.dialog.getWindow().getDecorView(), "账号已在其他设备登录"));
    }
}
