/*
 * Shows two collection lists, rent-out and sale, as pages of a ViewPager under a tab strip. The
 * fragment list and the title list are filled in the same order, so entry i of each belongs to the
 * same page. ViewPagerHelper.bind moves the tab indicator when the pager scrolls, and
 * TabNavigatorAdapter turns the pager when a tab is tapped.
 */
package im.zuber.app.controller.activitys.my

import android.os.Bundle
import androidx.fragment.app.Fragment
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.fragments.MyCollectionRentOutFrag
import im.zuber.app.controller.fragments.MyCollectionSaleFrag
import im.zuber.app.databinding.ActivityRoomCollectBinding
import im.zuber.common.navigator.BaseNavigatorPagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.ui.indicator.MediumTitleAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper

class CollectActivity : ZuberActivity() {
    lateinit var binding: ActivityRoomCollectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomCollectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(MyCollectionRentOutFrag())
        fragments.add(MyCollectionSaleFrag())
        val titles: MutableList<String> = ArrayList()
        titles.add("")
        titles.add("")
        val adapter = BaseNavigatorPagerAdapter(
            supportFragmentManager, fragments, titles
        )
        binding.viewPager.adapter = adapter
        // The limit equals the tab count, so with two pages both fragments stay alive while the
        // user switches tabs.
        binding.viewPager.offscreenPageLimit = titles.size
        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        val textAdapter = TabNavigatorAdapter(titles, this)
        navigator.adapter = textAdapter
        binding.tabLayout.navigator = navigator
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)
    }

    /**
     * Keeps the activity so it can reach binding. binding is set in onCreate before this adapter
     * is created, so tab taps always find it.
     */
    class TabNavigatorAdapter(titles: List<String>, private val activity: CollectActivity) : MediumTitleAdapter(titles) {
        override fun onItemSelected(index: Int) {
            activity.binding.viewPager.currentItem = index
        }

    }
}
