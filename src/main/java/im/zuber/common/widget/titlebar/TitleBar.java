/*
 * Builds the screen's top bar: a back button, a name area with title, subtitle and image, a
 * right-hand text button and a container for extra right-side views. Constructors inflate the
 * layout and look up all views, then apply the XML attributes through the same chainable setters
 * used from code. The back button starts with a default handler that cancels and finishes the
 * hosting Activity; setBackButtonListener replaces it. Right-side actions can be plain click
 * listeners, throttled RxJava click streams, or extra views inserted into rightLayout by index.
 */
package im.zuber.common.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import im.zuber.app.R;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;

public class TitleBar extends LinearLayout {
    public LinearLayout rootLayout;
    public LinearLayout nameLayout;
    public TextView rightButton;
    public RelativeLayout contentLayout;
    public TextView nameView;
    public TextView subNameView;
    public ImageView nameImage;
    public TextView backText;
    public ImageView backIcon;
    public LinearLayout backButton;
    public LinearLayout rightLayout;

    public TitleBar(Context context) {
        super(context);
        initView();
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        applyAttributes(attrs);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        applyAttributes(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs) {
        // Every attribute is optional; title and subtitle are also skipped when the string is
        // empty, so an empty subtitle never makes the subtitle view visible.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
        if (arr.hasValue(R.styleable.TitleBar_titleName)) {
            String name = arr.getString(R.styleable.TitleBar_titleName);
            if (!TextUtils.isEmpty(name)) {
                setTitle(name);
            }
        }

        if (arr.hasValue(R.styleable.TitleBar_subTitleName)) {
            String name = arr.getString(R.styleable.TitleBar_subTitleName);
            if (!TextUtils.isEmpty(name)) {
                setSubTitle(name);
            }
        }

        if (arr.hasValue(R.styleable.TitleBar_titleRightIcon)) {
            setNameDrawableRight(arr.getDrawable(R.styleable.TitleBar_titleRightIcon));
        }

        if (arr.hasValue(R.styleable.TitleBar_backButtonIcon)) {
            setBackIcon(arr.getDrawable(R.styleable.TitleBar_backButtonIcon));
        }

        if (arr.hasValue(R.styleable.TitleBar_hasBackButton)) {
            setHasBackButton(arr.getBoolean(R.styleable.TitleBar_hasBackButton, true));
        }

        if (arr.hasValue(R.styleable.TitleBar_titleBackground)) {
            // The background color goes to rootLayout, not to the TitleBar view itself.
            rootLayout.setBackgroundColor(arr.getColor(R.styleable.TitleBar_titleBackground, Color.parseColor("#08979C")));
        }

        if (arr.hasValue(R.styleable.TitleBar_titleColor)) {
            setTitleColor(arr.getColor(R.styleable.TitleBar_titleColor, Color.parseColor("#333333")));
        }
        arr.recycle();
    }

    /**
     * Called from every constructor before applyAttributes; the setters dereference these fields,
     * so the ids must exist in the title_bar layout.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.title_bar, this, true);
        rootLayout = findViewById(R.id.title_bar_root_layout);
        contentLayout = findViewById(R.id.title_bar_content_layout);
        backIcon = findViewById(R.id.title_bar_btn_back_icon);
        backText = findViewById(R.id.title_bar_btn_back_text);
        backButton = findViewById(R.id.title_bar_btn_back);
        // backClickListener is set by an instance field initializer, which runs right after the
        // super constructor returns and before initView, so it is already non-null here.
        backButton.setOnClickListener(backClickListener);
        nameLayout = findViewById(R.id.title_bar_name_layout);
        nameView = findViewById(R.id.title_bar_name);
        nameImage = findViewById(R.id.title_bar_name_image);
        subNameView = findViewById(R.id.title_bar_sub_name);
        rightButton = findViewById(R.id.title_bar_btn_right);
        rightLayout = findViewById(R.id.title_bar_btn_right_layout);
    }

    /**
     * Replaces the back icon with a text label; setBackIcon only changes the drawable, so it does
     * not bring the hidden icon back.
     */
    public TitleBar setBackText(String name) {
        backIcon.setVisibility(GONE);
        backText.setVisibility(VISIBLE);
        backText.setText(name);
        return this;
    }

    public TitleBar setBackIcon(@Nullable Drawable resId) {
        backIcon.setImageDrawable(resId);
        return this;
    }

    public TitleBar setHasBackButton(boolean hasBackButton) {
        backButton.setVisibility(hasBackButton ? VISIBLE : GONE);
        return this;
    }

    /**
     * Replaces the default finish-with-cancel handler and forces the back button visible.
     */
    public TitleBar setBackButtonListener(@NonNull OnClickListener clickListener) {
        setHasBackButton(true);
        backButton.setOnClickListener(clickListener);
        return this;
    }

    /**
     * Default back action: sets RESULT_CANCELED so a caller waiting for a result sees a cancel,
     * then finishes. The view's context must itself be an Activity, otherwise the cast throws
     * ClassCastException.
     */
    public final OnClickListener backClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Activity activity = (Activity) getContext();
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    };

    /**
     * Makes the right button visible, sets its text and replaces any previous click listener.
     */
    public TitleBar setRightText(@StringRes int rightTextRes, OnClickListener clickListener) {
        rightButton.setVisibility(VISIBLE);
        rightButton.setText(rightTextRes);
        rightButton.setOnClickListener(clickListener);
        return this;
    }

    public TitleBar setRightText(String rightText, OnClickListener clickListener) {
        rightButton.setVisibility(VISIBLE);
        rightButton.setText(rightText);
        rightButton.setOnClickListener(clickListener);
        return this;
    }

    /**
     * Shows the right button with the given text and subscribes the action to its click stream,
     * passed through a one-second time window.
     */
    public TitleBar setRightTextThrottled(@StringRes int resId, RxAppCompatActivity act, Consumer<Object> Action) {
        rightButton.setVisibility(VISIBLE);
        rightButton.setText(resId);
        // throttleFirst forwards the first click and drops further clicks until one second has
        // passed; clicks at 0s, 0.4s and 1.2s deliver the action at 0s and 1.2s.
        RxView.clicks(rightButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(Action);
        return this;
    }

    public TitleBar setRightTextThrottled(String right, RxAppCompatActivity act, Consumer<Object> Action) {
        rightButton.setVisibility(VISIBLE);
        rightButton.setText(right);
        // Unlike the resource overload, this one passes the stream through act.bindToLifecycle() before
        // subscribing the action.
        RxView.clicks(rightButton).throttleFirst(1L, TimeUnit.SECONDS).compose(act.bindToLifecycle()).subscribe(Action);
        return this;
    }

    public TitleBar setRightIcon(@DrawableRes int resId, OnClickListener clickListener) {
        rightButton.setVisibility(VISIBLE);
        // The text is cleared so only the icon shows. The bounds are set to the drawable's minimum
        // size because setCompoundDrawables draws with whatever bounds the drawable already has.
        rightButton.setText("");
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightButton.setCompoundDrawables(drawable, null, null, null);
        rightButton.setOnClickListener(clickListener);
        return this;
    }

    public TitleBar setRightTextSize(float size) {
        // The size is taken in sp units, so it follows the user's font scale.
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public TitleBar setRightTextRes(@StringRes int rightText) {
        rightButton.setText(rightText);
        return this;
    }

    public TitleBar setRightText(String rightText) {
        rightButton.setText(rightText);
        return this;
    }

    public TitleBar setRightTextColor(@ColorInt int textColor) {
        rightButton.setTextColor(textColor);
        return this;
    }

    public TitleBar setTitleRes(@StringRes int titleNameRes) {
        nameView.setText(titleNameRes);
        return this;
    }

    /**
     * Null or empty names are ignored, so the previous title stays instead of being cleared.
     */
    public TitleBar setTitle(@NonNull String name) {
        if (TextUtils.isEmpty(name)) {
            return this;
        }

        nameView.setText(name);
        return this;
    }

    /**
     * Setting a subtitle also makes it visible; none of these setters hides it again.
     */
    public TitleBar setSubTitle(@NonNull String name) {
        subNameView.setText(name);
        subNameView.setVisibility(VISIBLE);
        return this;
    }

    public TitleBar setSubTitleRes(@StringRes int subTitle) {
        subNameView.setText(subTitle);
        subNameView.setVisibility(VISIBLE);
        return this;
    }

    public String getTitle() {
        // Returns an empty string rather than null when the title has no text.
        return TextUtils.isEmpty(nameView.getText()) ? "" : nameView.getText().toString();
    }

    public ImageView getNameImage() {
        return nameImage;
    }

    public TitleBar setNameImageRes(@DrawableRes int drawableRes) {
        nameImage.setImageResource(drawableRes);
        nameImage.setVisibility(VISIBLE);
        return this;
    }

    public TitleBar setNameDrawableRight(Drawable rightDrawable) {
        // Bounds come from the drawable's minimum size, for the same reason as in setRightIcon.
        // The drawable goes on the right of the title, and the null arguments clear any other
        // compound drawables.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        nameView.setCompoundDrawables(null, null, rightDrawable, null);
        return this;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TitleBar setTitleColor(@ColorInt int titleTextColor) {
        nameView.setTextColor(titleTextColor);
        return this;
    }

    public TitleBar setTitleClickListener(OnClickListener clickListener) {
        nameView.setOnClickListener(clickListener);
        return this;
    }

    public TitleBar setSubTitleClickListener(OnClickListener clickListener) {
        subNameView.setOnClickListener(clickListener);
        return this;
    }

    public TitleBar setNameLayoutClickListener(OnClickListener clickListener) {
        nameLayout.setOnClickListener(clickListener);
        return this;
    }

    /**
     * Index 0 puts each new view first in rightLayout, so views added one after another end up in
     * reverse order of the calls.
     */
    public TitleBar addRightView(View rightView) {
        return addRightView(rightView, 0);
    }

    public TitleBar addRightView(View rightView, int index) {
        rightLayout.addView(rightView, index);
        return this;
    }

    public View getNameLayout() {
        return nameLayout;
    }

    public TextView getSubNameView() {
        return subNameView;
    }

    public TextView createTextButton(String text, int index, OnClickListener clickListener) {
        // Created under a ContextThemeWrapper over the TitleBar_RightButton style, so the new
        // button takes its look from that style rather than from the bar's own context.
        TextView view = new TextView(new ContextThemeWrapper(getContext(), R.style.TitleBar_RightButton));
        view.setText(text);
        view.setOnClickListener(clickListener);
        addRightView(view, index);
        return view;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    /**
     * The icon is bounded to its minimum size and placed left of the empty text, then inserted
     * into rightLayout at the caller's index.
     */
    public TextView createIconButton(@DrawableRes int iconResId, int index, OnClickListener clickListener) {
        TextView view = new TextView(new ContextThemeWrapper(getContext(), R.style.TitleBar_RightButton));
        Drawable drawable = ContextCompat.getDrawable(getContext(), iconResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
        view.setOnClickListener(clickListener);
        addRightView(view, index);
        return view;
    }

    /**
     * Same steps as the indexed overload with index 0, so the icon button goes first in
     * rightLayout.
     */
    public TextView createIconButton(@DrawableRes int iconResId, OnClickListener clickListener) {
        TextView view = new TextView(new ContextThemeWrapper(getContext(), R.style.TitleBar_RightButton));
        Drawable drawable = ContextCompat.getDrawable(getContext(), iconResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
        view.setOnClickListener(clickListener);
        addRightView(view, 0);
        return view;
    }

    /**
     * Swaps the title text for a custom view: nameView is hidden and the view is appended to
     * nameLayout, which is made visible; the subtitle and name image are left as they are.
     */
    public void setViewToTitleNameLayout(View view) {
        nameLayout.addView(view);
        nameLayout.setVisibility(VISIBLE);
        nameView.setVisibility(GONE);
    }

}
