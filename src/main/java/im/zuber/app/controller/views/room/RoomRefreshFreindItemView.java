/*
 * Fills one friend row with the user's avatar, name and the formatted creation time from a
 * SpeedFriendBean.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import im.zuber.android.beans.dto.refresh.SpeedFriendBean;
import im.zuber.android.beans.dto.user.User;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.common.views.AvatarView;

public class RoomRefreshFreindItemView extends BaseItemBlockView<SpeedFriendBean> {

    public TextView actionText;
    public TextView timeText;
    public TextView userName;
    public AvatarView avatarView;

    public RoomRefreshFreindItemView(Context context) {
        super(context);
    }

    public RoomRefreshFreindItemView(Context context, AttributeSet set) {
        super(context, set);
    }

    public RoomRefreshFreindItemView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public void initViews(Context context) {
        // Inflates into this view itself (attachToRoot true), so the four lookups below search
        // this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.room_refresh_friend_item, this, true);
        avatarView = view.findViewById(R.id.user_img);
        userName = view.findViewById(R.id.room_refresh_record_user_name);
        actionText = view.findViewById(R.id.room_refresh_record_action);
        timeText = view.findViewById(R.id.room_refresh_record_time);
    }

    @Override
    public void bind(SpeedFriendBean data) {
        User user = data.user;
        // A record without a user leaves every view untouched, so it keeps whatever the previous
        // bind showed; when a user is present, its avatar object is dereferenced directly and must
        // not be null.
        if (user != null) {
            avatarView.setAvatar(user.avatar.getAvatarUrl());
            timeText.setText(data.formatCreateTime);
            userName.setText(user.username);
        }
    }
}
