/*
 * Shows the user's sales in a pull-to-refresh list loaded from the stat service. Every reload goes
 * through refresh(), which calls onRefresh and then loadSales. Reloads come from view creation,
 * the pull gesture, an OK result for two request codes, or a handful of event bus codes. loadSales
 * ties the request to the fragment's DESTROY event, delivers results on the main thread, fills the
 * adapter and switches the loading layout between its empty and content states. Event bus
 * registration lasts from onViewCreated to onDestroyView, so events trigger reloads only while the
 * view exists.
 */
package im.zuber.app.controller.fragments.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.trello.rxlifecycle3.android.FragmentEvent
import api.ApiClient
import api.observer.DataDialogObserver
import app.event.message.EventBusManager
import app.event.message.MessageEvent
import app.util.ToastUtil
import rx.RxSchedulers
import im.zuber.android.beans.Response
import im.zuber.android.beans.dto.sale.MySale
import im.zuber.app.databinding.FragmentSaleManagerListBinding
import im.zuber.common.BaseFragmentKotlin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import adapter.SaleManagerAdapter

/**
 * The fragment is its own refresh listener, so the pull gesture and programmatic reloads share one
 * path.
 */
class SaleManagerFragment : BaseFragmentKotlin(), OnRefreshListener {
    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var inflate: FragmentSaleManagerListBinding
    /**
     * Created in onViewCreated, before the first loadSales, so the load callbacks always find it
     * initialized.
     */
    private lateinit var mAdapter: SaleManagerAdapter

    companion object {
        fun newInstance(): SaleManagerFragment {
            // The arguments bundle is empty; the fragment takes no parameters.
            val fragment = SaleManagerFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        inflate = FragmentSaleManagerListBinding.inflate(inflater, container, attachToRoot)
        return inflate.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Other result codes and request codes leave the list unchanged.
            if (4162 == requestCode || 4163 == requestCode) {
                refresh()
            }
        }
    }

    /**
     * Delivered on the main thread, so refresh() can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusReceived(event: MessageEvent<*>) {
        when (event.code) {
            // Event codes not listed here are ignored.
            4151, 4146, 4148, 4144 ->
                refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusManager.getInstance().register(this)
        inflate.refreshLayout.setEnableLoadMore(false)
        inflate.refreshLayout.setOnRefreshListener(this)
        inflate.refreshLayout.setEnableLoadMore(false)
        // The adapter is built before refresh() so onData can call setItems on it.
        mAdapter = SaleManagerAdapter(context)
        inflate.listView.setAdapter(mAdapter)
        refresh()
    }

    fun loadSales() {
        // The lifecycle binding comes before ioToMain, so the request is dropped at DESTROY and
        // results arrive on the main thread.
        ApiClient.getInstance().statService.getMySales().compose<Response<List<MySale>>>(
            bindUntilEvent(FragmentEvent.DESTROY)
        ).compose(RxSchedulers.ioToMain()).subscribe(object : DataDialogObserver<List<MySale>>() {
            override fun onApiError(code: Int, msg: String) {
                super.onApiError(code, msg)
                // On error the adapter keeps its previous items. The layout shows content if an
                // earlier load filled the list and empty otherwise, and the message is toasted.
                finishRefresh(inflate.refreshLayout, false, true)
                inflate.refreshLayout.setEnableLoadMore(false)
                if (mAdapter.getCount() == 0) {
                    inflate.loadingLayout.showEmpty()
                } else {
                    inflate.loadingLayout.showContent()
                }
                ToastUtil.show(context, msg)
            }

            override fun onData(data: List<MySale>) {
                mAdapter.setItems(data)
                // Only a pull gesture puts the layout into the refreshing state, so reloads
                // started by refresh() skip finishRefresh.
                if (inflate.refreshLayout.isRefreshing()) {
                    inflate.refreshLayout.finishRefresh(true)
                }
                // For example, an empty list from the server gives a count of 0 and shows the
                // empty view.
                if (mAdapter.getCount() == 0) {
                    inflate.loadingLayout.showEmpty()
                } else {
                    inflate.loadingLayout.showContent()
                }
            }
        })
    }

    override fun onDestroyView() {
        // Unregistering before super stops any later event from reaching refresh() after the view
        // is gone.
        EventBusManager.getInstance().unregister(this)
        super.onDestroyView()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        loadSales()
    }

    fun refresh() {
        // Calls onRefresh directly instead of asking the layout to refresh, so its refreshing
        // state is not entered.
        onRefresh(inflate.refreshLayout)
    }
}
