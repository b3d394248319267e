/*
 * Shows a paged list of evaluations from roomService. The optional EXTRA_DATA id is sent with
 * every request and also decides the title bar: with an id a publish action appears, without one a
 * plain title is set. loadData asks the adapter for the next page, and EvaluateCallback writes
 * each result back into the adapter, moves the page cursor with advancePage and ends the refresh
 * or load-more state.
 */
package im.zuber.app.controller.activitys.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.adapter.EvaluateListAdapter
import app.util.ToastUtil
import rx.RxSchedulers
import api.ApiClient
import api.observer.DataDialogObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.trello.rxlifecycle3.android.ActivityEvent
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.dto.evaluate.Evaluate
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivityEvaluateBinding
import kotlin.jvm.JvmStatic

class EvaluateListAct : ZuberActivity() {
    lateinit var binding: ActivityEvaluateBinding
    var data: String? = null
    lateinit var adapter: EvaluateListAdapter

    /**
     * A refresh calls resetPaging first, so nextPage starts over and the result replaces the list;
     * load-more keeps the cursor and appends.
     */
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            adapter.resetPaging()
        }
        ApiClient.getInstance().roomService.getEvaluateList(adapter.nextPage, data)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioToMain())
                .subscribe(EvaluateCallback(isRefresh, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvaluateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        data = intent.getStringExtra("EXTRA_DATA")
        // isEmpty treats both a null id and a zero-length id as absent, so both get the plain
        // title.
        if (!TextUtils.isEmpty(data)) {
            binding.titleBar.setRightText("") { v: View? -> onPublishClick(v) }
        } else {
            binding.titleBar.setTitle("")
        }

        adapter = EvaluateListAdapter(this)
        binding.listView.adapter = adapter
        // The first page loads before the refresh listeners are set; pulling to refresh later runs
        // the same path.
        loadData(true)

        val refreshLayout = binding.refreshLayout
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener { onRefresh(it) }
        refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    private fun onRefresh(l: RefreshLayout) {
        loadData(true)
    }

    private fun onLoadMore(l: RefreshLayout) {
        loadData(false)
    }

    fun onPublishClick(v: View?) {
        EvaluatePublish.start(this, data)
    }


    /**
     * Keeps isRefresh from the request it serves, so a slow response still knows whether to
     * replace or append.
     */
    class EvaluateCallback(private val isRefresh: Boolean, private val activity: EvaluateListAct) :
            DataDialogObserver<PageResult<Evaluate>>() {
        override fun onApiError(code: Int, message: String) {
            super.onApiError(code, message)
            ToastUtil.showError(activity, message)
            // On an API error the empty state is shown even if earlier pages are already in the
            // list.
            activity.binding.loadingLayout.showEmpty()
            activity.finishRefresh(
                    activity.binding.refreshLayout,
                    false,
                    !activity.adapter.hasMorePages()
            )
        }

        override fun onData(result: PageResult<Evaluate>) {
            if (isRefresh) {
                activity.adapter.setItems(result.items)
            } else {
                activity.adapter.addItems(result.items)
            }
            // The page advances before hasMorePages is checked, so the no-more-data flag reflects
            // the page just loaded.
            activity.adapter.advancePage(result.totalPage)
            activity.finishRefresh(activity.binding.refreshLayout, true, !activity.adapter.hasMorePages())
            // The list stays visible when load-more returns no items but earlier pages exist; the
            // empty view appears only when the adapter holds nothing.
            if (activity.adapter.count > 0) {
                activity.binding.loadingLayout.showContent()
            } else {
                activity.binding.loadingLayout.showEmpty()
            }
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, id: String? = null) {
            val intent = Intent(context, EvaluateListAct::class.java).putExtra("EXTRA_DATA", id)
            context.startActivity(intent)
        }
    }
}
