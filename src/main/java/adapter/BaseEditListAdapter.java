package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.base.ContextListAdapter;
import im.zuber.android.imkit.view.BaseEditBlockView;

/**
 * A list of editable rows. Each row is an edit block from getEditBlockView, bound to its item and
 * position, so a row can edit or remove its own entry.
 */
public abstract class BaseEditListAdapter<T> extends ContextListAdapter<T> {

    public BaseEditListAdapter(Context context) {
        super(context);
    }

    public abstract BaseEditBlockView<T> getEditBlockView();

    public void remove(int position) {
        removeAt(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseEditBlockView<T> blockView = convertView instanceof BaseEditBlockView
                ? (BaseEditBlockView<T>) convertView
                : getEditBlockView();
        blockView.bind(getItem(position), position);
        return blockView;
    }
}
