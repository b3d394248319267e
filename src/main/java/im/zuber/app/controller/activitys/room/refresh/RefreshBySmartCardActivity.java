/*
 * Shows a room's refresh state and lets the user refresh it, book a scheduled refresh, buy points,
 * or ask a friend through a WeChat mini-program share. onCreate wires the click handlers, reads
 * the room id and address from the launching intent, then calls loadRefreshInfo, which fetches the
 * refresh cost into the shared refreshCost field. The click handlers and refreshRoom read that
 * field, so until the first fetch succeeds the booking button opens the create screen, while
 * refreshing and friend sharing do nothing. A RESULT_OK return from the booking or point-buying
 * screens, a bus event with code 4146, or a successful refresh each call loadRefreshInfo again.
 */
package im.zuber.app.controller.activitys.room.refresh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle3.android.ActivityEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ApiCallback;
import app.event.message.MessageEvent;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.dto.room.CostBeforeRoomRefresh;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.app.R;
import im.zuber.app.controller.WeChatActivity;
import im.zuber.app.controller.activitys.wallet.IntegralBuyActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import app.dialog.ConfirmDialog;

import app.util.ToastUtil;

import progress.ProgressProvider;
import request.RoomRefreshRequest;

import api.ApiClient;
import rx.RxSchedulers;
/**
 * 刷新房源
 */
public class RefreshBySmartCardActivity extends WeChatActivity {

    /**
     * Key for the address extra; the room id travels under the literal key "EXTRA_ROOM_ID", which
     * onCreate reads back and the refresh record screen is also given.
     */
    public static final String ROOM_ADDRESS_EXTRA = "EXTRA_ROOM_ADDRESS";

    /**
     * Set from the intent in onCreate; when it is empty, loadRefreshInfo returns at once and the
     * refresh record button does nothing.
     */
    public String roomId;

    public TitleBar titleBar;
    public TextView roomAddressView;//房源
    public TextView lastRefreshTimeView;//最后刷新时间
    public TextView scoreView;//积分余额
    public View friendRefreshView;
    public LoadingLayout loadingLayout;

    /**
     * 刷新成本对象
     */
    public CostBeforeRoomRefresh refreshCost;

    /**
     * Puts both extras on the intent; a null or empty address makes onCreate fetch it from the
     * server instead.
     */
    public static Intent newIntent(Context ctx, String roomId, String roomAddress) {
        Intent intent = new Intent(ctx, RefreshBySmartCardActivity.class);
        intent.putExtra("EXTRA_ROOM_ID", roomId);
        intent.putExtra(ROOM_ADDRESS_EXTRA, roomAddress);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a child screen triggers no
        // reload.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        // Both request codes reload the cost info, so the balance and booking state shown are
        // fetched from the server again.
        if (requestCode == 4179) {// 成功预约
            loadRefreshInfo();
        } else if (requestCode == 4117) {
            loadRefreshInfo();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_smartcard);

        titleBar = findViewById(R.id.title_bar);
        roomAddressView = findViewById(R.id.room_refresh_header_roomaddress);
        lastRefreshTimeView = findViewById(R.id.room_refresh_lastrefreshtime);
        scoreView = findViewById(R.id.room_refresh_score);
        loadingLayout = findViewById(R.id.loading_layout);

        findViewById(R.id.room_refresh_header_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 预约/预约详情
                if (refreshCost != null && refreshCost.hasAppoint) {
                    // Opens the booking detail screen when a booking exists, otherwise the create
                    // screen, which is also used before the cost info has loaded; both use 4179 so
                    // a successful return reloads.
                    startActivityForResult(RefreshApointDetailAct.newIntent(RefreshBySmartCardActivity.this, roomId), 4179);
                } else {
                    startActivityForResult(RefreshApointCreateAct.newIntent(RefreshBySmartCardActivity.this, roomId), 4179);
                }
            }
        });

        findViewById(R.id.room_refresh_buyscore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 4117 makes onActivityResult reload the point balance after a
                // purchase.
                startActivityForResultSafely(new Intent(context, IntegralBuyActivity.class), 4117);
            }
        });

        findViewById(R.id.room_refresh_header_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshRoom();
            }
        });

        friendRefreshView = findViewById(R.id.room_refresh_byfriend);
        friendRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 借好友刷新
                if (refreshCost != null && !TextUtils.isEmpty(refreshCost.friendRefreshWeappUrl)) {
                    // The URL check also covers a click before the cost info arrives, when the
                    // view has not yet been hidden by loadRefreshInfo.
                    wxApi.shareMiniProgramWithImageRes(context, 0, null, R.drawable.icon_wechat_cover_refresh, "帮我刷新下房源,急着出租!", "帮我刷新下房源,急着出租!", refreshCost.friendRefreshWeappUrl);
                }
            }
        });

        //刷新记录
        titleBar.setRightText(getString(R.string.shuaxinjilu), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(roomId)) {
                    Intent intent = new Intent(RefreshBySmartCardActivity.this, RefreshRecordActivity.class);
                    intent.putExtra("EXTRA_ROOM_ID", roomId);
                    startActivity(intent);
                }
            }
        });
        titleBar.setRightTextColor(ContextCompat.getColor(this, R.color.app_text_color));
        titleBar.setRightTextSize(16.0F);

        Intent intent = getIntent();
        roomId = intent.getStringExtra("EXTRA_ROOM_ID");
        String addressStr = intent.getStringExtra(ROOM_ADDRESS_EXTRA);
        if (!TextUtils.isEmpty(addressStr)) {
            roomAddressView.setText(addressStr);
        } else {
            // The address is fetched only when the intent did not carry one.
            loadRoomAddress();
        }

        // First load; until it succeeds refreshCost stays null.
        loadRefreshInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MessageEvent message) {
        // Only code 4146 is handled; every other event code is ignored.
        switch (message.code) {
            case 4146:
                loadRefreshInfo();
                break;
        }
    }


    /**
     * Does nothing while refreshCost is null. Points are checked only when no package refreshes
     * remain: leftPackageCount 0, userBonus 5, consumeBonus 10 shows the purchase dialog and sends
     * no request; userBonus 10 against consumeBonus 10 sends it; any leftPackageCount above zero
     * sends it regardless of points.
     */
    public void refreshRoom() {
        if (refreshCost != null) {
            if (refreshCost.leftPackageCount <= 0) {//房源刷新积分不足时提示购买
                if (refreshCost.userBonus < refreshCost.consumeBonus) {
                    new ConfirmDialog.Builder(this)
                            .setContent("积分不够了")
                            .setCancelable(false)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton("购买积分", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reuses the buy-points button's listener via performClick, so
                                    // the purchase screen starts with request code 4117 and a
                                    // successful return reloads.
                                    findViewById(R.id.room_refresh_buyscore).performClick();
                                }
                            })
                            .create().show();
                    return;
                }
            }

            // Bound until DESTROY so the callback cannot touch views after the screen is gone; a
            // true result reloads the cost info, while false ends silently.
            new RoomRefreshRequest(this).refresh(roomId)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers())
                    .subscribe(new ApiCallback<Boolean>(new ProgressProvider(context)) {
                        @Override
                        public void onFailure(int code, String msg) {
                            super.onFailure(code, msg);
                            ToastUtil.show(RefreshBySmartCardActivity.this, msg);
                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            if (aBoolean) {
                                loadRefreshInfo();
                            }
                        }
                    });
        }
    }


    /**
     * On success switches the loading layout to content, stores the cost, fills the time and
     * balance texts and shows or hides the friend button; on failure only a toast appears and the
     * layout is left as it was.
     */
    public final void loadRefreshInfo() {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }

        ApiClient.getInstance().getRefreshService().getRefreshCost(roomId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<CostBeforeRoomRefresh>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        ToastUtil.show(RefreshBySmartCardActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(CostBeforeRoomRefresh costBeforeRoomRefresh) {
                        loadingLayout.showContent();
                        refreshCost = costBeforeRoomRefresh;
                        // The server-supplied time text is shown with "刷新" appended after it.
                        lastRefreshTimeView.setText(String.format("%s刷新", refreshCost.lastRefreshTime));
                        // userBonus is printed as a plain decimal integer.
                        scoreView.setText(String.format("%d", refreshCost.userBonus));

                        if (TextUtils.isEmpty(refreshCost.friendRefreshWeappUrl)) {
                            friendRefreshView.setVisibility(View.GONE);
                        } else {
                            friendRefreshView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 加载房源的地址
     */
    public final void loadRoomAddress() {
        // Bound to the lifecycle; on success the address view shows the road and street of the
        // fetched room.
        ApiClient.getInstance().getRoomService().getRoom(roomId)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiCallback<Room>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        ToastUtil.show(context, msg);
                    }

                    @Override
                    public void onSuccess(Room room) {
                        roomAddressView.setText(room.getRoadAndStreet());
                    }
                });
    }

}
