/*
 * Holds typed references to the views of the square-meter dialog layout: a confirm title bar and a
 * single wheel picker. The inflate methods build the layout and pass its root to bind, which can
 * also wrap an existing view. bind resolves both children by id and throws on the first one
 * missing, so a returned instance always has both set.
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

public final class DialogPublishSquareMeterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DialogConfirmTitleBar titleBar;

  @NonNull
  public final WheelPicker wheel;

  public DialogPublishSquareMeterBinding(@NonNull LinearLayout rootView,
      @NonNull DialogConfirmTitleBar titleBar, @NonNull WheelPicker wheel) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishSquareMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized from a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishSquareMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below, instead of through the inflater, keeps the view passed to bind the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_publish_square_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishSquareMeterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_confirm_title_bar;
      DialogConfirmTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The wheel id is dialog_publish_wheel; a layout with the title bar but no view of this id
      // makes bind throw.
      id = R.id.dialog_publish_wheel;
      WheelPicker wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // Only reached when both views are found; the root must be a LinearLayout for the cast to
      // succeed.
      return new DialogPublishSquareMeterBinding((LinearLayout) rootView, titleBar, wheel);
    }
    // For example, a missing wheel gives a message ending in id/dialog_publish_wheel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
