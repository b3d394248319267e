/*
 * Binds the dialog_appoint_cancel_confirmed layout. Its four required children reuse the ids
 * btn_cancel, dialog_appoint_cancel_remark_1 and dialog_appoint_cancel_remark_2, and add
 * dialog_appoint_cancel_remarkll. inflate builds the tree and calls bind, which looks the ids up
 * in that order and constructs the binding only when all four exist.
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

public final class DialogAppointCancelConfirmedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Here remark_1 is a TextView. Binding a layout where that id is a LinearLayout fails with
   * ClassCastException in bind, so this class and DialogAppointCancelBinding cannot be swapped.
   */
  @NonNull
  public final TextView dialogAppointCancelRemark1;

  @NonNull
  public final TextView dialogAppointCancelRemark2;

  /**
   * The only LinearLayout child in this binding, found under the id
   * dialog_appoint_cancel_remarkll.
   */
  @NonNull
  public final LinearLayout dialogAppointCancelRemarkll;

  private DialogAppointCancelConfirmedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView dialogAppointCancelRemark1,
      @NonNull TextView dialogAppointCancelRemark2,
      @NonNull LinearLayout dialogAppointCancelRemarkll) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dialogAppointCancelRemark1 = dialogAppointCancelRemark1;
    this.dialogAppointCancelRemark2 = dialogAppointCancelRemark2;
    this.dialogAppointCancelRemarkll = dialogAppointCancelRemarkll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointCancelConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointCancelConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the dialog's own root as the value passed to bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_appoint_cancel_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointCancelConfirmedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_appoint_cancel_remark_1;
      TextView dialogAppointCancelRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppointCancelRemark1 == null) {
        break missingId;
      }

      id = R.id.dialog_appoint_cancel_remark_2;
      TextView dialogAppointCancelRemark2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppointCancelRemark2 == null) {
        break missingId;
      }

      // Checked last, so this id is reported only when the three shared ids were all found.
      id = R.id.dialog_appoint_cancel_remarkll;
      LinearLayout dialogAppointCancelRemarkll = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppointCancelRemarkll == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogAppointCancelConfirmedBinding((LinearLayout) rootView, btnCancel,
          dialogAppointCancelRemark1, dialogAppointCancelRemark2, dialogAppointCancelRemarkll);
    }
    // The resource name of the first missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
