/*
 * Receives one page of sale search results, or an API error, for SearchSaleResultFragment and
 * writes the outcome into its adapter, loading layout and refresh layout. The reset flag from the
 * caller decides whether a page replaces the list (pull to refresh) or is appended to it (load
 * more).
 */
package im.zuber.app.controller.fragments

import androidx.fragment.app.FragmentActivity
import app.dialog.select.LoadingDialog
import app.util.ToastUtil
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.dto.sale.SaleResultItem
import api.observer.DataDialogObserver

class SaleSearchCallback(dialog: LoadingDialog?, private val fragment: SearchSaleResultFragment, private val reset: Boolean) : DataDialogObserver<PageResult<SaleResultItem>>(dialog) {

    override fun onApiError(code: Int, msg: String) {
        super.onApiError(code, msg)
        // Nothing is updated once the fragment has no activity or the activity is destroyed.
        // Otherwise the empty view shows only when the adapter holds no items, so pages loaded
        // earlier stay visible after a failed load more.
        val activity: FragmentActivity = fragment.activity ?: return
        if (activity.isDestroyed) {
            return
        }
        ToastUtil.show(activity, msg)
        if (fragment.mAdapter.count == 0) {
            fragment.inflate.loadingLayout.showEmpty()
        } else {
            fragment.inflate.loadingLayout.showContent()
        }
        fragment.callFinishRefresh(fragment.inflate.refreshLayout, true, !fragment.mAdapter.hasNextPage)
    }

    override fun onData(result: PageResult<SaleResultItem>) {
        // The cursor and next-page flag are stored before the items, so the next load more sends
        // this page's sequence.
        fragment.mAdapter.setCursor(result.sequence)
        fragment.mAdapter.setHasNextPage(result.hasNextPage)
        fragment.inflate.loadingLayout.showContent()
        if (reset) {
            fragment.mAdapter.setItems(result!!.items)
            if (fragment.mAdapter.count == 0) {
                fragment.inflate.loadingLayout.showEmpty()
            }
            fragment.inflate.listView.postDelayed({ fragment.inflate.listView.setSelection(0) }, 10)
        } else {
            fragment.mAdapter.addItems(result!!.items)
        }
        fragment.callFinishRefresh(fragment.inflate.refreshLayout, true, !result.hasNextPage)
    }
}
