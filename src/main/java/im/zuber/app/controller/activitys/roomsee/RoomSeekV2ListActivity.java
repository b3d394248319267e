/*
 * Shows the house viewing records screen as four tabs: all, to view, viewed and cancelled. Each
 * tab is a SeekManagerFragV2 with a state filter. onCreate sets the title bar, whose right text
 * opens the viewing instructions page from cached init settings. setupTabs then wires the pager to
 * the MagicIndicator strip and picks the starting tab from the optional state extra.
 */
package im.zuber.app.controller.activitys.roomsee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import im.zuber.android.base.views.AppViewPager;
import im.zuber.android.beans.dto.init.WebPageSetting;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.ZuberFragment;
import im.zuber.app.controller.activitys.commons.WebViewActivity;
import im.zuber.app.controller.fragments.SeekManagerFragV2;
import im.zuber.common.navigator.BaseNavigatorPagerAdapter;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import account.InitManager;

import app.ui.indicator.MediumTitleAdapter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 看房记录
 */
public class RoomSeekV2ListActivity extends ZuberActivity {

    //tab下方的viewpager
    public AppViewPager viewPager;

    public MagicIndicator magicIndicator;

    public TitleBar titleBar;

    public View timeSetting, appointSettingBtn;

    /**
     * Fragments in tab order; cleared at the start of setupTabs so a rebuild does not stack extra
     * pages.
     */
    public List<ZuberFragment> fragments = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, RoomSeekV2ListActivity.class);
    }

    /**
     * setupTabs maps this state to a starting tab; without the extra, the all tab opens.
     */
    public static Intent createIntentWithState(Context context, String state) {
        Intent intent = new Intent(context, RoomSeekV2ListActivity.class);
        intent.putExtra("state", state);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_manager_list);
        timeSetting = findViewById(R.id.time_setting);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("看房记录");
        titleBar.setRightText("看房流程", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageSetting webPageSetting = InitManager.getCachedInitSetting().webpage;
                // Nothing opens when the cached init settings carry no webpage block.
                if (webPageSetting != null) {
                    startActivity(WebViewActivity.createIntent(RoomSeekV2ListActivity.this, "", webPageSetting.houseSeeInstruction));
                }
            }
        });
        appointSettingBtn = findViewById(R.id.appoint_setting_btn);
        magicIndicator = findViewById(R.id.stickylayout_tab_layout);
        viewPager = findViewById(R.id.activity_appointment_stickylayout_viewpager);

        setupTabs();
    }

    public final void setupTabs() {
        fragments.clear();
        List<String> activityCards = new ArrayList<>();
        // Filters null, "0", "1" and "2" line up with the titles all, to view, viewed and
        // cancelled at indices 0 to 3. Both adapters address fragments and titles by that shared
        // index.
        fragments.add(SeekManagerFragV2.newInstance(null));
        fragments.add(SeekManagerFragV2.newInstance("0"));
        fragments.add(SeekManagerFragV2.newInstance("1"));
        fragments.add(SeekManagerFragV2.newInstance("2"));

        activityCards.add("全部");
        activityCards.add("待看房");
        activityCards.add("已看房");
        activityCards.add("已取消");

        BaseNavigatorPagerAdapter pagerAdapter = new BaseNavigatorPagerAdapter(getSupportFragmentManager(), fragments, activityCards);
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit of 4, the tab count, keeps all four fragments alive as the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(activityCards.size());
        CommonNavigator commonNavigator = new CommonNavigator(magicIndicator.getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new MediumTitleAdapter(activityCards) {
            @Override
            public void onItemSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Pager swipes now move the indicator, while tab taps reach the pager through
        // onItemSelected above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // select the tab that matches the requested state
        String state = getIntent().getStringExtra("state");
        if (state != null) {
            // State "0" selects tab 1 and "1" selects tab 2, the pages built with those filters.
            // "2" or any other value makes no selection call, leaving the pager on its current
            // page.
            if ("0".equals(state)) {
                magicIndicator.onPageSelected(1);
                viewPager.setCurrentItem(1);
            } else if ("1".equals(state)) {
                magicIndicator.onPageSelected(2);
                viewPager.setCurrentItem(2);
            }
        } else {
            // With no state extra, tab 0 is selected on both the indicator and the pager so the
            // highlight and the page start in step.
            magicIndicator.onPageSelected(0);
            viewPager.setCurrentItem(0);
        }
    }
}
