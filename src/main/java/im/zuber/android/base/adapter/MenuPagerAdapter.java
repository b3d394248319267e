/*
 * Fragment pager adapter whose item ids are offset by a per-instance time base, so a new adapter
 * never matches fragments tagged by an earlier one. Returning POSITION_NONE makes every
 * notifyDataSetChanged rebuild all pages from the current list.
 */
package im.zuber.android.base.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MenuPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public List<T> fragments;
    public List<String> titles;
    public long idBase;

    public MenuPagerAdapter(FragmentManager fragmentManager, List<T> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = titles;
        // Captured once per adapter; for example a base of 1000 gives position 3 the item id 1003.
        idBase = System.currentTimeMillis();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public T getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position) + idBase;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so after notifyDataSetChanged the pager asks getItem
        // again for each position.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
