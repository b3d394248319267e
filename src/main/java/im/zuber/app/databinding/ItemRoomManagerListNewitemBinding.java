/*
 * Binds one item of the room manager list from item_room_manager_list_newitem, exposing fourteen
 * typed children plus the LinearLayout root. inflate loads the layout and hands the root to bind,
 * which looks up each child by id in a fixed order. bind returns a filled instance only when all
 * fourteen are found; at the first null it stops and throws with that id's name. Several ids here
 * are also looked up by the child-row binding and the group binding, such as the line, photo and
 * title ids.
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
import im.zuber.app.controller.views.publish.PublishBedPhotoView;

public final class ItemRoomManagerListNewitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View headerTitleLine;

  @NonNull
  public final View line;

  @NonNull
  public final TextView refreshHint;

  @NonNull
  public final TextView contractText;

  /**
   * A TextView, not an EditText, despite the field name.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView offOnText;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final LinearLayout bedLayout;

  /**
   * Found under the same id the child-row binding uses for its photo.
   */
  @NonNull
  public final PublishBedPhotoView photo;

  @NonNull
  public final TextView onlineLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTag;

  @NonNull
  public final FrameLayout titleTagFrame;

  /**
   * Assigns all fifteen arguments unchanged; bind is the path that ensures each view is non-null
   * and from one tree.
   */
  public ItemRoomManagerListNewitemBinding(@NonNull LinearLayout rootView,
      @NonNull View headerTitleLine, @NonNull View line, @NonNull TextView refreshHint,
      @NonNull TextView contractText, @NonNull TextView editText, @NonNull TextView offOnText,
      @NonNull TextView refreshText, @NonNull LinearLayout bedLayout,
      @NonNull PublishBedPhotoView photo, @NonNull TextView onlineLayout,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView titleTag,
      @NonNull FrameLayout titleTagFrame) {
    this.rootView = rootView;
    this.headerTitleLine = headerTitleLine;
    this.line = line;
    this.refreshHint = refreshHint;
    this.contractText = contractText;
    this.editText = editText;
    this.offOnText = offOnText;
    this.refreshText = refreshText;
    this.bedLayout = bedLayout;
    this.photo = photo;
    this.onlineLayout = onlineLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.titleTag = titleTag;
    this.titleTagFrame = titleTagFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomManagerListNewitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManagerListNewitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root, not parent; a passed parent only
    // shapes layout params unless attachToParent triggers the addView below.
    View root = inflater.inflate(R.layout.item_room_manager_list_newitem, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManagerListNewitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break here skips the constructor and goes to the throw, with id holding the lookup that
    // failed.
    missingId: {
      id = R.id.header_title_line;
      View headerTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleLine == null) {
        break missingId;
      }

      id = R.id.item_room_manage_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.item_room_manage_refresh_hint;
      TextView refreshHint = ViewBindings.findChildViewById(rootView, id);
      if (refreshHint == null) {
        break missingId;
      }

      id = R.id.item_room_manager_list_newitem_contract_tx;
      TextView contractText = ViewBindings.findChildViewById(rootView, id);
      if (contractText == null) {
        break missingId;
      }

      id = R.id.item_room_manager_list_newitem_edit_tx;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.item_room_manager_list_newitem_off_on_tx;
      TextView offOnText = ViewBindings.findChildViewById(rootView, id);
      if (offOnText == null) {
        break missingId;
      }

      id = R.id.item_room_manager_list_newitem_refresh_tx;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // The ids from here to the child title are also looked up by the child-row binding.
      id = R.id.rp_item_room_manage_child_bed_layout;
      LinearLayout bedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bedLayout == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_child_image;
      // The assignment casts to PublishBedPhotoView, so a view of another type under this id
      // throws ClassCastException rather than breaking to the missing-id path.
      PublishBedPhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_child_online_layout;
      TextView onlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineLayout == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_child_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_child_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_child_title_tag;
      TextView titleTag = ViewBindings.findChildViewById(rootView, id);
      if (titleTag == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_child_title_tag_fl;
      FrameLayout titleTagFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleTagFrame == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root fails this cast with
      // ClassCastException even when all fourteen children exist.
      return new ItemRoomManagerListNewitemBinding((LinearLayout) rootView, headerTitleLine, line,
          refreshHint, contractText, editText, offOnText, refreshText, bedLayout, photo,
          onlineLayout, subtitle, title, titleTag, titleTagFrame);
    }
    // getResourceName gives the full package:type/entry name; an id with no resource entry throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only rp_item_room_manage_child_subtitle is absent, the ten lookups before it
    // pass, id stays at that subtitle id, and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
