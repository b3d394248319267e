/*
 * Shows a bottom bar made of a title text and an action button, both inflated from a layout into
 * this LinearLayout. Every constructor calls initViews first to look up the two child views.
 * Constructors that receive an AttributeSet then call applyAttributes, which writes into those
 * views, so the order cannot be swapped. Click listeners and the enabled state are passed on to
 * the inner button, so callers can treat the whole bar as that button.
 */
package im.zuber.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;

public class BottomButton extends LinearLayout {

    /**
     * Made visible by setBottomButtonTitle and hidden by setBottomButtonTitleGone; its starting
     * visibility comes from the layout.
     */
    public TextView titleView;
    public Button enterButton;

    /**
     * No AttributeSet is passed here, so applyAttributes is skipped and both views keep their
     * layout defaults.
     */
    public BottomButton(Context context) {
        super(context);
        initViews();
    }

    public BottomButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(attrs);
    }

    public BottomButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        applyAttributes(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BottomButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
        applyAttributes(attrs);
    }

    /**
     * Reads only the attributes that are present, so absent ones leave the layout defaults in
     * place. The title goes through setBottomButtonTitle, so giving a title also makes the title
     * view visible. titleView and enterButton must already be set by initViews. recycle returns
     * the TypedArray to the system, and the array must not be read after that.
     */
    public final void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BottomButton);
        if (a.hasValue(R.styleable.BottomButton_bottomButton_title)) {
            setBottomButtonTitle(a.getString(R.styleable.BottomButton_bottomButton_title));
        }
        if (a.hasValue(R.styleable.BottomButton_bottomButton_text)) {
            enterButton.setText(a.getText(R.styleable.BottomButton_bottomButton_text));
        }
        if (a.hasValue(R.styleable.BottomButton_bottomButton_title_text_color)) {
            setBottomButtonTitleTextColor(a.getColor(R.styleable.BottomButton_bottomButton_title_text_color, Color.BLACK));
        }
        a.recycle();
    }

    public final void initViews() {
        // Passing true for attachToRoot adds the layout's children directly under this view, which
        // is why findViewById on this view can find them.
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_bottom_button, this, true);

        titleView = findViewById(R.id.view_bottom_button_text);
        enterButton = findViewById(R.id.view_bottom_button_btn_enter);
    }

    public void setBottomButtonTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setBottomButtonTitleGone() {
        titleView.setVisibility(View.GONE);
    }

    public void setBottomButtonTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * Setting text this way always re-enables the button, which undoes an earlier
     * setBottomButtonDisableText.
     */
    public void setBottomButtonText(String title) {
        enterButton.setText(title);
        enterButton.setEnabled(true);
    }

    /**
     * Shows text while the button is disabled, for example a label for an action that is not
     * available yet.
     */
    public void setBottomButtonDisableText(String title) {
        enterButton.setText(title);
        enterButton.setEnabled(false);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        enterButton.setOnClickListener(l);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Updates this layout and the inner button together, so isEnabled() on the bar matches
        // what the button shows.
        super.setEnabled(enabled);
        enterButton.setEnabled(enabled);
    }

    public Button getEnterButton() {
        return enterButton;
    }

    public CharSequence getBottomButtonText() {
        return enterButton.getText();
    }
}
