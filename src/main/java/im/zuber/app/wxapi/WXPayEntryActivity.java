/*
 * Receives WeChat payment results. The IWXAPI created in onCreate routes each incoming intent to
 * onResp. For pay responses, onResp schedules a sticky event half a second later: 4100 on success,
 * or 4101 with the error code otherwise. It then closes the activity. Incoming requests are
 * ignored.
 */
package im.zuber.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import im.zuber.app.controller.ZuberActivity;

import app.event.message.EventBusManager;

public class WXPayEntryActivity extends ZuberActivity implements IWXAPIEventHandler {

	public IWXAPI api;
	public final String tag=WXPayEntryActivity.class.getSimpleName();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(final BaseResp resp) {
		Log.d(tag, "onResp error code: " + resp.errCode + ", msg: " + resp.errStr);
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			//发送回调事件
			if (resp.errCode == 0) {
				// new Handler() binds to the main thread's looper, so the post happens 500 ms
				// later, after finishOk below has already run.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						EventBusManager.getInstance().postSticky(4100);
					}
				}, 500);
			} else {
				Log.e(tag, "error code: " + resp.errCode + ", msg: " + resp.errStr);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// resp is final so the delayed Runnable can still read errCode after
						// onResp has returned.
						EventBusManager.getInstance().postStickyWithData(4101, resp.errCode);
					}
				}, 500);
			}
		}
		finishOk();
	}
}
