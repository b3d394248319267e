/*
 * Shows a gender icon picked from a short code string, and hides itself when the code is not one
 * it recognises.
 */
package im.zuber.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import im.zuber.app.R;

/**
 * 男女图标
 */

public class GenderView extends AppCompatImageView {

    public static final String FEMALE = "f";

    public GenderView(Context context) {
        super(context);
    }

    public GenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null or empty value, or "s", hides the view. "f" or "m" in any letter case shows the women
     * or man icon. Any other value hides the view, although the man icon is still set.
     */
    public void setGender(String gender) {
        if (!TextUtils.isEmpty(gender) && !"s".equals(gender)) {
            setVisibility(gender.equalsIgnoreCase(FEMALE)
                    || gender.equalsIgnoreCase("m")
                    ? VISIBLE : GONE);
            if (gender.equalsIgnoreCase(FEMALE)) {
                setImageResource(R.drawable.icon_gender_women);
            } else {
                setImageResource(R.drawable.icon_gender_man);
            }
        } else {
            setVisibility(GONE);
        }
    }
}
