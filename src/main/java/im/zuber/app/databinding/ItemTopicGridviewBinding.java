/*
 * Wraps the topic grid item, a FrameLayout root holding one required RecyclerView. It is inflated
 * from R.layout.item_topic_gridview and resolved by bind, which throws naming recycler_view if
 * that view is absent.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemTopicGridviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The only child exposed; nothing here sets its adapter or layout manager, so callers must do
     * that.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public ItemTopicGridviewBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicGridviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicGridviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is this item's FrameLayout.
        // addView below attaches it only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_topic_gridview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicGridviewBinding bind(@NonNull View rootView) {
        // A missing required child is reported by its id.
        int id;
        // With a single lookup, breaking out always means id is R.id.recycler_view.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a FrameLayout or the cast throws.
            return new ItemTopicGridviewBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
