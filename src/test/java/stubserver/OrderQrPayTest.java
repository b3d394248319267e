/*
 * Buys 500 points through the QR pay screen against the server replacement. The points order is
 * estimated through the app's service, and QRScanPayActivity is built for its pay order. The check
 * button is pressed once before and once after the test marks the order paid. dialogText reads and
 * dismisses each new dialog, and idle pumps the main looper between polls.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.UserCache;
import api.ApiClient;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.dto.book.OrderEstimateWraper;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.payment.QRScanPayActivity;

/**
 * QR pay of a checkout order (500 points): the pay screen shows the order's amount with
 * the channel's fee and its code; 已完成支付 says the order is unpaid until the provider's notice
 * (the test's own Wallet.markPaid), then that it is paid, its 确定 closes the screen with RESULT_OK
 * (what the checkout's request 4178 acts on), and the points statement shows the 500 bought. A transfer goes to the collection account.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderQrPayTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void anOrderPaidByQrStaysUnpaidUntilTheNotice() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        UserLogin answer = Sessions.signIn(app, "13900000162");
        OrderEstimateWraper points = ApiClient.getInstance().getVersionService()
                .estimateOrder("point", null, null, null, null, 500, null, null).blockingFirst().result;

        QRScanPayActivity screen = Robolectric.buildActivity(QRScanPayActivity.class,
                QRScanPayActivity.createIntent(app, "yzf_weixin", "yzf", points.payOrder.payOrderNo)).setup().get();
        // The amount text stays empty until the pay order's answer arrives; 48.29 is the 48 that
        // 500 points cost plus the channel's fee.
        for (int i = 0; i < 200 && screen.amountText.getText().length() == 0; i++) idle();
        assertEquals("支付 48.29元", screen.amountText.getText().toString());

        screen.findViewById(R.id.activity_qrscanpay_check).performClick();
        // Before the notice, the check answers that nothing is paid yet.
        assertEquals("你尚未付款，请检查", dialogText());
        assertTrue(Wallet.markPaid(points.payOrder.payOrderNo));
        screen.findViewById(R.id.activity_qrscanpay_check).performClick();
        assertEquals("支付成功", dialogText());
        // dialogText has already dismissed this dialog, but it is still the latest one, and
        // performClick runs its button's listener anyway; that click sets the result checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Item 0 of page 1 is the 500 points just bought.
        im.zuber.android.beans.dto.user.Bonuses bought = ApiClient.getInstance().getLoginUser().getBonuses(1).blockingFirst().result.items.get(0);
        assertEquals("+500", bought.bonusDesc);
        // The balance's shortfall is paid by transfer to the collection account (转账充值).
        assertEquals("中国工商银行", ApiClient.getInstance().getBankApi().getBankAccount().blockingFirst().result.bankTrunk);
    }

    /**
     * Remembers the dialog that was latest on entry and waits for a different one that is showing
     * and has the common content view, so an earlier text is never returned twice. It dismisses
     * the dialog it read, and it returns null after 200 rounds, which fails the caller's
     * assertEquals.
     */
    private static String dialogText() throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 200; i++) {
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d != before && d.isShowing() && d.findViewById(R.id.common_dialog_content) != null) {
                String text = ((TextView) d.findViewById(R.id.common_dialog_content)).getText().toString();
                d.dismiss();
                return text;
            }
        }
        return null;
    }

    /**
     * Runs the main looper's queue, then sleeps 50 ms so work on other threads can post.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
