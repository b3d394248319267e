/*
 * Binds the view_contract_signatory layout, a LinearLayout root with two AppCompatCheckedTextView
 * entries for lessee and lessor. inflate builds the view and bind checks lessee, then lessor. bind
 * returns a binding holding both with the root, or throws for the first one missing.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;

public final class ViewContractSignatoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView viewContractSignatoryLessee;

  @NonNull
  public final AppCompatCheckedTextView viewContractSignatoryLessor;

  public ViewContractSignatoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView viewContractSignatoryLessee,
      @NonNull AppCompatCheckedTextView viewContractSignatoryLessor) {
    this.rootView = rootView;
    this.viewContractSignatoryLessee = viewContractSignatoryLessee;
    this.viewContractSignatoryLessor = viewContractSignatoryLessor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractSignatoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container layout params until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractSignatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_contract_signatory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractSignatoryBinding bind(@NonNull View rootView) {
    int id;
    // If view_contract_signatory_lessee is missing, the break comes before id is set to the lessor
    // ID, so the message names the lessee view.
    missingId: {
      id = R.id.view_contract_signatory_lessee;
      AppCompatCheckedTextView viewContractSignatoryLessee = ViewBindings.findChildViewById(rootView, id);
      if (viewContractSignatoryLessee == null) {
        break missingId;
      }

      id = R.id.view_contract_signatory_lessor;
      AppCompatCheckedTextView viewContractSignatoryLessor = ViewBindings.findChildViewById(rootView, id);
      if (viewContractSignatoryLessor == null) {
        break missingId;
      }

      return new ViewContractSignatoryBinding((LinearLayout) rootView, viewContractSignatoryLessee,
          viewContractSignatoryLessor);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
