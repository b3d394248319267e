/*
 * Inflates a filter title bar whose back button cancels and closes the hosting activity. The
 * search field is exposed only so a caller can attach a click listener to it.
 */
package im.zuber.app.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import im.zuber.app.R;

/**
 * 过滤器标题栏
 */
public class FilterTitleBar extends RelativeLayout {

    public View searchEditText;
    public View backButton;
    public final OnClickListener backClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The view's context is cast to Activity, so the bar must be created with an Activity
            // context, not a wrapped or application one.
            Activity activity = (Activity) getContext();
            // RESULT_CANCELED tells the caller no filter was chosen before the activity finishes.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    };

    public FilterTitleBar(Context context) {
        super(context);
        initView();
    }

    public FilterTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FilterTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        // Inflating with attachToRoot true makes the layout's views children of this bar, so
        // findViewById below can find both ids.
        LayoutInflater.from(getContext()).inflate(R.layout.filter_title_bar, this, true);
        searchEditText = findViewById(R.id.search_edit_text);

        backButton = findViewById(R.id.title_bar_btn_back);
        backButton.setOnClickListener(backClickListener);
    }


    /**
     * Returns this so calls can be chained.
     */
    public FilterTitleBar setSearchClickListener(OnClickListener listener) {
        searchEditText.setOnClickListener(listener);
        return this;
    }
}
