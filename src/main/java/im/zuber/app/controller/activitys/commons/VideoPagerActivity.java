/*
 * Shows a full-screen pager of videos built from the URL list in the launching Intent, opening at
 * a given index. The shared field position holds the current page. The pager's page-change
 * listener and the previous and next buttons both change it, and updateNavButtons reads it to
 * decide which buttons show. onCreate sets the window flags, views, adapter and listener, then the
 * starting page and button handlers, then runs one initial button update.
 */
package im.zuber.app.controller.activitys.commons;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import im.zuber.android.base.views.AppViewPager;
import im.zuber.app.R;
import im.zuber.common.CommonActivity;
import im.zuber.common.activitys.video.VideoPagerAdapter;

import java.util.ArrayList;

public class VideoPagerActivity extends CommonActivity {

    public static final String STATE_POSITION_KEY = "STATE_POSITION";
    public static final String IMAGE_INDEX_KEY = "image_index";
    public static final String IMAGE_URLS_KEY = "image_urls";
    public TextView indicator;
    public AppViewPager pager;
    public int position; // 当前位置
    public View nextButton;
    public View prevButton;


    /**
     * Shows or hides the two buttons from position and the page count max. With max 3, position 0
     * shows only next, position 2 shows only previous, and position 1 shows both. With a single
     * page both are hidden.
     */
    public final void updateNavButtons(int max) {
        if (max == 1) {
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                prevButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            } else if (position == max - 1) {
                prevButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.GONE);
            } else {
                prevButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The title feature and full-screen flag are requested before super.onCreate and
        // setContentView, because a window feature cannot be requested once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videopreview_detail);

        nextButton = findViewById(R.id.videoplay_btn_next);
        prevButton = findViewById(R.id.videoplay_btn_pre);

        // The start index defaults to 0 when the Intent has no IMAGE_INDEX_KEY extra.
        position = getIntent().getIntExtra(IMAGE_INDEX_KEY, 0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(IMAGE_URLS_KEY);
        pager = (AppViewPager) findViewById(R.id.pager);
        pager.setScanScroll(false);
        VideoPagerAdapter adapter = new VideoPagerAdapter(getSupportFragmentManager(), urls);
        pager.setAdapter(adapter);

        indicator = (TextView) findViewById(R.id.indicator);

        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final int max = pager.getAdapter().getCount();

        // A limit equal to the page count keeps every page alive on both sides of the current one
        // instead of recreating them.
        pager.setOffscreenPageLimit(max);

        CharSequence text = getString(R.string.viewpager_indicator, 1, max);
        indicator.setText(text);
        indicator.setVisibility(View.GONE);
        // 更新下标
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps position in step with the page actually shown. The indicator text is
                // 1-based: the third of five pages gives i + 1 = 3 and max = 5.
                position = i;
                int max =pager.getAdapter().getCount();
                CharSequence text = getString(R.string.viewpager_indicator, i + 1, max);
                indicator.setText(text);
                if (max == 1) {
                    indicator.setVisibility(View.GONE);
                }
                updateNavButtons(max);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        pager.setCurrentItem(position);


        // 切換到上一個視頻
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager moves only while the decremented index is still 0 or more. The buttons
                // are then recomputed with the page count captured at creation.
                position--;
                if (position >= 0) {
                    pager.setCurrentItem(position, false);
                }
                updateNavButtons(max);
            }
        });

        // 切換到下一個視頻
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page changes only while the index stays at or below max - 1, and passing
                // false switches without a scroll animation.
                position++;
                if (position <= max - 1) {
                    pager.setCurrentItem(position, false);
                }
                updateNavButtons(max);
            }
        });

        // Sets the buttons for the start page; opening on index 0 of several videos shows only
        // next.
        updateNavButtons(max);
    }
}
