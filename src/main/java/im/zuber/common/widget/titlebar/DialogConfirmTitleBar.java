/*
 * Builds the header bar of a confirm dialog: a title with a cancel button and a confirm button,
 * inflated from its own layout. Every constructor first inflates and wires the views. The
 * constructors that receive an AttributeSet then apply the XML attributes onto those views, so the
 * order of the two calls matters. Both button clicks go to a single ConfirmListener that is read
 * at click time, so it can be set or replaced after construction. The setters return the bar
 * itself so calls can be chained.
 */
package im.zuber.common.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import im.zuber.app.R;

/**
 * # DialogConfirmTitleBar
 * 带有标题的对话框头部
 */
public class DialogConfirmTitleBar extends RelativeLayout {

    public TextView titleNameView;
    public TextView confirmButton;
    public TextView cancelButton;

    public RelativeLayout rootLayout;

    public DialogConfirmTitleBar(Context context) {
        // The code-only constructor skips attribute handling, so the bar keeps whatever the
        // inflated layout defines until the setters are called.
        super(context);
        initView();
    }

    public DialogConfirmTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initAttributes(attrs);
    }

    public DialogConfirmTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttributes(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DialogConfirmTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        // Each attribute is applied only when it is present in the XML, so an absent one leaves
        // the inflated layout's own value in place.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.DialogConfirmTitleBar);
        // 标题名称
        if (arr.hasValue(R.styleable.DialogConfirmTitleBar_dialogConfirmTitleBar_titleName)) {
            setTitleName(arr.getString(R.styleable.DialogConfirmTitleBar_dialogConfirmTitleBar_titleName));
        }
        if(arr.hasValue(R.styleable.DialogConfirmTitleBar_dialogConfirmTitleBar_titleNameColor)) {
            setTitleNameColor(arr.getColor(R.styleable.DialogConfirmTitleBar_dialogConfirmTitleBar_titleNameColor, Color.WHITE));
        }
        if (arr.hasValue(R.styleable.DialogConfirmTitleBar_dialogConfirmTitleBar_hasButton)) {
            // A single flag shows or hides both buttons together; this attribute cannot keep only
            // one of them.
            boolean hasButton = arr.getBoolean(R.styleable.DialogConfirmTitleBar_dialogConfirmTitleBar_hasButton, true);
            confirmButton.setVisibility(hasButton ? View.VISIBLE : View.GONE);
            cancelButton.setVisibility(hasButton ? View.VISIBLE : View.GONE);
        }

        if (arr.hasValue(R.styleable.DialogConfirmTitleBar_dialogConfirmTitleBar_background)) {
            setTitleBackground(arr.getColor(R.styleable.DialogConfirmTitleBar_dialogConfirmTitleBar_background, Color.WHITE));
        }

        // The left color goes to the cancel button and the right color to the confirm button.
        if(arr.hasValue(R.styleable.DialogConfirmTitleBar_dialogConfirmTitleBar_leftButtonColor)) {
            cancelButton.setTextColor(arr.getColor(R.styleable.DialogConfirmTitleBar_dialogConfirmTitleBar_leftButtonColor, Color.WHITE));
        }
        if(arr.hasValue(R.styleable.DialogConfirmTitleBar_dialogConfirmTitleBar_rightButtonColor)) {
            confirmButton.setTextColor(arr.getColor(R.styleable.DialogConfirmTitleBar_dialogConfirmTitleBar_rightButtonColor, Color.WHITE));
        }

        // The TypedArray is recycled only after the last read, since it must not be read once
        // recycled.
        arr.recycle();
    }

    public final void initView() {
        // Inflating with this bar as the attached parent makes the layout's content children of
        // the bar, so the lookups below find them; the ids must exist there, because every setter
        // dereferences these fields without a null check.
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm_title_bar, this, true);
        rootLayout = findViewById(R.id.dialog_confirm_title_bar_root);
        titleNameView = findViewById(R.id.dialog_confirm_title_bar_title_name);
        confirmButton = findViewById(R.id.btn_enter);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks on either button do nothing.
                if(confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(confirmListener != null) {
                    confirmListener.onCancel();
                }
            }
        });
    }

    /**
     * Only the confirm button's text has a setter; the cancel button is reachable only through its
     * public field.
     */
    public DialogConfirmTitleBar setConfirmText(String text) {
        this.confirmButton.setText(text);
        return this;
    }

    public DialogConfirmTitleBar setTitleBackground(@ColorInt int color) {
        rootLayout.setBackgroundColor(color);
        return this;
    }

    public DialogConfirmTitleBar setTitleNameRes(@StringRes int titleNameRes) {
        titleNameView.setText(titleNameRes);
        return this;
    }

    public DialogConfirmTitleBar setTitleName(String titleName) {
        titleNameView.setText(titleName);
        return this;
    }

    public DialogConfirmTitleBar setTitleNameColor(@ColorInt int textColor) {
        titleNameView.setTextColor(textColor);
        return this;
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }

    public ConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public TextView getTitleNameView() {
        return titleNameView;
    }

    public ConfirmListener confirmListener;

    /**
     * Replaces any previous listener; passing null turns both buttons into no-ops.
     */
    public void setOnConfirmClickListener(ConfirmListener onConfirmClickListener) {
        this.confirmListener = onConfirmClickListener;
    }

    /**
     * onConfirm fires from the confirm button and onCancel from the cancel button; the bar itself
     * takes no other action on either click.
     */
    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
