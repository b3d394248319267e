/*
 * Shows the signed-in user's bonus score and links to the score detail list, to buying more score,
 * and to the user info screen. The score is fetched from UserCache by init, which runs on every
 * onResume because onCreate sets shouldRefresh to true and nothing here clears it.
 * IntegralBuyActivity and UserInfoActivity are both started for result with REQUEST_CODE_INTEGRAL,
 * and a RESULT_OK return reloads the score through onActivityResult. onCreate must run before
 * init, because init writes to scoreView and onCreate is where that view is looked up.
 */
package im.zuber.app.controller.activitys.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import im.zuber.android.beans.dto.UserInfo;
import im.zuber.app.R;
import account.UserCache;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.auth.UserInfoActivity;
import im.zuber.app.controller.activitys.wallet.IntegralBuyActivity;
import im.zuber.app.databinding.ActivityScoreBinding;
import navigation.IntentBuilder;
import im.zuber.common.widget.titlebar.TitleBar;

import highlight.HighlightColorUtil;

import api.observer.DataDialogObserver;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import rx.RxSchedulers;
/**
 * 我的积分
 */
public class ScoreAct extends ZuberActivity {

    /**
     * The buy screen and both profile links share this request code, so onActivityResult handles a
     * successful return from any of them in the same way.
     */
    private static final int REQUEST_CODE_INTEGRAL = 4117;
    public TitleBar titleBar;
    public TextView scoreView;
    public ActivityScoreBinding binding;
    /**
     * Controls the reload in onResume; onCreate sets it to true and nothing else in this class
     * changes it.
     */
    public boolean shouldRefresh;

    /**
     * A plain launcher with no extras, because the screen loads its own data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ScoreAct.class);
        context.startActivity(intent);
    }

    /**
     * Fetches user info from UserCache on the schedulers from RxSchedulers and writes
     * data.user.bonus into scoreView as a decimal string, so a bonus of 120 shows "120". A null
     * result leaves the previous text in place.
     */
    public final void init() {
        UserCache.getInstance()
                .getUserInfo(true)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<UserInfo>() {
                    @Override
                    public void onData(UserInfo data) {
                        if (data != null) {
                            int bonus = data.user.bonus;
                            scoreView.setText(String.valueOf(bonus));
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the shared request code is handled here; any other code just goes to the
        // superclass.
        switch (requestCode) {
            case REQUEST_CODE_INTEGRAL:
                // A cancelled or failed return keeps the old score; only RESULT_OK triggers a new
                // fetch.
                if (resultCode == RESULT_OK) {
                    init();
                }
                break;
        }
    }

    /**
     * 填充和绑定事件
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityScoreBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setStatusBarColor(this, R.color.colorPrimary);
        setStatusBarDarkMode(this, false);
        // These views are looked up by id in the content just set from binding, so they belong to
        // the same inflated layout as binding.
        titleBar = findViewById(R.id.title_bar);
        scoreView = findViewById(R.id.score);
        shouldRefresh = true;
        this.titleBar.setRightText(R.string.cost_flow_detai, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentBuilder.from(ScoreAct.this)
                        .setTargetClass(ScoreDetailAct.class)
                        .startActivity();
            }
        });
        this.titleBar.setTitleColor(getResources().getColor(R.color.white));
        this.titleBar.setRightTextColor(getResources().getColor(R.color.white));
        this.titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The buy button uses the base class helper with the shared code, so a successful purchase
        // refreshes the score on return.
        findViewById(R.id.score_btn_buy_integral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityOfForResult(IntegralBuyActivity.class, REQUEST_CODE_INTEGRAL);
            }
        });
        // Each score line gets a clickable link built by HighlightColorUtil. Clicking either link
        // opens UserInfoActivity for result under the shared code.
        LinkBuilder.on(binding.scoreLine1)
                .addLink(HighlightColorUtil.createLink(context, "", new Link.OnClickListener() {
                    @Override
                    public void onClick(@NonNull String id) {
                        startActivityForResult(new Intent(ScoreAct.this, UserInfoActivity.class), REQUEST_CODE_INTEGRAL);
                    }
                }))
                .build();
        LinkBuilder.on(binding.scoreLine2)
                .addLink(HighlightColorUtil.createLink(context, "", new Link.OnClickListener() {
                    @Override
                    public void onClick(@NonNull String id) {
                        startActivityForResult(new Intent(ScoreAct.this, UserInfoActivity.class), REQUEST_CODE_INTEGRAL);
                    }
                }))
                .build();
    }

    /**
     * Reloads the score each time the screen becomes visible, which also covers the first display
     * after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefresh) {
            init();
        }
    }
}
