/*
 * ViewPager adapter over a fixed list of prebuilt page views. instantiateItem adds the view at a
 * position to the container and returns the view itself as the page key. That is why
 * isViewFromObject is an identity check, and destroyItem removes the same view from the container
 * again.
 */
package im.zuber.android.imkit.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EmojiViewPageAdapter extends PagerAdapter {
  public List<View> pages;

  public EmojiViewPageAdapter(List<View> pages) {
    this.pages = pages;
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View viewPagerItem = pages.get(position);
    container.addView(viewPagerItem);
    return viewPagerItem;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(pages.get(position));
  }
}
