/*
 * Shows a room's appointment-collection screen, opened with either a bed id or an Appoint, whose
 * bedId takes precedence. initView runs from the base onCreate. It first checks the cached
 * profile, and if identity verification is still needed it opens verification and closes this
 * screen. It then binds the views, adds a title-bar button that opens a web page, and requests the
 * bed's setting-time data. On success, the room card, follower count and bottom button are filled
 * from the result, which is also kept in settingTimeResult for the bottom button's click handler.
 */
package im.zuber.app.controller.activitys.appointment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import callback.ApiCallback;

import com.trello.rxlifecycle3.android.ActivityEvent;

import api.ApiClient;
import rx.RxSchedulers;
import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.dto.appoint.Appoint;
import im.zuber.android.beans.dto.appoint.AppointSettingTimeResult;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.view.ChatBedRoomView;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.appointdetail.base.AppointAbstractDetailActivity;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.app.controller.activitys.identify.IdentifyActivity;
import account.UserCache;
import im.zuber.common.dialog.time.TimeSelectDialog;
import im.zuber.common.widget.titlebar.TitleBar;

import app.util.ToastUtil;

import progress.ProgressProvider;

import navigation.IntentBuilder;

public class AppointCollectActivity extends AppointAbstractDetailActivity {
    private TitleBar titleBar;
    public ChatBedRoomView chatRoomView;
    private TextView collectNumText;
    private View bottomButton;

    private int bedId;
    private Appoint appoint;
    public AppointSettingTimeResult settingTimeResult;
    public TimeSelectDialog timeDialog;

    /**
     * Builds a launch intent carrying only the bed id, which initView reads back under the same
     * "bedId" key.
     */
    public static Intent getBedIntent(Context context, int bedId) {
        Intent intent = new Intent(context, AppointCollectActivity.class);
        intent.putExtra("bedId", bedId);
        return intent;
    }

    /**
     * Builds a launch intent carrying a whole Appoint; initView uses its bedId in place of any
     * "bedId" extra.
     */
    public static Intent getAppointIntent(Context context, Appoint appoint) {
        Intent intent = new Intent(context, AppointCollectActivity.class);
        intent.putExtra("appoint", appoint);
        return intent;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_appoint_collect);

        // 需要实名认证时跳转认证并关闭页面
        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
        // With no cached profile the check is skipped and the screen loads normally.
        if (userInfo != null && userInfo.user.needSubmitIdentityAuth()) {

            // Verification starts only when checkLoggedIn passes, but finish is called either way.
            if (IntentBuilder.from(this).checkLoggedIn()) {
                // 启动认证
                startActivityForResult(IdentifyActivity.createIntent(this), 4114);
            }

            finish();
        }

        titleBar = findViewById(R.id.title_bar);
        bottomButton = findViewById(R.id.view_bottom_button_btn_enter);
        collectNumText = findViewById(R.id.collect_num_tx);
        chatRoomView = findViewById(R.id.im_view_chat_room_layout);

        // The title-bar text button opens WebViewActivity with a title from a string resource and
        // caching allowed.
        titleBar.createTextButton(getString(R.string.shuoming2), 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentBuilder.from(AppointCollectActivity.this)
                        .setTargetClass(WebViewActivity.class)
                        .putStringExtra("EXTRA_TITLE_NAME", getString(R.string.yuyueshuom4))
                        .putBooleanExtra("EXTRA_ENABLE_CACHE", true)
                        .putStringExtra("EXTRA", "http://docs.example/appointment")
                        .start();
            }
        }).setTextColor(ContextCompat.getColor(this, R.color.app_text_color));

        // 传递参数，bedId或者appoint
        bedId = getIntent().getIntExtra("bedId", -1);
        appoint = getIntent().getParcelableExtra("appoint");
        // The bedId extra defaults to -1; a passed Appoint overrides it, e.g. extra bedId 7 plus
        // appoint.bedId 12 requests bed 12.
        if (appoint != null) {
            bedId = appoint.bedId;
        }
        // The request is bound to the DESTROY event so the callback stops with the activity. It
        // runs on IO with results on the main thread, and shows progress through ProgressProvider.
        ApiClient.getInstance().getAppointApi().getSettingTime(bedId)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiCallback<AppointSettingTimeResult>(new ProgressProvider(context)) {
                    @Override
                    public void onError(int errno, String msg) {
                        // The callback's default error handling runs first, then the message is
                        // toasted.
                        super.onError(errno, msg);
                        ToastUtil.showError(AppointCollectActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(AppointSettingTimeResult result) {
                        // Kept so the bottom button's click handler can reach the room and bed
                        // from the last result.
                        settingTimeResult = result;
                        Room room = result.room;

                        chatRoomView.setRoom(room, false, null);
                        // followCount is formatted as an integer, e.g. 3 becomes 已收藏3人.
                        collectNumText.setText(String.format("已收藏%d人", result.followCount));
                        // The bottom button is hidden when the result says the user already
                        // follows, and shown otherwise.
                        bottomButton.setVisibility(result.isFollow ? View.GONE : View.VISIBLE);
                    }
                });

        // 设置底部按钮

        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bed bed = settingTimeResult.room.bed;

            }
        });
    }
}
