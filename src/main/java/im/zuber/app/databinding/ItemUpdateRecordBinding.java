/*
 * Wraps the item_update_record layout in an avatar field and two text fields. inflate creates the
 * view tree, adds it to a parent only on request, and passes its root to bind. bind checks the
 * avatar, name and text ids in that order. It builds a binding with all three views or throws,
 * naming the first one that is absent. The binding stores view references and nothing else.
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
import im.zuber.common.views.AvatarView;

public final class ItemUpdateRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarView itemUpdateRecordAvatar;

  @NonNull
  public final TextView itemUpdateRecordName;

  @NonNull
  public final TextView itemUpdateRecordText;

  public ItemUpdateRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView itemUpdateRecordAvatar, @NonNull TextView itemUpdateRecordName,
      @NonNull TextView itemUpdateRecordText) {
    this.rootView = rootView;
    this.itemUpdateRecordAvatar = itemUpdateRecordAvatar;
    this.itemUpdateRecordName = itemUpdateRecordName;
    this.itemUpdateRecordText = itemUpdateRecordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params; the caller adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is the inflated view. A
    // parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_update_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.item_update_record_avatar;
      // The result type comes from the assignment. A view with this id that is not an AvatarView
      // fails with a class cast instead of being treated as missing.
      AvatarView itemUpdateRecordAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateRecordAvatar == null) {
        break missingId;
      }

      id = R.id.item_update_record_name;
      TextView itemUpdateRecordName = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateRecordName == null) {
        break missingId;
      }

      id = R.id.item_update_record_text;
      TextView itemUpdateRecordText = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateRecordText == null) {
        break missingId;
      }

      // All three children were found by this point; the cast then needs the root to be a
      // LinearLayout.
      return new ItemUpdateRecordBinding((LinearLayout) rootView, itemUpdateRecordAvatar,
          itemUpdateRecordName, itemUpdateRecordText);
    }
    // Example: the avatar and name are found but the text is not. id is then
    // item_update_record_text, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
