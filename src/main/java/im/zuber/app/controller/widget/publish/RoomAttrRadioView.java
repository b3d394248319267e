/*
 * Row that builds a RadioGroup of option buttons from label and value arrays, which come from XML
 * attributes or from setItems and setValues, and reports the chosen value through a ValueListener.
 * Each button's tag holds its value, or its label when no value exists at that index.
 * onCheckedChanged forwards the tag of the button that became checked, and setRadioValue checks
 * the button whose tag matches. Values must be set before items for them to reach the tags.
 */
package im.zuber.app.controller.widget.publish;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import im.zuber.app.R;

import listener.ValueListener;

/**
 * 组合控件
 */

public class RoomAttrRadioView extends RoomAttrView implements CompoundButton.OnCheckedChangeListener {
    public RadioGroup radioGroup;
    /**
     * Receives the value of a button when it becomes checked; while it is null, no selection is
     * reported.
     */
    public ValueListener<String> valueListener;
    public CharSequence[] itemLabels;
    /**
     * Parallel to itemLabels by index; a null or shorter array makes the remaining buttons fall
     * back to their label as value.
     */
    public CharSequence[] itemValues;

    public RoomAttrRadioView(Context context) {
        super(context);
        initViews(context);
    }

    public RoomAttrRadioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(attrs);
    }

    public RoomAttrRadioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomAttrRadioView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        applyAttributes(attrs);
    }

    @Override
    public void applyAttributes(AttributeSet attrs) {
        super.applyAttributes(attrs);
        //初始化操作
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RoomAttrRadioView);
        setValues(ta.getTextArray(1));
        CharSequence[] items = ta.getTextArray(0);
        if (items != null) {
            setItems(items);
        }
        ta.recycle();
    }

    @Override
    public void initViews(Context context) {
        inflate(getContext(), R.layout.view_room_attr_radio, this);
        super.initViews(context);
        radioGroup = findViewById(R.id.view_room_attr_radio_layout);
    }

    public void setOnRoomAttrValueChangeListener(ValueListener<String> valueListener) {
        this.valueListener = valueListener;
    }

    public void setItems(CharSequence[] texts) {
        this.itemLabels = texts;
        // Old buttons are removed first, so a second call replaces the options instead of
        // appending to them.
        radioGroup.removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            View checkBox = createRadioButton(texts[i].toString());
            // For example, labels {A, B, C} with values {1, 2} tag the buttons 1, 2 and C.
            if (itemValues != null && i < itemValues.length) {
                checkBox.setTag(itemValues[i]);
            } else {
                checkBox.setTag(texts[i]);
            }
            radioGroup.addView(checkBox);
        }
    }

    /**
     * Only stores the array; buttons already built keep their old tags until setItems runs again.
     */
    public void setValues(CharSequence[] values) {
        this.itemValues = values;
    }

    /**
     * Sizes, margin, padding and colors all come from resources, and registering this view as the
     * checked-change listener is what routes taps to onCheckedChanged.
     */
    public final AppCompatRadioButton createRadioButton(String str) {
        AppCompatRadioButton radioButton = new AppCompatRadioButton(getContext());
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        radioButton.setLayoutParams(params);
        radioButton.setText(str);
        radioButton.setButtonDrawable(R.drawable.checkbox_primary_selector);
        radioButton.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_5), 0, 0, 0);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_subhead_body));
        radioButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.publish_radio_color_selector));
        radioButton.setGravity(Gravity.CENTER_VERTICAL);
        radioButton.setOnCheckedChangeListener(this);
        return radioButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button reports, so moving from one option to another gives a
        // single callback with the new tag.
        if (valueListener != null && isChecked) {
            valueListener.onValueChange(String.valueOf(buttonView.getTag()));
        }
    }

    /**
     * @param value 设置value
     */
    public void setRadioValue(String value) {
        // Checks each button whose tag string equals value and unchecks the rest, so an unknown
        // value clears the selection. Because setChecked fires onCheckedChanged, a match also
        // notifies valueListener. value must not be null, and the cast holds because setItems adds
        // only AppCompatRadioButton children.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            AppCompatRadioButton radioButton = ((AppCompatRadioButton) radioGroup.getChildAt(i));

            radioButton.setChecked(radioButton.getTag() != null && value.equals(radioButton.getTag().toString()));
        }
    }
}
