/*
 * Title label for a form field that turns red when bound to an EditText and returns to the normal
 * gray once that field receives non-empty text. It is the bound EditText's TextWatcher, keeps that
 * registration in step with its own attach and detach, and offers a delayed smooth scroll that
 * brings it just below an anchor.
 */
package im.zuber.app.controller.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import im.zuber.app.R;

/**
 * 发布房源页， 标题
 */
public class PublishEditTitleView extends AppCompatTextView implements TextWatcher {

    public EditText editText;

    public PublishEditTitleView(Context context) {
        super(context);
    }

    public PublishEditTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublishEditTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removes the watcher from any previously bound EditText so only the newest one drives the
     * style; the error colour is set first, so every binding starts in the error state.
     */
    public void bindEditText(EditText editText) {
        setErrorStyle();

        if (this.editText != null) {
            this.editText.removeTextChangedListener(this);
        }
        this.editText = editText;
        this.editText.addTextChangedListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.editText != null) {
            this.editText.removeTextChangedListener(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.editText != null) {
            // Removing before adding keeps a single registration even when the watcher is still
            // attached from bindEditText.
            this.editText.removeTextChangedListener(this);
            this.editText.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //Noop
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Clearing the field does not restore the error colour; only bindEditText or setErrorStyle
        // does.
        if (!TextUtils.isEmpty(charSequence)) {
            setNormalStyle();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void setErrorStyle() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.colorError));
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setNormalStyle() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.gray_666));
    }

    public void scrollToView(final View anchor, final ScrollView scrollView) {
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after the call and computes the offset at that moment, as this
                // view's screen top minus the anchor's bottom and the horizontal margin dimension.
                int[] location = new int[2];

                PublishEditTitleView.this.getLocationOnScreen(location);

                int yOffset = anchor.getBottom();
                yOffset += anchor.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                yOffset = location[1] - yOffset;

                scrollView.smoothScrollBy(0, yOffset);
            }
        }, 300);
    }
}
