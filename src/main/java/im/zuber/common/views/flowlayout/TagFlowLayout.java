/*
 * Owns the selection state of the tags. setAdapter registers this layout as the adapter's listener
 * and builds one view per item; every data change clears the selection and rebuilds from the
 * adapter's preselected positions. A click toggles the position in the selected set and the view's
 * selected flag together, so the two stay in step.
 */
package im.zuber.common.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link FlowLayout} of tags made by a {@link TagFlowAdapter}. A click on a tag goes to the
 * tag click listener; unless that returns true, the tag's selected state toggles. The tag views
 * show their state through View.setSelected.
 */
public class TagFlowLayout extends FlowLayout implements TagFlowAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagFlowAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    /**
     * Holds positions, not items. It is emptied on every rebuild, so selections the user made by
     * clicking are lost when the adapter's data changes.
     */
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public TagFlowAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagFlowAdapter<?> adapter) {
        this.adapter = adapter;
        // The adapter must not be null, since it is used here before buildTags checks for null.
        adapter.setOnDataChangedListener(this);
        selected.clear();
        buildTags();
    }

    /**
     * Positions of the selected tags.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @Override
    public void onChanged() {
        selected.clear();
        buildTags();
    }

    private void buildTags() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        selected.addAll(adapter.getPreselected());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(adapter, i);
            // Captured for each tag, so the click reports the index the tag had when it was built.
            final int position = i;
            tag.setSelected(selected.contains(position));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(v, position);
                }
            });
            addView(tag);
        }
    }

    private <T> View tagView(TagFlowAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void onTagClicked(View tag, int position) {
        // A listener that returns true takes the click and leaves the selection as it is. False,
        // or no listener, toggles it.
        if (onTagClickListener != null && onTagClickListener.onTagClick(tag, position, this)) {
            return;
        }
        if (selected.remove(position)) {
            tag.setSelected(false);
        } else {
            selected.add(position);
            tag.setSelected(true);
        }
    }
}
