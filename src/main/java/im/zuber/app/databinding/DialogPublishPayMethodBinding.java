/*
 * Holds typed references to the views of the pay-method dialog layout: a confirm title bar and two
 * wheel pickers, one for deposit and one for pay. Instances come from inflating the layout or
 * binding an existing view, and both paths go through bind. bind resolves the three children in
 * order and throws on the first missing one, so a returned object never has an unset field.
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

public final class DialogPublishPayMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DialogConfirmTitleBar titleBar;

  @NonNull
  public final WheelPicker depositWheel;

  @NonNull
  public final WheelPicker payWheel;

  public DialogPublishPayMethodBinding(@NonNull LinearLayout rootView,
      @NonNull DialogConfirmTitleBar titleBar, @NonNull WheelPicker depositWheel,
      @NonNull WheelPicker payWheel) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.depositWheel = depositWheel;
    this.payWheel = payWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither given parent layout parameters nor attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held at false here so the inflater returns the layout root; a true value
    // would return the parent and break bind's lookups and cast.
    View root = inflater.inflate(R.layout.dialog_publish_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishPayMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id still set to the lookup that failed.
    missingId: {
      id = R.id.dialog_confirm_title_bar;
      DialogConfirmTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The two wheels are resolved separately and in this order, so a layout missing both reports
      // only the deposit wheel.
      id = R.id.dialog_publish_pay_method_deposit_wheel;
      WheelPicker depositWheel = ViewBindings.findChildViewById(rootView, id);
      if (depositWheel == null) {
        break missingId;
      }

      id = R.id.dialog_publish_pay_method_pay_wheel;
      WheelPicker payWheel = ViewBindings.findChildViewById(rootView, id);
      if (payWheel == null) {
        break missingId;
      }

      // Reached only after all three views are found; the root must be a LinearLayout.
      return new DialogPublishPayMethodBinding((LinearLayout) rootView, titleBar, depositWheel,
          payWheel);
    }
    // The failing id becomes a package:id/name string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
