/*
 * Binds the view_contract_insurance layout, a LinearLayout with two AppCompatCheckedTextView
 * options whose IDs end in no and yes. inflate creates the tree, and bind checks the no option
 * before the yes option. bind then returns both with the root or throws for the first one absent.
 * Which option is checked lives in the views themselves, not in this holder.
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

public final class ViewContractInsuranceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up as view_signatory_view_insurance_no, an ID that starts with view_signatory although
   * the layout is view_contract_insurance; bind must use the ID as it appears in the layout.
   */
  @NonNull
  public final AppCompatCheckedTextView viewSignatoryViewInsuranceNo;

  @NonNull
  public final AppCompatCheckedTextView viewSignatoryViewInsuranceYes;

  public ViewContractInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView viewSignatoryViewInsuranceNo,
      @NonNull AppCompatCheckedTextView viewSignatoryViewInsuranceYes) {
    this.rootView = rootView;
    this.viewSignatoryViewInsuranceNo = viewSignatoryViewInsuranceNo;
    this.viewSignatoryViewInsuranceYes = viewSignatoryViewInsuranceYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_contract_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // When both options are absent, the message names only the no option, since its check runs
    // first and the break skips the yes lookup.
    missingId: {
      id = R.id.view_signatory_view_insurance_no;
      AppCompatCheckedTextView viewSignatoryViewInsuranceNo = ViewBindings.findChildViewById(rootView, id);
      if (viewSignatoryViewInsuranceNo == null) {
        break missingId;
      }

      id = R.id.view_signatory_view_insurance_yes;
      AppCompatCheckedTextView viewSignatoryViewInsuranceYes = ViewBindings.findChildViewById(rootView, id);
      if (viewSignatoryViewInsuranceYes == null) {
        break missingId;
      }

      return new ViewContractInsuranceBinding((LinearLayout) rootView,
          viewSignatoryViewInsuranceNo, viewSignatoryViewInsuranceYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
