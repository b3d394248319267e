/*
 * Hosts five tab fragments in a pager that only the bottom menu drives. selectTab moves the pager
 * and marks the matching menu item. onMenuClick turns a tap on the tab already open into a refresh
 * instead of a switch. Links arrive through the launch intent, through a later intent, or in event
 * code 4105.
 */
package im.zuber.app.controller.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.event.message.MessageEvent;
import app.filter.FilterUriClient;
import app.util.Logger;
import im.zuber.android.base.adapter.MainPagerAdapter;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.fragments.ChatFragment;
import im.zuber.app.controller.fragments.DemandFragment;
import im.zuber.app.controller.fragments.HomeFragment;
import im.zuber.app.controller.fragments.MyFragment;
import im.zuber.app.controller.fragments.TopicFragment;
import im.zuber.app.databinding.ActivityMainBinding;
import im.zuber.common.widget.MenuBarItem;
import navigation.IntentBuilder;

/**
 * 主界面：首页、需求、动态、消息、我的，五个标签页
 * 打开时处理 intent 携带的 Uri（推送、外部链接），运行中由事件 4105 传入的 Uri 同样处理
 */
public class MainActivity extends ZuberActivity {
    public static final String TAG = "MainActivity";

    public static final int TAB_HOME = 0;
    public static final int TAB_DEMAND = 1;
    public static final int TAB_TOPIC = 2;
    public static final int TAB_CHAT = 3;
    public static final int TAB_USER = 4;

    public ActivityMainBinding binding;

    public HomeFragment homeFragment;
    public DemandFragment demandFragment;
    public TopicFragment topicFragment;
    public ChatFragment chatFragment;
    public MyFragment myFragment;

    /**
     * Filled in onCreate in TAB_ order, so index i is the menu item for pager page i and the TAB_
     * constants index both lists.
     */
    public final List<MenuBarItem> menuItems = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        homeFragment = new HomeFragment();
        demandFragment = new DemandFragment();
        topicFragment = new TopicFragment();
        chatFragment = new ChatFragment();
        myFragment = new MyFragment();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(demandFragment);
        fragments.add(topicFragment);
        fragments.add(chatFragment);
        fragments.add(myFragment);

        // 标签只能通过底部菜单切换，页面全部保留
        binding.mainContainer.setScanScroll(false);
        // With a limit of five on each side, every page stays in range of any other, so no tab's
        // fragment is torn down when switching.
        binding.mainContainer.setOffscreenPageLimit(fragments.size());
        binding.mainContainer.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));

        menuItems.add(binding.homeItem);
        menuItems.add(binding.demandItem);
        menuItems.add(binding.topicItem);
        menuItems.add(binding.chatItem);
        menuItems.add(binding.userItem);
        for (int i = 0; i < menuItems.size(); i++) {
            // Each listener captures its own copy of i, so tapping item 2 calls onMenuClick(2).
            final int position = i;
            menuItems.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClick(position);
                }
            });
        }
        // Marks the home item selected; without this call no menu item shows as selected on first
        // open.
        selectTab(TAB_HOME);

        // The link carried by the launching intent is handled only after the tabs exist.
        IntentBuilder.handleShareUri(this, getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the launch
        // intent.
        setIntent(intent);
        IntentBuilder.handleShareUri(this, intent);
    }

    /**
     * 再次点击当前标签时回到顶部并刷新
     */
    public void onMenuClick(int position) {
        // A tap on the open tab never switches pages: home refreshes its current list, topic
        // scrolls up and refreshes, and demand, chat and user do nothing.
        if (binding.mainContainer.getCurrentItem() == position) {
            if (position == TAB_HOME) {
                homeFragment.refreshCurrentList();
            } else if (position == TAB_TOPIC) {
                topicFragment.scrollToTopAndRefresh();
            }
            return;
        }
        selectTab(position);
    }

    public void selectTab(int position) {
        // false switches without the scroll animation, so the pages between the old and new tab
        // never pass by.
        binding.mainContainer.setCurrentItem(position, false);
        for (int i = 0; i < menuItems.size(); i++) {
            // Each item is set true or false by comparing its index with position, so exactly one
            // ends up selected; a position outside 0 to 4 leaves none selected.
            menuItems.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // handleEvent runs for every event; only code 4105 is also read for a link in event.data.
        handleEvent(event);
        if (event.code == 4105) {
            // 推送点击：主界面运行时由此打开推送携带的链接
            String intentURL = (String) event.data;
            Logger.info(TAG, "intentURL=" + intentURL);
            // A null or empty link is only logged and not opened.
            if (!TextUtils.isEmpty(intentURL)) {
                FilterUriClient.init(this).sendRequest(intentURL);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 返回键退到桌面，主界面保留
        goHome();
    }
}
