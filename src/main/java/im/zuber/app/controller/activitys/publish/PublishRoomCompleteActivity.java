/*
 * Closing screen of room publishing: it loads the published room by id, shows a status hint, and
 * asks whether daily refreshing is wanted before leaving for the room manager list. onCreate first
 * wires the views and the finish button and then starts the room fetch. The callback picks icon,
 * colour and text from two flags: the cached user's identity-auth state and whether the room has a
 * bed without a photo. Every dialog button leads to openRoomManagerAndFinish. A failed fetch shows
 * the server message, reports RESULT_CANCELED and closes.
 */
package im.zuber.app.controller.activitys.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import callback.ApiCallback;
import lifecycle.ActivityLifecycle;

import im.zuber.android.beans.dto.room.Room;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.room.manager.RoomManagerListActivity;
import im.zuber.common.CommonActivity;
import im.zuber.common.widget.titlebar.TitleBar;

import app.dialog.ConfirmDialog;

import rx.RxSchedulers;
import account.UserCache;

import app.util.ToastUtil;

import progress.ProgressProvider;
import api.ApiClient;
public class PublishRoomCompleteActivity extends CommonActivity {

    /**
     * Extra key for the room id; newIntent writes it and onCreate checks for it and reads it.
     */
    public static final String ROOM_ID_EXTRA = "EXTRA_ROOM_ID";

    public String roomId;

    public ImageView hintImage;
    public TextView hintText;
    public TextView subHintText;

    public static Intent newIntent(Context context, String roomId) {
        Intent intent = new Intent(context, PublishRoomCompleteActivity.class);
        intent.putExtra(ROOM_ID_EXTRA, roomId);
        return intent;
    }

    // 跳转到房源管理页面
    public final void openRoomManagerAndFinish() {
        // Opens the manager list only when no instance is already in the activity stack, so a
        // second copy is not stacked; this screen closes in either case.
        if (!ActivityLifecycle.isInStack(RoomManagerListActivity.class)) {
            startActivity(new Intent(this, RoomManagerListActivity.class));
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a room id, the caller receives RESULT_CANCELED and the screen is asked to
        // finish.
        if (!getIntent().hasExtra(ROOM_ID_EXTRA)) {
            setResult(RESULT_CANCELED);
            finish();
        }
        setContentView(R.layout.activity_publish_room_complete);
        hintImage = (ImageView) findViewById(R.id.room_complete_hintimg);
        hintText = (TextView) findViewById(R.id.room_complete_hint);
        subHintText = (TextView) findViewById(R.id.room_complete_sub_hint);

        findViewById(R.id.room_create_complete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRoomManagerAndFinish();
            }
        });

        // 操作步骤
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        AppCompatRadioButton rb1 = (AppCompatRadioButton) findViewById(R.id.publish_room_step5_rb1);
        AppCompatRadioButton rb2 = (AppCompatRadioButton) findViewById(R.id.publish_room_step5_rb2);
        // With no back button on the title bar, the dialogs started from the finish button are the
        // way out offered by this screen.
        titleBar.setHasBackButton(false);
        // Shared by every dialog button, so each answer ends the same way: open the manager list
        // if needed, then close.
        View.OnClickListener onDialogFinish = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRoomManagerAndFinish();
            }
        };
        findViewById(R.id.room_create_complete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(PublishRoomCompleteActivity.this);
                // rb1 checked gives one confirming dialog, rb2 checked asks again with two buttons
                // that both end the flow, and neither checked only shows a toast and keeps the
                // screen.
                if (rb1.isChecked()) {
                    builder.setTitle("设置成功！");
                    builder.setContent("每天刷新一次才能获得有效的曝光和推广").setPositiveButton(R.string.queding, onDialogFinish).show();
                } else if (rb2.isChecked()) {
                    builder.setTitle("不需要刷新吗？");
                    builder.setContent("每天刷新一次才能获得有效的曝光和推广")
                            .setNegativeButton("不刷新", onDialogFinish)
                            .setPositiveButton("帮我刷新", onDialogFinish)
                            .show();
                } else {
                    ToastUtil.showInfo(PublishRoomCompleteActivity.this, "请选择是否需要刷新");
                }
            }
        });

        // 加载数据
        roomId = getIntent().getStringExtra(ROOM_ID_EXTRA);
        // The request is tied to this activity's lifecycle through bindToLifecycle, and results
        // are delivered on the main thread through ioToMain.
        ApiClient.getInstance().getRoomApi().getRoom(roomId).compose(bindToLifecycle()).compose(RxSchedulers.ioToMain())
                .subscribe(new ApiCallback<Room>(new ProgressProvider(this)) {
                    @Override
                    public void onError(int errno, String message) {
                        // After the base handling, the error message is shown and the caller gets
                        // RESULT_CANCELED before the screen closes.
                        super.onError(errno, message);
                        ToastUtil.show(PublishRoomCompleteActivity.this.context, message);
                        setResult(RESULT_CANCELED);
                        finish();
                    }

                    @Override
                    public void onSuccess(Room object) {
                        // 是否提交审核
                        boolean identityAuthNoSubmit = UserCache.getInstance().getCachedUserInfo().user.needSubmitIdentityAuth();
                        // 房源是否有床位没填写照片
                        boolean hasBedNoPic = object.hasBedNoPic();
                        // Hidden by default and made visible only in the case where neither flag
                        // is set.
                        subHintText.setVisibility(View.GONE);// 默认隐藏
                        // The two flags give four cases. Only both false gets the green icon,
                        // green text and the sub hint. The other three get the yellow warning icon
                        // and colour with their own text; for example, identity auth still needed
                        // plus a bed without a photo selects fangyuanyitijiaonhaixushangchu.
                        if (!identityAuthNoSubmit) {
                            if (!hasBedNoPic) {
                                // 提交审核了 & 没有床位没照片
                                hintImage.setImageResource(R.drawable.icon_ok_green);
                                subHintText.setVisibility(View.VISIBLE);
                                hintText.setTextColor(ContextCompat.getColor(PublishRoomCompleteActivity.this, R.color.green_color_for_text));
                                hintText.setText(getString(R.string.yitijiaoshenheqingnaixindengda));
                            } else {
                                // 提交审核了 & 有床位没照片
                                hintImage.setImageResource(R.drawable.icon_warn_yellow);
                                hintText.setTextColor(ContextCompat.getColor(PublishRoomCompleteActivity.this, R.color.yellow_color_for_text));
                                hintText.setText(getString(R.string.fangyuanyitijiaonhaixushangchu1));
                            }
                        } else {
                            if (!hasBedNoPic) {
                                // 没提交审核 & 没有床位没照片
                                hintImage.setImageResource(R.drawable.icon_warn_yellow);
                                hintText.setTextColor(ContextCompat.getColor(PublishRoomCompleteActivity.this, R.color.yellow_color_for_text));
                                hintText.setText(getString(R.string.fangyuanyitijiaonhaixushimingd));
                            } else {
                                // 没提交审核 & 有床位没照片
                                hintImage.setImageResource(R.drawable.icon_warn_yellow);
                                hintText.setTextColor(ContextCompat.getColor(PublishRoomCompleteActivity.this, R.color.yellow_color_for_text));
                                hintText.setText(getString(R.string.fangyuanyitijiaonhaixushangchu));
                            }
                        }
                    }
                });
    }
}
