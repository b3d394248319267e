/*
 * Lets users reorder media items in a VideoManagerAdapter and, when enabled, swipe them away, with
 * the item at selectedPosition2 pinned. getMovementFlags picks directions by layout manager, and
 * onMove walks the adapter's list with adjacent swaps before reporting one move. onSwiped removes
 * the swiped item. Long-press drag is off, so a drag begins only when the helper's startDrag is
 * called. A selected item scales to 1.1 and clearView scales it back.
 */
package im.zuber.app.controller.views.topic

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.zuber.common.cloudup.model.MediaFile
import im.zuber.common.uploader.adapter.VideoManagerAdapter
import java.util.Collections

class DragItemCallback(
    private val adapter: VideoManagerAdapter,
    private val swipeEnabled: Boolean = true
) :
    ItemTouchHelper.Callback() {
    /**
     * Undoes the enlargement from onSelectedChanged, using the same 100 ms duration.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        ViewCompat.animate(viewHolder.itemView).setDuration(100).scaleX(1.0f).scaleY(1.0f).start()
        super.clearView(recyclerView, viewHolder)
    }

    public override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val layoutManager = recyclerView.layoutManager
        // Grid is checked first because GridLayoutManager extends LinearLayoutManager and would
        // otherwise match the linear branch.
        if (layoutManager is GridLayoutManager) {
            // In a grid, items drag in all four directions and cannot be swiped. The pinned
            // position gets no drag flags.
            val dragFlags =
                if (viewHolder.adapterPosition != adapter.selectedPosition2) ItemTouchHelper.LEFT or
                        ItemTouchHelper.UP or
                        ItemTouchHelper.RIGHT or
                        ItemTouchHelper.DOWN else 0
            return makeMovementFlags(dragFlags, 0)
        }
        return if (layoutManager is LinearLayoutManager) {
            // In a list, items drag vertically and swipe horizontally, and the pinned position
            // gets neither.
            val dragFlags =
                if (viewHolder.adapterPosition != adapter.selectedPosition2) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
            val swipeFlags =
                if (viewHolder.adapterPosition != adapter.selectedPosition2) ItemTouchHelper.START or ItemTouchHelper.END else 0
            makeMovementFlags(dragFlags, swipeFlags)
        } else makeMovementFlags(0, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // Returning false refuses a move that starts or ends at the pinned position.
        if (fromPosition == adapter.selectedPosition2 || toPosition == adapter.selectedPosition2) {
            return false
        }
        // 从上往下拖
        if (fromPosition < toPosition) {
            // 往下滑，挨个交换
            var i = fromPosition
            while (i < toPosition) {
                Collections.swap(getItems(), i, i + 1)
                i++
            }
        } else {
            // 从下往上拖
            // 往上滑，挨个交换
            var i = fromPosition
            while (i > toPosition) {
                Collections.swap(getItems(), i, i - 1)
                i--
            }
        }
        // The list is already reordered here, so the adapter only animates one move.
        adapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder == null) {
            return
        }

        // Both dragging and swiping are non-idle states, so either one enlarges the item.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            ViewCompat.animate(viewHolder.itemView).setDuration(100).scaleX(1.1f).scaleY(1.1f)
                .start()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // Guards the pinned item on removal. Its swipe flags are already 0, so it cannot start a
        // swipe.
        if (position != adapter.selectedPosition2) {
            // The item leaves the adapter's data before the removal is notified.
            adapter.removeItem(position)
            adapter.notifyItemRemoved(position)
        }
    }

    fun getItems(): List<MediaFile> {
        // Throws NullPointerException if the adapter returns no list.
        return adapter.getItems()!!
    }
}
