/*
 * Walks the wallet through the app's service interfaces in one test, where each step relies on the
 * balance the step before left. A 100 recharge is paid by the test's notice, then a points order
 * is estimated, a bank card added and 49.5 deposited. The statements and their detail screen are
 * checked next, and the points are paid from the balance last.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import api.ApiClient;
import api.service.PaymentApi;
import api.service.WalletApi;
import im.zuber.android.api.params.book.BookPayParamBuilder;
import im.zuber.android.api.params.wallet.BankCardParamBuilder;
import im.zuber.android.api.params.wallet.BankYizhifuParamBuilder;
import im.zuber.android.api.params.wallet.DepositParamBuilder;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.dto.bank.BankCard;
import im.zuber.android.beans.dto.bank.BankCheck;
import im.zuber.android.beans.dto.bank.DepositDetail;
import im.zuber.android.beans.dto.bank.QRScanPayRechargeResult;
import im.zuber.android.beans.dto.bank.Rechargeestimate;
import im.zuber.android.beans.dto.book.OrderEstimateWraper;
import im.zuber.app.controller.activitys.wallet.PaymentDetailsActivity;

/**
 * The wallet against the server replacement through the app's own services: a recharge and a
 * points order stay unpaid until the test's own payment notice; a deposit to the bank card takes
 * the amount and the fee from the balance and records a "-" statement, which the payment detail
 * screen prints with its sign; an amount over the balance is refused. Paid by 余额支付, the points
 * order takes its price from the balance and adds the points; one over the balance answers 余额不足.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void rechargeStaysUnpaidDepositDeductsTheBalanceAndRecordsAStatement() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Sessions.signIn(app, "13900000041");
        WalletApi wallet = ApiClient.getInstance().getLoginUser();

        // The first recharge method charges 100.6 for 100, so its fee comes on top of the amount.
        List<Rechargeestimate> methods = wallet.estimateRecharge(100).blockingFirst().result;
        assertEquals("yzf_weixin", methods.get(0).type);
        assertEquals(100.6, methods.get(0).totalAmount, 0.001);
        BankYizhifuParamBuilder qr = new BankYizhifuParamBuilder();
        qr.amount = "100";
        qr.channel = methods.get(0).channel;
        QRScanPayRechargeResult recharge = wallet.rechargeByYizhifu(qr).blockingFirst().result;
        assertNotNull(recharge.data.qr);
        assertEquals("30", wallet.getBankSetting().blockingFirst().result.yzfPayTimeout);
        // Before the notice the order is unpaid (status 0), and the balance is still 0.
        assertEquals(0, wallet.checkRecharge(recharge.order.id).blockingFirst().result.order.paymentStatus);
        assertEquals(0, wallet.getWallet().blockingFirst().result.walletBalance, 0);
        assertTrue(Wallet.markPaid(recharge.order.orderNo));
        // After Wallet.markPaid, the check returns the credited balance of 100.
        assertEquals(100, wallet.checkRecharge(recharge.order.id).blockingFirst().result.wallet.walletBalance, 0);

        OrderEstimateWraper points = ApiClient.getInstance().getVersionService()
                .estimateOrder("point", null, null, null, null, 500, null, null).blockingFirst().result;
        // 500 points cost 48. Estimating the same order again returns the same pay order number
        // rather than a new one.
        assertEquals(48, points.payOrder.paymentAmount, 0);
        assertEquals(4, points.estimate.size());
        assertEquals(points.payOrder.payOrderNo, ApiClient.getInstance().getVersionService()
                .estimateOrder("point", null, null, null, null, 500, null, null).blockingFirst().result.payOrder.payOrderNo);

        BankCardParamBuilder card = new BankCardParamBuilder();
        // Entry 5 of the bank name list is the bank asserted below. A card number of 8 digits is
        // refused with code 200303; the 16-digit one is saved and read back as the default card.
        card.bankName = wallet.getBankNames().blockingFirst().result.get(5);
        card.cardNumber = "62258802";
        assertEquals(200303, wallet.addBankCard(card).blockingFirst().code);
        card.cardNumber = "6225880212345678";
        wallet.addBankCard(card).blockingFirst();
        BankCard saved = wallet.getDefaultBankCard().blockingFirst().result;
        assertEquals("招商银行", saved.bankName);

        DepositParamBuilder deposit = new DepositParamBuilder();
        deposit.bankCardId = saved.id;
        deposit.amount = 49.5;
        // The deposit's status is 0. The balance drops from 100 to 48.5, so 51.5 left it: the 49.5
        // asked for plus a fee of 2.
        DepositDetail detail = wallet.deposit(deposit).blockingFirst().result;
        assertEquals(0, detail.status);
        assertEquals(48.5, wallet.getDepositInfo().blockingFirst().result.walletBalance, 0);
        // The profile's balance is compared as a whole number, 48, against the wallet's 48.5.
        assertEquals(48, ApiClient.getInstance().getUserApi().getUserInfo().blockingFirst().result.user.walletBalance);
        // The same 49.5 again is more than the 48.5 left, so it answers code 400, and only the
        // first deposit is listed.
        assertEquals(400, wallet.deposit(deposit).blockingFirst().code);
        assertEquals(1, wallet.getDepositList(null).blockingFirst().result.items.size());

        PageResult<BankCheck> statements = wallet.getBankCheckList(null).blockingFirst().result;
        // Two statements: item 0 is the later deposit, going out ("-"), and item 1 is the
        // recharge, coming in ("+").
        assertEquals(2, statements.items.size());
        BankCheck out = statements.items.get(0);
        assertEquals("-", out.moneyFlow);
        assertEquals("+", statements.items.get(1).moneyFlow);
        PaymentDetailsActivity screen = Robolectric.buildActivity(PaymentDetailsActivity.class,
                PaymentDetailsActivity.buildTradeNumberIntent(app, out.withdrawOrderSn)).setup().get();
        for (int i = 0; i < 200 && screen.bankCheck == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The screen prints the sign and two decimals: -(49.5 + 2) gives -51.50.
        assertEquals("-51.50", screen.amountView.getText().toString());

        // 余额支付 pays the 500 points from the 48.5 left; the 1000 points' 90 is more than remains.
        PaymentApi pays = ApiClient.getInstance().getVersionService();
        assertTrue(pays.bookPay(new BookPayParamBuilder(points.payOrder.payOrderNo, "balance")).blockingFirst().result.payment);
        // 48.5 minus the 48 price leaves 0.5, and the profile's points become 500.
        assertEquals(0.5, wallet.getWallet().blockingFirst().result.walletBalance, 0.001);
        assertEquals(500, ApiClient.getInstance().getUserApi().getUserInfo().blockingFirst().result.user.bonus);
        String more = pays.estimateOrder("point", null, null, null, null, 1000, null, null).blockingFirst().result.payOrder.payOrderNo;
        assertEquals("余额不足", pays.bookPay(new BookPayParamBuilder(more, "balance")).blockingFirst().msg);
        // The refused payment leaves the balance at 0.5.
        assertEquals(0.5, wallet.getWallet().blockingFirst().result.walletBalance, 0.001);
    }

}
