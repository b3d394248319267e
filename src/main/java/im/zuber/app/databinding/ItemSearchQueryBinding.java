/*
 * Binds the search query item, exposing a name text and a remark text from
 * R.layout.item_search_query. Inflation leads to bind, which looks up the name first and the
 * remark second and builds the binding only when both are present.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemSearchQueryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound to item_search_query_name; remarkText below is bound to item_search_query_remark.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView remarkText;

    public ItemSearchQueryBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
            @NonNull TextView remarkText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.remarkText = remarkText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. Attachment, when requested, is a separate addView, so the
        // returned binding still wraps the item root.
        View root = inflater.inflate(R.layout.item_search_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchQueryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A break from either lookup jumps to the error with id set to that lookup, so a missing
        // name hides whether the remark exists.
        missingId: {
            id = R.id.item_search_query_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.item_search_query_remark;
            TextView remarkText = ViewBindings.findChildViewById(rootView, id);
            if (remarkText == null) {
                break missingId;
            }

            // Both views are present; the cast expects a LinearLayout root.
            return new ItemSearchQueryBinding((LinearLayout) rootView, nameText, remarkText);
        }
        // The message carries the resource name of the missing id, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
