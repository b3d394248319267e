/*
 * Base adapter for an expandable list that keeps a lazily created list of groups, where each group
 * supplies its own child list through ExpandableGroup. The add, remove and replace methods change
 * that list and then call notifyDataSetChanged so the attached view redraws. clearGroups and
 * replaceGroups take a flag that lets the caller skip that notification. The context is held only
 * weakly, so getContext returns null once the context has been collected. Group and child ids are
 * plain positions.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * T is the group type and C is the child type that each group lists.
 */
public abstract class ContextExpandableAdapter<T extends ContextExpandableAdapter.ExpandableGroup<C>, C> extends BaseExpandableListAdapter {
    /**
     * Held weakly so that the adapter does not keep the context alive.
     */
    public WeakReference<Context> contextRef;
    /**
     * Null until the first add or replace; getGroupCount and getGroup treat null as no groups.
     */
    public List<T> items;

    public interface ExpandableGroup<T> {
        public List<T> getChilds();
    }

    public ContextExpandableAdapter(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public Context getContext() {
        return contextRef.get();
    }

    public void addGroup(T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
        notifyDataSetChanged();
    }

    public void addGroups(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void removeGroup(int groupPosition) {
        // Null or empty lists are ignored, but an out-of-range position on a non-empty list still
        // throws IndexOutOfBoundsException.
        if(items == null || items.isEmpty()) return;
        items.remove(groupPosition);
        notifyDataSetChanged();
    }

    public void removeGroupItem(T item) {
        if(items == null || items.isEmpty()) return;
        // Removes the first element equal to item; when nothing matches, the list is unchanged but
        // observers are still notified.
        items.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        clearGroups(true);
    }

    public void clearGroups(boolean notify) {
        if (items == null) return;
        items.clear();
        if(notify) {
            notifyDataSetChanged();
        }
    }

    public void setGroups(List<T> items) {
        replaceGroups(items, true);
    }

    /**
     * Keeps the existing list object and copies the given elements into it, so later changes to
     * the argument list do not reach the adapter.
     */
    public void replaceGroups(List<T> items, boolean notify) {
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

    @Override
    public T getGroup(int groupPosition) {
        if(items == null) return null;
        return items.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so after removing group 0 the group that was at position 1 reports id
        // 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose getChilds returns null counts as having zero children.
        List<C> childs = items.get(groupPosition).getChilds();
        return childs != null ? childs.size() : 0;
    }

    public List<T> getItems() {
        return items;
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(contextRef.get());
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
