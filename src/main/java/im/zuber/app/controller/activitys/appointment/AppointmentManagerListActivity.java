/*
 * Shows a user's appointments in three tabs backed by AppointManagerFrag instances in a view
 * pager, with a MagicIndicator tab strip kept in sync with the pager. Each fragment gets a status
 * filter string plus the optional "EXTRA_DATA" string from the launching intent. setupTabs builds
 * the fragments, adapter and navigator from scratch, and onCreate and onRefresh both call it.
 */
package im.zuber.app.controller.activitys.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import im.zuber.android.base.views.AppViewPager;
import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.ZuberFragment;
import im.zuber.app.controller.activitys.my.fragment.AppointManagerFrag;
import im.zuber.common.navigator.BaseNavigatorPagerAdapter;
import app.ui.indicator.ThemedTitleAdapter;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class AppointmentManagerListActivity extends ZuberActivity implements OnRefreshListener {

    private TitleBar titleBar;

    public LoadingLayout loadingLayout;
    public View timeSettingView;
    public View appointSettingButton;
    public MagicIndicator tabIndicator;
    public AppViewPager viewPager;
    /**
     * Null when the activity is started through createIntent; it is passed to each fragment
     * unchanged.
     */
    public String extraData;

    public List<ZuberFragment> fragments = new ArrayList<>();

    private void setupTabs() {
        // Clearing first keeps repeated calls from onRefresh from adding three more fragments each
        // time.
        fragments.clear();
        List<String> titles = new ArrayList<>();

        // Fragment order must match the titles added below, because the pager adapter pairs them
        // by index: index 0 is the "0,1" fragment, and so on.
        fragments.add(AppointManagerFrag.newInstance("0,1", extraData));
        fragments.add(AppointManagerFrag.newInstance("3", extraData));
        fragments.add(AppointManagerFrag.newInstance("2", extraData));

        titles.add("待看房");
        titles.add("已看房");
        titles.add("已取消");

        BaseNavigatorPagerAdapter adapter = new BaseNavigatorPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        //最大离屏数量
        viewPager.setOffscreenPageLimit(titles.size());

        CommonNavigator commonNavigator = new CommonNavigator(tabIndicator.getContext());
        commonNavigator.setAdjustMode(true);
        // A tab tap moves the pager. ViewPagerHelper.bind below carries pager swipes back to the
        // indicator.
        ThemedTitleAdapter navigatorAdapter = new ThemedTitleAdapter(titles) {
            @Override
            public void onItemSelected(int index) {
                viewPager.setCurrentItem(index);
            }
        };

        commonNavigator.setAdapter(navigatorAdapter);
        tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabIndicator, viewPager);

        // Both calls reset the strip and the pager to the first tab, including after a rebuild
        // from onRefresh.
        tabIndicator.onPageSelected(0);
        viewPager.setCurrentItem(0);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AppointmentManagerListActivity.class);
    }

    public static Intent createIntentWithData(Context context, String extraData) {
        Intent intent = new Intent(context, AppointmentManagerListActivity.class);
        intent.putExtra("EXTRA_DATA", extraData);
        return intent;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        setupTabs();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appointment_manager_list);

        loadingLayout = findViewById(R.id.loading_layout);
        timeSettingView = findViewById(R.id.time_setting);
        appointSettingButton = findViewById(R.id.appoint_setting_btn);

        tabIndicator = findViewById(R.id.stickylayout_tab_layout);
        viewPager = findViewById(R.id.activity_appointment_stickylayout_viewpager);

        titleBar = findViewById(R.id.title_bar);

        // Read before setupTabs, which passes it into every fragment.
        extraData = getIntent().getStringExtra("EXTRA_DATA");

        setupTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
