/*
 * Holds typed references to the views of the room-type dialog layout: a confirm title bar and four
 * wheel pickers for bathroom, hall, kitchen and room. The inflate methods build the layout and
 * hand its root to bind; bind can also wrap a view inflated elsewhere. bind looks up each child by
 * id in a fixed order and throws on the first one it cannot find, so a returned instance has all
 * five references. The references are final, and getRoot returns the same LinearLayout that was
 * bound.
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

import com.aigestudio.wheelpicker.WheelPicker;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.DialogConfirmTitleBar;

public final class DialogPublishRoomTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DialogConfirmTitleBar titleBar;

  @NonNull
  public final WheelPicker bathroomPicker;

  @NonNull
  public final WheelPicker hallPicker;

  @NonNull
  public final WheelPicker kitchenPicker;

  @NonNull
  public final WheelPicker roomPicker;

  /**
   * Stores the views unchecked; bind performs the existence checks before it calls this
   * constructor.
   */
  public DialogPublishRoomTypeBinding(@NonNull LinearLayout rootView,
      @NonNull DialogConfirmTitleBar titleBar, @NonNull WheelPicker bathroomPicker,
      @NonNull WheelPicker hallPicker, @NonNull WheelPicker kitchenPicker,
      @NonNull WheelPicker roomPicker) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.bathroomPicker = bathroomPicker;
    this.hallPicker = hallPicker;
    this.kitchenPicker = kitchenPicker;
    this.roomPicker = roomPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching by hand below keeps the view passed to bind the
    // layout root, which the LinearLayout cast and lookups depend on.
    View root = inflater.inflate(R.layout.dialog_publish_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishRoomTypeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, leaving id set to the one that was not found for
    // the error below.
    missingId: {
      id = R.id.dialog_confirm_title_bar;
      DialogConfirmTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Pickers are resolved in this order, bathroom first, so when several are missing the
      // reported id is the earliest in the sequence.
      id = R.id.dialog_publish_room_type_bathroom;
      WheelPicker bathroomPicker = ViewBindings.findChildViewById(rootView, id);
      if (bathroomPicker == null) {
        break missingId;
      }

      id = R.id.dialog_publish_room_type_hall;
      WheelPicker hallPicker = ViewBindings.findChildViewById(rootView, id);
      if (hallPicker == null) {
        break missingId;
      }

      id = R.id.dialog_publish_room_type_kitchen;
      WheelPicker kitchenPicker = ViewBindings.findChildViewById(rootView, id);
      if (kitchenPicker == null) {
        break missingId;
      }

      id = R.id.dialog_publish_room_type_room;
      WheelPicker roomPicker = ViewBindings.findChildViewById(rootView, id);
      if (roomPicker == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root of another type would fail this cast
      // with a ClassCastException.
      return new DialogPublishRoomTypeBinding((LinearLayout) rootView, titleBar, bathroomPicker,
          hallPicker, kitchenPicker, roomPicker);
    }
    // getResourceName expands the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
