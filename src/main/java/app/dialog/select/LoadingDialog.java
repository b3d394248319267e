/*
 * Builds a small, rounded, dark panel in code, with a spinner and an optional line of text, over a
 * transparent window that does not dim the screen. The message can come from a constructor or from
 * setMessage at any time. It is kept in a field and copied into the text view once onCreate has
 * built it, so text set before show() still appears. All the show and dismiss aliases lead to the
 * dialog's own show() and dismiss().
 */
package app.dialog.select;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A spinner with a line of text, shown while a request runs. Not cancelable unless set so.
 */
public class LoadingDialog extends AppCompatDialog {

    /**
     * Holds the text between calls, because the TextView does not exist until onCreate runs; null
     * or empty hides the text line.
     */
    private CharSequence message;
    /**
     * Null until onCreate; updateMessage checks for that.
     */
    private TextView messageView;

    public LoadingDialog(Context context) {
        this(context, (String) null);
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        // Window features must be requested before content is set, so this is done in the
        // constructor rather than in onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.message = message;
        // With both flags off, neither the back key nor a tap outside the panel closes the dialog;
        // only dismiss() does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog(Context context, int messageRes) {
        this(context, context.getString(messageRes));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes are given in dp and scaled by density. At density 3: padding 60 px, minimum width
        // 360 px, spinner 108x108 px, corner radius 24 px, gap above the text 36 px.
        float density = getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setMinimumWidth((int) (120 * density));
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xCC, so the panel is semi-transparent.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(getContext());
        layout.addView(progressBar, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));

        messageView = new TextView(getContext());
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (12 * density);
        layout.addView(messageView, textParams);
        // Applies any message set before the view existed.
        updateMessage();

        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background leaves only the rounded panel visible, and a dim
            // amount of 0 leaves the screen behind at full brightness.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    /**
     * Before onCreate this does nothing, and the stored field is used later.
     */
    private void updateMessage() {
        if (messageView != null) {
            messageView.setText(message);
            // Hides the text for both null and "", so only the spinner shows and the panel shrinks
            // to the spinner's size.
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        updateMessage();
    }

    public void setMessage(int messageRes) {
        setMessage(getContext().getString(messageRes));
    }

    public void setMessageText(String message) {
        setMessage(message);
    }

    /**
     * The three show aliases all call show(), and the four dismiss aliases below all call
     * dismiss().
     */
    public void showLoading() {
        show();
    }

    public void startLoading() {
        show();
    }

    public void showDialog() {
        show();
    }

    public void dismissLoading() {
        dismiss();
    }

    public void hideLoading() {
        dismiss();
    }

    public void stopLoading() {
        dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }
}
