/*
 * Drives the contract flows end to end against a local stub server under Robolectric. Each test
 * starts the server, signs users in by phone, seeds listings or leases through the ApiClient
 * services, then builds the real activities and checks their views, toasts, started intents and
 * API answers. Which user is acting depends only on use, which rewrites the cached login and user
 * info, so every API call and screen after it acts as that user. Screen changes are never followed
 * automatically: nextStarted takes the intent a screen started and the test builds the next
 * activity from it. pumpUntil and idling the main looper let asynchronous loads and posted work
 * settle before views are read.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.Ui.pumpUntil;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import account.UserCache;
import api.ApiClient;
import api.service.ContractApi;
import app.route.ContractDetailRouteHandler;
import im.zuber.android.api.params.bed.BedEditParamBuilderV7;
import im.zuber.android.api.params.contracts.ContractCheckoutCreateParamBuilder;
import im.zuber.android.api.params.contracts.ContractLeaseCreateParamBuilder;
import im.zuber.android.api.params.contracts.ContractIdParamBuilder;
import im.zuber.android.api.params.contracts.ContractPreviewParamBuilder;
import im.zuber.android.api.params.contracts.ContractResponseLeaseParamBuilder;
import im.zuber.android.api.params.room.RoomCreateParamBuilder;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.ResultItems;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.contracts.Contract;
import im.zuber.android.beans.dto.contracts.ContractPay;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.contract.ContractLeaseActivity;
import im.zuber.app.controller.activitys.contract.ContractPreViewActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractLeaseCreateActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractLeaseV2SignActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractListActivity;
import im.zuber.app.controller.activitys.contract.v2.ContractPaymentDetailActivity;
import im.zuber.app.controller.activitys.room.RoomsSelectAct;
import im.zuber.app.controller.activitys.contract.ContractEarnestCreateActivity;
import im.zuber.common.cloudup.model.MediaFile;
import im.zuber.common.uploader.ImageUploadView;

/**
 * Contracts against the server replacement: the landlord opens the lease form from a
 * listing (bed id as room_id), signs it in the preview and sees 等待对方签订; the tenant opens it by
 * its share link, lands on the signing screen (an empty name gives 请输入姓名), signs and reaches the
 * payment detail; both contract lists show it signed, its pay orders stay unpaid, and the
 * checkout preview shows its content.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractsTest {

    @AfterClass
    public static void stopServer() {
        // Every test calls Sessions.startServer and none stops it, so the server is shut down here
        // once, after the whole class.
        StubServer.stop();
    }

    @Test
    public void landlordCreatesLeaseTenantSignsByItsLinkBothListsShowItSigned() throws Exception {
        // The returned base URL is kept for the photo's remote URL further down.
        String base = Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();

        // The landlord signs in last, which leaves the landlord's session active while the room,
        // the bed and the lease are created.
        UserLogin tenant = signIn(app, "13900000032");
        UserLogin landlord = signIn(app, "13900000031");
        RoomCreateParamBuilder create = new RoomCreateParamBuilder();
        create.cityCode = 310100L;
        create.road = "漕溪北路";
        create.street = "88弄";
        Room room = ApiClient.getInstance().rooms().createRoom(create).blockingFirst().result;
        BedEditParamBuilderV7 bedParams = new BedEditParamBuilderV7();
        bedParams.id = Integer.parseInt(room.id);
        bedParams.money = "4500";
        Bed bed = ApiClient.getInstance().getTerminal().saveBed(bedParams).blockingFirst().result;

        // The listing row opens the form with the bed's id as room_id: the form loads that bed's room.
        ContractLeaseCreateActivity form = Robolectric.buildActivity(ContractLeaseCreateActivity.class,
                ContractLeaseCreateActivity.newIntentForRoom(app, bed.id)).setup().get();
        // The room loads asynchronously after setup, so the road field is empty until the pump
        // sees it filled.
        pumpUntil(() -> "漕溪北路".contentEquals(form.roadInput.getText()));
        assertEquals("漕溪北路", form.roadInput.getText().toString());
        ContractLeaseCreateParamBuilder lease = form.collectFormParams();
        // Although the intent carried the bed's id, the collected params name the room's id, which
        // shows the form resolved the bed to its room.
        assertEquals(room.id, lease.roomId);
        // The remaining lease terms are set on the builder directly rather than typed into the
        // form.
        lease.startTime = "2027-01-01";
        lease.endTime = "2027-12-31";
        lease.rentPrice = 4500;
        lease.rentPayType = 3;
        lease.rentDeposit = 4500;
        lease.identityUserName = "李房东";
        lease.identityNumber = "310101198001010011";
        lease.identityCardType = 1;
        lease.phone = "13900000031";

        // The preview shows the lease computed from the form; its button signs it.
        Intent previewIntent = new Intent(app, ContractPreViewActivity.class)
                .putExtra("EXTRA_V2", true)
                .putExtra("ContractLeaseCreateParamBuilder", lease)
                .putExtra("EXTRA_CONTRACT_PARAM", new ContractPreviewParamBuilder(lease));
        ContractPreViewActivity preview = Robolectric.buildActivity(ContractPreViewActivity.class, previewIntent).setup().get();
        // The preview renders its HTML through loadDataWithBaseURL; the shadow records the last
        // call, which stays null until the contract has been computed.
        pumpUntil(() -> shadowOf(preview.webView).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(preview.webView).getLastLoadDataWithBaseURL().data;
        // The HTML is the failure message, so a missing value shows the whole rendered document.
        assertTrue(html, html.contains("李房东") && html.contains("4500") && html.contains("漕溪北路"));
        // The bottom button only opens a confirm dialog; the lease is created when that dialog's
        // enter button is clicked.
        preview.bottomButton.enterButton.performClick();
        clickDialogButton(R.id.btn_enter);
        // Any other screens started on the way are discarded until the lease screen's intent turns
        // up.
        Intent created = nextStarted(app, ContractLeaseActivity.class);
        Contract contract = created.getParcelableExtra("EXTRA_CONTRACT");
        // The share URL must be present because the tenant's half of the test opens the lease only
        // through it.
        assertNotNull(contract.share.url);
        ContractLeaseActivity leaseScreen = Robolectric.buildActivity(ContractLeaseActivity.class, created).setup().get();
        // Idling runs the work the lease screen posted during setup, so its status text is drawn
        // before texts reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(leaseScreen).contains("等待对方签订"));

        // The tenant opens the lease by its share link and lands on the signing screen.
        use(app, tenant);
        // The route handler is given the landlord's lease screen as its host, but the cached user
        // is now the tenant, so the link leads to the signing screen.
        new ContractDetailRouteHandler(leaseScreen).execute(Uri.parse(contract.share.url));
        Intent signIntent = nextStarted(app, ContractLeaseV2SignActivity.class);
        ContractLeaseV2SignActivity sign = Robolectric.buildActivity(ContractLeaseV2SignActivity.class, signIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(sign).contains("等待自己签订"));
        // List.contains compares whole strings, so this expects one TextView whose entire text is
        // the name, two spaces, the card type and the number on the next line.
        assertTrue(texts(sign).toString(), texts(sign).contains("李房东  身份证\n310101198001010011"));
        // With the identity fields still empty, the tap is refused with a toast instead of a
        // dialog.
        sign.findViewById(R.id.btn_enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        ((TextView) sign.findViewById(R.id.view_contract_identity_edit_name)).setText("王建国");
        ((TextView) sign.findViewById(R.id.view_contract_identity_edit_number)).setText("310101199001010022");
        ((TextView) sign.findViewById(R.id.view_contract_identity_edit_phone)).setText("13900000032");
        // The photo is filled in by hand with status 1 and a remote URL on the stub server, then
        // given to the upload view directly, so no file is picked or sent.
        MediaFile photo = new MediaFile();
        photo.status = 1;
        photo.remoteURL = base + "upload/file/id-front";
        ((ImageUploadView) sign.findViewById(R.id.image_upload_button)).setMediaFile(photo, false);
        Thread.sleep(1600); // the button lets one tap through every 1500 ms
        sign.findViewById(R.id.btn_enter).performClick();
        // The valid tap opens a confirm dialog again; confirming it signs the lease and opens the
        // payment detail.
        clickDialogButton(R.id.btn_enter);
        Intent paymentDetail = nextStarted(app, ContractPaymentDetailActivity.class);
        assertNotNull(paymentDetail);

        // Both parties' lists show it signed; its orders wait unpaid.
        for (UserLogin who : new UserLogin[]{landlord, tenant}) {
            use(app, who);
            // With 0 as its second argument the page holds the signed lease (negotiationStatus 1);
            // the third test shows argument 1 holding the rejected and revoked leases.
            Response<PageResult<Contract>> page = ApiClient.getInstance().getAuthService().getContractPage(null, 0, 0, 1).blockingFirst();
            assertEquals(1, page.result.items.size());
            assertEquals(1, page.result.items.get(0).negotiationStatus);
            assertEquals(0, ApiClient.getInstance().getAuthService().getAllContracts().blockingFirst().result.size());
        }
        // The list is built as the tenant, who is the cached user after the last loop iteration.
        Activity list = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        pumpUntil(() -> texts(list).contains("已签订"));
        assertTrue(texts(list).toString(), texts(list).contains("已签订"));
        // The signed lease has two pay orders, and status 0 on each shows that neither has been
        // paid.
        ResultItems<ContractPay> pays = ApiClient.getInstance().getLoginUser().getContractPays(contract.id, 0).blockingFirst().result;
        assertEquals(2, pays.items.size());
        for (ContractPay pay : pays.items) assertEquals(0, pay.status);

        HashMap<String, Object> checkout = new ContractCheckoutCreateParamBuilder(contract.id, "提前退租", "2027-06-30").buildMap();
        String agreement = ApiClient.getInstance().getAuthService().previewCheckout(checkout).blockingFirst().result;
        assertTrue(agreement, agreement.contains("2027-06-30") && agreement.contains("王建国") && agreement.contains("李房东"));
        // Replacing the id with 1, which names no contract, makes the same preview answer 404.
        checkout.put("id", 1L);
        assertEquals(404, ApiClient.getInstance().getAuthService().previewCheckout(checkout).blockingFirst().code);
    }

    /**
     * 请选择房源 on a new lease form: the picked listing card fills the form from its room, the rent
     * as an amount. The listing is published as the publish form sends it, naming its city only.
     */
    @Test
    public void leaseFormFillsFromThePickedListing() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // A single user both publishes the listing and fills the form.
        signIn(app, "13900000035");
        BedEditParamBuilderV7 bedParams = new BedEditParamBuilderV7();
        // The listing names its city as text and sets no city code.
        bedParams.city = "上海";
        bedParams.road = "张江路";
        bedParams.street = "1200号";
        bedParams.money = "4200";
        bedParams.depositType = 1;
        bedParams.payType = 3;
        ApiClient.getInstance().getTerminal().saveBed(bedParams).blockingFirst();

        // Built without an intent, the form starts empty and can only get a room from the picker.
        ContractLeaseCreateActivity form = Robolectric.buildActivity(ContractLeaseCreateActivity.class).setup().get();
        form.roomSelectItem.performClick();
        Intent pick = nextStarted(app, RoomsSelectAct.class);
        RoomsSelectAct picker = Robolectric.buildActivity(RoomsSelectAct.class, pick).setup().get();
        pumpUntil(() -> picker.adapter.getCount() > 0);
        // Clicking the first row makes the picker set its result intent, which the shadow then
        // holds.
        picker.listView.performItemClick(null, 0, 0);
        // Robolectric does not deliver results between activities by itself, so the picker's
        // result intent is handed to the form by hand under the original request intent.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        pumpUntil(() -> "张江路".contentEquals(form.roadInput.getText()));
        assertEquals("张江路", form.roadInput.getText().toString());
        assertEquals("4200", form.rentPriceInput.getText().toString());
        assertEquals("4200", form.depositInput.getText().toString());

        // The earnest form's picker answers the same card (the start has imported the areas).
        account.AreaInitializer.initAreaData(app).blockingFirst();
        // The earnest form is filled through the same picker and result round trip as the lease
        // form.
        ContractEarnestCreateActivity earnest = Robolectric.buildActivity(ContractEarnestCreateActivity.class).setup().get();
        earnest.roomSelectItem.performClick();
        Intent pick2 = nextStarted(app, RoomsSelectAct.class);
        RoomsSelectAct picker2 = Robolectric.buildActivity(RoomsSelectAct.class, pick2).setup().get();
        pumpUntil(() -> picker2.adapter.getCount() > 0);
        picker2.listView.performItemClick(null, 0, 0);
        shadowOf(earnest).receiveResult(pick2, Activity.RESULT_OK, shadowOf(picker2).getResultIntent());
        pumpUntil(() -> "张江路".contentEquals(earnest.roadEdit.getText()));
        assertEquals("张江路", earnest.roadEdit.getText().toString());
        assertEquals("4200", earnest.rentPriceEdit.getText().toString());
    }

    /** Who may read, answer, revoke and delete, and what each list then holds. */
    @Test
    public void onlyThePartiesActAndTheListsFilterByStatus() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // The service is fetched once and reused, so each switch through use alone changes who is
        // calling.
        ContractApi api = ApiClient.getInstance().getAuthService();
        UserLogin stranger = signIn(app, "13900000053");
        UserLogin tenant = signIn(app, "13900000052");
        // The landlord signs in last and so creates both leases.
        UserLogin landlord = signIn(app, "13900000051");
        ContractLeaseCreateParamBuilder form = new ContractLeaseCreateParamBuilder();
        form.ownerApply = 1;
        form.road = "虹桥路";
        form.startTime = "2027-01-01";
        form.endTime = "2027-12-31";
        form.rentPrice = 3000;
        form.rentPayType = 1;
        form.identityUserName = "李房东";
        form.identityNumber = "310101198001010011";
        form.objectUid = tenant.uid;
        // The first lease names the tenant as its other party; the second, with objectUid cleared,
        // names nobody.
        Contract named = api.createLeaseContract(form).blockingFirst().result;
        form.objectUid = null;
        Contract open = api.createLeaseContract(form).blockingFirst().result;
        ContractResponseLeaseParamBuilder answer = new ContractResponseLeaseParamBuilder();
        answer.contractId = named.id;
        answer.reject = true;
        answer.reason = "租金太高";
        // The landlord cannot answer a lease the landlord created, so the server answers 403.
        assertEquals(403, api.responseLease(answer).blockingFirst().code);

        use(app, stranger);
        // A stranger may not read a lease that names someone else, but the open lease comes back
        // with the stranger as its user.
        assertEquals(403, api.getContract(named.id).blockingFirst().code);
        assertEquals(stranger.uid, api.getContract(open.id).blockingFirst().result.user.id);
        // An id that names no contract gives 404 rather than 403.
        assertEquals(404, api.getContract(1).blockingFirst().code);

        use(app, tenant);
        // Rejecting with a reason moves the named lease to negotiationStatus 2; it then leaves the
        // status-0 page and shows on the status-1 page.
        assertEquals(2, api.responseLease(answer).blockingFirst().result.negotiationStatus);
        assertEquals(0, api.getContractPage(null, 0, 0, 1).blockingFirst().result.items.size());
        assertEquals(1, api.getContractPage(null, 1, 0, 1).blockingFirst().result.items.size());
        assertFalse(api.getContractPage(null, 1, 0, 1).blockingFirst().result.items.get(0).supportPay);
        // Only the landlord may revoke; the tenant gets 403 for the open lease.
        assertEquals(403, api.revokeContract(new ContractIdParamBuilder(open.id)).blockingFirst().code);

        use(app, landlord);
        // Revoking gives status 8, and the landlord's status-1 page then holds both the rejected
        // and the revoked lease.
        assertEquals(8, api.revokeContract(new ContractIdParamBuilder(open.id)).blockingFirst().result.negotiationStatus);
        assertEquals(2, api.getContractPage(null, 1, 0, 1).blockingFirst().result.items.size());
        assertTrue(api.deleteContract(named.id).blockingFirst().result);
        assertEquals(1, api.getContractPage(null, 1, 0, 1).blockingFirst().result.items.size());
        use(app, tenant);
        // After the landlord deletes the rejected lease, the tenant's page still holds it, so a
        // delete only affects the deleting party's list.
        assertEquals(1, api.getContractPage(null, 1, 0, 1).blockingFirst().result.items.size());
    }

    /** A year from today paid quarterly: the list reads four rents, the first due today (not overdue). */
    @Test
    public void aLeaseSignedTodayHasOneRentPerQuarterTheFirstDueOnItsStart() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        ContractApi api = ApiClient.getInstance().getAuthService();
        UserLogin tenant = signIn(app, "13900000062");
        signIn(app, "13900000061");
        ContractLeaseCreateParamBuilder form = new ContractLeaseCreateParamBuilder();
        form.ownerApply = 1;
        form.road = "宜山路";
        // Both dates are relative to today, so the first rent's due date is today and the expected
        // text is built from LocalDate.now().
        form.startTime = LocalDate.now().toString();
        form.endTime = LocalDate.now().plusYears(1).toString();
        form.rentPrice = 2600;
        form.rentPayType = 3;
        form.aheadPayDay = 3;
        form.rentDeposit = 2600;
        form.identityUserName = "李房东";
        form.identityNumber = "310101198001010011";
        form.objectUid = tenant.uid;
        ContractResponseLeaseParamBuilder answer = new ContractResponseLeaseParamBuilder();
        answer.contractId = api.createLeaseContract(form).blockingFirst().result.id;
        answer.identityUsername = "王建国";
        answer.identityNumber = "310101199001010022";
        use(app, tenant);
        // Answering with name and number but no reject flag signs the lease, giving
        // negotiationStatus 1.
        assertEquals(1, api.responseLease(answer).blockingFirst().result.negotiationStatus);
        Activity list = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        pumpUntil(() -> texts(list).contains("已签订"));
        // A year paid with rentPayType 3 gives four periods, none paid yet, the next one due on
        // the start date.
        assertTrue(texts(list).toString(), texts(list).contains("共4期/已付0期，本次应付款日" + LocalDate.now()));
    }

    /** A listing rent with cents fills the lease form, and the back key reads the form without a crash. */
    @Test
    public void aLeaseFormWithARentInCentsTakesTheBackKey() throws Exception {
        Sessions.startServer();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app, "13900000075");
        RoomCreateParamBuilder create = new RoomCreateParamBuilder();
        create.cityCode = 310100L;
        create.road = "漕溪北路";
        Room room = ApiClient.getInstance().rooms().createRoom(create).blockingFirst().result;
        BedEditParamBuilderV7 bedParams = new BedEditParamBuilderV7();
        bedParams.id = Integer.parseInt(room.id);
        // The rent carries a fractional part, which the form must show unchanged in its rent
        // field.
        bedParams.money = "4500.5";
        bedParams.depositType = 1;
        Bed bed = ApiClient.getInstance().getTerminal().saveBed(bedParams).blockingFirst().result;

        ContractLeaseCreateActivity form = Robolectric.buildActivity(ContractLeaseCreateActivity.class,
                ContractLeaseCreateActivity.newIntentForRoom(app, bed.id)).setup().get();
        pumpUntil(() -> "漕溪北路".contentEquals(form.roadInput.getText()));
        assertEquals("4500.5", form.rentPriceInput.getText().toString());
        // handleBackKey reads the form and returns true here; the call passes null as its
        // argument.
        assertTrue(form.handleBackKey(null));
    }

    private static UserLogin signIn(Application app, String phone) {
        // Each sign-in also makes that user the active one, so the order of signIn calls decides
        // who acts next.
        UserLogin answer = Sessions.signIn(app, phone);
        use(app, answer);
        return answer;
    }

    private static void use(Application app, UserLogin login) {
        // Both the login and a UserInfo that wraps the login's user are saved, since the cache is
        // read both ways.
        UserCache.getInstance().saveLogin(app, login);
        UserInfo info = new UserInfo();
        info.user = login.user;
        UserCache.getInstance().saveUserInfo(info, true);
    }

    private static void clickDialogButton(int id) throws InterruptedException {
        // Idling first lets dialogs that a click posted actually show before the scan.
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The scan runs from the newest dialog to the oldest and skips hidden ones, so a stale
        // dialog with the same button id is never clicked.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                shown.get(i).findViewById(id).performClick();
                return;
            }
        }
        // A missing dialog fails the test at once instead of leaving the flow stalled.
        throw new AssertionError("no dialog with that button");
    }

    private static Intent nextStarted(Application app, Class<?> cls) throws InterruptedException {
        // Intents that start other screens, or that have no component, are removed from the queue
        // for good while waiting, so only the wanted one stays at its head.
        pumpUntil(() -> {
            Intent i = shadowOf(app).peekNextStartedActivity();
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName()))) {
                shadowOf(app).getNextStartedActivity();
                i = shadowOf(app).peekNextStartedActivity();
            }
            return i != null;
        });
        // The matching intent is taken off the queue, so a later call for the same screen needs a
        // new start.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertNotNull("started " + cls.getSimpleName(), i);
        return i;
    }


    private static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        // The walk starts at the decor view, so dialogs, which have their own windows, are not
        // included.
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not visible is skipped together with all its children, so hidden text
        // never counts.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only TextViews with non-empty text are added, each as its whole text; callers match
        // entries exactly with contains.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
