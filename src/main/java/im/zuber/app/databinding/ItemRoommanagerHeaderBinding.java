/*
 * Holds the views of the room manager header item: a content area, a room list container and the
 * text shown for an empty list. Inflation loads R.layout.item_roommanager_header and passes the
 * root to bind. bind requires all three children and a FrameLayout root, and throws otherwise.
 * Callers reach the views through the final fields after construction.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemRoommanagerHeaderBinding implements ViewBinding {
    /**
     * The FrameLayout top element; getRoot hands back this same instance.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout headerContent;

    @NonNull
    public final LinearLayout roomList;

    @NonNull
    public final TextView roomListEmptyText;

    public ItemRoommanagerHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout headerContent, @NonNull LinearLayout roomList,
            @NonNull TextView roomListEmptyText) {
        this.rootView = rootView;
        this.headerContent = headerContent;
        this.roomList = roomList;
        this.roomListEmptyText = roomListEmptyText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoommanagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, which leaves the caller to add the returned root
        // wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoommanagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever the argument, so bind always receives the header's
        // own root rather than the parent.
        View root = inflater.inflate(R.layout.item_roommanager_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoommanagerHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // id is updated before each lookup so that after a break it names the missing child. For
        // example, it holds R.id.room_list when header_content exists but room_list does not.
        missingId: {
            id = R.id.header_content;
            LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
            if (headerContent == null) {
                break missingId;
            }

            id = R.id.room_list;
            LinearLayout roomList = ViewBindings.findChildViewById(rootView, id);
            if (roomList == null) {
                break missingId;
            }

            id = R.id.room_list_empty_tx;
            TextView roomListEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (roomListEmptyText == null) {
                break missingId;
            }

            // All three children were found; the cast fails if the root is not a FrameLayout.
            return new ItemRoommanagerHeaderBinding((FrameLayout) rootView, headerContent, roomList,
                    roomListEmptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
