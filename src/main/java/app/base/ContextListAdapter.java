/*
 * Base list adapter that holds a lazily created item list, a weakly held context and a selected
 * index, and leaves getView to subclasses. The insert, add, remove and replace methods change the
 * list and call notifyDataSetChanged, while clearItems and replaceItems can skip that call.
 * getCount and getItem tolerate a null list, and getItem returns null past the end instead of
 * throwing.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import androidx.annotation.StringRes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ContextListAdapter<T> extends BaseAdapter {
    public WeakReference<Context> contextRef;
    public List<T> items;
    /**
     * -1 means no selection; the value is only stored and never checked against the item count.
     */
    public int selectedIndex = -1;

    public ContextListAdapter(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    public void insertItem(int position, T item) {
        if(items == null) {
            items = new ArrayList<>();
        }
        // position must be from 0 to size inclusive, otherwise ArrayList throws.
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        replaceItems(items, true);
    }

    public void addItem(T item) {
        if(items == null) {
            items = new ArrayList<T>();
        }
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if(this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        // A position out of range on a non-empty list still throws.
        if(items == null || items.isEmpty()) return;
        items.remove(position);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        if(items == null || items.isEmpty()) return;
        items.remove(item);
        notifyDataSetChanged();
    }

    public void resetItems() {
        clearItems(true);
    }

    public void clearItems(boolean notify) {
        if (items == null) return;
        items.clear();
        if(notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Reuses the current list object and copies the elements in, so the caller's list stays
     * separate from the adapter.
     */
    public void replaceItems(List<T> items, boolean notify) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }

        this.items.addAll(items);

        if(notify) {
            notifyDataSetChanged();
        }
    }

    public void setSelectedIndex(int index, boolean notify) {
        selectedIndex = index;
        if(notify) notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        setSelectedIndex(index, true);
    }

    public List<T> getItems() {
        return items;
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(contextRef.get());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report 0.
        if(items == null || items.isEmpty()) return 0;
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Example: with 3 items, position 3 returns null; a negative position still reaches get
        // and throws.
        if(items == null || items.size() <= position) return null;
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Formats the string resource with args through the context, which must still be alive because
     * the result of get() is used directly.
     */
    public String getString3(@StringRes int resId, Object... args) {
        return contextRef.get().getString(resId, args);
    }
}
