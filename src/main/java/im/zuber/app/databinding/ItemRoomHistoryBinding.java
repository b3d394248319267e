/*
 * Binds the item_room_history layout, a LinearLayout root with one ImageView and four TextViews,
 * to typed fields. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. bind builds the binding only if all five are found and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ItemRoomHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView title;

  /**
   * Plain field assignment with no null checks; bind is the path that ensures every argument
   * exists.
   */
  public ItemRoomHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView contact,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView remark,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contact = contact;
    this.icon = icon;
    this.label = label;
    this.remark = remark;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container; the
    // caller does that when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root that bind expects; a manual
    // attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order is contact, icon, label, remark, title. Example: if icon and title are both missing,
    // the break happens at item_room_history_icon, and that name is the one reported.
    missingId: {
      id = R.id.item_room_history_contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.item_room_history_icon;
      // The generic lookup casts to ImageView, so a view of another type under this id throws
      // ClassCastException instead of returning null.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_room_history_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.item_room_history_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.item_room_history_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a LinearLayout.
      return new ItemRoomHistoryBinding((LinearLayout) rootView, contact, icon, label, remark,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
