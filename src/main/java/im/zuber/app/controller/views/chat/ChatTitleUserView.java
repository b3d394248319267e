/*
 * Title bar of a conversation page, showing the other user's avatar, name, gender, a real-name
 * prompt and an agent badge. initView runs from each constructor; it binds the child views and
 * turns the nested name view's gender flag off, since genderView here shows gender. setUser then
 * fills all the children from one AppUser. The uid "73" is handled on its own branch, which gets
 * no gender and no real-name prompt.
 */
package im.zuber.app.controller.views.chat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.beans.pojo.AppUser;
import im.zuber.app.R;
import im.zuber.common.views.AvatarView;
import im.zuber.common.views.GenderView;

/**
 * 会话页标题栏
 */
public class ChatTitleUserView extends LinearLayout {
    public AvatarView avatarView;
    public UserNameWithAuthView userNameView;
    public TextView realNameView;
    public GenderView genderView; //性别
    public TextView agentView; // 经纪人角标

    /**
     * Bound in initView, but setUser always hides it.
     */
    public TextView lastLoginView;

    public ChatTitleUserView(Context context) {
        super(context);
        initView();
    }

    public ChatTitleUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatTitleUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public ChatTitleUserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_chat_title_user, this, true);

        avatarView = (AvatarView) findViewById(R.id.view_chat_title_avatar);
        genderView = (GenderView) findViewById(R.id.user_gender);
        userNameView = (UserNameWithAuthView) findViewById(R.id.view_chat_title_user);
        lastLoginView = (TextView) findViewById(R.id.view_chat_title_last_login);
        realNameView = (TextView) findViewById(R.id.view_chat_title_realname);
        agentView = (TextView) findViewById(R.id.view_chat_title_agent);

        userNameView.setShowGender(false);
    }


    /**
     * Expects a non-null user with a non-null uid, since getUid().equals is called directly. Each
     * call sets every child again, so reusing the view for another user leaves nothing from the
     * previous one.
     */
    public void setUser(AppUser user) {
        avatarView.setAvatar(user.getAvatar());
        if(user.getUid().equals("73")){
            genderView.setGender(null);
        }else {
            genderView.setGender(user.getGender());
        }
        userNameView.setAppUser(user);

        lastLoginView.setVisibility(GONE);

        if(user.getUid().equals("73")){
            realNameView.setVisibility(View.GONE);
        }else {
            Integer isIdentityValidate = user.getIsIdentityValidate();
            // The prompt is hidden only when the flag is exactly 1. Null or any other value, for
            // example 0, shows it.
            if( isIdentityValidate !=null&& isIdentityValidate == 1) { // 已验证
                realNameView.setVisibility(View.GONE);
            }else {
                realNameView.setVisibility(View.VISIBLE);
            }
        }
        agentView.setVisibility(user.getShowAgentFlag() ? VISIBLE : GONE);

    }

    public ImageView getAvatarView() {
        return avatarView;
    }
}
