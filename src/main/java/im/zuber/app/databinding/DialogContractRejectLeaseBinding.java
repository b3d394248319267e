/*
 * Exposes the dialog_contract_reject_lease layout as a LinearLayout root plus three TextViews:
 * btnCancel, dialogContractRejectLease1 and dialogContractRejectLeaseOther. Inflation goes through
 * bind, which either returns a binding with all three views found or throws. Callers therefore
 * never receive a partly filled binding from it.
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

public final class DialogContractRejectLeaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView dialogContractRejectLease1;

  @NonNull
  public final TextView dialogContractRejectLeaseOther;

  public DialogContractRejectLeaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView dialogContractRejectLease1,
      @NonNull TextView dialogContractRejectLeaseOther) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dialogContractRejectLease1 = dialogContractRejectLease1;
    this.dialogContractRejectLeaseOther = dialogContractRejectLeaseOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractRejectLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    // In this one-argument form there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractRejectLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Attachment is a separate addView call below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_contract_reject_lease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractRejectLeaseBinding bind(@NonNull View rootView) {
    int id;
    // After a break out of this block, id holds the ID whose lookup returned null.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_contract_reject_lease_1;
      TextView dialogContractRejectLease1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogContractRejectLease1 == null) {
        break missingId;
      }

      id = R.id.dialog_contract_reject_lease_other;
      TextView dialogContractRejectLeaseOther = ViewBindings.findChildViewById(rootView, id);
      if (dialogContractRejectLeaseOther == null) {
        break missingId;
      }

      // This is reached only when btn_cancel, dialog_contract_reject_lease_1 and
      // dialog_contract_reject_lease_other were all found. The cast then requires the root to be a
      // LinearLayout.
      return new DialogContractRejectLeaseBinding((LinearLayout) rootView, btnCancel,
          dialogContractRejectLease1, dialogContractRejectLeaseOther);
    }
    // The message is built from the resource name of the missing ID; for example, an absent
    // btn_cancel gives a name ending in id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
