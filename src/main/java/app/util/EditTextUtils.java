/*
 * Gives a text box focus and puts the cursor after its last character; focus and focusEditText
 * only forward to requestFocus.
 */
package app.util;

import android.widget.EditText;

/**
 * Focus on a text box with the cursor after its text.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    public static void requestFocus(EditText editText) {
        if (editText == null) {
            return;
        }
        // Makes the box focusable first, so requestFocus also works on a box that was set up as
        // not focusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    public static void focus(EditText editText) {
        requestFocus(editText);
    }

    public static void focusEditText(EditText editText) {
        requestFocus(editText);
    }
}
