/*
 * Screen offering identity verification. The enter button opens the identity page, cancel closes
 * the screen, and a third button opens the about page. The enter button is hidden once the cached
 * user has already submitted identity auth.
 */
package im.zuber.app.controller.activitys.commons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import im.zuber.android.beans.dto.UserInfo;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.activitys.identify.IdentifyActivity;
import im.zuber.app.controller.activitys.my.AboutActivity;

import account.UserCache;

import navigation.IntentBuilder;

/**
 * 需要身份认证到页面
 */
public class UserAuthRemarkActivity extends ZuberActivity implements View.OnClickListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, UserAuthRemarkActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth_remark);

        Button beButton = (Button) findViewById(R.id.btn_enter);
        beButton.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.user_auth_remark_btn_about_us).setOnClickListener(this);

        // With no cached user info the button stays visible, so a visitor without a cached user
        // still sees it, and checkLoggedIn then decides whether the identity page opens.
        UserInfo userInfo = UserCache.getInstance().getCachedUserInfo();
        if (userInfo != null && userInfo.user.hasSubmitIdentityAuth()) {
            beButton.setVisibility(View.GONE);
        } else {
            beButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_enter) {
            if (IntentBuilder.from(context).checkLoggedIn()) {
                startActivity(IdentifyActivity.createIntent(context));
            }
            // Finishes whether or not checkLoggedIn passes, so this screen does not remain under
            // the identity page.
            finish();
        } else if (v.getId() == R.id.btn_cancel) {
            finish();
        } else if (v.getId() == R.id.user_auth_remark_btn_about_us) {
            startActivityOf(AboutActivity.class);
        }
    }
}
