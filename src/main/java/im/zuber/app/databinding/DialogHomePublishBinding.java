/*
 * Holds the views of the dialog_home_publish layout below a LinearLayout root: an ImageView
 * btnClose, two LinearLayout children and one TextView. bind resolves them by ID in declaration
 * order and throws on the first one missing. Both inflate overloads inflate the layout and
 * delegate to bind.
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

public final class DialogHomePublishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout homePublishDialogBtnEntireTenancy;

  @NonNull
  public final LinearLayout homePublishDialogBtnJointRent;

  @NonNull
  public final TextView homePublishDialogBtnMyRoom;

  public DialogHomePublishBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout homePublishDialogBtnEntireTenancy,
      @NonNull LinearLayout homePublishDialogBtnJointRent,
      @NonNull TextView homePublishDialogBtnMyRoom) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.homePublishDialogBtnEntireTenancy = homePublishDialogBtnEntireTenancy;
    this.homePublishDialogBtnJointRent = homePublishDialogBtnJointRent;
    this.homePublishDialogBtnMyRoom = homePublishDialogBtnMyRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the convenience form, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The view is added by hand
    // below, so bind always receives the inflated root and not the parent that inflate would
    // return on attach.
    View root = inflater.inflate(R.layout.dialog_home_publish, parent, false);
    // A null parent combined with true here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomePublishBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the throw below can name the first view that was not
    // found.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The two LinearLayout children are separate from the root LinearLayout, because the lookup
      // searches below the root rather than the root itself.
      id = R.id.home_publish_dialog_btn_entire_tenancy;
      LinearLayout homePublishDialogBtnEntireTenancy = ViewBindings.findChildViewById(rootView, id);
      if (homePublishDialogBtnEntireTenancy == null) {
        break missingId;
      }

      id = R.id.home_publish_dialog_btn_joint_rent;
      LinearLayout homePublishDialogBtnJointRent = ViewBindings.findChildViewById(rootView, id);
      if (homePublishDialogBtnJointRent == null) {
        break missingId;
      }

      id = R.id.home_publish_dialog_btn_my_room;
      TextView homePublishDialogBtnMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (homePublishDialogBtnMyRoom == null) {
        break missingId;
      }

      // This is reached only if all four lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogHomePublishBinding((LinearLayout) rootView, btnClose,
          homePublishDialogBtnEntireTenancy, homePublishDialogBtnJointRent,
          homePublishDialogBtnMyRoom);
    }
    // Only a break reaches here, and the missing ID's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
