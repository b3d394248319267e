/*
 * Compound view that inflates a layout holding one text label and exposes setCodeText to change
 * what that label shows; every constructor ends in initView, so codeText is bound before any
 * caller can reach setCodeText.
 */
package im.zuber.app.controller.views.user;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;

public class PhoneCodeToastView extends LinearLayout {
    public TextView codeText;

    public PhoneCodeToastView(Context context) {
        super(context);
        initView();
    }

    /**
     * Inflates into this LinearLayout itself (attachToRoot true) and only then looks the label up
     * by id, so the lookup depends on the inflate call coming first.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_phone_code_toast, this, true);
        codeText = (TextView) findViewById(R.id.view_phone_code_toast_text);
    }

    public PhoneCodeToastView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PhoneCodeToastView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PhoneCodeToastView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void setCodeText(String text) {
        codeText.setText(text);
    }
}
