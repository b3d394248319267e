/*
 * Form row that shows an icon, a title, an optional unit and a value, where the value is either an
 * EditText or a TextView chosen by type. initView binds the children and selects text mode, then
 * readAttributes applies XML attributes, so hints and content go to whichever child the current
 * type selects. setEnable swaps the icon for a lock and disables both value children.
 */
package im.zuber.app.controller.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;

public class PublishItemView extends LinearLayout {
    public ImageView iconView;
    public PublishEditTitleView titleView;
    public TextView contentText;
    public TextView unitText;
    public EditText inputEdit;
    public int type = TYPE_TEXT;
    public static final int TYPE_EDIT = 0;
    public static final int TYPE_TEXT = 1;

    public PublishItemView(Context context) {
        super(context);
        initView();
    }

    public final void readAttributes(AttributeSet attrs) {
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PublishItemView);
        // Attributes are read by index into the PublishItemView styleable: 2 is the icon, 3 the
        // title, 4 the unit, 1 the hint and 0 the enabled flag.
        if (ta.hasValue(2)) {
            iconView.setImageResource(ta.getResourceId(2, 0));
        }

        if (ta.hasValue(3)) {
            setTitle(ta.getString(3));
        }

        if (ta.hasValue(4)) {
            String unit = ta.getString(4);
            // The unit text is set, but unitText stays GONE from initView, so this step does not
            // make the unit visible.
            unitText.setText(unit);
        }

        if (ta.hasValue(1)) {
            // The type is still TYPE_TEXT here, so the hint lands on contentText.
            setHint(ta.getString(1));
        }

        if (ta.hasValue(0)) {
            // Processed last, so whenever the enabled flag is present, setEnable's icon replaces
            // any icon set from index 2.
            setEnable(ta.getBoolean(0, true));
        }
        ta.recycle();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_publish_item_layout, this, true);
        // The layout must declare this id as a PublishEditTitleView, or the cast fails.
        titleView = (PublishEditTitleView) findViewById(R.id.publish_item_content_title);
        contentText = (TextView) findViewById(R.id.publish_item_content_tx);
        unitText = (TextView) findViewById(R.id.publish_item_unit);
        inputEdit = (EditText) findViewById(R.id.publish_item_et);
        iconView = (ImageView) findViewById(R.id.publish_item_image);
        setType(TYPE_TEXT);//初始化类型为文本
        unitText.setVisibility(GONE);//初始化不展示unit
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setContent(String content) {
        // A type other than TYPE_EDIT or TYPE_TEXT matches no case and the content is dropped;
        // setHint follows the same rule.
        switch (type) {
            case TYPE_EDIT:
                inputEdit.setText(content);
                break;
            case TYPE_TEXT:
                contentText.setText(content);
                break;
        }

    }

    public final void setHint(String hint) {
        switch (type) {
            case TYPE_EDIT:
                inputEdit.setHint(hint);
                break;
            case TYPE_TEXT:
                contentText.setHint(hint);
                break;
        }
    }

    public void setData(String title, String content) {
        setTitle(title);
        setContent(content);
    }

    /** 设置锁定时 */
    public void setEnable(boolean enable) {
        int iconRes = R.drawable.icon_right;
        if (!enable) iconRes = R.drawable.publish_icon_address_lock;
        iconView.setImageResource(iconRes);
        inputEdit.setEnabled(enable);
        contentText.setEnabled(enable);
    }

    /**
     * Stores any value, but only 0 or 1 changes which child is visible; the child not chosen keeps
     * its text.
     */
    public void setType(int type) {
        this.type = type;
        if (type == TYPE_EDIT) {
            inputEdit.setVisibility(VISIBLE);
            contentText.setVisibility(GONE);
        } else if (type == TYPE_TEXT) {
            inputEdit.setVisibility(GONE);
            contentText.setVisibility(VISIBLE);
        }
    }

    public PublishItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        readAttributes(attrs);
    }

    public PublishItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PublishItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        readAttributes(attrs);
    }
}
