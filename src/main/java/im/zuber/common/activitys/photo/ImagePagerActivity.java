/*
 * Full-screen, screenshot-blocked gallery that pages through the image urls from the intent, one
 * ImageDetailFragment per page, starting at the given index. A text indicator shows the 1-based
 * position out of the total and is hidden when there is only one image.
 */
package im.zuber.common.activitys.photo;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import im.zuber.app.R;

import im.zuber.common.CommonActivity;

import java.util.ArrayList;

/**
 * 大图viewPager展示
 */
public class ImagePagerActivity extends CommonActivity {

    public static final String STATE_POSITION_KEY = "STATE_POSITION";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    public ViewPager pager;
    public TextView indicator;
    public int startIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 全屏并禁止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature and flags are set before super.onCreate and setContentView, because
        // Android throws if a window feature is requested after content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepreview_detail);
        // Defaults to the first page; a missing url list gives an adapter with zero pages.
        startIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

        pager = (ViewPager) findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        pager.setAdapter(mAdapter);

        indicator = (TextView) findViewById(R.id.indicator);

        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        final int total = pager.getAdapter().getCount();// 图片总数量
        // Keeps every page's fragment alive, so images already loaded are not reloaded when
        // swiping back.
        pager.setOffscreenPageLimit(total);
        // 默认位置
        String text = getString(R.string.viewpager_indicator, 1, total);
        indicator.setText(text);
        if (total == 1) {
            indicator.setVisibility(View.GONE);
        }
        // 更新下标
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                int count = pager.getAdapter().getCount();
                // Page indexes start at 0, so page index 2 of 5 shows as 3 of 5.
                String text = getString(R.string.viewpager_indicator, arg0 + 1, count);
                indicator.setText(text);
                if (count == 1) {
                    indicator.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Runs after the listener is added, so a non-zero start index updates the indicator;
        // ViewPager clamps an out-of-range index into the page range.
        pager.setCurrentItem(startIndex);


    }


}
