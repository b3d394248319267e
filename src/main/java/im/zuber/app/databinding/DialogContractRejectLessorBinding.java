/*
 * Wraps the dialog_contract_reject_lessor layout: a LinearLayout root and four TextViews,
 * btnCancel plus three more with IDs ending in _1, _2 and _other. Callers get a binding from bind,
 * or from an inflate overload that delegates to bind. The fields are final, so a binding keeps the
 * same view references for its whole life.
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

public final class DialogContractRejectLessorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView dialogContractRejectLessor1;

  @NonNull
  public final TextView dialogContractRejectLessor2;

  @NonNull
  public final TextView dialogContractRejectLessorOther;

  public DialogContractRejectLessorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView dialogContractRejectLessor1,
      @NonNull TextView dialogContractRejectLessor2,
      @NonNull TextView dialogContractRejectLessorOther) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dialogContractRejectLessor1 = dialogContractRejectLessor1;
    this.dialogContractRejectLessor2 = dialogContractRejectLessor2;
    this.dialogContractRejectLessorOther = dialogContractRejectLessorOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractRejectLessorBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, so the root lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractRejectLessorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contract_reject_lessor, parent, false);
    // This must not be true with a null parent, since addView would then be called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractRejectLessorBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in the order btn_cancel, _1, _2, _other, and id is reassigned before each.
    // If _2 is missing, for example, the break leaves id at dialog_contract_reject_lessor_2 and
    // _other is never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_contract_reject_lessor_1;
      TextView dialogContractRejectLessor1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogContractRejectLessor1 == null) {
        break missingId;
      }

      id = R.id.dialog_contract_reject_lessor_2;
      TextView dialogContractRejectLessor2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogContractRejectLessor2 == null) {
        break missingId;
      }

      id = R.id.dialog_contract_reject_lessor_other;
      TextView dialogContractRejectLessorOther = ViewBindings.findChildViewById(rootView, id);
      if (dialogContractRejectLessorOther == null) {
        break missingId;
      }

      // All four children were found at this point, and the root must be a LinearLayout for the
      // cast to succeed.
      return new DialogContractRejectLessorBinding((LinearLayout) rootView, btnCancel,
          dialogContractRejectLessor1, dialogContractRejectLessor2, dialogContractRejectLessorOther);
    }
    // The resource name of the unmatched ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
