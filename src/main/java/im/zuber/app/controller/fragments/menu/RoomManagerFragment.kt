/*
 * Shows the user's rooms in an expandable list that is reloaded as a whole by pull-down, with
 * load-more turned off. Every trigger ends in loadRooms: refresh(), the pull gesture, an OK result
 * for request codes 4162 or 4163, and several event bus codes. loadRooms fetches the full list and
 * replaces the adapter's groups. adapter.groupPosition holds the room count and decides between
 * the empty and content views. The event bus registration made in onViewCreated is released in
 * onDestroyView.
 */
package im.zuber.app.controller.fragments.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import api.ApiClient
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.trello.rxlifecycle3.android.FragmentEvent
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import im.zuber.android.beans.dto.room.MyRoom
import im.zuber.app.controller.activitys.MainActivity
import im.zuber.app.controller.activitys.room.manager.RoomManagerListActivity
import im.zuber.app.databinding.FragmentRoomManagerListBinding
import im.zuber.common.BaseFragmentKotlin
import lifecycle.ActivityLifecycle
import app.event.message.EventBusManager
import app.event.message.MessageEvent
import api.observer.DataDialogObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.room.adapter.RoomManageAdapter
import rx.RxSchedulers
import app.util.ToastUtil

class RoomManagerFragment : BaseFragmentKotlin(), OnRefreshListener {
    private lateinit var adapter: RoomManageAdapter
    private lateinit var binding: FragmentRoomManagerListBinding

    // 加载成功后置为 true，清空列表时置为 false
    var needReload = false;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        binding = FragmentRoomManagerListBinding.inflate(inflater, container, attachToRoot)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the result is OK and the request code is one of these two.
        if (resultCode == Activity.RESULT_OK && (4162 == requestCode || 4163 == requestCode)) {
            this.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusReceived(event: MessageEvent<*>) {
        val code = event.code
        // These four codes always reload, with no further check.
        if (code == 4151
            || code == 4145
            || code == 4154
            || code == 4148
        ) {
            this.refresh()
        } else if (4144 == code) {
            // 房源管理列表页已打开且当前位于主页时不刷新
            if (ActivityLifecycle.contains(RoomManagerListActivity::class.java) && activity is MainActivity) {
                return
            }
            this.refresh()
        } else if (code == 4104 || code == 4103 || code == 4158) {
            if (code == 4104) { // 清除列表数据
                // The list is emptied before the reload, so old rooms are not shown while the
                // request runs.
                needReload = false;
                adapter.clear()
            }
            this.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusManager.getInstance().register(this)


        // Only pull-to-refresh is used, because the whole room list comes back in one response.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setEnableLoadMore(false)


        adapter = RoomManageAdapter(context, binding.listView)
        binding.listView.setAdapter(adapter)
        binding.listView.setOnGroupClickListener(object :
            ExpandableListView.OnGroupClickListener {
            override fun onGroupClick(
                parent: ExpandableListView?,
                v: View?,
                groupPosition: Int,
                id: Long
            ): Boolean {
                // Returning true consumes the click, so tapping a group header never expands or
                // collapses it.
                return true
            }
        })

        // Initial load, and it runs after the adapter is attached.
        this.refresh()
    }

    fun loadRooms() {
        val carService = ApiClient.getInstance().carService
        carService.getMyRooms(null)
            .compose(
                bindUntilEvent(FragmentEvent.DESTROY)
            ).compose(
                RxSchedulers.applySchedulers()
            ).subscribe(
                object :
                    DataDialogObserver<List<MyRoom>>() {
                    override fun onApiError(code: Int, msg: String) {
                        super.onApiError(code, msg)
                        // Ends a running pull with failure and marks no more data.
                        finishRefresh(binding.refreshLayout, false, true)
                        binding.refreshLayout.setEnableLoadMore(false)
                        // A nonzero groupPosition left by an earlier load keeps those rooms on
                        // screen; 0 shows the empty view.
                        if (adapter.groupPosition == 0) {
                            binding.loadingLayout.showEmpty()
                        } else {
                            binding.loadingLayout.showContent()
                        }
                        ToastUtil.show(
                            context, msg
                        )
                    }

                    override fun onData(rooms: List<MyRoom>) {
                        needReload = true
                        val size = rooms.size
                        // The room count is stored before the groups are set, e.g. 3 rooms give 3
                        // and show content, while an empty list gives 0 and shows the empty view.
                        adapter.setGroupPosition(size)


                        adapter.setGroups(rooms)

                        if (adapter.groupPosition > 0) {
                            binding.loadingLayout.showContent()
                        } else {
                            binding.loadingLayout.showEmpty()
                        }
                        // refresh() calls onRefresh directly without starting the pull animation,
                        // so the layout is finished only when it is actually refreshing.
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    }
                })
    }

    /**
     * The same loadRooms path runs for both a direct refresh() and the overridden onRefresh.
     */
    fun refresh() {
        // Calls onRefresh directly rather than autoRefresh, so no pull header animation starts.
        onRefresh(binding.refreshLayout)
    }

    override fun onDestroyView() {
        // Unregisters before super runs, pairing with the registration in onViewCreated.
        EventBusManager.getInstance().unregister(this)
        super.onDestroyView()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        loadRooms()
    }

    fun setRooms(rooms: List<MyRoom>) {

    }

    companion object {

        const val MY_ROOM_MENU = "MENU_MY_ROOM"


        /**
         * Attaches an empty arguments bundle.
         */
        fun newInstance(): RoomManagerFragment {
            val fragment = RoomManagerFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
