/*
 * A paged emoji picker: it splits EmojiData.EMOJIS into grid pages, shows them in a ViewPager with
 * a circle indicator, and passes taps on to an OnEmojiClickListener. Each grid page uses this view
 * as its item-click listener. onItemClick treats the "DELETE" sentinel cell as a delete request
 * and any other cell as an emoji to insert. A listener must be set through
 * setOnEmojiItemClickListener before the first tap.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import im.zuber.app.R;

import im.zuber.android.imkit.commons.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import emoji.EmojiData;

public class IMEmojiView extends LinearLayout implements AdapterView.OnItemClickListener {

    public ViewPager viewPager;

    public EmojiViewPageAdapter adapter;

    public OnEmojiClickListener emojiClickListener;

    public MagicIndicator indicator;

    public IMEmojiView(Context context) {
        super(context);
        initView();
    }

    public IMEmojiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IMEmojiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public IMEmojiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.im_view_emoji, this, true);

        viewPager = (ViewPager) findViewById(R.id.im_imc_emoji_pager);
        indicator = (MagicIndicator) findViewById(R.id.im_magic_indicator);

        List<View> pageViews = new ArrayList<>();
        List<Emojicon> tempData = new ArrayList<>();
        Emojicon[] array = EmojiData.EMOJIS;
        // A page is closed only when the 36th emoji arrives: the 35 collected emojis get a DELETE
        // cell appended, which makes 36 cells. For example, 80 emojis give full pages at i=35 and
        // i=70, and the last 10 are left for the tail block.
        for (int i = 0; i < array.length; ++i) {
            if (tempData.size() == 35) {
                tempData.add(new Emojicon("DELETE"));
                AdapterView<?> view = new EmojiGridView(getContext()).setEmojis(tempData);
                view.setOnItemClickListener(IMEmojiView.this);
                pageViews.add(view);
                tempData.clear();
            }
            tempData.add(array[i]);
        }

        // This tail page gets no DELETE cell. If the count is an exact multiple of 35, the last
        // full batch also ends up here without a DELETE cell.
        if (tempData.size() != 0) {
            AdapterView<?> view = new EmojiGridView(getContext()).setEmojis(tempData);
            view.setOnItemClickListener(IMEmojiView.this);
            pageViews.add(view);
        }

        adapter = new EmojiViewPageAdapter(pageViews);
        viewPager.setAdapter(adapter);


        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        // One circle for each page, so the indicator count follows the page split above.
        circleNavigator.setCircleCount(pageViews.size());
        circleNavigator.setCircleColor(ContextCompat.getColor(getContext(), R.color.im_colorPrimary));
        // Tapping a circle moves the pager to that page. ViewPagerHelper.bind below handles the
        // other direction, moving the indicator when the user swipes.
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        indicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each grid adapter item is an Emojicon, so the cast matches what setEmojis was given.
        Emojicon emojicon = (Emojicon) parent.getAdapter().getItem(position);
        if ("DELETE".equals(emojicon.getEmoji())) {
            // Delete is reported as isDel=true with an empty string, and the receiver does the
            // removal itself.
            emojiClickListener.onEmojiClicked(true, "");
        } else {
            emojiClickListener.onEmojiClicked(false, emojicon.getEmoji());
        }
    }

    public void setOnEmojiItemClickListener(OnEmojiClickListener listener) {
        this.emojiClickListener = listener;
    }

    public interface OnEmojiClickListener {
        void onEmojiClicked(boolean isDel, String emoji);
    }
}
