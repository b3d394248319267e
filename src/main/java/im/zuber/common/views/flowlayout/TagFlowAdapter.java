/*
 * Holds the item list and the preselected positions and reports every change to one listener.
 * TagFlowLayout registers that listener in setAdapter and answers each change by rebuilding all
 * tag views. Preselection is kept by position, so the operations that replace or shift positions
 * clear it.
 */
package im.zuber.common.views.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags of a {@link TagFlowLayout}: a list of items and a view for each. Changing the items
 * makes the layout build its tags again. setSelected marks tags selected from the start.
 */
public abstract class TagFlowAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> data;
    private final Set<Integer> preselected = new HashSet<>();
    private OnDataChangedListener listener;

    public TagFlowAdapter(List<T> data) {
        // A null list becomes an empty ArrayList, so getCount never meets null. A list that is
        // given is kept as it is, not copied, so changes made to it outside show only after
        // notifyDataChanged.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getItems() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        preselected.clear();
        notifyDataChanged();
    }

    /**
     * Appends an item; the list given to the constructor or setData must allow it.
     */
    public void addItem(T item) {
        // Appending shifts no positions, so the preselection is kept.
        data.add(item);
        notifyDataChanged();
    }

    public void removeItem(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            preselected.clear();
            notifyDataChanged();
        }
    }

    /**
     * Marks the tag at position selected.
     */
    public void setSelected(int position, T item) {
        // Only the position is stored. Each call runs a full rebuild, so marking several tags
        // rebuilds once per tag.
        preselected.add(position);
        notifyDataChanged();
    }

    /**
     * The live set, which TagFlowLayout reads on every rebuild.
     */
    Set<Integer> getPreselected() {
        return preselected;
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }
}
