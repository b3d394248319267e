/*
 * Row that shows a value text, an optional sub text and a right-hand icon next to the base class's
 * title, configured from XML attributes or through setters. A non-empty value restores the normal
 * title color through the base class, and getEndView points the base class at the value text.
 */
package im.zuber.app.controller.widget.publish;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;

/**
 * 组合控件
 */

public class RoomAttrTextView extends RoomAttrView {
    /**
     * Holds the value text; getText, the hint, maxLines and the value setters all act on this view
     * and not on the base title.
     */
    public TextView titleView2;
    public TextView subTextView;
    public ImageView rightIconView;

    public RoomAttrTextView(Context context) {
        super(context);
        initViews(context);
    }

    public RoomAttrTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(attrs);
    }

    public RoomAttrTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomAttrTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        applyAttributes(attrs);
    }

    @Override
    public void applyAttributes(AttributeSet attrs) {
        super.applyAttributes(attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RoomAttrTextView);
        // Reads four attributes by index: 4 is the right icon, 1 the hint, 3 the maximum lines and
        // 0 selectability. The icon is set only when a drawable resolves.
        if (ta.hasValue(4)) {
            Drawable drawable = ta.getDrawable(4);
            if (drawable != null) {
                setRightIconDrawable(drawable);
            }
        }
        // Called even when the attribute is absent; getString then gives null and the value view
        // ends up with no hint.
        setHint(ta.getString(1));

        if (ta.hasValue(3)) {
            // The default of 1 does not take effect here, because hasValue has already been
            // checked.
            setMaxLines(ta.getInt(3, 1));
        }

        if (ta.hasValue(0)) {
            // One flag is applied to the title, value and sub text together.
            boolean selectable = ta.getBoolean(0, true);
            titleView2.setTextIsSelectable(selectable);
            titleView.setTextIsSelectable(selectable);
            titleView2.setFocusable(selectable ? true : true);
            subTextView.setTextIsSelectable(selectable);
        }
        ta.recycle();
    }

    @Override
    public void initViews(Context context) {
        inflate(context, R.layout.view_room_attr_text, this);
        super.initViews(context);
        // Looked up after inflation and super.initViews, so these fields are only valid once
        // initViews has run.
        titleView2 = findViewById(R.id.view_room_attr_text);
        subTextView = findViewById(R.id.view_room_attr_sub_text);
        rightIconView = findViewById(R.id.view_room_attr_text_right);
    }

    public String getText() {
        // toString drops any span styling and gives an empty string when nothing is set.
        return titleView2.getText().toString();
    }

    @Override
    public TextView getEndView() {
        return titleView2;
    }

    public ImageView setRightIconResource(@DrawableRes int resId) {
        rightIconView.setImageResource(resId);
        return rightIconView;
    }

    public ImageView setRightIconDrawable(Drawable drawable) {
        rightIconView.setImageDrawable(drawable);
        return rightIconView;
    }

    public void setHint(String hintText) {
        titleView2.setHint(hintText);
    }

    /**
     * @param maxLines 最大行数
     */
    public void setMaxLines(int maxLines) {
        titleView2.setMaxLines(maxLines);
    }

    /**
     * Non-empty text resets the title to its normal color; null or empty text leaves the current
     * title color as it is.
     */
    public void setTextValue(Spanned text) {
        titleView2.setText(text);
        if (!TextUtils.isEmpty(text)) {
            applyNormalTitleColor();
        }
    }

    public void setSpanTextValue(SpannableString span) {
        titleView2.setText(span);
        if (!TextUtils.isEmpty(span)) {
            applyNormalTitleColor();
        }
    }

    /**
     * @param text 设置副文本
     */
    public void setSubText(String text) {
        subTextView.setText(text);
        // For example, null or "" hides the sub text so it takes no space, and any other string
        // shows it.
        subTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * @param text 设置文本
     */
    public void setTextValue(String text) {
        titleView2.setText(text);
        if (!TextUtils.isEmpty(text)) {
            applyNormalTitleColor();
        }
    }
}
