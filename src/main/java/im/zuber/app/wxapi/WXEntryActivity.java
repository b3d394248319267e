/*
 * Relays callbacks from the WeChat SDK. onCreate and onNewIntent give each incoming intent to the
 * IWXAPI, which calls back onReq or onResp on this activity. onReq parses a "type:data" string
 * sent from a mini program, opens the matching detail screen or the main screen, and posts the raw
 * string on the event bus. onResp turns login-authorization and message-sharing results into
 * event-bus posts with numeric codes. onResp always finishes the activity, and onReq finishes it
 * after handling a type 4 request, so the activity only lives long enough to dispatch.
 */
package im.zuber.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.Logger;

import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.MainActivity;
import im.zuber.app.controller.activitys.apartment.ApartmentDetailActivity;
import im.zuber.app.controller.activitys.apartment.ApartmentRoomStyleDetailAct;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;

import app.event.message.EventBusManager;

/**
 * @desc 微信登录API封装
 */
public class WXEntryActivity extends ZuberActivity implements IWXAPIEventHandler {
    /**
     * Assigned in onCreate; onNewIntent uses it without a null check, which works because onCreate
     * runs first for each activity instance.
     */
    public IWXAPI api;
    public final String tag = WXEntryActivity.class.getSimpleName();
    /**
     * Compile-time false, passed as the first argument to Logger.debug in onReq.
     */
    public final static boolean DEBUG = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Hands the launching intent to the SDK, which reads it and calls onReq or onResp on this
        // handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent; without it, getIntent()
        // would keep returning the intent that first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * onReq()处理微信小程序传回的消息
     */
    @Override
    public void onReq(BaseReq req) {
        // Only requests of type 4 are handled, and the cast to ShowMessageFromWX.Req below relies
        // on that type; any other request leaves the activity open.
        if (req.getType() == 4) {
            WXMediaMessage message = ((ShowMessageFromWX.Req) req).message;
            String messageExt = message.messageExt;
            Logger.debug(DEBUG, tag, "【WXEntryActivity.onReq()】【messageExt=" + messageExt + "】");
            // A null or empty messageExt falls back to the main screen.
            if (!TextUtils.isEmpty(messageExt)) {
                // Example: "house:123" splits into ["house", "123"], but "house" and "a:b:c" give
                // lengths 1 and 3 and go to the main screen. "house:" also gives length 1, because
                // split drops trailing empty parts. A two-part string with an unknown type opens
                // nothing.
                String[] items = messageExt.split(":");
                if (items.length == 2) {
                    String action_type = items[0];
                    String action_data = items[1];
                    // Type matching ignores case, so "HOUSE:123" opens the same bed detail screen.
                    if ("house".equalsIgnoreCase(action_type)) {
                        String bedId = action_data;
                        Intent intentx = BedDetailV2Activity.createMiniWeixinIntent(this, bedId, null);
                        startActivity(intentx);
                    } else if ("apartment".equalsIgnoreCase(action_type)) {
                        //房源详情
                        ApartmentDetailActivity.start(this, action_data);
                    } else if ("layout".equalsIgnoreCase(action_type)) {
                        // Layout ids must parse as int; "layout:abc" throws NumberFormatException
                        // and falls back to the main screen.
                        try {
                            int room_id = Integer.parseInt(action_data);
                            ApartmentRoomStyleDetailAct.start(this, room_id);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            //首页
                            startActivityOf(MainActivity.class);
                        }
                    }
                } else {
                    startActivityOf(MainActivity.class);
                }
            } else {
                startActivityOf(MainActivity.class);
            }

            //通知小程序回来了，里面处理
            EventBusManager.getInstance().postWithData(4102, messageExt);

            // Runs after the event post for every type-4 request, including empty ones, and
            // removes this relay from the back stack.
            finish();
        }

    }



    @Override
    public void onResp(final BaseResp resp) {
        // Authorization results: ERR_OK posts 4096 with the SendAuth code, while denial,
        // cancellation and any other error code post 4097 with the same field.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //用户拒绝授权
                    EventBusManager.getInstance().postWithData(4097, ((SendAuth.Resp) resp).code);
                    Log.e(tag, "ERR_AUTH_DENIED");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户取消
                    EventBusManager.getInstance().postWithData(4097, ((SendAuth.Resp) resp).code);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    if (resp instanceof SendAuth.Resp) {
                        EventBusManager.getInstance().postWithData(4096, ((SendAuth.Resp) resp).code);
                    }
                    break;
                default:
                    EventBusManager.getInstance().postWithData(4097, ((SendAuth.Resp) resp).code);
                    Log.e(tag, "error code: " + resp.errCode + ", msg: " + resp.errStr);
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {

            // Share results: only ERR_OK posts an event (4098, with no data). Denial and other
            // errors are only logged, and cancel does nothing.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.e(tag, "ERR_AUTH_DENIED");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    EventBusManager.getInstance().post(4098);
                    break;
                default:
                    Log.e(tag, "error code: " + resp.errCode + ", msg: " + resp.errStr);
            }
        }
        // Reached for every response type, including types matched by neither branch.
        finish();
    }


}
