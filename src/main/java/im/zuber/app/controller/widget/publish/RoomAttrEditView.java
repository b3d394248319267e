/*
 * A labelled text field for one room attribute. It reads the shared RoomAttrTextView attributes
 * (right drawable, hint, max lines, max length) and its own (enabled, input type, unit). A single
 * TextWatcher passes each change to a ValueListener, resets the title colour, and mirrors the text
 * plus unit in a side label. The watcher is removed on detach and removed then re-added on attach,
 * so it is registered at most once. A touch listener lets a scrollable multi-line field keep drags
 * from its parent.
 */
package im.zuber.app.controller.widget.publish;

import listener.ValueListener;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import app.util.ArrayUtils;

import im.zuber.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoomAttrEditView extends RoomAttrView implements View.OnTouchListener {


    public View titleLayout;
    public EditText editText;
    public TextView unitText;
    /**
     * When non-empty, unitText shows the current text followed by this unit. For example, "12"
     * with unit "m" shows "12m".
     */
    public String unit;
    public ValueListener<String> valueChangeListener;
    public int maxLength = -1;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (valueChangeListener != null) {
                valueChangeListener.onValueChange(s.toString());
            }

            RoomAttrEditView.this.applyNormalTitleColor();
            // The unit line appears only when both a unit and a unit view exist, and empty text
            // hides it again.
            if (!TextUtils.isEmpty(unit) && unitText != null) {
                if (TextUtils.isEmpty(s)) {
                    unitText.setVisibility(GONE);
                } else {
                    unitText.setText(String.format("%s%s", s, unit));
                    unitText.setVisibility(VISIBLE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    public RoomAttrEditView(Context context) {
        super(context);
        initView(context);
    }

    public RoomAttrEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(attrs);
    }

    public RoomAttrEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomAttrEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        applyAttributes(attrs);
    }

    @Override
    public void applyAttributes(AttributeSet attrs) {
        super.applyAttributes(attrs);
        // Indices in RoomAttrTextView: 4 is the right drawable, 1 is the hint, 3 is max lines, and
        // 2 is max length.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoomAttrTextView);

        if (a.hasValue(4)) {
            Drawable drawable = a.getDrawable(4);
            if (drawable != null) {
                // 这一步必须要做, 否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                editText.setCompoundDrawables(null, null, drawable, null);
            }
        }

        // An absent hint attribute yields null, which leaves the field with no hint.
        setHint(a.getString(1));

        if (a.hasValue(3)) {
            setMaxLines(a.getInt(3, 1));
        }

        if (a.hasValue(2)) {
            setMaxLength(a.getInt(2, -1));
        }

        a.recycle();


        TypedArray b = getContext().obtainStyledAttributes(attrs, R.styleable.RoomAttrEditView);
        // Defaults to enabled. The override below only changes focusability.
        setEnabled(b.getBoolean(0, true));
        if (b.hasValue(1)) {
            setInputType(b.getInt(1, InputType.TYPE_CLASS_TEXT));
        }
        if (b.hasValue(2)) {
            // The unit may be set after the watcher is attached, since the watcher reads it on
            // every change.
            unit = b.getString(2);
        }
        b.recycle();
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_room_attr_edit, this, true);
        super.initViews(context);
        titleLayout = findViewById(R.id.view_room_attr_title_layout);
        editText = (EditText) findViewById(R.id.view_room_attr_edit_text);
        // Added here for the first time. onAttachedToWindow removes it and adds it again, so it
        // never ends up registered twice.
        editText.addTextChangedListener(textWatcher);
        unitText = (TextView) findViewById(R.id.view_room_attr_edit_text_unit);
        editText.setOnTouchListener(this);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public View getTitleLayout() {
        return titleLayout;
    }

    public void setEditTextValue(String value) {
        editText.setText(value);
    }

    public void setEditTextValue(Spanned value) {
        editText.setText(value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        editText.setFocusable(enabled);
    }

    public void setHint(@StringRes int stringResId) {
        editText.setHint(stringResId);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setMaxLines(int maxLines) {
        editText.setMaxLines(maxLines);
    }

    /**
     * -1 means no limit and is what applyAttributes passes when the attribute is missing. Existing
     * filters are kept and a LengthFilter is appended. Calling this with 10 and then 5 leaves both
     * filters active, so the limit in effect is 5.
     */
    public void setMaxLength(int maxLength) {
        if (maxLength == -1) {
            return;
        }

        try {
            InputFilter[] filters;
            if (ArrayUtils.isEmpty(editText.getFilters())) {
                filters = new InputFilter[]{
                        new InputFilter.LengthFilter(maxLength)
                };
            } else {
                List<InputFilter> arrayList = new ArrayList<>(Arrays.asList(editText.getFilters()));
                arrayList.add(new InputFilter.LengthFilter(maxLength));
                filters = arrayList.toArray(new InputFilter[arrayList.size()]);
            }

            editText.setFilters(filters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnRoomAttrValueChangeListener(ValueListener<String> valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        super.setOnClickListener(listener);
        editText.setOnClickListener(listener);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding avoids a second registration when the view is attached after
        // initView has already added the watcher.
        if (editText != null) {
            editText.removeTextChangedListener(this.textWatcher);
            editText.addTextChangedListener(this.textWatcher);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (editText != null) {
            // While detached, text changes no longer reach the value listener or the unit line.
            editText.removeTextChangedListener(this.textWatcher);
        }
    }

    /**
     * Keeps the parent from intercepting touches while the edit text can scroll its own content,
     * and hands them back when the finger is lifted.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Checked on every touch event. Returning false lets the edit text still process the event
        // for cursor and scrolling.
        if (v == this.editText && isScrollable(editText)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    public final boolean isScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        // scrollRange is the laid-out text height minus the visible height inside the compound
        // padding. For content 300, height 200 and padding 10 + 10, the visible height is 180 and
        // the range is 120, so scrollY 0 gives true. For short text the range is negative and the
        // result is false.
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0)
            return false;
        return ((scrollY > 0) || (scrollY < scrollRange - 1));
    }
}
