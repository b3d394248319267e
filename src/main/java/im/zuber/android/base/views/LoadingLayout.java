/*
 * One state view, built lazily, covers the FrameLayout's own children, and showState switches it
 * between loading, empty and error. stateView() creates that view on first use, so progressBar,
 * textView and button exist only after a show call; code that touches them checks for null or goes
 * through stateView() first. showingError and errorLayoutId decide whether a later listener change
 * shows the retry button. Texts set through the setters take effect at the next show call, and
 * reset restores them.
 */
package im.zuber.android.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import im.zuber.app.R;

/**
 * Holds a page's content and covers it with a loading, empty or error state. The content is the
 * layout's own children; the state view lies above them with an opaque background, so
 * showContent just takes it away again. The error state shows a button while a listener is set,
 * or the layout that the loadingLayout_errorView attribute names. The loading state's text view is
 * R.id.loadding_text, empty unless a caller fills it.
 */
public class LoadingLayout extends FrameLayout {

    /**
     * Default texts shown to users; reset() restores all three.
     */
    private static final String DEFAULT_EMPTY_TEXT = "暂无数据";
    private static final String DEFAULT_ERROR_TEXT = "加载失败";
    private static final String DEFAULT_BUTTON_TEXT = "重试";

    private LinearLayout stateView;
    private ProgressBar progressBar;
    private TextView textView;
    private Button button;

    private String emptyText = DEFAULT_EMPTY_TEXT;
    private String errorText = DEFAULT_ERROR_TEXT;
    private String buttonText = DEFAULT_BUTTON_TEXT;
    private OnClickListener buttonClickListener;
    /**
     * True only between showError and the next show call, showContent or reset.
     * setOnButtonClickListener reads it to update an error state that is already showing.
     */
    private boolean showingError;
    /**
     * 0 when the attribute is absent, which selects the built-in text-and-button error state.
     */
    private int errorLayoutId;
    /**
     * Inflated on the first custom error and reused afterwards. It sits inside the state view,
     * below the progress bar, text and button.
     */
    private View errorView;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout);
        errorLayoutId = a.getResourceId(R.styleable.LoadingLayout_loadingLayout_errorView, 0);
        a.recycle();
    }

    private LinearLayout stateView() {
        if (stateView == null) {
            float density = getResources().getDisplayMetrics().density;
            stateView = new LinearLayout(getContext());
            stateView.setOrientation(LinearLayout.VERTICAL);
            stateView.setGravity(Gravity.CENTER);
            stateView.setBackgroundColor(Color.WHITE);
            // Clickable, so taps on the state view are used up here and do not reach the content
            // underneath.
            stateView.setClickable(true);

            progressBar = new ProgressBar(getContext());
            stateView.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

            textView = new TextView(getContext());
            textView.setId(R.id.loadding_text);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = (int) (12 * density);
            stateView.addView(textView, textParams);

            button = new Button(getContext());
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.topMargin = (int) (16 * density);
            stateView.addView(button, buttonParams);
            // Forwards to whatever listener is set when the click happens, so the listener can
            // change without touching the button.
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonClickListener != null) {
                        buttonClickListener.onClick(v);
                    }
                }
            });

            // Built lazily, so it is added after the children inflated from XML and starts above
            // them.
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return stateView;
    }

    private void showState(boolean loading, String text, boolean withButton) {
        // Every show call clears the error flag; showError sets it again after calling here.
        showingError = false;
        stateView().setVisibility(VISIBLE);
        // Keeps the state view above children that were added after it was built.
        stateView.bringToFront();
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        textView.setText(text);
        // Empty text hides the text view, except while loading. showLoading passes null, so any
        // earlier text is cleared and a caller fills R.id.loadding_text after the call.
        textView.setVisibility(loading || !TextUtils.isEmpty(text) ? VISIBLE : GONE);
        // buttonText is applied on every show call, so setButtonText takes effect even if it was
        // called before the view existed.
        button.setText(buttonText);
        button.setVisibility(withButton ? VISIBLE : GONE);
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    public void showLoading() {
        showState(true, null, false);
    }

    public void showEmpty() {
        showState(false, emptyText, false);
    }

    public void showError() {
        // With a custom error layout, the state is shown with no text and no button, and the
        // inflated view takes their place.
        if (errorLayoutId != 0) {
            showState(false, null, false);
            if (errorView == null) {
                // stateView supplies the layout params, but attachToRoot is false, so the view is
                // added by hand on the next line.
                errorView = LayoutInflater.from(getContext()).inflate(errorLayoutId, stateView, false);
                stateView.addView(errorView);
            }
            errorView.setVisibility(VISIBLE);
        } else {
            // The retry button shows only if a listener is already set; a later
            // setOnButtonClickListener adds it.
            showState(false, errorText, buttonClickListener != null);
        }
        showingError = true;
    }

    public void showContent() {
        showingError = false;
        // Before any state has been shown, the state view does not exist, so there is nothing to
        // hide.
        if (stateView != null) {
            stateView.setVisibility(GONE);
        }
    }

    public void hideLoading() {
        showContent();
    }

    public void stopLoading() {
        showContent();
    }

    /**
     * Back to the content, with the default texts and no button listener.
     */
    public void reset() {
        emptyText = DEFAULT_EMPTY_TEXT;
        errorText = DEFAULT_ERROR_TEXT;
        buttonText = DEFAULT_BUTTON_TEXT;
        buttonClickListener = null;
        showContent();
    }

    public void setEmptyText(String text) {
        emptyText = text;
    }

    public void setErrorText(String text) {
        errorText = text;
    }

    public void setButtonText(String text) {
        buttonText = text;
        // Before the state view is built, the text is kept and applied at the next show call.
        if (button != null) {
            button.setText(text);
        }
    }

    /**
     * Called after showError too: an error state already showing gets its button at once.
     */
    public void setOnButtonClickListener(OnClickListener listener) {
        buttonClickListener = listener;
        // Only the built-in error state has this button. The button exists here, because
        // showingError is only set after showState has built the view. Otherwise the listener just
        // waits for the next showError.
        if (showingError && errorLayoutId == 0) {
            button.setVisibility(listener != null ? VISIBLE : GONE);
        }
    }
}
