/*
 * Loads bed snapshots from the stats service and returns the tapped one to the caller as the
 * "RESULT_DATA" extra through finishOkWithResult. If an IMUser arrived in the "imUser" extra, a
 * RoomSendDialog is shown first, and the result is returned only on confirm; without one, a tap
 * returns at once. The loading layout shows loading until the request ends, then switches to empty
 * or content. The request is tied to the activity lifecycle through bindToLifecycle.
 */
package im.zuber.app.controller.activitys.sale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import api.ApiClient
import api.observer.DataDialogObserver
import snapshot.BedSnapshotAdapter
import app.dialog2.RoomSendDialog
import rx.RxSchedulers
import app.util.ToastUtil
import im.zuber.android.beans.dto.bed.SnapshotBed
import im.zuber.android.imlib.database.pojo.IMUser
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivityRoomSelectBinding

open class SaleSelectAct : ZuberActivity() {
    lateinit var binding: ActivityRoomSelectBinding
    var adapter: BedSnapshotAdapter? = null

    var imUser: IMUser? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The shared layout's search box is hidden; nothing in this screen reads it.
        binding.searchEditTextLayout.visibility = View.GONE
        binding.titleBar.setTitle("买卖房源")
        imUser = intent.getParcelableExtra("imUser")
        binding.loadingLayout.showLoading()
        adapter = BedSnapshotAdapter(this)
        binding.roombedListview.adapter = adapter
        binding.roombedListview.setOnItemClickListener { _, _, i, _ ->
            val bed: SnapshotBed = adapter!!.getItem(i)
            // Copied into a local val so the null check below smart-casts it for the dialog
            // constructor.
            val user: IMUser? = imUser
            if (user != null) {
                object : RoomSendDialog(this, bed, user) {
                    override fun onConfirm() {
                        val intent = Intent()
                        intent.putExtra("RESULT_DATA", bed)
                        finishOkWithResult(intent)
                        dismiss()
                    }

                    /**
                     * Cancelling sets no result and leaves the list open for another choice.
                     */
                    override fun onCancel() {
                    }
                }.show()
            } else {
                val intent = Intent()
                intent.putExtra("RESULT_DATA", bed)
                finishOkWithResult(intent)
            }
        }
        ApiClient.getInstance().getStatService().getSnapshotBeds().compose(bindToLifecycle())
            .compose(RxSchedulers.io()).subscribe(object : DataDialogObserver<List<SnapshotBed>>() {
                override fun onApiError(code: Int, msg: String) {
                    super.onApiError(code, msg)
                    // On an API error the message is toasted and the content view is shown, not an
                    // empty state, even though the adapter may hold no items.
                    ToastUtil.showToast(this@SaleSelectAct, msg)
                    binding.loadingLayout.showContent()
                }

                override fun onData(items: List<SnapshotBed>) {
                    adapter!!.setItems(items)
                    // The count is checked after setItems, so an empty response list shows the
                    // empty state, and any item shows the list.
                    if (adapter!!.count == 0) {
                        binding.loadingLayout.showEmpty()
                    } else {
                        binding.loadingLayout.showContent()
                    }
                }
            })
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, data: IMUser): Intent {
            val intent = Intent(context, SaleSelectAct::class.java)
            intent.putExtra("imUser", data)
            return intent
        }
    }
}
