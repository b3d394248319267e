/*
 * Four-character code entry. An EditText with its cursor hidden holds the typed text, while four
 * TextViews each show one character above an underline view. Every text change repaints the digits
 * and underlines, and once the text reaches four characters the InputCompleteListener receives it.
 * Tapping anywhere on this view opens the soft keyboard for the EditText.
 */
package im.zuber.common.widget.codeinput;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.util.KeyboardUtil;

import im.zuber.app.R;

public class VerifyCodeInputView extends RelativeLayout implements TextWatcher {


    public interface InputCompleteListener {
        void onInputComplete(String input);
    }

    public VerifyCodeInputView(Context context) {
        super(context);
        initViews();
    }

    public VerifyCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VerifyCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VerifyCodeInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }


    public EditText editText;
    public TextView[] digitViews;
    public InputCompleteListener inputCompleteListener;

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_verify_code_input, this, true);

        // The click shows the keyboard for editText, which is assigned further down in initViews;
        // the click can only fire after that.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.showSoftInput(editText,true);
            }
        });
        TextView view1, view2, view3, view4;
        // Assigning inside the initializer fills both the array and the locals used for tagging
        // below.
        digitViews = new TextView[]{
                view1 = findViewById(R.id.view_verify_code_input_1),
                view2 = findViewById(R.id.view_verify_code_input_2),
                view3 = findViewById(R.id.view_verify_code_input_3),
                view4 = findViewById(R.id.view_verify_code_input_4)
        };
        // Each digit view carries its underline under this tag id so onTextChanged can find it
        // from the digit alone; every digit view needs this tag.
        view1.setTag(R.id.view_verify_code_input_line_tag, findViewById(R.id.view_verify_code_input_line_1));
        view2.setTag(R.id.view_verify_code_input_line_tag, findViewById(R.id.view_verify_code_input_line_2));
        view3.setTag(R.id.view_verify_code_input_line_tag, findViewById(R.id.view_verify_code_input_line_3));
        view4.setTag(R.id.view_verify_code_input_line_tag, findViewById(R.id.view_verify_code_input_line_4));

        editText = findViewById(R.id.view_verify_code_input_edit);
        editText.setCursorVisible(false);

        editText.addTextChangedListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps exactly one registration; initViews already added the watcher, so
        // adding again without removing would make each callback run twice.
        editText.removeTextChangedListener(this);
        editText.addTextChangedListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While detached, text changes no longer repaint digits or notify the listener until the
        // next attach adds the watcher back.
        editText.removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the EditText's whole text instead of the changed range, so every slot is redrawn
        // on each change; characters past the fourth are not shown.
        CharSequence input = editText.getText();
        for (int i = 0; i < digitViews.length; i++) {
            View line= ((View) digitViews[i].getTag(R.id.view_verify_code_input_line_tag));

            if (i < input.length()) {
                digitViews[i].setText(String.valueOf(input.charAt(i)));
                line.setBackgroundResource(R.color.gray_666);
            } else {
                digitViews[i].setText("");
                // Filled slots and the next empty slot get the dark line, the rest the light one;
                // e.g. with two typed, slots 0–2 are dark and slot 3 is light.
                line.setBackgroundResource(i == input.length() ? R.color.gray_666 : R.color.gray_d9);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (inputCompleteListener != null) {
            // The listener fires on every change while the text has at least four characters, and
            // gets the whole text, including any extra characters.
            if (editText.getText().length() >= 4) {
                inputCompleteListener.onInputComplete(editText.getText().toString());
            }
        }
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }


    public void clearInput() {
        // Goes through the watcher: all slots are blanked and only the first underline stays dark;
        // the listener is not called at length 0.
        editText.setText("");
    }

    /**
     * Returns the full text as typed, which may be shorter than four characters.
     */
    public String getInput() {
        return editText.getText().toString();
    }
}
