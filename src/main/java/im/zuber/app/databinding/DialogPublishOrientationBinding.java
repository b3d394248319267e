/*
 * Holds typed references to the views of the orientation dialog layout: a confirm title bar and
 * one wheel picker. The inflate methods build the layout and pass its root to bind, which can also
 * be called on an existing view. bind resolves both children by id and throws as soon as one is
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

public final class DialogPublishOrientationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DialogConfirmTitleBar titleBar;

  @NonNull
  public final WheelPicker orientationWheel;

  public DialogPublishOrientationBinding(@NonNull LinearLayout rootView,
      @NonNull DialogConfirmTitleBar titleBar, @NonNull WheelPicker orientationWheel) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.orientationWheel = orientationWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching by hand below keeps the value passed to bind equal to
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_publish_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishOrientationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming the view that was absent.
    missingId: {
      id = R.id.dialog_confirm_title_bar;
      DialogConfirmTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.dialog_publish_orientation_wheel;
      WheelPicker orientationWheel = ViewBindings.findChildViewById(rootView, id);
      if (orientationWheel == null) {
        break missingId;
      }

      // Only reached when both lookups succeed; the root must be a LinearLayout for this cast to
      // pass.
      return new DialogPublishOrientationBinding((LinearLayout) rootView, titleBar,
          orientationWheel);
    }
    // For example, a missing wheel gives a message ending in id/dialog_publish_orientation_wheel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
