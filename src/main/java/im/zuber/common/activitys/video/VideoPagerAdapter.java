/*
 * Backs a pager with one VideoDetailFragment per URL; the state adapter creates pages on demand,
 * and each page rebuilds its player from its own arguments.
 */
package im.zuber.common.activitys.video;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class VideoPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<String> urls;

    public VideoPagerAdapter(FragmentManager fm, ArrayList<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Fragment getItem(int position) {
        return VideoDetailFragment.newInstance(urls.get(position));
    }
}
