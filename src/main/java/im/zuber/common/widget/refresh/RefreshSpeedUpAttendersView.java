/*
 * Shows a row of attendee avatars built by setData. The view inflates its own layout once in init
 * and keeps the inner LinearLayout. Each setData call rebuilds that row from scratch: up to six
 * avatars, then one extra text tile when the list holds more than six. The whole view hides itself
 * when there is nothing to show, and the same click listener, when given, goes on every child.
 */
package im.zuber.common.widget.refresh;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import im.zuber.app.R;

import im.zuber.android.beans.dto.refresh.SpeedFriendBean;
import im.zuber.common.views.AvatarView;

import java.util.List;

public class RefreshSpeedUpAttendersView extends LinearLayout {

    public LinearLayout attendersLayout;
    public Context context;

    public RefreshSpeedUpAttendersView(Context context) {
        super(context);
        init(context);
    }

    public RefreshSpeedUpAttendersView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Converts density-independent pixels to pixels and rounds to the nearest integer; for example
     * 35dp at a density of 2.75 gives 96.25, stored as 96.
     */
    public int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Both constructors call this, and it must run before setData, because setData writes into
     * attendersLayout, which is only assigned here.
     */
    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_refresh_atttenders, this, true);
        attendersLayout = (LinearLayout) findViewById(R.id.view_refresh_atttenders_ll);
    }

    public void setData(List<SpeedFriendBean> attenders, OnClickListener listener) {
        // Clearing first keeps repeated calls from stacking avatars from earlier lists on top of
        // the new ones.
        attendersLayout.removeAllViews();
        if (attenders != null && attenders.size() > 0) {
            int size = attenders.size();
            for (int i = 0; i < size; i++) {
                // Indices 0 to 5 become avatars; at index 6 the else branch adds the extra tile
                // and breaks, so the row never holds more than seven children. With ten attenders
                // that is six avatars plus one tile; with exactly six it is six avatars and no
                // tile.
                if (i < 6) {
                    AvatarView avatar = new AvatarView(context);
                    avatar.setAvatar(attenders.get(i).user.avatar.getAvatarUrl());
                    attendersLayout.addView(avatar);
                    // The params are read only after addView, because addView gives the child the
                    // LinearLayout's default LayoutParams, which makes this cast valid; a view
                    // created in code has none before that.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) avatar.getLayoutParams();
                    lp.height = dpToPx(getContext(), 35);
                    lp.width = dpToPx(getContext(), 35);
                    lp.rightMargin = dpToPx(getContext(), 5);
                    avatar.setLayoutParams(lp);
                    if (listener != null) {
                        avatar.setOnClickListener(listener);
                    }
                } else if (size > 6) {
                    TextView more = new TextView(context);
                    GradientDrawable drawable = new GradientDrawable();
                    // An 18dp corner radius is more than half the 35dp tile size, so the tile's
                    // background is drawn as a circle.
                    int r = dpToPx(getContext(), 18);
                    drawable.setCornerRadius(r);
                    drawable.setSize(r, r);
                    drawable.setColor(ContextCompat.getColor(context, R.color.f3f4f5));
                    more.setBackground(drawable);
                    more.setTextColor(ContextCompat.getColor(context, R.color.gray_999));
                    attendersLayout.addView(more);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) more.getLayoutParams();
                    lp.height = dpToPx(getContext(), 35);
                    lp.width = dpToPx(getContext(), 35);
                    more.setLayoutParams(lp);
                    more.setText(getResources().getString(R.string.gengduo));
                    more.setTextSize(11);
                    more.setGravity(Gravity.CENTER);
                    if (listener != null) {
                        more.setOnClickListener(listener);
                    }
                    break;
                }
            }
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }


}
