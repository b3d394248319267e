/*
 * Binds the dialog_appoint_cancel layout: a LinearLayout root holding a btn_cancel TextView, a
 * remark_1 LinearLayout and a remark_2 TextView, all of them required. inflate creates the tree
 * and hands it to bind. bind checks the three ids in that order and throws a NullPointerException
 * naming the first one that is missing.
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

public final class DialogAppointCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * Here the id dialog_appoint_cancel_remark_1 is bound as a LinearLayout, while
   * DialogAppointCancelConfirmedBinding binds the same id as a TextView. Each binding therefore
   * fits only a layout where that id has the matching class.
   */
  @NonNull
  public final LinearLayout dialogAppointCancelRemark1;

  @NonNull
  public final TextView dialogAppointCancelRemark2;

  private DialogAppointCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout dialogAppointCancelRemark1,
      @NonNull TextView dialogAppointCancelRemark2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dialogAppointCancelRemark1 = dialogAppointCancelRemark1;
    this.dialogAppointCancelRemark2 = dialogAppointCancelRemark2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the dialog's own root. Attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_appoint_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointCancelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_appoint_cancel_remark_1;
      LinearLayout dialogAppointCancelRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppointCancelRemark1 == null) {
        break missingId;
      }

      id = R.id.dialog_appoint_cancel_remark_2;
      TextView dialogAppointCancelRemark2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppointCancelRemark2 == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a LinearLayout.
      return new DialogAppointCancelBinding((LinearLayout) rootView, btnCancel,
          dialogAppointCancelRemark1, dialogAppointCancelRemark2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
