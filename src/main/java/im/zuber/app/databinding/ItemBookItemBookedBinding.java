/*
 * Binds the item_book_item_booked layout, which mixes plain TextViews with app views such as
 * AvatarView and BedSnapshotView. inflate creates the tree and always hands the returned root to
 * bind. bind looks up ten required children in a fixed order and builds the binding only if every
 * one is found. Otherwise it throws with the name of the first id that was missing.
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
import im.zuber.app.controller.adapter.rooms.itemview.BedSnapshotView;
import im.zuber.common.views.AvatarView;

public final class ItemBookItemBookedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appointRoomContainer;

  @NonNull
  public final TextView appointStatus;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Typed as a plain View, so only generic View operations are available through this reference.
   */
  @NonNull
  public final View dividerAppointTop;

  @NonNull
  public final BedSnapshotView chatRoomLayout;

  @NonNull
  public final TextView identityUsername;

  @NonNull
  public final TextView bookedUsername;

  @NonNull
  public final TextView bookedPrice;

  @NonNull
  public final TextView contractListDate;

  @NonNull
  public final TextView contractListPayBtn;

  /**
   * Assigns fields directly without validation; instances built by bind are guaranteed to hold
   * views found under rootView.
   */
  public ItemBookItemBookedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appointRoomContainer, @NonNull TextView appointStatus,
      @NonNull AvatarView avatarView, @NonNull View dividerAppointTop,
      @NonNull BedSnapshotView chatRoomLayout, @NonNull TextView identityUsername,
      @NonNull TextView bookedUsername, @NonNull TextView bookedPrice,
      @NonNull TextView contractListDate, @NonNull TextView contractListPayBtn) {
    this.rootView = rootView;
    this.appointRoomContainer = appointRoomContainer;
    this.appointStatus = appointStatus;
    this.avatarView = avatarView;
    this.dividerAppointTop = dividerAppointTop;
    this.chatRoomLayout = chatRoomLayout;
    this.identityUsername = identityUsername;
    this.bookedUsername = bookedUsername;
    this.bookedPrice = bookedPrice;
    this.contractListDate = contractListDate;
    this.contractListPayBtn = contractListPayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookItemBookedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the tree is not attached anywhere and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookItemBookedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off during inflation so this returns the layout root rather than the
    // parent; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.item_book_item_booked, parent, false);
    // parent is dereferenced when attaching, so it must not be null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookItemBookedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, and a null result breaks out immediately. For
    // example, a layout lacking avatar_view fails after the first two lookups, and the error names
    // avatar_view, not any later id.
    missingId: {
      id = R.id.appoint_room_container;
      LinearLayout appointRoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointRoomContainer == null) {
        break missingId;
      }

      id = R.id.appoint_status_tx;
      TextView appointStatus = ViewBindings.findChildViewById(rootView, id);
      if (appointStatus == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.divider_appoint_top;
      View dividerAppointTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerAppointTop == null) {
        break missingId;
      }

      id = R.id.im_view_chat_room_layout;
      BedSnapshotView chatRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLayout == null) {
        break missingId;
      }

      id = R.id.item_appointment_item_booked_identity_username;
      TextView identityUsername = ViewBindings.findChildViewById(rootView, id);
      if (identityUsername == null) {
        break missingId;
      }

      id = R.id.item_appointment_item_booked_username;
      TextView bookedUsername = ViewBindings.findChildViewById(rootView, id);
      if (bookedUsername == null) {
        break missingId;
      }

      id = R.id.item_book_item_booked_price;
      TextView bookedPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookedPrice == null) {
        break missingId;
      }

      id = R.id.item_contract_list_date;
      TextView contractListDate = ViewBindings.findChildViewById(rootView, id);
      if (contractListDate == null) {
        break missingId;
      }

      id = R.id.item_contract_list_paybtn;
      TextView contractListPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (contractListPayBtn == null) {
        break missingId;
      }

      // Reached only with all ten views found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemBookItemBookedBinding((LinearLayout) rootView, appointRoomContainer,
          appointStatus, avatarView, dividerAppointTop, chatRoomLayout, identityUsername,
          bookedUsername, bookedPrice, contractListDate, contractListPayBtn);
    }
    // Looks up the resource name for the id left over from the break and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
