/*
 * Drives a tab indicator with no ViewPager attached. selectLink moves the indicator by hand and
 * loads that link's URL in the web view. The first link loads on open, and back steps through the
 * web view's history before leaving.
 */
package im.zuber.app.controller.activitys.commons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.indicator.MediumTitleAdapter;
import im.zuber.android.beans.dto.bed.RoomLink;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.databinding.ActivityWebViewRoolinkBinding;
import im.zuber.common.widget.ZuberWebview;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Shows a room's outside links: one tab per link, the selected link loads in the web view.
 */
public class RoomLinkWebViewActivity extends ZuberActivity {
    public static final String EXTRA_LINKS = "EXTRA_LINKS";

    public ActivityWebViewRoolinkBinding binding;
    public ArrayList<RoomLink> links;

    public static Intent createIntent(Context context, ArrayList<RoomLink> links) {
        Intent intent = new Intent(context, RoomLinkWebViewActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_LINKS, links);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewRoolinkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        links = getIntent().getParcelableArrayListExtra(EXTRA_LINKS);
        // finish() only schedules the close, so the return keeps the rest of onCreate from
        // indexing an empty list.
        if (links == null || links.isEmpty()) {
            finish();
            return;
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Titles follow link order, so tab position i is links.get(i).
        List<String> titles = new ArrayList<>();
        for (RoomLink link : links) {
            titles.add(link.name);
        }
        CommonNavigator commonNavigator = new CommonNavigator(binding.stickyTabLayout.getContext());
        // With adjust mode off, the tabs keep their own widths and can scroll instead of sharing
        // the bar's width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new MediumTitleAdapter(titles) {
            @Override
            public void onItemSelected(int position) {
                selectLink(position);
            }
        });
        binding.stickyTabLayout.setNavigator(commonNavigator);
        // links has at least one entry here, so index 0 exists.
        selectLink(0);
    }

    public void selectLink(int position) {
        // With no pager attached, the indicator is told of the change directly: onPageSelected
        // marks the tab, and onPageScrolled with offset 0 places the indicator fully on it.
        binding.stickyTabLayout.onPageSelected(position);
        binding.stickyTabLayout.onPageScrolled(position, 0f, 0);
        // The page title is ignored and no extra parameters are sent.
        binding.zuberWebview.loadUrl(false, links.get(position).link, new ZuberWebview.PageLoadListener() {
            @Override
            public void onTitleReceived(String title) {
            }

            @Override
            public HashMap<String, String> getParams() {
                return new HashMap<>();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (binding != null && binding.zuberWebview.getWebView().canGoBack()) {
            binding.zuberWebview.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }
}
