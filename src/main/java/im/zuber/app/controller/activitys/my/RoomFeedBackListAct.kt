/*
 * Lists feedback entries in pages with pull-to-refresh and load-more, and opens the publish screen
 * from the title bar. The intent extra is kept in extraData and sent with every page request and
 * to RoomFeebBackPublish. loadData asks the terminal service for the adapter's next page.
 * LoadCallback then writes the result back into mAdapter and the refresh layout, so the adapter
 * holds the paging state between calls.
 */
package im.zuber.app.controller.activitys.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import rx.RxSchedulers
import api.ApiClient
import app.adapter.EvaluateListAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle3.android.ActivityEvent
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivityFeedbackBinding

/**
 * 房源反馈列表
 */
class RoomFeedBackListAct : ZuberActivity() {
  lateinit var inflate: ActivityFeedbackBinding
  /**
   * Shared with LoadCallback, which fills it and reads its paging state.
   */
  lateinit var mAdapter: EvaluateListAdapter
  var extraData: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    inflate = ActivityFeedbackBinding.inflate(layoutInflater)
    setContentView(inflate.root)
    extraData = intent.getStringExtra(EXTRA_DATA)
    val activity: RoomFeedBackListAct = this
    inflate.titleBar.setRightText("写反馈") { view: View -> Starter.onWriteClick(activity, view) }
    mAdapter = EvaluateListAdapter(this)
    inflate.listView.setAdapter(mAdapter)
    // The first page is requested before the refresh listeners are set; its result still ends the
    // refresh state through LoadCallback.
    loadData(true)

    // 下拉刷新
    val refreshLayout: SmartRefreshLayout = inflate.refreshLayout
    refreshLayout.setEnableLoadMore(true)
    refreshLayout.setOnRefreshListener { layout: RefreshLayout -> Starter.onRefresh(activity, layout) }
    refreshLayout.setOnLoadMoreListener { layout: RefreshLayout -> Starter.onLoadMore(activity, layout) }
  }

  fun loadData(init: Boolean) {
    if (init) {
      // Resetting before nextPage is read makes a refresh ask for the first page again. Load-more
      // skips this and continues from the page advanced by the last result.
      mAdapter.resetPaging()
    }
    ApiClient.getInstance().terminal.feedbackList(mAdapter.nextPage, extraData)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(LoadCallback(init, this))
  }

  companion object Starter {
    const val EXTRA_DATA: String = "EXTRA_DATA"

    @JvmStatic
    fun start(context: Context, data: String? = null) {
      val intent = Intent(context, RoomFeedBackListAct::class.java)
          .putExtra(EXTRA_DATA, data)
      context.startActivity(intent)
    }

    fun onRefresh(activity: RoomFeedBackListAct, refreshLayout: RefreshLayout?) {
      activity.loadData(true)
    }

    fun onLoadMore(activity: RoomFeedBackListAct, refreshLayout: RefreshLayout?) {
      activity.loadData(false)
    }

    fun finishRefresh(activity: RoomFeedBackListAct, refreshLayout: SmartRefreshLayout, success: Boolean, noMoreData: Boolean) {
      activity.finishRefresh(refreshLayout, success, noMoreData)
    }

    fun onWriteClick(activity: RoomFeedBackListAct, view: View) {
      RoomFeebBackPublish.start(activity, activity.extraData)
    }
  }


}
