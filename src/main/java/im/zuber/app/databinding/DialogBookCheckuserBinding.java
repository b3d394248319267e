/*
 * Holds typed references to the views of the dialog_book_checkuser layout: a LinearLayout root, a
 * DialogConfirmTitleBar and two WheelPicker widgets. Both inflate overloads end in bind, which
 * resolves each child by ID and either builds the binding or throws. bind can also be called
 * directly on a tree that is already inflated.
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

public final class DialogBookCheckuserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DialogConfirmTitleBar dialogConfirmTitleBar;

  @NonNull
  public final WheelPicker dialogPublishPayMethodDepositWheel;

  @NonNull
  public final WheelPicker dialogPublishPayMethodPayWheel;

  public DialogBookCheckuserBinding(@NonNull LinearLayout rootView,
      @NonNull DialogConfirmTitleBar dialogConfirmTitleBar,
      @NonNull WheelPicker dialogPublishPayMethodDepositWheel,
      @NonNull WheelPicker dialogPublishPayMethodPayWheel) {
    this.rootView = rootView;
    this.dialogConfirmTitleBar = dialogConfirmTitleBar;
    this.dialogPublishPayMethodDepositWheel = dialogPublishPayMethodDepositWheel;
    this.dialogPublishPayMethodPayWheel = dialogPublishPayMethodPayWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookCheckuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookCheckuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching happens below, so a null parent works
    // unless attachToParent is true; in that case addView is called on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_book_checkuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookCheckuserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the first view not found. The
    // lookups run title bar, deposit wheel, then pay wheel, so a missing title bar is reported
    // first even if the wheels are missing too.
    missingId: {
      id = R.id.dialog_confirm_title_bar;
      DialogConfirmTitleBar dialogConfirmTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmTitleBar == null) {
        break missingId;
      }

      id = R.id.dialog_publish_pay_method_deposit_wheel;
      WheelPicker dialogPublishPayMethodDepositWheel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPublishPayMethodDepositWheel == null) {
        break missingId;
      }

      id = R.id.dialog_publish_pay_method_pay_wheel;
      WheelPicker dialogPublishPayMethodPayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPublishPayMethodPayWheel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogBookCheckuserBinding((LinearLayout) rootView, dialogConfirmTitleBar,
          dialogPublishPayMethodDepositWheel, dialogPublishPayMethodPayWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
