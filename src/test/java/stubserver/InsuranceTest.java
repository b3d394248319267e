/*
 * Runs the insurance purchase against the server replacement through the app's own services and
 * screens. A recharge marked paid funds the wallet, the renter's identity is verified and an
 * address is created. InsuranceCreateActivity, opened for that address, is then driven through its
 * confirmation dialogs before the server's records are checked. A second test checks the address
 * list's paging. The private helpers pump the main looper, because the screens receive their
 * answers only while it runs.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.List;

import account.UserCache;
import api.ApiClient;
import api.service.InsuranceApi;
import im.zuber.android.api.params.insurance.InsuranceAddressCreateParamBuilder;
import im.zuber.android.api.params.wallet.BankYizhifuParamBuilder;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.dto.insurance.InsuranceAddress;
import im.zuber.android.beans.dto.insurance.InsuranceItem;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.insurance.InsuranceAddressListActivity;
import im.zuber.app.controller.activitys.insurance.InsuranceCreateActivity;

/**
 * A renter adds a house address, the insurance form shows the plan and its yearly price,
 * and buying it pays from the wallet: the policy is listed as submitted, the balance is down by
 * the price, the policy names the verified renter as insured, and the next form of that address
 * is the renewal of the running policy.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    @AfterClass
    public static void stopServer() {
        // Runs once after all tests of the class, not after each test.
        StubServer.stop();
    }

    @Test
    public void aPolicyIsBoughtFromTheWalletForAnAddress() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        UserLogin answer = Sessions.signIn(app, "13900000171");
        BankYizhifuParamBuilder recharge = new BankYizhifuParamBuilder();
        recharge.amount = "100";
        recharge.channel = "yzf";
        // The 100 recharge counts only after Wallet.markPaid, the test's own payment notice; the
        // purchase below takes 60 of it.
        assertTrue(Wallet.markPaid(ApiClient.getInstance().getLoginUser().rechargeByYizhifu(recharge).blockingFirst().result.order.orderNo));

        // The renter's identity, verified with an authorization the test itself gives.
        im.zuber.android.beans.dto.identify.IdentifyInfo auth = ApiClient.getInstance().identifyApi().getAuthCode("王建国", "310104199001011234").blockingFirst().result;
        im.zuber.android.beans.dto.identify.IdentifyVerifyInfo verify = new im.zuber.android.beans.dto.identify.IdentifyVerifyInfo();
        verify.verifyId = auth.verifyId;
        verify.authorizationCode = "test";
        assertTrue(ApiClient.getInstance().identifyApi().verifyIdentity(verify).blockingFirst().result);

        InsuranceApi insurance = ApiClient.getInstance().getInsuranceService();
        InsuranceAddressCreateParamBuilder param = new InsuranceAddressCreateParamBuilder();
        param.cityCode = 310104;
        param.road = "漕溪北路88弄";
        param.street = "3号1201室";
        InsuranceAddress address = insurance.createAddress(param).blockingFirst().result;
        // The search word matches the road just created, so page 1 holds exactly this one address.
        assertEquals(1, insurance.getAddressList("漕溪", 1).blockingFirst().result.items.size());

        InsuranceCreateActivity form = Robolectric.buildActivity(InsuranceCreateActivity.class,
                InsuranceCreateActivity.intentForAddress(app, address)).setup().get();
        TextView plan = form.findViewById(R.id.contract_insurance_plan);
        // The plan line fills once the form's request answers; the loop gives up after 200 idle
        // rounds, and the assert below then fails.
        for (int i = 0; i < 200 && !plan.getText().toString().contains("元/年"); i++) idle();
        assertEquals("租客家财险，60.00元/年", plan.getText().toString());
        // Buying raises three dialogs, confirmed here in order: the address, the payment of the
        // yearly price, and the notice that the policy is being placed.
        form.findViewById(R.id.btn_enter).performClick();
        confirm("漕溪北路88弄3号1201室");
        confirm("确定支付60.00元？");
        confirm("我们会在48小时内尽快为你投保，请等待...");

        List<InsuranceItem> policies = insurance.getInsurances(1).blockingFirst().result.items;
        assertEquals(1, policies.size());
        assertEquals(InsuranceItem.STATUS_SUBMITTED, policies.get(0).status);
        assertEquals("漕溪北路88弄3号1201室", policies.get(0).getTitle());
        assertEquals("王建国", insurance.getInsuranceDetail(policies.get(0).id).blockingFirst().result.user.identity.identityUsername);
        // 100 recharged minus the 60.00 price leaves 40.
        assertEquals(40, ApiClient.getInstance().getLoginUser().getWallet().blockingFirst().result.walletBalance, 0);
        // The setting for that address now carries the submitted policy as its old order, which is
        // the renewal case.
        assertEquals(policies.get(0).id, insurance.getInsuranceSetting(address.type, address.id, 2).blockingFirst().result.oldOrder.id);
        // A new policy request for the same address now answers code 400.
        assertEquals(400, insurance.createInsurance(new im.zuber.android.api.params.insurance.InsuranceCreateParamBuilder(12, address.type, address.id)).blockingFirst().code);
    }

    /** With more addresses than one page holds, the address list still loads more at its end. */
    @Test
    public void theAddressListLoadsMoreWhilePagesRemain() throws Exception {
        Sessions.startServer();
        Sessions.signIn(RuntimeEnvironment.getApplication(), "13900000172");
        // 21 addresses are one more than the 20 the first page shows, so a second page remains.
        for (int i = 1; i <= 21; i++) {
            InsuranceAddressCreateParamBuilder param = new InsuranceAddressCreateParamBuilder();
            param.cityCode = 310104;
            param.road = "漕溪北路88弄";
            param.street = i + "号";
            ApiClient.getInstance().getInsuranceService().createAddress(param).blockingFirst();
        }
        InsuranceAddressListActivity list = Robolectric.buildActivity(InsuranceAddressListActivity.class).setup().get();
        for (int i = 0; i < 200 && list.adapter.getCount() == 0; i++) idle();
        assertEquals(20, list.adapter.getCount());
        // autoLoadMore answers true here while the 21st address is still to load.
        assertTrue(list.refreshLayout.autoLoadMore());
    }

    /**
     * Polls for up to 200 idle rounds until the newest dialog shows exactly this content, then
     * presses its btn_enter and idles once more so the click's work runs. An older dialog stays
     * the latest until a new one opens, which is why the text must match. If nothing matches, the
     * assert fails; if no dialog opened at all, a NullPointerException ends the test.
     */
    private static void confirm(String content) throws InterruptedException {
        Dialog dialog = null;
        for (int i = 0; i < 200; i++) {
            idle();
            dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()
                    && content.equals(((TextView) dialog.findViewById(R.id.common_dialog_content)).getText().toString())) break;
        }
        assertEquals(content, ((TextView) dialog.findViewById(R.id.common_dialog_content)).getText().toString());
        dialog.findViewById(R.id.btn_enter).performClick();
        idle();
    }

    /**
     * Runs what is queued on the main looper, then sleeps 50 ms so answers on other threads have
     * time to post.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
