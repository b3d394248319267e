/*
 * Runs the app's service interfaces from ApiClient end to end against the server run by
 * StubServer, asserting on each Response's code (0 for success), msg and result. Sign-in goes
 * through sendCode, which requests a login captcha; the code is read back from StubServer.sentCode
 * and the login is saved in UserCache, and that saved login is what later calls act as. Helpers
 * publish beds (saveBed, then putOn, since a saved bed stays off the shelf), upload bytes under a
 * file token, and reach the server's Store by reflection to insert records that no API call
 * creates. Sessions.startServer runs before every test, and the server is stopped only once after
 * the class.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.UserCache;
import api.ApiClient;
import app.config5.AppPrefs;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import im.zuber.android.api.params.RoomIdParamBuilder;
import im.zuber.android.api.params.SaleIdParamBuilder;
import im.zuber.android.api.params.appointment.AppointCancelParamBuilder;
import im.zuber.android.api.params.bed.BedAppointParamBuilder;
import im.zuber.android.api.params.bed.BedEditParamBuilderV7;
import im.zuber.android.api.params.bed.BedStateParamBuilder;
import im.zuber.android.api.params.file.FileTokenParamBuilder;
import im.zuber.android.api.params.sale.SaleCreateParamBuilder;
import im.zuber.android.api.params.sale.SaleSearchParamBuilder;
import im.zuber.android.api.params.sale.SaleStateParamBuilder;
import im.zuber.android.api.params.apartment.IdsParamBuilder;
import im.zuber.android.api.params.consult.ConsultParamBuilder;
import im.zuber.android.api.params.seekroom.RoomSee;
import im.zuber.android.api.params.topic.TopicCommentParamBuilder;
import im.zuber.android.api.params.topic.TopicLikeParamBuilder;
import im.zuber.android.api.params.topic.TopicParamBuilder;
import im.zuber.android.api.params.user.EditUserInfoParamBuilder;
import im.zuber.android.api.params.user.UserBindParamBuilder;
import im.zuber.android.api.params.user.UsersEvaluateParamBuilder;
import im.zuber.android.api.params.letter.LetterRequestBody;
import im.zuber.android.api.params.room.RoomCreateParamBuilder;
import im.zuber.android.api.params.room.RoomRentOutParamBuilder;
import im.zuber.android.api.params.user.LoginParamBuilder;
import im.zuber.android.api.params.user.UserCaptchaParamBuilder;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.SequenceResult;
import im.zuber.android.beans.dto.apartment.ViewApartmentBean;
import im.zuber.android.beans.dto.PoiResult;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.dto.appoint.AppointWraper;
import im.zuber.android.beans.dto.evaluate.Evaluate;
import im.zuber.android.beans.dto.identify.IdentifyInfo;
import im.zuber.android.beans.dto.identify.IdentifyVerifyInfo;
import im.zuber.android.beans.dto.init.Init;
import im.zuber.android.beans.dto.room.CostBeforeRoomRefresh;
import im.zuber.android.beans.dto.room.DocItem;
import im.zuber.android.beans.dto.room.MyRoom;
import im.zuber.android.beans.dto.sale.BedSaleItem;
import im.zuber.android.beans.dto.sale.MySale;
import im.zuber.android.beans.dto.sale.SaleResultItem;
import im.zuber.android.beans.dto.sale.ViewUserSale;
import im.zuber.android.beans.dto.apartment.RoomBean;
import im.zuber.android.beans.dto.topic.MyTopicLikeBean;
import im.zuber.android.beans.dto.topic.TopicBean;
import im.zuber.android.beans.dto.topic.TopicCommentBean;
import im.zuber.android.beans.dto.user.ViewUser;
import im.zuber.android.api.ext.VisitPageResult;
import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.letter.LetterResponse;
import im.zuber.android.beans.dto.letter.NettyLetter;
import im.zuber.android.beans.dto.rent.RoomSearchResultItem;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.apartment.ApartmentDetailActivity;

/**
 * The app's own services through api.ApiClient against the server replacement: sign-in with the
 * sent code (LoginPhoneActivity), publish a room and its bed (PublishAddressCreateActivity,
 * PublishCreate2Activity), find it by search (HomePageFragment), open its detail
 * (BedDetailV2Activity), and a letter (ImConfigs.sendLetter) the landlord then fetches
 * (ImConfigs.fetchSequence).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiSequenceTest {

    /**
     * Runs once after all tests, while startServer runs before each one.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * The application context, which signIn needs to save logins into UserCache.
     */
    private Context context;

    @Before
    public void startServer() throws Exception {
        Sessions.startServer();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void signInPublishSearchDetailAndLetter() throws Exception {

        // From here until the next signIn, calls act as the landlord.
        UserLogin landlord = signIn(context, "13900000011");
        RoomCreateParamBuilder create = new RoomCreateParamBuilder();
        create.cityCode = 310100L;
        create.road = "漕溪北路";
        create.street = "88弄";
        create.bedCount = 2;
        // A code of 0 is success. Every created or fetched record below is checked that way before
        // its result is used.
        Response<Room> created = ApiClient.getInstance().rooms().createRoom(create).blockingFirst();
        assertEquals(0, created.code);
        Room room = created.result;
        assertNotNull(room.id);

        BedEditParamBuilderV7 bedParams = new BedEditParamBuilderV7();
        // The bed is saved under the new room's id, parsed to a number because Room.id is a
        // string. A non-numeric id throws NumberFormatException here.
        bedParams.id = Integer.parseInt(room.id);
        bedParams.money = "3200";
        Response<Bed> bed = ApiClient.getInstance().getTerminal().saveBed(bedParams).blockingFirst();
        assertEquals(0, bed.code);
        // Without this, the bed stays off the shelf and the search below would find nothing.
        putOn(bed.result.id);

        UserLogin tenant = signIn(context, "13900000012");
        RoomRentOutParamBuilder search = new RoomRentOutParamBuilder();
        // Limiting the search to the landlord's uid keeps listings from other tests out, so
        // exactly one item is expected.
        search.objectUid = landlord.uid;
        Response<PageResult<RoomSearchResultItem>> found =
                ApiClient.getInstance().rentApi().searchRooms(search.build()).blockingFirst();
        assertEquals(0, found.code);
        assertEquals(1, found.result.items.size());
        RoomSearchResultItem item = found.result.items.get(0);
        assertEquals(landlord.uid, item.uid);

        // Opened as the tenant, using the bed id from the search item.
        Response<ViewUserRoom> detail = ApiClient.getInstance().getTerminal()
                .viewUserRoom(String.valueOf(item.bedId), 1, null).blockingFirst();
        assertEquals(0, detail.code);
        assertEquals(room.id, detail.result.room.id);

        LetterRequestBody letter = new LetterRequestBody();
        letter.conversationType = "private";
        letter.targetId = landlord.uid;
        letter.requestId = "req-1";
        letter.letterType = "letter";
        letter.type = "text";
        letter.content = "这间还在吗";
        Response<LetterResponse> sent = ApiClient.getInstance().getUserService().sendLetter(letter).blockingFirst();
        assertEquals(0, sent.code);

        // Saving the landlord's earlier login switches the caller back without sending a new
        // captcha.
        UserCache.getInstance().saveLogin(context, landlord);
        Response<SequenceResult<NettyLetter>> inbox =
                ApiClient.getInstance().getUserService().fetchLetters("0").execute().body();
        assertEquals(0, inbox.code);
        // The outer result is the SequenceResult, and its own result is the list of letters.
        assertEquals(1, inbox.result.result.size());
        NettyLetter read = inbox.result.result.get(0);
        assertEquals("这间还在吗", read.content);
        assertEquals(tenant.uid, read.fromUser.uid);
        assertEquals(landlord.uid, read.toUid);
    }

    private static UserLogin signIn(Context context, String phone) {
        // The code must be sent first, or sentCode would have nothing recorded for this phone.
        sendCode(phone);
        LoginParamBuilder login = new LoginParamBuilder();
        login.source = "phone";
        login.phone = phone;
        login.captcha = StubServer.sentCode(phone);
        Response<UserLogin> answer = ApiClient.getInstance().getRoomService().login(login).blockingFirst();
        assertEquals(0, answer.code);
        assertEquals(phone, answer.result.user.phone);
        // After this, ApiClient calls act as this user until the next saveLogin.
        UserCache.getInstance().saveLogin(context, answer.result);
        return answer.result;
    }

    /** Settings, documents and places from the catalogue (StartActivity, DemandFragment, LoginHelpActivity, publish). */
    @Test
    public void catalogueSettingsDocumentsAndPlaces() {
        // An empty parameter map is enough for the init call to return settings.
        Init init = ApiClient.getInstance().getLogService().init(new java.util.HashMap<>()).blockingFirst().result;
        assertNotNull(init.miniappDemandSetting.createDemandUrl);
        assertNotNull(init.terminal);
        assertFalse(init.initSetting.websocketSetting.webimHostOnline.isEmpty());
        List<DocItem> help = ApiClient.getInstance().getLogService().docItems(DocItem.cAppLoginHelp).blockingFirst().result;
        assertEquals(1, help.size());
        assertNotNull(help.get(0).label);
        List<PoiResult> places = ApiClient.getInstance().saleService().searchPoi("上海", "徐家汇").blockingFirst().result;
        assertEquals(1, places.size());
        assertEquals("徐汇区", places.get(0).region);
        // The same keyword in another city finds nothing, so the POI search is filtered by city.
        assertTrue(ApiClient.getInstance().saleService().searchPoi("北京", "徐家汇").blockingFirst().result.isEmpty());
        // A non-zero code shows that this layout request is answered with an error.
        assertNotEquals(0, ApiClient.getInstance().getCouponService().getViewLayout(1).blockingFirst().code);
    }

    /** Profile: the caller wrapped as UserInfo, edits on the caller's record, other users' pages, evaluations by uid, phone change. */
    @Test
    public void profileOtherUsersEvaluationsAndPhoneChange() {
        UserLogin a = signIn(context, "13900000021");
        // A new account already has an avatar with a src at sign-in.
        assertNotNull(a.user.avatar.src);
        EditUserInfoParamBuilder edit = new EditUserInfoParamBuilder();
        edit.username = "小王";
        // editUserInfo returns the updated user, and getUserInfo then returns the same name under
        // the caller's id.
        assertEquals("小王", ApiClient.getInstance().getUserApi().editUserInfo(edit).blockingFirst().result.username);
        UserInfo info = ApiClient.getInstance().getUserApi().getUserInfo().blockingFirst().result;
        assertEquals(a.uid, info.user.id);
        assertEquals("小王", info.user.username);

        UserLogin b = signIn(context, "13900000022");
        // As b, a's page shows the name a set but not a's phone.
        ViewUser page = ApiClient.getInstance().getUserApi().getViewUser(a.uid).blockingFirst().result;
        assertEquals("小王", page.user.username);
        assertNull(page.user.phone);
        assertEquals(1, ApiClient.getInstance().getUserApi().getUsers(a.uid).blockingFirst().result.size());
        // An uid with no user gives a non-zero code and a message instead of a result.
        Response<ViewUser> unknown = ApiClient.getInstance().getUserApi().getViewUser("1").blockingFirst();
        assertNotEquals(0, unknown.code);
        assertNotNull(unknown.msg);
        ApiClient.getInstance().getUserApi().evaluate(new UsersEvaluateParamBuilder(a.uid, "房东很好")).blockingFirst();
        // The evaluation is listed under the uid it was about. b, who wrote it, has none of its
        // own.
        List<Evaluate> ofA = ApiClient.getInstance().getUserApi().getEvaluateList(1, a.uid).blockingFirst().result.items;
        assertEquals("房东很好", ofA.get(0).content);
        assertTrue(ApiClient.getInstance().getUserApi().getEvaluateList(1, b.uid).blockingFirst().result.items.isEmpty());

        // The verify id from getAuthCode is passed back with an authorization code, after which
        // identityValidateStatus reads 1.
        IdentifyInfo auth = ApiClient.getInstance().identifyApi().getAuthCode("王五", "310101199001011234").blockingFirst().result;
        assertNotNull(auth.infoStr);
        IdentifyVerifyInfo verify = new IdentifyVerifyInfo();
        verify.verifyId = auth.verifyId;
        verify.authorizationCode = "granted";
        assertTrue(ApiClient.getInstance().identifyApi().verifyIdentity(verify).blockingFirst().result);
        assertEquals(1, ApiClient.getInstance().getUserApi().getUserInfo().blockingFirst().result.user.identityValidateStatus);

        UserBindParamBuilder bind = new UserBindParamBuilder();
        bind.phone = "13900000023";
        bind.captcha = "0000";
        // A captcha that was never sent is refused, so binding needs sendCode first.
        assertNotEquals(0, ApiClient.getInstance().getUserApi().bindPhone(bind).blockingFirst().code);
        sendCode("13900000023");
        bind.captcha = StubServer.sentCode("13900000023");
        assertTrue(ApiClient.getInstance().getUserApi().bindPhone(bind).blockingFirst().result);
        assertEquals("13900000023", ApiClient.getInstance().getUserApi().getUserInfo().blockingFirst().result.user.phone);
        UserBindParamBuilder wechat = new UserBindParamBuilder();
        wechat.wechat = "xiaowang88";
        assertTrue(ApiClient.getInstance().getUserApi().bindUser(wechat).blockingFirst().result);
        // Signing in with the new phone reaches the same account, which now carries the bound
        // wechat.
        assertEquals("xiaowang88", signIn(context, "13900000023").user.wechat);
    }

    /**
     * A bed published without a room (PublishCreate2Activity) gets the caller's room; my listings,
     * search by distance, the detail's buttons for a visitor, the owner's visitors, favourites,
     * refresh (the day's first free, then points), appointments by status.
     */
    @Test
    public void publishWithoutRoomThenListingsSearchVisitsFavouritesRefresh() {
        UserLogin landlord = signIn(context, "13900000031");
        BedEditParamBuilderV7 bed = new BedEditParamBuilderV7();
        bed.city = "上海";
        bed.region = "徐汇区";
        bed.road = "漕溪北路";
        bed.latitude = 31.1955;
        bed.longitude = 121.4374;
        bed.money = "2800";
        // Two uploaded file ids are joined by a comma, and the detail below reports them as photos
        // 1 and 2 of 2.
        bed.fileIds = upload("preview") + "," + upload("preview");
        Bed saved = ApiClient.getInstance().getTerminal().saveBed(bed).blockingFirst().result;
        // No room was created, yet the saved bed comes back with a roomId.
        assertNotNull(saved.roomId);
        assertEquals("2800元/月", saved.getMoneyLabel());
        putOn(saved.id);
        List<MyRoom> mine = ApiClient.getInstance().getTerminal().getMyRooms(null).blockingFirst().result;
        assertEquals(1, mine.size());
        assertEquals(saved.id, mine.get(0).room.bed.id);
        assertEquals(saved.roomId, mine.get(0).room.id);

        signIn(context, "13900000032");
        RoomRentOutParamBuilder search = new RoomRentOutParamBuilder();
        search.objectUid = landlord.uid;
        search.latitude = 31.20;
        search.longitude = 121.44;
        // The bed at 31.1955, 121.4374 lies within distance 1.0 of 31.20, 121.44.
        search.distance = 1.0;
        assertEquals(1, ApiClient.getInstance().rentApi().searchRooms(search.build()).blockingFirst().result.items.size());
        // Moving the point to 31.30 puts it about 0.1 degree of latitude away (roughly 11 km), so
        // the search comes back empty.
        search.latitude = 31.30;
        assertTrue(ApiClient.getInstance().rentApi().searchRooms(search.build()).blockingFirst().result.items.isEmpty());
        ViewUserRoom detail = ApiClient.getInstance().getTerminal().viewUserRoom("" + saved.id, 1, null).blockingFirst().result;
        assertEquals(saved.id, detail.room.bed.id);
        // Photo offsets start at 1, so the second photo has offset 2 and total 2.
        assertEquals(2, detail.room.bed.photos.get(1).offset);
        assertEquals(2, detail.room.bed.photos.get(1).total);
        // A visitor is offered the letter button. The owner, below, is not.
        assertTrue(detail.pushButtonList.contains("letter"));
        assertEquals(landlord.uid, detail.messageInfo.toUser.id);
        assertNotNull(detail.room.share.url);
        assertTrue(ApiClient.getInstance().getImageService().follow(new RoomIdParamBuilder(saved.roomId, "" + saved.id)).blockingFirst().result);
        List<SnapshotBed> favourites = ApiClient.getInstance().getImageService().getBedCollectList(1).blockingFirst().result.items;
        assertEquals("" + saved.id, favourites.get(0).getId());
        ApiClient.getInstance().getImageService().cancelBedCollect("" + saved.id, landlord.uid).blockingFirst();
        assertTrue(ApiClient.getInstance().getImageService().getBedCollectList(1).blockingFirst().result.items.isEmpty());

        signIn(context, "13900000031");
        // One visit is listed, by the second account. Its default name is "用户" plus the last four
        // digits of its phone, e.g. a phone ending 0032 gives "用户0032".
        VisitPageResult visits = ApiClient.getInstance().getPayService().getVisits(null).blockingFirst().result;
        assertEquals(1, visits.items.size());
        assertEquals("用户0032", visits.items.get(0).user.username);
        assertFalse(ApiClient.getInstance().getTerminal().viewUserRoom("" + saved.id, 1, null).blockingFirst().result.pushButtonList.contains("letter"));

        String id = "" + saved.id;
        // The day's first refresh costs no bonus points.
        assertEquals(0, ApiClient.getInstance().getRefreshService().getBedRefreshCost(id).blockingFirst().result.consumeBonus);
        assertTrue(ApiClient.getInstance().getRefreshService().refreshBed(new RoomIdParamBuilder(id)).blockingFirst().result);
        CostBeforeRoomRefresh next = ApiClient.getInstance().getRefreshService().getBedRefreshCost(id).blockingFirst().result;
        // The second refresh would cost more points than the user has, so the refresh just below
        // is answered with code 32606 instead of 0.
        assertTrue(next.consumeBonus > next.userBonus);
        assertEquals(32606, ApiClient.getInstance().getRefreshService().refreshBed(new RoomIdParamBuilder(id)).blockingFirst().code);
        assertEquals(1, ApiClient.getInstance().getRefreshService().getBedRefreshRecords(id, 1).blockingFirst().result.items.size());

        BedAppointParamBuilder appoint = new BedAppointParamBuilder();
        appoint.bedId = saved.id;
        // The owner's own appointment on the bed is refused. The visitor's attempt below succeeds.
        assertNotEquals(0, ApiClient.getInstance().appoint().createAppoint(appoint).blockingFirst().code);
        signIn(context, "13900000032");
        String appointId = "" + ApiClient.getInstance().appoint().createAppoint(appoint).blockingFirst().result.id;
        // Status list "0,1" holds the visitor's open appointment, with the landlord as contact.
        assertEquals(landlord.uid, ApiClient.getInstance().appoint().list("0,1", 1).blockingFirst().result.items.get(0).contactUser.id);
        AppointCancelParamBuilder cancel = new AppointCancelParamBuilder();
        cancel.id = appointId;
        assertTrue(ApiClient.getInstance().appoint().cancel(cancel).blockingFirst().result);
        signIn(context, "13900000031");
        // After the cancel, the landlord's "0,1" list is empty and the appointment appears under
        // status "2".
        assertTrue(ApiClient.getInstance().appoint().list("0,1", 1).blockingFirst().result.items.isEmpty());
        AppointWraper cancelled = ApiClient.getInstance().appoint().list("2", 1).blockingFirst().result.items.get(0);
        assertEquals(saved.id, cancelled.room.bed.id);
        assertEquals(saved.roomId, ApiClient.getInstance().getTerminal().getRoomSimple(saved.roomId).blockingFirst().result.room.id);
    }

    /** Search: only the asked city, rental type (整租1室, 单间) and rent range; nearest first from a point; cards with their photo. */
    @Test
    public void searchAnswersTheAskedCityTypeAndRentNearestFirst() {
        UserLogin landlord = signIn(context, "13900000061");
        // The shared bed is type 1 with 3 rooms, 3200, a photo and latitude 31.1955. The whole bed
        // is type 3 with 1 room, 2600, no photo and latitude 31.30.
        int shared = onShelf(1, 3, "3200", 31.1955, upload("preview"));
        int whole = onShelf(3, 1, "2600", 31.30, null);
        RoomRentOutParamBuilder search = new RoomRentOutParamBuilder();
        search.objectUid = landlord.uid;
        search.city = "北京";
        // Both beds are in 上海, so a search in 北京 returns none.
        assertTrue(bedIds(search).isEmpty());
        search.city = "上海";
        search.latitude = 31.20;
        search.longitude = 121.4374;
        // From 31.20, the shared bed is about 0.0045 degree away and the whole bed about 0.1, so
        // the shared bed comes first.
        assertEquals(List.of(shared, whole), bedIds(search));
        search.entireTenancy1 = true;
        // entireTenancy1 keeps only the type 3 bed with 1 room. jointRent0 below keeps only the
        // shared bed.
        assertEquals(List.of(whole), bedIds(search));
        search.entireTenancy1 = false;
        search.jointRent0 = true;
        assertEquals(List.of(shared), bedIds(search));
        search.jointRent0 = false;
        // A range of 3000–5000 keeps the 3200 bed and drops the 2600 one, and the kept bed carries
        // its uploaded photo.
        search.cost1 = 3000L;
        search.cost2 = 5000L;
        List<RoomSearchResultItem> items = ApiClient.getInstance().rentApi().searchRooms(search.build()).blockingFirst().result.items;
        assertEquals(1, items.size());
        assertNotNull(items.get(0).photo);
    }

    /** A bed of the caller in 上海 (type 3 整租, else 单间; rooms; rent; latitude), put on the shelf; its id. */
    private static int onShelf(int type, int rooms, String money, double latitude, String fileIds) {
        BedEditParamBuilderV7 bed = new BedEditParamBuilderV7();
        bed.city = "上海";
        bed.road = "漕溪北路";
        bed.type = type;
        bed.bedCount = rooms;
        bed.money = money;
        bed.latitude = latitude;
        bed.longitude = 121.4374;
        bed.fileIds = fileIds;
        // Saved as the caller, then put on the shelf, so it is visible to search.
        int id = ApiClient.getInstance().getTerminal().saveBed(bed).blockingFirst().result.id;
        putOn(id);
        return id;
    }

    private static List<Integer> bedIds(RoomRentOutParamBuilder search) {
        // Returns ids in the order the server answered, so list equality also checks the order.
        return ApiClient.getInstance().rentApi().searchRooms(search.build()).blockingFirst().result.items.stream()
                .map(x -> x.bedId).collect(java.util.stream.Collectors.toList());
    }

    /**
     * A new listing: refused without its rent or its sale's 位置 (nothing stored), off the shelf until
     * 确认上架 or its paid 上架 fee, which the 上架 screen and the checkout price alike; the landlord's
     * on-shelf beds counted on the listing page; the home notice about apartments.
     */
    @Test
    public void newListingsRefusedWithoutRentOrPlaceAndListedOncePutOn() {
        UserLogin landlord = signIn(context, "13900000071");
        BedEditParamBuilderV7 bed = new BedEditParamBuilderV7();
        bed.city = "上海";
        bed.road = "漕溪北路";
        // Without money, saveBed is refused with this message.
        assertEquals("请输入租金", ApiClient.getInstance().getTerminal().saveBed(bed).blockingFirst().msg);
        bed.money = "3200";
        int first = ApiClient.getInstance().getTerminal().saveBed(bed).blockingFirst().result.id;
        // Saving the same parameters twice creates two separate listings.
        int second = ApiClient.getInstance().getTerminal().saveBed(bed).blockingFirst().result.id;
        assertEquals(2, ApiClient.getInstance().getTerminal().getMyRooms(null).blockingFirst().result.size());
        RoomRentOutParamBuilder search = new RoomRentOutParamBuilder();
        search.objectUid = landlord.uid;
        // Neither bed is on the shelf yet, so search returns nothing.
        assertTrue(bedIds(search).isEmpty());
        String room = ApiClient.getInstance().getTerminal().getMyRooms(null).blockingFirst().result.get(0).room.id;
        // The bed was saved without a region, and the room's title must not contain the text
        // "null" for the missing part.
        assertFalse(ApiClient.getInstance().getTerminal().getRoom(room).blockingFirst().result.getFullDotTitleForContract().contains("null"));
        putOn(first);
        putOn(second);
        // Once both beds are on the shelf, each bed's page counts the landlord's 2 beds.
        assertEquals(2, ApiClient.getInstance().getTerminal().viewUserRoom("" + first, 1, null).blockingFirst().result.totalBedCount);

        BedSaleItem draft = new BedSaleItem();
        draft.department = "古北路";
        draft.money = "500";
        // A sale without a region is refused, and the next line shows nothing was stored.
        assertEquals("请选择位置", ApiClient.getInstance().saleService().createSale(new SaleCreateParamBuilder(draft)).blockingFirst().msg);
        assertTrue(ApiClient.getInstance().saleService().getMySales().blockingFirst().result.isEmpty());
        draft.region = "长宁区";
        String sale = ApiClient.getInstance().saleService().createSale(new SaleCreateParamBuilder(draft)).blockingFirst().result.id;
        assertFalse(ApiClient.getInstance().getStatService().getSaleDetail(sale).blockingFirst().result.getAllAddressStr().contains("null"));
        // A new sale stays out of search until its 上架 fee is paid.
        assertFalse(ApiClient.getInstance().saleService().searchSale(new SaleSearchParamBuilder().build()).blockingFirst().result.items
                .stream().anyMatch(x -> sale.equals(x.saleId)));
        // The buy-setting price and the checkout's payment amount must match exactly, with delta
        // 0.
        assertEquals(ApiClient.getInstance().saleService().getSaleBuysetting(sale).blockingFirst().result.price,
                ApiClient.getInstance().getVersionService().estimateOrder("sale_state_put_on_buy", null, null, null, null, null, null, sale)
                        .blockingFirst().result.payOrder.paymentAmount, 0);
        assertTrue(ApiClient.getInstance().getLogService().getDocs(DocItem.index_banner_notice).blockingFirst().result.get(0).label.contains("公寓"));
    }

    /** Sales: create (title, id, labels), the caller's sales wrapped, search leaves out those off the shelf, the sale page. */
    @Test
    public void saleCreateListSearchAndOffShelf() throws Exception {
        UserLogin seller = signIn(context, "13900000041");
        BedSaleItem draft = new BedSaleItem();
        draft.region = "静安区";
        draft.department = "静安花园";
        draft.money = "5000";
        BedSaleItem sale = ApiClient.getInstance().saleService().createSale(new SaleCreateParamBuilder(draft)).blockingFirst().result;
        // The title joins region and department with a space, and money "5000" is labelled in 万元.
        assertEquals("静安区 静安花园", sale.fullTitle);
        assertEquals("5000万元", sale.moneyLabel);
        List<MySale> mine = ApiClient.getInstance().saleService().getMySales().blockingFirst().result;
        assertEquals(sale.id, mine.get(0).sale.id);
        // The 上架 fee (SaleSetOnline2Act's checkout), paid.
        assertTrue(Wallet.markPaid(ApiClient.getInstance().getVersionService()
                .estimateOrder("sale_state_put_on_buy", null, null, null, null, null, null, sale.id).blockingFirst().result.payOrder.payOrderNo));

        signIn(context, "13900000042");
        SaleSearchParamBuilder search = new SaleSearchParamBuilder();
        List<SaleResultItem> found = ApiClient.getInstance().saleService().searchSale(search.build()).blockingFirst().result.items;
        assertTrue(found.stream().anyMatch(x -> sale.id.equals(x.saleId)));
        ViewUserSale page = ApiClient.getInstance().saleService().getViewUserSale(sale.id).blockingFirst().result;
        assertEquals(sale.id, page.room.id);
        assertEquals(seller.uid, page.contactUser.id);

        signIn(context, "13900000041");
        SaleStateParamBuilder off = new SaleStateParamBuilder();
        off.id = sale.id;
        // State 2 takes the sale off the shelf, and the search repeated after it no longer lists
        // it.
        off.state = 2;
        assertTrue(ApiClient.getInstance().saleService().updateSaleState(off).blockingFirst().result);
        found = ApiClient.getInstance().saleService().searchSale(search.build()).blockingFirst().result.items;
        assertFalse(found.stream().anyMatch(x -> sale.id.equals(x.saleId)));
    }

    /** Topics: create with a tag, the city feed and the tag search, a comment read back, the author's contact. */
    @Test
    public void topicFeedTagsCommentsAndContact() {
        UserLogin author = signIn(context, "13900000051");
        TopicParamBuilder create = new TopicParamBuilder();
        create.content = "求推荐徐汇的合租";
        create.tagList = List.of("找室友");
        TopicBean topic = ApiClient.getInstance().getAdService().createTopic(create).blockingFirst().result;
        assertEquals(author.uid, topic.user.id);
        assertNotNull(topic.messageInfo);

        signIn(context, "13900000052");
        List<TopicBean> feed = ApiClient.getInstance().getAdService().searchTopicsByCity("上海", null, null).blockingFirst().result.items;
        assertTrue(feed.stream().anyMatch(t -> topic.id.equals(t.id)));
        // The tag given at creation is enough for the tag search to find exactly this topic.
        assertEquals(1, ApiClient.getInstance().getAdService().getTopicsByTag(null, "找室友").blockingFirst().result.items.size());
        assertTrue(ApiClient.getInstance().getAdService().searchTags("室友").blockingFirst().result.stream().anyMatch(t -> "找室友".equals(t.name)));
        TopicCommentParamBuilder comment = new TopicCommentParamBuilder();
        comment.setTopicId(topic.id);
        comment.setContent("我也在找");
        ApiClient.getInstance().getAdService().postTopicComment(comment).blockingFirst();
        comment.setContent("还有吗");
        ApiClient.getInstance().getAdService().postTopicComment(comment).blockingFirst();
        List<TopicCommentBean> comments = ApiClient.getInstance().getAdService().getTopicComments(topic.id, null).blockingFirst().result.items;
        // The comments list the earlier one first.
        assertEquals("我也在找", comments.get(0).content);
        // The author's contact is returned as the author's phone.
        assertEquals("13900000051", ApiClient.getInstance().getAdService().getAskContact(topic.id).blockingFirst().result);

        UserLogin reader = Sessions.signIn(context, "13900000052");
        // Signing in the reader and then the author leaves the author as the caller, who likes
        // both comments.
        Sessions.signIn(context, "13900000051");
        TopicLikeParamBuilder like = new TopicLikeParamBuilder();
        like.setCommentId(comments.get(0).id);
        ApiClient.getInstance().getAdService().postTopicLike(like).blockingFirst();
        like.setCommentId(comments.get(1).id);
        ApiClient.getInstance().getAdService().postTopicLike(like).blockingFirst();
        TopicCommentBean liked = ApiClient.getInstance().getAdService().getTopicComments(topic.id, null).blockingFirst().result.items.get(0);
        assertTrue(liked.isLike);
        // The first comment is liked by the caller, and likeCount counts that one like.
        assertEquals(1, liked.likeCount);
        // As the author, the latest comment on their topics, the reader's "还有吗", is listed first.
        TopicCommentBean toMe = ApiClient.getInstance().getAdService().getMyCommentedTopics(null).blockingFirst().result.items.get(0);
        assertEquals(reader.uid, toMe.user.id);
        assertEquals("还有吗", toMe.content);
        assertEquals(topic.id, toMe.topic.id);
        Sessions.signIn(context, "13900000052");
        // As the reader, the first like on their comments is the author's like of the second
        // comment.
        MyTopicLikeBean likeToMe = ApiClient.getInstance().getAdService().getMyLikedTopics(null).blockingFirst().result.items.get(0);
        assertEquals("comment", likeToMe.type);
        assertEquals(author.uid, likeToMe.user.id);
        assertEquals(topic.id, likeToMe.topicId);
        assertEquals(comments.get(1).id, likeToMe.comment.id);
    }

    /** Apartments (ApartmentDetailActivity): the layout rows' labels from the stored bounds, and the phone that 打电话 dials. */
    @Test
    public void apartmentLayoutLabelsAndPhone() throws Exception {
        Sessions.signIn(context, "13900000061");
        // Keys are the stored record's names, which getSquare, getMoney and getLeft turn into
        // labels.
        Map<String, Object> layout = Map.of("id", 601, "name", "A户型", "layout", "1室0厅", "min_square_meter", 20,
                "max_square_meter", 30, "min_money", 3000, "max_money", 4000, "left_number", "3");
        String id = "" + store().insert("apartment", Map.of("title", "徐汇白领公寓", "contact_phone", "02164380000", "layouts", List.of(layout))).get("id");
        RoomBean row = ApiClient.getInstance().getCouponService().getViewApartment(id).blockingFirst().result.apartment.layouts.get(0);
        // min 20 and max 30 give "20-30㎡", money 3000–4000 gives "3000-4000元/月", and left_number
        // "3" gives "剩余3间".
        assertEquals("20-30㎡", row.getSquare());
        assertEquals("3000-4000元/月", row.getMoney());
        assertEquals("剩余3间", row.getLeft());
        IdsParamBuilder ids = new IdsParamBuilder();
        ids.apartmentId = id;
        // clickPhone answers the stored contact_phone.
        assertEquals("02164380000", ApiClient.getInstance().getCouponService().clickPhone(ids).blockingFirst().result);
    }

    /** Apartments (ApartmentDetailActivity): 查看地图 and 打电话 tapped after the apartment failed to load do nothing. */
    @Test
    public void apartmentTapsAfterFailedLoad() throws Exception {
        // No apartment 999999 was inserted, so the page's load fails.
        ApartmentDetailActivity page = Robolectric.buildActivity(ApartmentDetailActivity.class,
                new Intent(context, ApartmentDetailActivity.class).putExtra("EXTRA_DATA", "999999")).setup().get();
        // Runs the pending work so the failed load is handled before the taps.
        Ui.pump();
        page.findViewById(R.id.apartment_location_btn).performClick();
        page.findViewById(R.id.apartment_phone_tx).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** 咨询 on an apartment (ApartmentDetailActivity, EnquiryDialog): the view's enquiry sign goes back with submitconsult, and the next view answers 问过 (is_enquiry_ever), as a sale's view does after recordenquiry. */
    @Test
    public void apartmentEnquirySignSubmitted() throws Exception {
        Sessions.signIn(context, "13900000062");
        String id = "" + store().insert("apartment", Map.of("title", "静安公寓")).get("id");
        ConsultParamBuilder consult = new ConsultParamBuilder();
        ViewApartmentBean view = ApiClient.getInstance().getCouponService().getViewApartment(id).blockingFirst().result;
        // The sign read from this view is sent back unchanged with the consult.
        consult.enquirySign = view.enquirySign;
        assertFalse(view.isEnquiryEver);
        assertEquals(0, ApiClient.getInstance().getSearchService().submitConsult(consult).blockingFirst().code);
        // The stored consult holds the sign as "apartment:" plus the id.
        assertEquals("apartment:" + id, store().find("consult", x -> true).get(0).get("enquiry_sign"));
        // Asked before (问过): 咨询 then reopens the conversation, and 联系 records a sale's enquiry once.
        assertTrue(ApiClient.getInstance().getCouponService().getViewApartment(id).blockingFirst().result.isEnquiryEver);
        // The sale is inserted straight into the store with owner uid "0", so the caller is not
        // its owner.
        String sale = "" + store().insert("sale", Map.of("title", "出售床位", "uid", "0")).get("id");
        ApiClient.getInstance().getSearchService().recordEnquiry(new SaleIdParamBuilder(sale)).blockingFirst();
        assertTrue(ApiClient.getInstance().getStatService().getViewUserSale(sale).blockingFirst().result.isEnquiryEver);
    }

    /** Room-viewing tabs (SeekManagerFragV2): 待看房/已看房/已取消 send status=0/1/2, answered by the caller's records' see_status. */
    @Test
    public void roomViewingTabsBySeeStatus() throws Exception {
        // The other account signs in first, so the calls below act as me.
        String other = signIn(context, "13900000082").uid;
        String me = signIn(context, "13900000081").uid;
        // Three records for me, with see_status 0, 1 and 2, and one with status 1 for the other
        // user.
        for (int status = 0; status < 3; status++) store().insert("roomsee", Map.of("uid", me, "see_status", status, "remark", "看房" + status));
        store().insert("roomsee", Map.of("uid", other, "see_status", 1, "remark", "别人的看房"));
        // Asking for status "1" returns only my status-1 record, not the other user's.
        List<RoomSee> seen = ApiClient.getInstance().getReportService().getRoomSeeList(1, null, "1").blockingFirst().result.items;
        assertEquals(List.of("看房1"), seen.stream().map(x -> x.remark).collect(java.util.stream.Collectors.toList()));
    }

    /** The running server's store, to hold records that no call of the app creates (apartments, viewing records). */
    private static Store store() throws Exception {
        // Reads StubServer's private static field running. If no server is running, it is null and
        // the .store access throws NullPointerException.
        java.lang.reflect.Field running = StubServer.class.getDeclaredField("running");
        running.setAccessible(true);
        return ((StubServer) running.get(null)).store;
    }

    /** 确认上架 (RoomSetOnlineAct): puts the caller's new bed on the shelf. */
    private static void putOn(int bedId) {
        BedStateParamBuilder online = new BedStateParamBuilder();
        online.id = bedId;
        // State 1 puts the bed on the shelf, and the server must answer true.
        online.state = 1;
        assertTrue(ApiClient.getInstance().getTerminal().setBedState(online).blockingFirst().result);
    }

    /** Uploads a few bytes under a token of the category (as the cloud-upload SDK does); returns the file's id. */
    private static String upload(String category) {
        FileTokenParamBuilder token = new FileTokenParamBuilder();
        token.category = category;
        // Only the first token returned is used.
        String t = ApiClient.getInstance().getFileApi().getFileToken(token.build()).blockingFirst().result.get(0);
        okhttp3.Request post = new okhttp3.Request.Builder().url(AppPrefs.getClientUrl() + "upload?token=" + t)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
        try (okhttp3.Response r = ApiClient.getInstance().getHttpClient().newCall(post).execute()) {
            // The answer is shaped {"result":{"image":{"id":…}}}. Gson reads untyped numbers as
            // Double, so an id of 12.0 is returned as "12" through longValue.
            Map<?, ?> image = (Map<?, ?>) ((Map<?, ?>) new Gson().fromJson(r.body().string(), Map.class).get("result")).get("image");
            return String.valueOf(((Number) image.get("id")).longValue());
        } catch (java.io.IOException e) {
            // An IOException is rethrown as an AssertionError so the test fails without declaring
            // a checked exception.
            throw new AssertionError(e);
        }
    }

    private static void sendCode(String phone) {
        UserCaptchaParamBuilder captcha = new UserCaptchaParamBuilder();
        captcha.phone = phone;
        // The scene is "login" for every code sent here, including the one used to bind a new
        // phone.
        captcha.scene = "login";
        assertTrue(ApiClient.getInstance().getRoomService().sendCaptcha(captcha).blockingFirst().result);
    }
}
