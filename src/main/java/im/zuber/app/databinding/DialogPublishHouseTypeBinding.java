/*
 * Holds typed references to the views of the house-type dialog layout: a confirm title bar and
 * four wheel pickers. Callers get an instance either from one of the two inflate methods or by
 * handing an already inflated view to bind. Both routes end in bind, which looks up every required
 * child by id and throws if any is absent, so a returned object has all five references set. The
 * fields are final and the object keeps no other state.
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

public final class DialogPublishHouseTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DialogConfirmTitleBar titleBar;

  @NonNull
  public final WheelPicker kitchenPicker;

  @NonNull
  public final WheelPicker livingPicker;

  @NonNull
  public final WheelPicker roomPicker;

  @NonNull
  public final WheelPicker toiletPicker;

  public DialogPublishHouseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull DialogConfirmTitleBar titleBar, @NonNull WheelPicker kitchenPicker,
      @NonNull WheelPicker livingPicker, @NonNull WheelPicker roomPicker,
      @NonNull WheelPicker toiletPicker) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.kitchenPicker = kitchenPicker;
    this.livingPicker = livingPicker;
    this.roomPicker = roomPicker;
    this.toiletPicker = toiletPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishHouseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishHouseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false, so the parent supplies only layout parameters;
    // attaching is done by hand below, and bind therefore always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_publish_house_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishHouseTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the id of the view that was not found.
    missingId: {
      id = R.id.dialog_confirm_title_bar;
      DialogConfirmTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.dialog_publish_house_type_kitchen;
      WheelPicker kitchenPicker = ViewBindings.findChildViewById(rootView, id);
      if (kitchenPicker == null) {
        break missingId;
      }

      id = R.id.dialog_publish_house_type_living;
      WheelPicker livingPicker = ViewBindings.findChildViewById(rootView, id);
      if (livingPicker == null) {
        break missingId;
      }

      id = R.id.dialog_publish_house_type_room;
      WheelPicker roomPicker = ViewBindings.findChildViewById(rootView, id);
      if (roomPicker == null) {
        break missingId;
      }

      id = R.id.dialog_publish_house_type_toilet;
      WheelPicker toiletPicker = ViewBindings.findChildViewById(rootView, id);
      if (toiletPicker == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs the layout root to be a
      // LinearLayout, and any other root type fails here with a ClassCastException.
      return new DialogPublishHouseTypeBinding((LinearLayout) rootView, titleBar, kitchenPicker,
          livingPicker, roomPicker, toiletPicker);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
