package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.UserCache;
import api.ApiClient;
import app.config5.AppPrefs;
import im.zuber.android.api.params.bed.BedEditParamBuilderV7;
import im.zuber.android.api.params.letter.LetterRequestBody;
import im.zuber.android.api.params.room.RoomCreateParamBuilder;
import im.zuber.android.api.params.room.RoomRentOutParamBuilder;
import im.zuber.android.api.params.user.LoginParamBuilder;
import im.zuber.android.api.params.user.UserCaptchaParamBuilder;
import im.zuber.android.beans.PageResult;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.SequenceResult;
import im.zuber.android.beans.dto.UserLogin;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.letter.LetterResponse;
import im.zuber.android.beans.dto.letter.NettyLetter;
import im.zuber.android.beans.dto.rent.RoomSearchResultItem;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.room.ViewUserRoom;

/**
 * The app's own services through api.ApiClient against the server replacement: sign-in with the
 * sent code (LoginPhoneActivity), publish a room and its bed (PublishAddressCreateActivity,
 * PublishCreate2Activity), find it by search (HomePageFragment), open its detail
 * (BedDetailV2Activity), and a letter (ImConfigs.sendLetter) the landlord then fetches
 * (ImConfigs.fetchSequence).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiSequenceTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void signInPublishSearchDetailAndLetter() throws Exception {
        String base = StubServer.start(0);
        AppPrefs.setClientUrl(base);
        ApiClient.getInstance().createRetrofit(base);
        Context context = RuntimeEnvironment.getApplication();

        UserLogin landlord = signIn(context, "13900000011");
        RoomCreateParamBuilder create = new RoomCreateParamBuilder();
        create.cityCode = 310100L;
        create.road = "漕溪北路";
        create.street = "88弄";
        create.bedCount = 2;
        Response<Room> created = ApiClient.getInstance().rooms().createRoom(create).blockingFirst();
        assertEquals(0, created.code);
        Room room = created.result;
        assertNotNull(room.id);

        BedEditParamBuilderV7 bedParams = new BedEditParamBuilderV7();
        bedParams.id = Integer.parseInt(room.id);
        bedParams.money = "3200";
        Response<Bed> bed = ApiClient.getInstance().getTerminal().saveBed(bedParams).blockingFirst();
        assertEquals(0, bed.code);

        UserLogin tenant = signIn(context, "13900000012");
        RoomRentOutParamBuilder search = new RoomRentOutParamBuilder();
        search.objectUid = landlord.uid;
        Response<PageResult<RoomSearchResultItem>> found =
                ApiClient.getInstance().rentApi().searchRooms(search.build()).blockingFirst();
        assertEquals(0, found.code);
        assertEquals(1, found.result.items.size());
        RoomSearchResultItem item = found.result.items.get(0);
        assertEquals(landlord.uid, item.uid);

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

        UserCache.getInstance().saveLogin(context, landlord);
        Response<SequenceResult<NettyLetter>> inbox =
                ApiClient.getInstance().getUserService().fetchLetters("0").execute().body();
        assertEquals(0, inbox.code);
        assertEquals(1, inbox.result.result.size());
        NettyLetter read = inbox.result.result.get(0);
        assertEquals("这间还在吗", read.content);
        assertEquals(tenant.uid, read.fromUser.uid);
        assertEquals(landlord.uid, read.toUid);
    }

    private static UserLogin signIn(Context context, String phone) {
        UserCaptchaParamBuilder captcha = new UserCaptchaParamBuilder();
        captcha.phone = phone;
        captcha.scene = "login";
        assertTrue(ApiClient.getInstance().getRoomService().sendCaptcha(captcha).blockingFirst().result);
        LoginParamBuilder login = new LoginParamBuilder();
        login.source = "phone";
        login.phone = phone;
        login.captcha = StubServer.sentCode(phone);
        Response<UserLogin> answer = ApiClient.getInstance().getRoomService().login(login).blockingFirst();
        assertEquals(0, answer.code);
        assertEquals(phone, answer.result.user.phone);
        UserCache.getInstance().saveLogin(context, answer.result);
        return answer.result;
    }
}
