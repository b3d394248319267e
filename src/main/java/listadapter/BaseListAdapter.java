/*
 * Turns paged items into rows. A row view is created only when there is no recycled one, its
 * holder is stored in the tag, and every getView rebinds that holder to the item at the position.
 */
package listadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.base.PagedListAdapter;
import im.zuber.android.imkit.view.BaseItemBlockView;
import viewholder.ViewHolder;

/**
 * A paged list whose rows are item views made by createItemView and bound to their items. Each
 * row keeps its {@link ViewHolder} as its tag.
 */
public abstract class BaseListAdapter<T> extends PagedListAdapter<T> {

    public BaseListAdapter(Context context) {
        super(context);
    }

    public abstract BaseItemBlockView<T> createItemView();

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T, BaseItemBlockView<T>> holder;
        if (convertView == null) {
            BaseItemBlockView<T> itemView = createItemView();
            holder = new ViewHolder<>(itemView);
            itemView.setTag(holder);
            convertView = itemView;
        } else {
            // A recycled row was made by the branch above, so its tag is that holder and the
            // unchecked cast holds.
            holder = (ViewHolder<T, BaseItemBlockView<T>>) convertView.getTag();
        }
        // Binding runs on every call because a recycled row still shows the item it was last bound
        // to.
        holder.bind(getItem(position));
        return convertView;
    }
}
