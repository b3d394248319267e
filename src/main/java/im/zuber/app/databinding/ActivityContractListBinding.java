/*
 * Binds the activity_contract_list layout, a LinearLayout root that holds a title bar and a
 * LinearLayout container. inflate builds the layout, attaches it to a parent only when asked, then
 * hands it to bind, which looks up both children and throws if either is absent.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityContractListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout fragmentContent;

    @NonNull
    public final TitleBar titleBar;

    public ActivityContractListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fragmentContent, @NonNull TitleBar titleBar) {
        // Only stores references; the non-null guarantees come from bind.
        this.rootView = rootView;
        this.fragmentContent = fragmentContent;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContractListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so bind gets this layout's own root, while a
        // non-null parent still supplies its LayoutParams.
        View root = inflater.inflate(R.layout.activity_contract_list, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts rootView to LinearLayout, which throws ClassCastException for a root of another class;
     * lookups search below rootView, fragment_content first, then title_bar.
     */
    @NonNull
    public static ActivityContractListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.fragment_content;
            LinearLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContent == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityContractListBinding((LinearLayout) rootView,
                    fragmentContent, titleBar);
        }
        // Only the first missing id is named: if both children are absent, the message names
        // fragment_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
