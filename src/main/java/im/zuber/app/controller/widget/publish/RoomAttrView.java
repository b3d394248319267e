/*
 * A base row view for publish forms. A subclass inflates a layout that contains the shared title,
 * subtitle, content and divider ids. It then calls initViews to look those views up and
 * applyAttributes to style them from RoomAttrView XML attributes. Title and subtitle setters,
 * divider toggles and normal or error title colours let a form change the row afterwards. The
 * subtitle calls do nothing when the layout has no subtitle view.
 */
package im.zuber.app.controller.widget.publish;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import im.zuber.app.R;

public abstract class RoomAttrView extends RelativeLayout {

    /**
     * Values of the orientation attribute. Any value other than ORIENTATION_VERTICAL lays the
     * content out horizontally.
     */
    public static final int ORIENTATION_HORIZONTAL = 1;
    public static final int ORIENTATION_VERTICAL = 2;

    public View dividerView;
    public TextView titleView;
    public TextView subTitleView;
    public TextView endView;
    //内容视图
    public LinearLayout contentLayout;

    /**
     * Title colours loaded in initViews and applied by applyNormalTitleColor and
     * applyErrorTitleColor.
     */
    public int normalColor;
    public int errorColor;

    public RoomAttrView(Context context) {
        super(context);
    }

    /**
     * Attributes are read by literal index into the RoomAttrView styleable array, so changing that
     * styleable's attributes can shift what each index reads. It must run after initViews, or
     * every null-checked view is skipped.
     */
    public void applyAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.RoomAttrView);
        if (contentLayout != null) {
            if (attributes.hasValue(1)) {
                int orientation = attributes.getInt(1, ORIENTATION_HORIZONTAL);
                // Vertical content gets only top padding of dp_10; horizontal content gets that
                // padding at both top and bottom.
                int paddingVertical = getResources().getDimensionPixelOffset(R.dimen.dp_10);
                if (orientation == ORIENTATION_VERTICAL) {
                    contentLayout.setOrientation(LinearLayout.VERTICAL);
                    contentLayout.setPadding(0, paddingVertical, 0, 0);
                } else {
                    contentLayout.setOrientation(LinearLayout.HORIZONTAL);
                    contentLayout.setPadding(0, paddingVertical, 0, paddingVertical);
                }
            }
        }
        if (titleView != null && attributes.hasValue(3)) {
            setTitle(attributes.getString(3));
        }
        if (titleView != null) {
            // Title colour and size are always applied when a title view exists. When the
            // attributes are unset they fall back to the item_title colour and to 16, which
            // setTextSize treats as scaled pixels.
            int titleColor = attributes.getColor(4, ContextCompat.getColor(getContext(), R.color.item_title));
            titleView.setTextColor(titleColor);
        }
        if (titleView != null) {
            int titleTextSize = attributes.getInteger(5, 16);
            titleView.setTextSize(titleTextSize);
        }
        if (attributes.hasValue(0)) {
            boolean hasLine = attributes.getBoolean(0, true);
            // dividerView has no null check here, so any layout that sets this attribute needs a
            // line_view.
            dividerView.setVisibility(hasLine ? View.VISIBLE : View.GONE);
        }

        if (subTitleView != null && attributes.hasValue(2)) {
            setSubTitle(attributes.getString(2));
        }
        // Recycling hands the TypedArray back for reuse, so it must come after the last read.
        attributes.recycle();
    }


    /**
     * Must run after the subclass has inflated its layout into this view; otherwise every lookup
     * returns null.
     */
    public void initViews(Context context) {
        this.titleView = findViewById(R.id.view_room_attr_title);
        this.subTitleView = findViewById(R.id.view_room_attr_sub_title);
        this.contentLayout = findViewById(R.id.view_room_attr_content_layout);
        this.dividerView = findViewById(R.id.line_view);
        normalColor= ContextCompat.getColor(context,R.color.gray_333);
        errorColor= ContextCompat.getColor(context,R.color.colorError);
    }

    /**
     * Colours only the first asterisk in the current title. For example, the title "Video*" gives
     * index 5 and a span from 5 to 6. A title without an asterisk is left as it is. The builder
     * starts from the plain text, so any spans set earlier are dropped.
     */
    public TextView markRequiredTitle(){
        String titleText = titleView.getText().toString();
        int index=titleText.indexOf("*");
        if (index>-1){
            SpannableStringBuilder style=new SpannableStringBuilder(titleText);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FB686B"));
            style.setSpan(span,index,index+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(style);
        }
        return titleView;
    }

    /**
     * The title and subtitle get the same listener as the row, so taps on them reach it too.
     * titleView must already have been found by initViews.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        titleView.setOnClickListener(l);
        if (subTitleView != null) {
            subTitleView.setOnClickListener(l);
        }
    }

    /**
     * The subtitle setters return early when there is no subtitle view, while the title setters
     * assume a title view exists.
     */
    public void setSubTitle(@StringRes int resId) {
        if (subTitleView == null) return;
        subTitleView.setText(resId);
    }

    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    public RoomAttrView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public RoomAttrView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setSubTitle(String subTitle) {
        if (subTitleView == null) return;
        subTitleView.setText(subTitle);
    }

    public void setTitle(SpannableString spannableContent) {
        titleView.setText(spannableContent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomAttrView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TextView getEndView() {
        return endView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void hideDivider(){
        dividerView.setVisibility(View.GONE);
    }

    public void applyNormalTitleColor(){
        titleView.setTextColor(normalColor);
    }

    public void applyErrorTitleColor(){
        titleView.setTextColor(errorColor);

    }

    public void showDivider() {
        dividerView.setVisibility(View.VISIBLE);
    }
}
