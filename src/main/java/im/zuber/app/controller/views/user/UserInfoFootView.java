/*
 * Footer bar for a user profile that starts hidden and is revealed by setData only when the shown
 * user is not the signed-in user. Clicks on the follow and contact areas route to onFollowClick
 * and onContactClick, and the contact path needs setData to have stored a ViewUser first. After
 * deciding the bar's own visibility, setData hides the contact, follow and evaluate areas, so this
 * code does not show those entries.
 */
package im.zuber.app.controller.views.user;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.user.ViewUser;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.chat.ChatActivity;

import account.UserCache;

import navigation.IntentBuilder;

import quasarex.UserConverter;

public class UserInfoFootView extends RelativeLayout {

    public RelativeLayout followLayout;
    public RelativeLayout contactLayout;
    public RelativeLayout evaluateLayout;

    public TextView followText;
    public ViewUser viewUser;
    public UserInfoFootView(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.itemview_user_footer, this, true);
        followLayout = findViewById(R.id.footer_follow_rl);
        contactLayout = findViewById(R.id.footer_contact_rl);
        followText=findViewById(R.id.follow_tx);
        evaluateLayout = findViewById(R.id.footer_evaluate_rl);
        findViewById(R.id.footer_follow_rl).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onFollowClick();
            }
        });
        findViewById(R.id.footer_contact_rl).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onContactClick();
            }
        });
        // Stays GONE until setData decides otherwise, so an unbound footer takes no space.
        setVisibility(GONE);
    }
    //点击联系Ta
    public void onContactClick(){
        // Hands off to ChatActivity.startOrReuseByUid only when checkUserInfo returns true and a
        // user has been set; the chat is keyed by viewUser.user.id and its intent is built from
        // the user converted by UserConverter.
        if (IntentBuilder.from(getContext())
                .checkUserInfo() && viewUser != null
                && IntentBuilder.from(getContext()).checkUserInfo()) {
            ChatActivity.startOrReuseByUid(getContext(),viewUser.user.id,
                    ChatActivity.createIntentForUser(getContext(), UserConverter.fromUser(viewUser.user)),false);
        }
    }
    //点击关注
    public void onFollowClick(){
        IntentBuilder.from(getContext()).checkUserInfo();
    }

    /**
     * Expects a non-null viewUser carrying a user; the whole footer's visibility follows the
     * current-user check, while the three entry layouts are hidden whatever the result.
     */
    public void setData(ViewUser viewUser){
        this.viewUser=viewUser;
        if (UserCache.getInstance().isCurrentUser(this.viewUser.user)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        //联系入口
        contactLayout.setVisibility(View.GONE);
        followLayout.setVisibility(GONE);
        evaluateLayout.setVisibility(View.GONE);
    }


    public UserInfoFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserInfoFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UserInfoFootView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
