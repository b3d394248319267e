/*
 * Wraps a BaseItemBlockView and passes each bind through to it. The two-argument bind also records
 * the row position, which stays -1 until one is given.
 */
package viewholder;

import im.zuber.android.imkit.view.BaseItemBlockView;

/**
 * Keeps a list row's item view, kept as the row's tag.
 */
public class ViewHolder<T, V extends BaseItemBlockView<T>> {

    private final V view;
    public int position = -1;

    public ViewHolder(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void bind(T item) {
        view.bind(item);
    }

    /**
     * Binds the item of the row at position; the position is kept for the row's listeners.
     */
    public void bind(T item, int position) {
        this.position = position;
        view.bind(item);
    }
}
