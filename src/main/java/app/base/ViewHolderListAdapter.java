/*
 * Implements getView with view-holder reuse. A fresh row is inflated from getLayoutId, given a
 * holder from createHolder().create(view), and stores that holder as its tag. A recycled row takes
 * its holder back from the tag. Every row is then filled through bindHolder.
 */
package app.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public abstract class ViewHolderListAdapter<T> extends ContextListAdapter<T> {

    public ViewHolderListAdapter(Context cx) {
        super(cx);
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolderCreator vh;
        if(view == null) {
            view = getInflater().inflate(getLayoutId(), container, false);
            vh = this.<ViewHolderCreator>createHolder().create(view);
            view.setTag(vh);
        } else {
            // Assumes that recycled views were created by this adapter and carry a holder tag.
            vh = (ViewHolderCreator) view.getTag();
        }

        // getItem returns null for a position past the end, so bindHolder can receive a null item.
        bindHolder(vh, getItem(position), view, position);
        return view;
    }

    public abstract <VH extends ViewHolderCreator> VH createHolder();

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void bindHolder(ViewHolderCreator holder, T item, View view, int position);

    public static abstract class ViewHolderCreator {
        public abstract ViewHolderCreator create(@Nullable View view);
    }
}
