/*
 * Gives CommonNavigator tabs whose selected color and indicator line follow either a white or a
 * primary-color theme, chosen by whiteTheme. Titles keep a fixed size of 14sp with no padding.
 * Their normal color is always the app text color; only the selected color and the line change
 * with the theme. whiteTheme is read only when the navigator builds views, so setWhiteTheme takes
 * effect only for views built after it is called.
 */
package app.ui.indicator;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import im.zuber.app.R;

import app.util.DensityUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public abstract class ThemedTitleAdapter extends CommonNavigatorAdapter {
    public List<String> titles;
    public boolean whiteTheme = false;

    public ThemedTitleAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The line uses the same theme color as the selected title: white when whiteTheme is true,
        // colorPrimary otherwise.
        indicator.setColors(!whiteTheme ? context.getResources().getColor(R.color.colorPrimary) : context.getResources().getColor(R.color.white));
        // A line fixed at 30dp by 2dp, converted to pixels with DensityUtil.
        indicator.setLineWidth(DensityUtil.dp2px(context, 30));
        indicator.setLineHeight(DensityUtil.dp2px(context, 2));
        indicator.setMode(2);
        indicator.setYOffset(UIUtil.dip2px(context, .0));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titles.get(index));
        int normalColor = context.getResources().getColor(R.color.app_text_color);
        // Only the selected color follows the theme, so unselected tabs look the same in both
        // themes.
        int selectedColor = !whiteTheme ? context.getResources().getColor(R.color.colorPrimary) : context.getResources().getColor(R.color.white);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(selectedColor);
        titleView.setPadding(0, 0, 0, 0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The captured final index makes each tab pass its own position to onItemSelected.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelected(index);
            }
        });
        return titleView;
    }

    public abstract void onItemSelected(int index);


    /**
     * This only stores the flag and does not call notifyDataSetChanged, so views that already
     * exist keep their old colors.
     */
    public void setWhiteTheme(boolean whiteTheme) {
        this.whiteTheme = whiteTheme;
    }
}
