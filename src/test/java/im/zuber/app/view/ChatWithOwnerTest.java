/*
 * Tests the chat-with-owner flows against a server started for each test by StubServer. setUp
 * writes a shared-preferences file that points the app's client_url at that server and marks the
 * user protocol as agreed, then signs in the owner account and saves one rental bed. The owner's
 * uid and the bed's id are used by every test. Tests switch accounts through Sessions.signIn and
 * rely on each sign-in making the following API calls act as that account, so the order of
 * sign-ins decides who each call is for. Views and screens load asynchronously, so each test polls
 * up to 100 times, 50 ms apart, idling the main looper until the awaited state appears.
 */
package im.zuber.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import account.UserCache;
import api.ApiClient;
import im.zuber.android.api.params.IdParamBuilder;
import im.zuber.android.api.params.bed.BedEditParamBuilderV7;
import im.zuber.android.api.params.letter.LettersBedParamBuilder;
import im.zuber.android.api.params.SaleIdParamBuilder;
import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.beans.dto.bed.SnapshotBedResult;
import im.zuber.android.beans.dto.sale.BedSaleItem;
import im.zuber.android.beans.dto.user.VisitContactParam;
import im.zuber.android.api.params.sale.SaleCreateParamBuilder;
import im.zuber.app.R;
import im.zuber.common.activitys.photo.ImageDetailFragment;
import im.zuber.common.activitys.photo.ImagePagerActivity;
import im.zuber.app.controller.activitys.chat.VisitListActivity;
import im.zuber.app.controller.activitys.room.RoomsSelectAct;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;
import stubserver.Sessions;
import stubserver.StubServer;

/**
 * Chat with a listing's owner, as a visitor reaches it from the listing: the chat screen's
 * listing card, a sale of one's own sent as a card, the owner's rental visitors, and the photo
 * viewer that a chat image or a listing's photos open.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatWithOwnerTest {

    private Application app;
    /**
     * Uid of the account signed in by setUp. It is read from UserCache before any test changes
     * account, so it always names the owner.
     */
    private String ownerUid;
    /**
     * Bed saved in setUp, kept as a string because the conversation, visit and intent-extra calls
     * here take it in that form.
     */
    private String bedId;

    @Before
    public void setUp() throws Exception {
        // The returned base URL is what the prefs file below points the app at.
        String base = StubServer.start(0);
        // The file is written before getApplication. With LazyApplication ON, that call is when
        // the application is first created, so client_url and the agreed protocol are already on
        // disk for anything that reads them at start-up.
        File prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("im.zuber.app-dataDir")
                .resolve("shared_prefs").resolve("zuber.xml").toFile();
        // A fresh temp data directory has no shared_prefs folder, and Files.write fails if the
        // parent is missing.
        prefs.getParentFile().mkdirs();
        Files.write(prefs.toPath(), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"client_url\">" + base + "</string>\n"
                + "    <boolean name=\"USER_PROTOCOL_AGREE\" value=\"true\" />\n</map>\n").getBytes(StandardCharsets.UTF_8));
        app = RuntimeEnvironment.getApplication();
        // The owner signs in first so that both the uid read next and the bed saved below belong
        // to this account.
        signIn("13900000077");
        ownerUid = UserCache.getInstance().getUid();
        BedEditParamBuilderV7 bed = new BedEditParamBuilderV7();
        bed.city = "上海";
        bed.region = "徐汇区";
        bed.road = "漕溪北路";
        bed.money = "2800";
        // The "" + prefix turns the numeric id from the saveBed result into the string form the
        // fields and calls use.
        bedId = "" + ApiClient.getInstance().getTerminal().saveBed(bed).blockingFirst().result.id;
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private void signIn(String phone) {
        Sessions.signIn(app, phone);
    }

    @Test
    public void visitorsChatShowsTheListingCard() throws Exception {
        // The visitor account opens a conversation with the owner about the setUp bed. From here,
        // calls act as the visitor.
        signIn("13900000078");
        String conversationId = ApiClient.getInstance().getUserService()
                .getBedConversation(new LettersBedParamBuilder(bedId, ownerUid)).blockingFirst().result.id;
        // The card is built on the application context alone, with no activity, and fills itself
        // after bindConversation.
        RoomConversationView card = new RoomConversationView(app);
        card.bindConversation(conversationId, "BED", null);
        TextView title = card.findViewById(R.id.title);
        // Waits at most 100 × 50 ms = 5 s. Idling the main looper runs the callbacks that deliver
        // the loaded listing into the card.
        for (int i = 0; i < 100 && title.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("漕溪北路", title.getText().toString());
        // The saved money "2800" comes back formatted as "2800元/月".
        assertEquals("2800元/月", ((TextView) card.findViewById(R.id.monery_label)).getText().toString());
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    @Test
    public void photoViewerShowsAServedPhoto() throws Exception {
        // Signs in a further account and uses its avatar URL as a photo the server actually
        // serves.
        String url = Sessions.signIn(app, "13900000079").user.avatar.src;
        Intent intent = new Intent(app, ImagePagerActivity.class)
                .putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, new ArrayList<>(List.of(url, url)));
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        // Fragment 0 is the page currently shown.
        ImageDetailFragment page = (ImageDetailFragment) pager.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 100 && !page.scaleImageView.isImageLoaded(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1/2", pager.indicator.getText().toString());
        assertTrue(page.scaleImageView.isImageLoaded());
        // The progress bar is hidden only after the image has finished loading, which the loop
        // above waited for.
        assertEquals(View.GONE, page.progressBar.getVisibility());
    }

    @Test
    public void ownSaleGoesIntoTheChatAsACard() {
        // Created as the owner, who is still signed in from setUp.
        BedSaleItem draft = new BedSaleItem();
        draft.region = "徐汇区";
        draft.department = "徐汇新村";
        draft.money = "300";
        String saleId = ApiClient.getInstance().saleService().createSale(new SaleCreateParamBuilder(draft)).blockingFirst().result.id;
        // The list the chat's 买卖房源 picker shows, then the card that the picked sale is sent as.
        SnapshotBed picked = ApiClient.getInstance().getStatService().getSnapshotBeds().blockingFirst().result.get(0);
        // The snapshot list is expected to hold the newly created sale first, even though the
        // owner also has the rental bed.
        assertEquals(saleId, picked.targetParam);
        SnapshotBedResult card = ApiClient.getInstance().getStatService().getSaleSnapshot(new SaleIdParamBuilder(picked.targetParam)).blockingFirst().result;
        // The card title joins region and department with a single space.
        assertEquals("徐汇区 徐汇新村", card.snapshot.title);
        assertEquals(picked.subTitle2, card.snapshot.subTitle2);
    }

    @Test
    public void rentalVisitorsLeaveOutSaleVisits() {
        BedSaleItem draft = new BedSaleItem();
        // As the owner, a sale is created. The visitor then views both the setUp rental and this
        // sale, so the visitor has made two visits.
        draft.region = "静安区";
        draft.department = "静安花园";
        draft.money = "500";
        String saleId = ApiClient.getInstance().saleService().createSale(new SaleCreateParamBuilder(draft)).blockingFirst().result.id;
        signIn("13900000078");
        ApiClient.getInstance().getTerminal().viewUserRoom(bedId, 1, null).blockingFirst();
        ApiClient.getInstance().saleService().getViewUserSale(saleId).blockingFirst();
        signIn("13900000077");
        // Both visit counts are 1 even though two visits were made. PayService's count, behind the
        // rental visitors, leaves out the sale visit.
        assertEquals(1, ApiClient.getInstance().getPayService().getVisitCount().blockingFirst().result.totalCount);
        assertEquals(1, ApiClient.getInstance().getStatService().getVisitCount().blockingFirst().result.totalCount);
    }

    @Test
    public void ownRentalGoesIntoTheChatAsACard() throws Exception {
        // The chat's 房源 picker lists the caller's rentals as cards; the picked one is sent as its stored card.
        RoomsSelectAct picker = Robolectric.buildActivity(RoomsSelectAct.class, RoomsSelectAct.createIntent(app, "1", null)).setup().get();
        // The adapter fills only after the rentals arrive, so an empty adapter means still
        // loading.
        for (int i = 0; i < 100 && picker.adapter.getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The owner has only the setUp rental, so item 0 is that bed.
        SnapshotBed picked = picker.adapter.getItem(0);
        assertEquals(bedId, picked.targetParam);
        assertEquals("漕溪北路", picked.title);
        SnapshotBedResult card = ApiClient.getInstance().getTerminal().getSnapshotBed(new IdParamBuilder(picked.targetParam)).blockingFirst().result;
        assertEquals(bedId, card.bedId);
        assertEquals("2800元/月", card.snapshot.subTitle2);
    }

    @Test
    public void rentalVisitorRowNamesTheListingAndOpensIt() throws Exception {
        // On return, the owner is signed in and the list holds the visitor's row.
        VisitListActivity visits = visitorsOfMyRental();
        // A null convertView makes the adapter build a fresh row, which is enough to read and
        // click its views.
        TextView summary = visits.visitAdapter.getView(0, null, visits.listView).findViewById(R.id.item_visit_list_text);
        assertEquals("访问：漕溪北路", summary.getText().toString());
        summary.performClick();
        // Reads the intents recorded on the application's shadow, since the row starts the detail
        // screen through its context.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BedDetailV2Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(bedId, opened.getStringExtra(BedDetailV2Activity.EXTRA_BED_ID));
    }

    @Test
    public void rentalVisitorIsAskedBeforeTheFirstContactWhichIsRecorded() throws Exception {
        VisitListActivity visits = visitorsOfMyRental();
        String visitorUid = visits.visitAdapter.getItem(0).user.id;
        // The chat button first shows a confirmation dialog, which appears asynchronously.
        visits.visitAdapter.getView(0, null, visits.listView).findViewById(R.id.btn_chat).performClick();
        // The wait ends only on a dialog that has btn_enter, so a dialog without that button does
        // not end it.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter) != null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定私信访客" + visits.visitAdapter.getItem(0).user.username + "吗？",
                ((TextView) ask.findViewById(R.id.common_dialog_content)).getText().toString());
        ask.findViewById(R.id.btn_enter).performClick();
        // Each pass asks the server again. The contact is recorded by an asynchronous call after
        // the confirm click.
        for (int i = 0; i < 100 && !ApiClient.getInstance().getPayService().getVisitorContact(visitorUid, bedId).blockingFirst().result.hasContacted; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, ApiClient.getInstance().getPayService().getVisitorContact(visitorUid, bedId).blockingFirst().result.hasContacted);
    }

    @Test
    public void saleVisitorContactIsRecordedBesideARentalVisit() {
        // The visitor saw both the rental and a sale: the sale row's 私信 finds its own visit among the rental ones.
        BedSaleItem draft = new BedSaleItem();
        draft.region = "徐汇区";
        draft.department = "宜山路 9号";
        draft.money = "300";
        String saleId = ApiClient.getInstance().saleService().createSale(new SaleCreateParamBuilder(draft)).blockingFirst().result.id;
        // The visitor's uid comes from the sign-in result. Later calls act as this visitor until
        // the owner signs in again.
        String visitor = Sessions.signIn(app, "13900000078").uid;
        ApiClient.getInstance().getTerminal().viewUserRoom(bedId, 1, null).blockingFirst();
        ApiClient.getInstance().saleService().getViewUserSale(saleId).blockingFirst();
        signIn("13900000077");
        VisitContactParam contact = new VisitContactParam(visitor, null);
        // With saleId set, the contact is recorded against the sale rather than against the rental
        // bed the visitor also viewed.
        contact.saleId = saleId;
        ApiClient.getInstance().getStatService().contactVisitor(contact).blockingFirst();
        assertTrue(ApiClient.getInstance().getStatService().checkVisitContact(visitor, saleId).blockingFirst().result.hasContacted);
    }

    /** 13900000078 views the rental; its owner opens 租赁来访 and the list loads. */
    private VisitListActivity visitorsOfMyRental() throws Exception {
        signIn("13900000078");
        ApiClient.getInstance().getTerminal().viewUserRoom(bedId, 1, null).blockingFirst();
        signIn("13900000077");
        // Built after switching back to the owner, so the list loads the owner's visitors.
        VisitListActivity visits = Robolectric.buildActivity(VisitListActivity.class).setup().get();
        // The list is empty until the visits load, polled the same way as the other screens.
        for (int i = 0; i < 100 && visits.visitAdapter.getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return visits;
    }
}
