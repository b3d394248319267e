/*
 * Base RecyclerView adapter that keeps the data list and turns item clicks into position
 * callbacks. onBindViewHolder stores each row's adapter position as a view tag; the shared click
 * and long-click listeners read that tag back and pass it to the registered listeners. Subclasses
 * only supply createItemViewHolder and must call super.onBindViewHolder, or the tag is never set.
 * The mutators change the list first and then send the matching notify call; several of them
 * create the list lazily when it is null.
 */
package im.zuber.android.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import im.zuber.app.R;

public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder, E> extends RecyclerView.Adapter<T> {

    /**
     * The context is held weakly, so getContext and getLayoutInflater can see null once the
     * context has been collected.
     */
    public WeakReference<Context> contextRef;

    public List<E> items;

    public OnItemClickListener itemClickListener;

    public OnItemLongClickListener itemLongClickListener;

    /**
     * -1 by default; setSelectedPosition only stores the value and triggers no redraw.
     */
    public int selectedPosition = -1;

    /**
     * Shared by every item view; the position comes from the view tag, so a view that was never
     * bound reports -1.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition(v));
            }
        }
    };

    public final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition(v));
                return true;
            }
            // Returning false when no long-click listener is set lets the event fall through to
            // default handling.
            return false;
        }
    };

    public BaseRecyclerAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Unlike the other add methods, this one does not create a missing list, so items must already
     * be set.
     */
    public void addItem(int index, E item) {
        items.add(index, item);
        notifyItemInserted(index);
        // Rows from index onward are rebound so their stored position tags move along with the
        // shift caused by the insert.
        notifyItemRangeChanged(index, items.size());

    }

    public void addItem(E item) {

        if (items == null) {
            items = new ArrayList<>();
        }

        int index = items.size();

        items.add(item);

        // The index is read before the add, so for a list of 3 items the new row is reported at
        // position 3.
        notifyItemInserted(index);
    }

    public void addItemsAt(int index, List<E> list) {

        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(index, list);
        notifyItemRangeInserted(index, list.size());
        // The rows after the inserted block are rebound so their position tags match their new
        // places.
        notifyItemRangeChanged(index, items.size());
    }

    public void appendItems(List<E> list) {
        appendItems(list, true);
    }

    public void appendItems(List<E> list, boolean notifyDataSetChanged) {

        if (items == null) {
            items = new ArrayList<>();
        }

        int start = items.size();

        items.addAll(list);

        if (notifyDataSetChanged) {
            // Only the new range is reported, starting at the old size; with notifyDataSetChanged
            // false, the caller must refresh the view itself.
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void clearData() {
        if (items == null) return;
        items.clear();
        notifyDataSetChanged();
    }

    public int getIntTag(int key, View view) {
        Object objVal = view.getTag(key);
        // A missing tag gives -1, which is why unbound views report position -1.
        return objVal != null ? (int) objVal : -1;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        T viewHolder = createItemViewHolder(parent, viewType);
        // Both listeners are attached once when the holder is created and reused across rebinding;
        // the position is read at click time.
        viewHolder.itemView.setOnClickListener(clickListener);
        viewHolder.itemView.setOnLongClickListener(longClickListener);
        return viewHolder;
    }

    public void removeItem(int index) {
        if (items == null || items.isEmpty() || index < 0 || index >= items.size()) return;
        items.remove(index);
        notifyItemRemoved(index);
        // Rebinding from index onward refreshes the position tags of the rows that moved up; an
        // out-of-range index returns without any change.
        notifyItemRangeChanged(index, items.size());
    }

    public void clearItems(boolean notifyDataSetChanged) {
        if (items == null) return;

        if (notifyDataSetChanged) {
            // Both notifications use the size read before the list is cleared below.
            notifyItemRangeRemoved(0, items.size());
            notifyItemRangeChanged(0, items.size());
        }

        items.clear();
    }

    public void setItem(int index, E item) {
        items.set(index, item);
        // The item is also passed as the change payload.
        notifyItemChanged(index, item);
    }

    public void setItems(List<E> items) {
        setItems(items, true);
    }

    public void setItems(List<E> items, boolean notifyDataSetChanged) {
        if (items == null) return;

        // With no list yet, the items are copied into a new ArrayList and reported as inserted
        // whatever the flag says; otherwise the adapter's own list is refilled, so the caller's
        // list is never kept.
        if (this.items == null) {
            appendItems(items);
        } else {
            this.items.clear();
            this.items.addAll(items);
            if (notifyDataSetChanged) {
                notifyDataSetChanged();
            }
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public E getItem(int position) {
        // A null list gives null, but a position outside an existing list still throws from get.
        return items != null ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public int getPosition(View view) {
        return getIntTag(R.id.recycler_view_item_tag, view);
    }

    public List<E> getItems() {
        return items;
    }


    public abstract T createItemViewHolder(ViewGroup parent, int viewType);

    public void clear() {
        clearItems(true);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        // The tag is the position at bind time; operations that shift rows rebind later rows so
        // this tag stays current.
        holder.itemView.setTag(R.id.recycler_view_item_tag, position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }


    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(contextRef.get());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public Context getContext() {
        return contextRef.get();
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View itemView, int position);
    }
}
