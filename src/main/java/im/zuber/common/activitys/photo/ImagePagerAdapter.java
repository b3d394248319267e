/*
 * Supplies one ImageDetailFragment per url in the list, creating each page's fragment from its
 * position on demand; a null list gives zero pages. As a FragmentStatePagerAdapter, it keeps saved
 * state rather than fragment instances for pages it removes.
 */
package im.zuber.common.activitys.photo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * 图片预览ViewPagerAdapter
 */

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<String> imageUrls;
    public ImagePagerAdapter(FragmentManager fm,
                             ArrayList<String> fileList) {
        super(fm);

        this.imageUrls = fileList;
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Fragment getItem(int position) {
        String url = imageUrls.get(position);
        return ImageDetailFragment.newInstance(url);
    }
}
