/*
 * Handles one page of the feedback list for RoomFeedBackListAct, writing straight into that
 * activity's adapter and layouts. The refresh flag decides whether the page replaces the list or
 * is appended to it.
 */
package im.zuber.app.controller.activitys.my

import api.observer.DataDialogObserver
import app.util.ToastUtil
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.dto.evaluate.Evaluate

class LoadCallback(private val refresh: Boolean, private val act: RoomFeedBackListAct) : DataDialogObserver<PageResult<Evaluate>>() {
    override fun onData(result: PageResult<Evaluate>) {
      if (refresh) {
        act.mAdapter.setItems(result.items)
      } else {
        act.mAdapter.addItems(result.items)
      }
      // After the adapter advances with totalPage, the load-more footer is told there is no more
      // data once no further pages remain.
      act.mAdapter.advancePage(result.totalPage)
      RoomFeedBackListAct.finishRefresh(act, act.inflate.refreshLayout, true, !act.mAdapter.hasMorePages())
      if (act.mAdapter.count > 0) {
        act.inflate.loadingLayout.showContent()
      } else {
        act.inflate.loadingLayout.showEmpty()
      }
    }

    override fun onApiError(code: Int, msg: String) {
      super.onApiError(code, msg)
      ToastUtil.show(act, msg)
      act.inflate.loadingLayout.showEmpty()
      RoomFeedBackListAct.finishRefresh(act, act.inflate.refreshLayout, false, !act.mAdapter.hasMorePages())
    }
  }
