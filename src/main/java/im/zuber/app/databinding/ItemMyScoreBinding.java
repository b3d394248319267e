/*
 * Holds the views of the item_my_score layout: a LinearLayout root with detail, time and user name
 * TextViews. inflate creates the tree and bind resolves the three texts by id. bind produces a
 * binding only when all three exist, and otherwise throws with the missing one's resource name.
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

public final class ItemMyScoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView userName;

    public ItemMyScoreBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView detail,
            @NonNull TextView time,
            @NonNull TextView userName) {
        this.rootView = rootView;
        this.detail = detail;
        this.time = time;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent: the root is inflated detached, and its XML layout attributes
        // have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyScoreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyScoreBinding bind(@NonNull View rootView) {
        int id;
        // A break out of missingId jumps to the throw with id set to the failed lookup, for
        // example R.id.time when detail exists but time does not.
        missingId:
        {
            id = R.id.detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            return new ItemMyScoreBinding((LinearLayout) rootView, detail, time, userName);
        }
        // Builds the message from the id's package:type/entry name; an id unknown to these
        // resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
