/*
 * Builds the header of a dialog with a title, an optional icon and an optional close button,
 * inflated from its own layout. Constructors first inflate and look up the views. When an
 * AttributeSet is given, they then apply the XML attributes, which go through the same public
 * setters used from code. setHasIcon switches between two spacing modes by changing the content
 * area's top margin and the title's vertical padding together.
 */
package im.zuber.common.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import im.zuber.app.R;

public class DialogTitleBar extends RelativeLayout {

    public TextView nameView;
    public ImageView iconView;
    public ImageView closeButton;

    public RelativeLayout contentLayout;

    public DialogTitleBar(Context context) {
        // Without attributes, the icon and the close button keep the visibility defined in the
        // layout.
        super(context);
        initView();
    }

    public DialogTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        applyAttributes(attrs);
    }

    public DialogTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        applyAttributes(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DialogTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs) {
        // Only attributes present in the XML call their setter; an absent one leaves the layout's
        // default untouched.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.DialogTitleBar);

        if (arr.hasValue(R.styleable.DialogTitleBar_dialogTitleBar_hasCloseButton)) {
            setHasCloseButton(arr.getBoolean(R.styleable.DialogTitleBar_dialogTitleBar_hasCloseButton, true));
        }

        if (arr.hasValue(R.styleable.DialogTitleBar_dialogTitleBar_hasIcon)) {
            setHasIcon(arr.getBoolean(R.styleable.DialogTitleBar_dialogTitleBar_hasIcon, false));
        }

        if (arr.hasValue(R.styleable.DialogTitleBar_dialogTitleBar_titleName)) {
            setTitleName(arr.getString(R.styleable.DialogTitleBar_dialogTitleBar_titleName));
        }

        if (arr.hasValue(R.styleable.DialogTitleBar_dialogTitleBar_background)) {
            // The background attribute is read as an int: any nonzero value swaps in the white
            // background drawable, while zero leaves the layout's background unchanged.
            if (arr.getInt(R.styleable.DialogTitleBar_dialogTitleBar_background, 0) != 0) {
                contentLayout.setBackgroundResource(R.drawable.dialog_title_bar_white_bg);
            }
        }

        arr.recycle();
    }

    /**
     * Must run before applyAttributes and every setter, since they all use the fields assigned
     * here.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_title_bar, this, true);
        contentLayout = findViewById(R.id.dialog_title_bar_content);
        nameView = findViewById(R.id.dialog_title_bar_name);
        iconView = findViewById(R.id.dialog_title_bar_icon);
        closeButton = findViewById(R.id.dialog_title_bar_btn_close);
    }

    /**
     * 是否含有标题栏图像
     */
    public DialogTitleBar setHasIcon(boolean hasIcon) {
        // With an icon, the content area is pushed down by dialog_title_bar_top and the title uses
        // the icon padding pair. Without one, the margin is reset to 0 and the plain padding pair
        // is used, so calling with false undoes an earlier true.
        if (hasIcon) {
            iconView.setVisibility(VISIBLE);
            // The margin is written into the params object the content layout already holds, and
            // is picked up when the view is next laid out.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.dialog_title_bar_top);
            nameView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dialog_title_icon_padding_top), 0, getResources().getDimensionPixelSize(R.dimen.dialog_title_icon_padding_bottom));
        } else {

            iconView.setVisibility(GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            params.topMargin = 0;
            nameView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dialog_title_padding_top), 0, getResources().getDimensionPixelSize(R.dimen.dialog_title_padding_bottom));
        }
        return this;
    }

    public DialogTitleBar setHasCloseButton(boolean hasCloseButton) {
        closeButton.setVisibility(hasCloseButton ? VISIBLE : View.GONE);
        return this;
    }

    public DialogTitleBar setTitleRes(@StringRes int titleNameRes) {
        nameView.setText(titleNameRes);
        return this;
    }

    public DialogTitleBar setTitleName(String titleName) {
        nameView.setText(titleName);
        return this;
    }

    /**
     * Assigning a listener also makes the close button visible, overriding an earlier
     * setHasCloseButton(false) or XML flag.
     */
    public DialogTitleBar setCloseListener(View.OnClickListener listener) {
        setHasCloseButton(true);
        closeButton.setOnClickListener(listener);
        return this;
    }
}
