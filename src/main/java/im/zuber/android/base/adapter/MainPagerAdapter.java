/*
 * Pager adapter that keeps every page fragment added and switches pages by showing and hiding them
 * rather than detaching. instantiateItem and destroyItem collect show, add and hide operations
 * into one shared pending transaction, which finishUpdate commits and then runs at once. Fragments
 * are looked up by tag first, so one already held by the fragment manager is reused instead of
 * added again. setPrimaryItem keeps curFragment as the only page with menu visibility and the
 * user-visible hint turned on.
 */
package im.zuber.android.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public List<Fragment> fragments;
    public List<String> titles;
    public FragmentTransaction curTransaction = null;
    public Fragment curFragment = null;

    // 生产 tag的名称
    public final String makeFragmentName(int viewId, long id) {
        // Tag for a page fragment, for example container id 7 and item id 2 give
        // "android:switcher:7:2"; instantiateItem uses it both to look up and to add the fragment.
        return "android:switcher:" + viewId + ":" + id;
    }

    public MainPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = titles;
    }

    public MainPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The transaction is created on first use and shared until finishUpdate commits it, so
        // several add, show and hide calls from one pager update are committed together.
        if (null == curTransaction) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // 隐藏当前fragment
        curTransaction.hide((Fragment) object);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            curTransaction.commitAllowingStateLoss();
            curTransaction = null;
            // The commit allows state loss, and pending transactions are run right away so the
            // shown and hidden states apply before the pager continues.
            fragmentManager.executePendingTransactions();// 提交修改
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles is set only by the three-argument constructor; this reads it by position.
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (null == curTransaction) {
            curTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = null;

        String name = makeFragmentName(container.getId(), getItemId(position));

        // 尝试从 fragmentManager 获取现有的 fragment
        fragment = fragmentManager.findFragmentByTag(name);

        // Only a fragment not yet known to the manager is added; either way the same tag, built
        // from getItemId, which is the position, names it.
        if (fragment == null) {
            fragment = fragments.get(position);
            curTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), getItemId(position)));
        }

        // 显示该fragment
        curTransaction.show(fragment);

        // A freshly shown page that is not the current primary starts with its menu and visible
        // hint off; setPrimaryItem turns them on when it becomes current.
        if (fragment != curFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Switching turns the old page's menu and hint off before turning the new one's on, so at
        // most one page has them set by this adapter.
        if (fragment != curFragment) {
            if (curFragment != null) {
                curFragment.setMenuVisibility(false);
                curFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            curFragment = fragment;
        }
    }
}
