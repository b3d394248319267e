/*
 * Inflates the home page title bar and exposes its city label, title, search button and add
 * button. Access goes through getters and chainable setters. The two text setters cut any string
 * longer than three characters down to its first three. setTitleDrawable places an icon to the
 * right of the title.
 */
package im.zuber.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import im.zuber.app.R;

/**
 * 首页主标题栏
 */
public class HomePageTitleBar extends RelativeLayout {

    public TextView cityText;
    public TextView titleText;
    public View searchButton;
    public View addButton;

    public HomePageTitleBar(Context context) {
        super(context);
        initView();
    }

    public HomePageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomePageTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomePageTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * All four ids must exist in homepage_title_bar. The add button has no listener setter and is
     * reached only through getAddButton.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.homepage_title_bar, this, true);
        cityText = (TextView) findViewById(R.id.home_title_bar_btn_city);
        titleText = (TextView) findViewById(R.id.title_bar_content);
        addButton = findViewById(R.id.btn_add);

        searchButton = findViewById(R.id.btn_search);
    }

    public View getAddButton() {
        return addButton;
    }


    public TextView getCityView() {
        return cityText;
    }

    public View getSearchButton() {
        return searchButton;
    }


    public TextView getTitleView() {
        return titleText;
    }

    public HomePageTitleBar setCityText(String cityText) {
        // Example: "ABCDE" is shown as "ABC", while null, empty or text of up to three characters
        // is set unchanged. Length and substring count UTF-16 units.
        if (!TextUtils.isEmpty(cityText) && cityText.length() > 3) {
            this.cityText.setText(cityText.substring(0, 3));
        } else {
            this.cityText.setText(cityText);
        }

        return this;
    }

    public HomePageTitleBar setCityClickListener(OnClickListener listener) {
        cityText.setOnClickListener(listener);
        return this;
    }

    public HomePageTitleBar setTitleText(String text) {
        // Same three-character cut as setCityText, applied to the title.
        if (!TextUtils.isEmpty(text) && text.length() > 3) {
            this.titleText.setText(text.substring(0, 3));
        } else {
            this.titleText.setText(text);
        }
        return this;
    }


    public HomePageTitleBar setSearchClickListener(OnClickListener listener) {
        searchButton.setOnClickListener(listener);
        return this;
    }

    public TextView setTitleDrawable(int id) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), id);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleText.setCompoundDrawables(null, null, drawable, null);
        // Returns the title TextView rather than this bar, which ends any setter chain.
        return titleText;
    }
}
