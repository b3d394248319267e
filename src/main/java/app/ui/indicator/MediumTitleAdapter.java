/*
 * Gives MagicIndicator's CommonNavigator a line indicator and one text tab for each title. Tabs
 * are gray at 14sp when deselected, and grow to 16sp in the app text color when selected. A click
 * hands its index to the subclass through onItemSelected. titles is public and is read on every
 * getCount and getTitleView call, and no setter here notifies the navigator.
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

public abstract class MediumTitleAdapter extends CommonNavigatorAdapter {
    public List<String> titles;

    public MediumTitleAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Unlike the large variant, the line height and Y offset are not set here, so the
        // indicator keeps its own defaults for them.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setColors(context.getResources().getColor(R.color.app_text_color));
        indicator.setXOffset(UIUtil.dip2px(context, 6));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Text size changes are made before super runs; super applies the normal or selected color
        // chosen below.
        SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
            @Override
            public void onDeselected(int index, int totalCount) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                super.onDeselected(index, totalCount);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                super.onSelected(index, totalCount);
            }
        };
        // index must lie within titles; the navigator takes it from getCount, which reads the same
        // list.
        titleView.setText(titles.get(index));
        titleView.setPadding(UIUtil.dip2px(context, 8), 0, UIUtil.dip2px(context, 8), 0);
        titleView.setNormalColor(context.getResources().getColor(R.color.gray_999));
        titleView.setSelectedColor(context.getResources().getColor(R.color.app_text_color));
        // The final index makes each tab report its own position when clicked.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelected(index);
            }
        });
        return titleView;
    }

    public abstract void onItemSelected(int index);

}
