/*
 * Shows a paged, city-scoped list of topics with pull-to-refresh and load-more, under a title bar
 * that opens city selection, search and topic creation and toggles a filter panel. onViewCreated
 * wires the bar, the filter listener and the refresh listener, then calls loadData once. Later
 * loads come from pull gestures, a double tap on the title, or an event bus message with code
 * 4108. The adapter's cursor is the state shared between calls: each successful response
 * overwrites it with data.sequence, and the next loadData(false) sends it. Responses are delivered
 * only until the fragment's DESTROY event.
 */
package im.zuber.app.controller.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.ApiClient
import com.scwang.smartrefresh.layout.api.RefreshLayout
import click.ClickHelper
import com.trello.rxlifecycle3.android.FragmentEvent
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.dto.topic.TopicBean
import im.zuber.app.R
import im.zuber.app.controller.activitys.commons.CitySelectActivity
import im.zuber.app.controller.activitys.topic.TopicCreateActivity
import im.zuber.app.controller.activitys.topic.TopicSearchActivity
import im.zuber.app.databinding.FragmentTopicBinding
import im.zuber.common.BaseFragmentKotlin
import app.event.message.MessageEvent
import navigation.IntentBuilder
import api.observer.DataDialogObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.config5.AppPrefs
import rx.RxSchedulers
import app.adapter.TopicListAdapter
import app.util.ToastUtil

class TopicFragment : BaseFragmentKotlin() {
    /**
     * Assigned in onCreateView; every later method reads it, so touching it earlier throws because
     * it is lateinit.
     */
    lateinit var binding: FragmentTopicBinding

    /**
     * Created in onViewCreated; besides the items it holds the paging cursor, count and
     * hasNextPage that loadData reads.
     */
    lateinit var adapter: TopicListAdapter


    fun scrollToTopAndRefresh() {
        binding.listView.smoothScrollToPosition(0)
        // autoRefresh fires onRefresh, which calls loadData() with refresh = true, so the list
        // resets and the first page is requested again.
        binding.refreshLayout.autoRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        binding = FragmentTopicBinding.inflate(inflater, container, attachToRoot)
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusReceived(event: MessageEvent<*>) {
        super.onMessageEvent(event)
        val code = event.code
        // For code 4108 the stored city is read again, its name is shown and the list reloads; if
        // getUserCityOrDefault returns null, nothing changes.
        if (4108 == code) {
            val city = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity))
            city?.let {
                binding.homeTitleBar.setCityText(it.name)
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEventBus(this)

        adapter = TopicListAdapter(requireContext())


        // Each setter returns the bar, so the chained result is used for the remaining setup
        // below.
        val bar = binding.homeTitleBar.setTitleText("动态").setCityClickListener {
            IntentBuilder.from(context)
                .setTargetClass(CitySelectActivity::class.java).startActivity()
        }.setSearchClickListener {
            TopicSearchActivity.Launcher.start(requireContext())
            // Called right after the launch so the slide-up transition applies to the search
            // screen being opened.
            requireActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.slide_none);
        }

        // The city view also gets its own click listener, which opens the same city selection
        // screen.
        bar.cityView.apply {
            visibility = View.VISIBLE
            var area = AppPrefs.getUserCityOrDefault(
                getString(R.string.shanghaicity)
            )
            area?.let {
                bar.setCityText(it.name)
            }
            setOnClickListener {
                IntentBuilder.from(context)
                    .setTargetClass(CitySelectActivity::class.java)
                    .startActivity()
            }
        }

        bar.addButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // The create screen opens only when checkUserInfo returns true.
                if (IntentBuilder.from(context).checkUserInfo()) {
                    TopicCreateActivity.start(context)
                }
            }
        }


        bar.setTitleDrawable(R.drawable.icon_down_black)
        // The listener passes an int: 0 switches the title arrow to up, and any other value
        // switches it back to down, matching the initial drawable set above.
        this.binding.filterView.listener = im.zuber.app.controller.filter.TopicFilterView.VisibilityListener { title ->
            if (0 == title) {
                bar.setTitleDrawable(R.drawable.icon_up_black)
            } else {
                bar.setTitleDrawable(R.drawable.icon_down_black)
            }
        }

        // ClickHelper separates single from double taps on the title. A single tap shows the
        // filter panel unless it is VISIBLE, in which case it hides it, so INVISIBLE also counts
        // as hidden. A double tap scrolls to the top and refreshes.
        ClickHelper.getInstance().bind(
            bar.titleView,
            object : ClickHelper.OnClickListener {
                override fun onClick(v: View?) {
                    if (binding.filterView.visibility == View.VISIBLE) {
                        binding.filterView.visibility = View.GONE
                    } else {
                        binding.filterView.visibility = View.VISIBLE
                    }
                }

                override fun onDoubleClick(v: View?) {
                    scrollToTopAndRefresh()
                }
            }
        )

        val city =
            AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity))
        if (city != null) {
            bar.setCityText(city.name)
        }


        binding.listView.adapter = adapter
        // Stays on the loading view until the first response calls showContent or showEmpty.
        binding.loadingLayout.showLoading()
        binding.refreshLayout.setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout?) {
                    loadData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout?) {
                    // false keeps the current cursor and items, so the next page is appended.
                    loadData(false)
                }
            }
        )
        loadData()
    }

    /**
     * refresh = true resets the adapter before adapter.cursor is read, so a full reload requests
     * with whatever sequence the reset leaves. false keeps the current sequence and appends the
     * next page.
     */
    fun loadData(refresh: Boolean = true) {
        if (refresh) {
            adapter.reset()
        }
        // The city is read on every call, so a city change affects the next request without extra
        // state.
        val city =
            AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity))

        val topicApi = ApiClient.getInstance().iSocialService
        topicApi.searchTopicsByCity(city.name, adapter.cursor, null)
            .compose(
                bindUntilEvent(FragmentEvent.DESTROY)
            )
            .compose(
                RxSchedulers.applySchedulers()
            )
            .subscribe(
                object :
                    DataDialogObserver<PageResult<TopicBean>>() {
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        val activity: Activity? = activity
                        // Returns before touching any views once the activity is gone.
                        if (activity == null || activity.isDestroyed) {
                            return
                        }

                        ToastUtil.show(activity, msg)

                        // An error shows the empty view only when nothing is loaded yet. Items
                        // already shown stay, and the no-more flag comes from the adapter's last
                        // known hasNextPage.
                        if (adapter.count == 0) {
                            binding.loadingLayout.showEmpty()
                        } else {
                            binding.loadingLayout.showContent()
                        }
                        finishRefresh(
                            binding.refreshLayout, false, !adapter.hasNextPage
                        )
                    }

                    override fun onData(data: PageResult<TopicBean>) {
                        // The cursor is stored before items are applied, so the next load-more
                        // continues from this page.
                        adapter.cursor = data.sequence
                        binding.loadingLayout.showContent()
                        if (refresh) {
                            adapter.setItems(data.items)
                            // showContent was already called above, so an empty first page
                            // switches straight to the empty view.
                            if (adapter.count == 0) {
                                binding.loadingLayout.showEmpty()
                            }
                            // Posted with a 10 ms delay so the selection reset runs after the list
                            // has taken the new items.
                            binding.listView.postDelayed({
                                binding.listView.setSelection(0)
                            }, 10)
                        } else {
                            adapter.addItems(data.items)
                        }
                        // The no-more flag is the inverse of the response's hasNextPage, e.g.
                        // hasNextPage false stops further load-more.
                        finishRefresh(
                            binding.refreshLayout, true, !data.hasNextPage
                        )
                    }
                })
    }


}
