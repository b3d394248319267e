/*
 * Binds a child row of the room manager list from item_room_manager_list_child, exposing ten typed
 * children plus the LinearLayout root. inflate loads the layout and delegates to bind, which walks
 * the ids from the video hint to the status button layout. It returns a filled instance only if
 * all ten are present; a missing view stops the walk at once, so later ids are never checked. The
 * line, bed layout, photo, online layout and title ids are also looked up by the new-item binding.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import im.zuber.app.R;
import im.zuber.app.controller.views.publish.PublishBedPhotoView;

public final class ItemRoomManagerListChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView videoHint;

  /**
   * Typed only as View, so it offers just the base View methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout bedLayout;

  @NonNull
  public final PublishBedPhotoView photo;

  /**
   * A TextView, not a container, despite the field name.
   */
  @NonNull
  public final TextView onlineLayout;

  @NonNull
  public final TextView title;

  /**
   * Holds a SwitchButton rather than a RadioGroup, so checked state and listeners follow that
   * widget's API.
   */
  @NonNull
  public final SwitchButton radioGroup;

  @NonNull
  public final TextView radioGroupDesc;

  @NonNull
  public final LinearLayout radioGroupLayout;

  @NonNull
  public final RelativeLayout statusButtonLayout;

  /**
   * Assigns each argument to its field unchanged; no argument is checked here.
   */
  public ItemRoomManagerListChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoHint, @NonNull View line, @NonNull LinearLayout bedLayout,
      @NonNull PublishBedPhotoView photo, @NonNull TextView onlineLayout, @NonNull TextView title,
      @NonNull SwitchButton radioGroup, @NonNull TextView radioGroupDesc,
      @NonNull LinearLayout radioGroupLayout, @NonNull RelativeLayout statusButtonLayout) {
    this.rootView = rootView;
    this.videoHint = videoHint;
    this.line = line;
    this.bedLayout = bedLayout;
    this.photo = photo;
    this.onlineLayout = onlineLayout;
    this.title = title;
    this.radioGroup = radioGroup;
    this.radioGroupDesc = radioGroupDesc;
    this.radioGroupLayout = radioGroupLayout;
    this.statusButtonLayout = statusButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomManagerListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManagerListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the row root; parent, when given, only supplies
    // layout params unless attachToParent adds the row below.
    View root = inflater.inflate(R.layout.item_room_manager_list_child, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManagerListChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from here jumps past the return to the throw, leaving id at the failed lookup.
    missingId: {
      id = R.id.item_room_manage_child_video_hint;
      TextView videoHint = ViewBindings.findChildViewById(rootView, id);
      if (videoHint == null) {
        break missingId;
      }

      id = R.id.item_room_manage_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_child_bed_layout;
      LinearLayout bedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bedLayout == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_child_image;
      // The generic lookup casts to PublishBedPhotoView at this assignment, so a view of another
      // type under this id throws ClassCastException instead of taking the missing-id path.
      PublishBedPhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_child_online_layout;
      TextView onlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineLayout == null) {
        break missingId;
      }

      id = R.id.rp_item_room_manage_child_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rp_radiogroup;
      SwitchButton radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rp_radiogroup_desc;
      TextView radioGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDesc == null) {
        break missingId;
      }

      id = R.id.rp_radiogroup_ll;
      LinearLayout radioGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLayout == null) {
        break missingId;
      }

      id = R.id.status_button_ll;
      RelativeLayout statusButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusButtonLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, else ClassCastException.
      return new ItemRoomManagerListChildBinding((LinearLayout) rootView, videoHint, line,
          bedLayout, photo, onlineLayout, title, radioGroup, radioGroupDesc, radioGroupLayout,
          statusButtonLayout);
    }
    // Example: if rp_radiogroup is absent, the first six lookups succeed, id stays at
    // R.id.rp_radiogroup, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
