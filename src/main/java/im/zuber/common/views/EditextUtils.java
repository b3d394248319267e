/*
 * Groups text input views. Its one member, MaxLengthEditText, is a vertical LinearLayout that
 * builds an EditText and a count TextView in code and keeps the count in step through a
 * TextWatcher. The length cap and the count text both use one maxLength, which is read from XML
 * once, at construction.
 */
package im.zuber.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text input views.
 */
public final class EditextUtils {

    private EditextUtils() {
    }

    /**
     * A multi-line text box that takes at most a set number of characters (android:maxLength,
     * 200 unless set) and counts them below it as "12/200". android:hint and android:text are
     * passed on to the box.
     */
    public static class MaxLengthEditText extends LinearLayout {

        private static final int DEFAULT_MAX_LENGTH = 200;
        /**
         * The order here fixes the TypedArray indices read in init: 0 is text, 1 is hint, 2 is
         * maxLength. Adding or reordering attributes must keep those reads in step.
         */
        private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.maxLength};

        private EditText editText;
        private TextView countView;
        /**
         * Set only in init, before the length filter and the count are built from it.
         */
        private int maxLength = DEFAULT_MAX_LENGTH;

        public MaxLengthEditText(Context context) {
            super(context);
            init(context, null);
        }

        public MaxLengthEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context, attrs);
        }

        public MaxLengthEditText(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context, attrs);
        }

        /**
         * Every constructor runs this. With null attrs, as from the code-only constructor, the
         * defaults stand: 200 characters, no hint and no text. A maxLength missing from XML also
         * falls back to 200 through getInt's default.
         */
        private void init(Context context, AttributeSet attrs) {
            setOrientation(VERTICAL);
            CharSequence hint = null;
            CharSequence text = null;
            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
                maxLength = a.getInt(2, DEFAULT_MAX_LENGTH);
                hint = a.getText(1);
                text = a.getText(0);
                a.recycle();
            }
            float density = getResources().getDisplayMetrics().density;

            editText = new EditText(context);
            // A null background removes the EditText's default underline.
            editText.setBackground(null);
            editText.setGravity(Gravity.TOP | Gravity.START);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            editText.setMinLines(3);
            editText.setHint(hint);
            // The LengthFilter drops typed or pasted characters past maxLength, so the count stops
            // at, say, 200/200. Any later setFilters call on the EditText would replace this cap.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            countView = new TextView(context);
            countView.setTextColor(Color.parseColor("#999999"));
            countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            countView.setGravity(Gravity.END);
            // Dp converted to px: at density 2, 8dp becomes 16px of right padding and 4dp becomes
            // 8px of bottom padding.
            countView.setPadding(0, 0, (int) (8 * density), (int) (4 * density));
            addView(countView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateCount();
                }
            });
            if (text != null) {
                editText.setText(text);
            }
            // The watcher fires only on changes, so this call is what shows 0/200 when no text was
            // given.
            updateCount();
        }

        private void updateCount() {
            // Counts chars of the current text: "hello" under the default cap shows 5/200.
            countView.setText(editText.length() + "/" + maxLength);
        }

        public EditText getEditText() {
            return editText;
        }

        /**
         * getText, getContent and getInputText all return the same live Editable of the inner
         * EditText.
         */
        public Editable getText() {
            return editText.getText();
        }

        public Editable getContent() {
            return editText.getText();
        }

        public Editable getInputText() {
            return editText.getText();
        }

        /**
         * setText passes the text through the length filter, so 250 characters are cut to 200. The
         * cursor is then moved to the end, so further typing appends.
         */
        public void setText(CharSequence text) {
            editText.setText(text);
            if (text != null) {
                editText.setSelection(editText.length());
            }
        }
    }
}
