/*
 * Gives MagicIndicator's CommonNavigator one text tab per entry in a title list, plus a line
 * indicator. A title view grows from 16sp in gray to 18sp in the app text color when it is
 * selected. Clicks reach the subclass through onItemSelected with the tab's index. setTitles swaps
 * in a new list and tells the navigator to rebuild.
 */
package app.ui.indicator;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import im.zuber.app.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public abstract class LargeTitleAdapter extends CommonNavigatorAdapter {
    public List<String> titles;

    public LargeTitleAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The tab count is read straight from titles, so the list must not be null.
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setColors(context.getResources().getColor(R.color.app_text_color));
        // With a line height of 0, the indicator line has no thickness; the title views show the
        // selection through their size and color.
        indicator.setLineHeight(0.0F);
        indicator.setXOffset(UIUtil.dip2px(context, 6));
        indicator.setYOffset(UIUtil.dip2px(context, .0));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // This anonymous subclass changes the text size when selection changes, while super
        // handles the change between the normal and selected colors set below.
        SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
            @Override
            public void onDeselected(int index, int totalCount) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                super.onDeselected(index, totalCount);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                super.onSelected(index, totalCount);
            }
        };
        // index comes from the navigator and lies within titles as long as the list matches the
        // last count reported.
        titleView.setText(titles.get(index));
        titleView.setPadding(UIUtil.dip2px(context, 8), 0, UIUtil.dip2px(context, 8), 0);
        titleView.setNormalColor(context.getResources().getColor(R.color.gray_999));
        titleView.setSelectedColor(context.getResources().getColor(R.color.app_text_color));
        // index is captured as final, so each tab reports its own position to onItemSelected on
        // the main thread.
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
     * Replaces the list reference and calls notifyDataSetChanged, so the navigator asks again for
     * the count and the views.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }
}
