/*
 * Shows a user's name with an optional tag beside it. The name and tag sit in the inner rootView,
 * so orientation and gravity are applied there rather than to this view. applyAttributes reads XML
 * attributes after initView has bound the children; the one-argument constructor skips it and
 * keeps the layout defaults. Three paths drive the tag: a plain show flag, the uid "73" check in
 * setUser and setAppUser, and setShowAuthView with a User, which also sets the tag's text and
 * colours.
 */
package im.zuber.app.controller.views.chat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import im.zuber.android.beans.dto.user.User;
import im.zuber.android.beans.pojo.AppUser;
import im.zuber.app.R;

/**
 * 聊天界面用户名称
 */

public class UserNameWithAuthView extends LinearLayout {

    /**
     * Inner layout from the inflated resource; orientation and gravity changes are applied to it.
     */
    public LinearLayout rootView;
    public TextView nameView;
    public TextView authTagView;
    /**
     * Set only from the XML attribute; later setShowAuthView calls do not update it.
     */
    public boolean showAuthView = false;
    public boolean showGender = false;

    public UserNameWithAuthView(Context context) {
        super(context);
        initView();
    }

    public UserNameWithAuthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        // Order matters: applyAttributes uses rootView and nameView, which initView sets.
        applyAttributes(attrs);
    }

    public UserNameWithAuthView(Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public UserNameWithAuthView(Context context, AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        applyAttributes(attrs);
    }

    /**
     * The indices are positions in R.styleable.UserNameWithAuthView. Only attributes
     * present in XML are applied; absent ones leave the current state unchanged.
     */
    public final void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.UserNameWithAuthView);
        // Example: VERTICAL (1) aligns the content left and centred vertically. HORIZONTAL (0) or
        // any other value aligns it right.
        if (a.hasValue(5)) {
            int orientation = a.getInt(5, 0);
            rootView.setGravity(orientation==LinearLayout.VERTICAL?Gravity.LEFT|Gravity.CENTER_VERTICAL:Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            rootView.setOrientation(orientation);
        }
        if (a.hasValue(1)) {
            String nameText = a.getString(1);
            setNameText(nameText);
        }
        if (a.hasValue(4)) {
            // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX.
            float textSize = a.getDimension(4, getResources().getDimension(R.dimen.text_size_body));
            setNameTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (a.hasValue(3)) {
            int textColor = a.getColor(3, ContextCompat.getColor(getContext(), R.color.app_text_color));
            nameView.setTextColor(textColor);
        }
        if (a.hasValue(0)) {
            showAuthView = a.getBoolean(0, showAuthView);
            setShowAuthView(showAuthView);
        }
        if (a.hasValue(2)) {
            boolean isBold = a.getBoolean(2, true);
            setNameTextBold(isBold);
        }

        // Released after the last read; the TypedArray must not be used afterwards.
        a.recycle();
    }


    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_user_name_with_auth, this, true);
        rootView = (LinearLayout) findViewById(R.id.root_view);
        nameView = (TextView) findViewById(R.id.view_user_name_with_auth_name);
        authTagView = (TextView) findViewById(R.id.view_user_name_tag_tx);
    }

    /**
     * A null user shows the login prompt string and leaves the tag as it was. A non-null user must
     * have a non-null id, since equals is called on it.
     */
    public void setUser(User user) {
        if (user == null) {
            setNameText(getResources().getString(R.string.qingdenglu));
        } else {
            if(user.id.equals("73")){
                authTagView.setVisibility(View.VISIBLE);
            }else {
                authTagView.setVisibility(View.GONE);
            }

            setNameText(user.getUsername());
        }
    }

    /**
     * Same rule as setUser for AppUser. Here the name is set before the tag, and a null user
     * leaves the tag unchanged.
     */
    public void setAppUser(AppUser user) {
        if (user == null) {
            setNameText(getResources().getString(R.string.qingdenglu));
        } else {
            setNameText(user.getName());
            if(user.getUid().equals("73")){
                authTagView.setVisibility(View.VISIBLE);
            }else {
                authTagView.setVisibility(View.GONE);
            }
        }
    }

    public void setShowGender(boolean showGender) {
        this.showGender = showGender;
    }

    /**
     * Overridden to change only the inner rootView. The outer LinearLayout keeps its own
     * orientation, and gravity follows the same rule as the XML attribute.
     */
    @Override
    public void setOrientation(int orientation) {
        rootView.setGravity(orientation==LinearLayout.VERTICAL?Gravity.LEFT|Gravity.CENTER_VERTICAL:Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        rootView.setOrientation(orientation);
    }

    public void setNameText(String name) {
        // Null and an empty string both give "".
        nameView.setText(TextUtils.isEmpty(name) ? "" : name);
    }

    public void setNameTextBold(boolean isBold) {
        // 1 and 0 are Typeface.BOLD and Typeface.NORMAL.
        nameView.setTypeface(Typeface.defaultFromStyle(isBold?1:0));
    }

    public void setShowAuthView(boolean show) {
        authTagView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setNameTextSize(int unit, float size) {
        nameView.setTextSize(unit, size);
    }

    /**
     * Hides the tag first, then applies two checks in order. If both isIdentityAuth and isReject
     * are true, the rejected style wins because it is applied second. Only the rejected case
     * attaches onClickViewListener. user must be non-null.
     */
    public void setShowAuthView(User user, final OnClickListener onClickViewListener) {
        authTagView.setVisibility(View.GONE);
        authTagView.setVisibility(View.GONE);
        if (user.isIdentityAuth()) {
            authTagView.setVisibility(View.VISIBLE);
            authTagView.setText("已实名");
            authTagView.setTextColor(Color.parseColor("#ffffff"));
            authTagView.setBackgroundResource(R.drawable.bg_colorprimary_radius);
        }
        if (user.isReject()) {
            authTagView.setVisibility(View.VISIBLE);
            authTagView.setText("实名未通过");
            authTagView.setTextColor(Color.parseColor("#ffffff"));
            authTagView.setBackgroundResource(R.drawable.bg_yellow_radius);
            authTagView.setOnClickListener(onClickViewListener);
        }
    }
}
