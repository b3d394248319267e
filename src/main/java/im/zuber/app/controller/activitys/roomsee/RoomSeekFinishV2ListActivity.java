/*
 * Shows the deal records screen as three tabs: all, to be confirmed and confirmed. Each tab is a
 * SeekFinishManagerFragV2 given a state filter. onCreate binds the title bar, whose right text
 * opens the signing instructions page from cached init settings. setupTabs then builds the pager
 * and the MagicIndicator tab strip and selects a starting tab from the optional state extra.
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
import im.zuber.app.controller.fragments.SeekFinishManagerFragV2;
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
 * 成交记录
 */
public class RoomSeekFinishV2ListActivity extends ZuberActivity {

    //tab下方的viewpager
    public AppViewPager viewPager;

    public MagicIndicator magicIndicator;

    public TitleBar titleBar;

    public View extraView;
    public View timeSetting, appointSettingBtn;

    /**
     * Pager fragments in tab order; setupTabs clears the list first so a repeat call does not
     * append duplicate tabs.
     */
    public List<ZuberFragment> fragments = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, RoomSeekFinishV2ListActivity.class);
    }

    /**
     * setupTabs reads the state extra to pick the first visible tab; createIntent leaves it out,
     * which opens the all tab.
     */
    public static Intent createIntentWithState(Context context, String state) {
        Intent intent = new Intent(context, RoomSeekFinishV2ListActivity.class);
        intent.putExtra("state", state);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_manager_list);
        timeSetting = findViewById(R.id.time_setting);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("成交记录");

        appointSettingBtn = findViewById(R.id.appoint_setting_btn);

        magicIndicator = findViewById(R.id.stickylayout_tab_layout);
        viewPager = findViewById(R.id.activity_appointment_stickylayout_viewpager);
        titleBar.setRightText("签约流程", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageSetting webPageSetting = InitManager.getCachedInitSetting().webpage;
                // The webpage settings may be absent from the cached init data, in which case the
                // tap does nothing.
                if (webPageSetting != null) {
                    startActivity(WebViewActivity.createIntent(RoomSeekFinishV2ListActivity.this, "", webPageSetting.signInstruction));
                }
            }
        });
        setupTabs();
    }

    public final void setupTabs() {
        fragments.clear();
        List<String> activityCards = new ArrayList<>();
        // A null state means no filter, and "3" and "4" serve the to be confirmed and confirmed
        // tabs. Fragments and titles must be added in the same order because both adapters address
        // them by index.
        fragments.add(SeekFinishManagerFragV2.newInstance(null));
        fragments.add(SeekFinishManagerFragV2.newInstance("3"));
        fragments.add(SeekFinishManagerFragV2.newInstance("4"));

        activityCards.add("全部");
        activityCards.add("待确认");
        activityCards.add("已确认");

        BaseNavigatorPagerAdapter pagerAdapter = new BaseNavigatorPagerAdapter(getSupportFragmentManager(), fragments, activityCards);
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the tab count, 3 here, keeps every fragment alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(activityCards.size());
        CommonNavigator commonNavigator = new CommonNavigator(magicIndicator.getContext());
        // With adjust mode off, the titles keep their own widths instead of being spread evenly
        // across the strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new MediumTitleAdapter(activityCards) {
            @Override
            public void onItemSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes pager swipes move the indicator; onItemSelected above covers the other
        // direction, with tab taps moving the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // select the tab that matches the requested state
        String state = getIntent().getStringExtra("state");
        if (state != null) {
            if ("2".equals(state)) {
                magicIndicator.onPageSelected(3);
                viewPager.setCurrentItem(3);
            } else if ("1".equals(state)) {
                magicIndicator.onPageSelected(4);
                viewPager.setCurrentItem(4);
            } else if ("3".equals(state)) {
                // State "3" opens tab 1 and "4" opens tab 2, the tabs whose fragments were built
                // with those same filters. Both the indicator and the pager are moved so they
                // agree.
                magicIndicator.onPageSelected(1);
                viewPager.setCurrentItem(1);
            } else if ("4".equals(state)) {
                magicIndicator.onPageSelected(2);
                viewPager.setCurrentItem(2);
            }
        } else {
            // Without a state extra, the all tab at index 0 is selected explicitly. A state
            // matching none of the branches makes no selection call.
            magicIndicator.onPageSelected(0);
            viewPager.setCurrentItem(0);
        }
    }
}
