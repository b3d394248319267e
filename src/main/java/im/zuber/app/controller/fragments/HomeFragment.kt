/*
 * Hosts the home screen, a pager with two tabs: HouseFragment at index 0 and SaleFragment at index
 * 1. Both tab fragments are built once the view exists, and a magic-indicator tab strip is kept in
 * step with the pager in both directions. The selected tab index is saved in AppPrefs and restored
 * later. The title bar's search button sends the current tab's search state to a search screen.
 * The returned result then opens the matching result list.
 */
package im.zuber.app.controller.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import org.greenrobot.eventbus.Subscribe
import im.zuber.app.R
import im.zuber.app.common.SearchResult
import im.zuber.app.controller.activitys.RoomSearchListActivity
import im.zuber.app.controller.activitys.SearchActivity
import im.zuber.app.controller.activitys.commons.CitySelectActivity
import im.zuber.app.controller.activitys.publish.PublishCreate1Activity
import im.zuber.app.controller.activitys.sale.CreateSaleHouseBeforeActivity
import im.zuber.app.controller.activitys.sale.SaleSearchListActivity
import im.zuber.app.controller.activitys.sale.SearchSaleActivity
import im.zuber.app.databinding.FragmentHomePageBinding
import im.zuber.common.BaseFragmentKotlin
import im.zuber.common.navigator.BaseNavigatorPagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import navigation.IntentBuilder
import org.greenrobot.eventbus.ThreadMode
import app.config5.AppPrefs
import app.ui.indicator.LargeTitleAdapter
import app.event.message.MessageEvent

class HomeFragment : BaseFragmentKotlin() {
    /**
     * Set in onCreateView, so any member that reads it throws if called before the view is
     * created.
     */
    lateinit var inflate: FragmentHomePageBinding
    /**
     * Its order is the order of the pages and must line up with the titles list built in
     * onViewCreated.
     */
    var fragments: ArrayList<BaseFragmentKotlin> = ArrayList()
    lateinit var mSaleFragment: SaleFragment
    lateinit var mHouseFragment: HouseFragment


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        inflate = FragmentHomePageBinding.inflate(inflater, container, attachToRoot)
        return inflate.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusReceived(event: MessageEvent<*>) {
        super.onMessageEvent(event)
        // Refresh the city name shown in the title bar
        if (4108 == event.code) {
            AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity))?.let {
                inflate.homeTitleBar.setCityText(it.name)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEventBus(this)
        fragments.clear()
        val titles: MutableList<String> = ArrayList()
        // When the fragment is recreated, the child fragment manager may already hold restored tab
        // fragments; reusing them keeps the adapter from adding a second copy of each page.
        mSaleFragment = childFragmentManager.fragments.filterIsInstance<SaleFragment>().firstOrNull()
            ?: SaleFragment.newInstance()
        mHouseFragment = childFragmentManager.fragments.filterIsInstance<HouseFragment>().firstOrNull()
            ?: HouseFragment.newInstance()
        fragments.add(mHouseFragment)
        fragments.add(mSaleFragment)
        titles.add("租房")
        titles.add("买房")
        inflate.viewpager.adapter = BaseNavigatorPagerAdapter(
            childFragmentManager,
            fragments,
            titles
        )
        // With two titles this is 2, so neither tab page is ever torn down while the user switches
        // between them.
        inflate.viewpager.offscreenPageLimit = titles.size
        val commonNavigator = CommonNavigator(inflate.tabLayout.context)
        commonNavigator.setAdjustMode(false)
        // Tapping a tab only moves the pager; the pager's own page-selected callback then updates
        // the indicator and saves the index.
        val adapter: LargeTitleAdapter = object : LargeTitleAdapter(titles) {
            override fun onItemSelected(position: Int) {
                inflate.viewpager.currentItem = position
            }
        }
        commonNavigator.setAdapter(adapter)
        inflate.tabLayout.setNavigator(commonNavigator)
        // Forwards every pager event to the indicator so swipes and tab taps stay in sync.
        inflate.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                inflate.tabLayout.onPageSelected(position)
                // Remember the selected tab
                AppPrefs.putInt("onPageSelected", position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                inflate.tabLayout.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                inflate.tabLayout.onPageScrollStateChanged(state)
            }
        })
        // -1 means no tab was ever saved, so the pager stays on its first page. The listener is
        // already attached here, so restoring a tab also runs onPageSelected and saves the value
        // again.
        val position: Int = AppPrefs.getIntValue("onPageSelected", -1)
        if (position > -1) {
            adapter.onItemSelected(position)
        }

        inflate.homeTitleBar.apply {
            setCityClickListener {
                IntentBuilder.from(this@HomeFragment.context).setTargetClass(CitySelectActivity::class.java)
                    .start()
            }
            setSearchClickListener {
                // Index 0 is the rental tab, so the rental search screen gets HouseFragment's
                // current search result, and the sale screen gets SaleFragment's.
                if (inflate.viewpager.currentItem == 0) {
                    rentSearchLauncher.launch(
                        Intent(this@HomeFragment.context, SearchActivity::class.java)
                            .apply {
                                putExtra("EXTRA_RENTOUT_SEARCH", true)
                                putExtra("EXTRA_SEARCH_RESULT", mHouseFragment.searchResult)
                            }
                    )
                } else {
                    saleSearchLauncher.launch(
                        Intent(this@HomeFragment.context, SearchSaleActivity::class.java)
                            .apply {
                                putExtra("EXTRA_RENTOUT_SEARCH", true)
                                putExtra("EXTRA_SEARCH_RESULT", mSaleFragment.searchResult)
                            }
                    )
                }
                // Runs right after the launch, so the slide-up animation applies to the search
                // screen being opened.
                requireActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.slide_none)
            }
            addButton.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    val tempContext = it.context
                    // Nothing is published unless checkUserInfo returns true.
                    if (IntentBuilder.from(tempContext).checkUserInfo()) {
                        // Reads the saved index, not the pager's current item. The default 0
                        // matches a first run, when no page-selected event has saved anything yet.
                        if (AppPrefs.getIntValue("onPageSelected", 0) == 0) {
                            this@HomeFragment.activity?.let { it1 ->
                                PublishCreate1Activity.start(
                                    it1
                                )
                            }
                        } else {
                            this@HomeFragment.activity?.let { it1 ->
                                CreateSaleHouseBeforeActivity.start(
                                    it1
                                )
                            }
                        }
                    }
                }
            }
            // Sets the city text when the view is first built; later changes arrive through the
            // 4108 event.
            AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity))
                ?.let { setCityText(it.name) }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it is created, as the activity result API requires.
     */
    private val rentSearchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the search screen returns no data, the result is null and is still passed to
                // the list screen.
                val result = result.data?.getParcelableExtra<SearchResult>("RESULT_DATA")
                startActivity(RoomSearchListActivity.createIntent(context,result,null))
            }
        }

    private val saleSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Same flow as the rental launcher, but the result opens the sale list screen.
                val result = result.data?.getParcelableExtra<SearchResult>("RESULT_DATA")
                startActivity(SaleSearchListActivity.createIntent(context,result,null))
            }
        }

    /**
     * Scrolls only the visible tab's list to the top, picked by the pager's current item. It needs
     * onViewCreated to have run, because both tab fragments and the binding are assigned there.
     */
    fun refreshCurrentList() {
        if (inflate.viewpager.currentItem == 0) {
            mHouseFragment.scrollToTop()
        } else {
            mSaleFragment.scrollToTop()
        }
    }



}
