/*
 * Supplies a ViewPager with a fixed list of fragments and a matching list of tab titles taken by
 * position. getItemId adds the adapter's creation time to the default id. A new adapter instance
 * therefore produces ids, and fragment tags, that differ from an older instance's for the same
 * positions. Returning POSITION_NONE makes the pager treat every page as removed on
 * notifyDataSetChanged, so its pages are rebuilt.
 */
package im.zuber.common.navigator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseNavigatorPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;
    private List<String> titles;
    private long createdTime;

    public BaseNavigatorPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.createdTime = System.currentTimeMillis();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or a visible page's title throws
        // IndexOutOfBoundsException.
        return this.titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position) + createdTime;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
