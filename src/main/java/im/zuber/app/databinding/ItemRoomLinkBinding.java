/*
 * Binds one editable link row from item_room_link. inflate loads the layout and hands its root to
 * bind, which resolves two EditText fields and a delete ImageView by id and returns them together
 * with the RelativeLayout root, or throws naming the first id it cannot find.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemRoomLinkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText url;

  @NonNull
  public final ImageView deleteButton;

  /**
   * Takes the views as given without checks; bind is what ensures they share one tree.
   */
  public ItemRoomLinkBinding(@NonNull RelativeLayout rootView, @NonNull EditText name,
      @NonNull EditText url, @NonNull ImageView deleteButton) {
    this.rootView = rootView;
    this.name = name;
    this.url = url;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is attached by addView below, so the returned binding wraps the row and not parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_room_link_name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.item_room_link_url;
      EditText url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The delete button's id does not share the item_room_link prefix, so a change to it in the
      // layout has to be mirrored here.
      id = R.id.view_zuker_item_btn_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemRoomLinkBinding((RelativeLayout) rootView, name, url, deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
