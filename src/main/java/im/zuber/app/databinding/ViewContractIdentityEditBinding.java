/*
 * Binds the view_contract_identity_edit layout: a LinearLayout root with a nested LinearLayout, an
 * ImageUploadView, three EditTexts and two TextViews. Inflation always flows into bind, which
 * finds the seven children in a fixed order and stops at the first absent one. Otherwise it
 * returns a holder of final fields. Callers get the live widgets, so text typed into the EditTexts
 * is read from the views, not stored here.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.uploader.ImageUploadView;

/**
 * Holds view references only; no input values, listeners or checks on entered text live in this
 * class.
 */
public final class ViewContractIdentityEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up as contract_identity_edit_idendty_layout; the ID text in bind must match the layout
   * exactly, or bind throws for it.
   */
  @NonNull
  public final LinearLayout contractIdentityEditIdendtyLayout;

  @NonNull
  public final ImageUploadView imageUploadButton;

  @NonNull
  public final EditText viewContractIdentityEditName;

  @NonNull
  public final EditText viewContractIdentityEditNumber;

  @NonNull
  public final TextView viewContractIdentityEditNumbertype;

  @NonNull
  public final EditText viewContractIdentityEditPhone;

  @NonNull
  public final TextView viewContractIdentityInfo;

  public ViewContractIdentityEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contractIdentityEditIdendtyLayout,
      @NonNull ImageUploadView imageUploadButton, @NonNull EditText viewContractIdentityEditName,
      @NonNull EditText viewContractIdentityEditNumber,
      @NonNull TextView viewContractIdentityEditNumbertype,
      @NonNull EditText viewContractIdentityEditPhone, @NonNull TextView viewContractIdentityInfo) {
    this.rootView = rootView;
    this.contractIdentityEditIdendtyLayout = contractIdentityEditIdendtyLayout;
    this.imageUploadButton = imageUploadButton;
    this.viewContractIdentityEditName = viewContractIdentityEditName;
    this.viewContractIdentityEditNumber = viewContractIdentityEditNumber;
    this.viewContractIdentityEditNumbertype = viewContractIdentityEditNumbertype;
    this.viewContractIdentityEditPhone = viewContractIdentityEditPhone;
    this.viewContractIdentityInfo = viewContractIdentityInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractIdentityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractIdentityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // addView then attaches it only when asked, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_contract_identity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractIdentityEditBinding bind(@NonNull View rootView) {
    int id;
    // The order is container, upload view, name, number, number type, phone, then info. For
    // example, with the phone field absent, the first five lookups succeed and the message names
    // view_contract_identity_edit_phone.
    missingId: {
      id = R.id.contract_identity_edit_idendty_layout;
      LinearLayout contractIdentityEditIdendtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractIdentityEditIdendtyLayout == null) {
        break missingId;
      }

      id = R.id.image_upload_button;
      ImageUploadView imageUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadButton == null) {
        break missingId;
      }

      id = R.id.view_contract_identity_edit_name;
      EditText viewContractIdentityEditName = ViewBindings.findChildViewById(rootView, id);
      if (viewContractIdentityEditName == null) {
        break missingId;
      }

      id = R.id.view_contract_identity_edit_number;
      EditText viewContractIdentityEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewContractIdentityEditNumber == null) {
        break missingId;
      }

      id = R.id.view_contract_identity_edit_numbertype;
      TextView viewContractIdentityEditNumbertype = ViewBindings.findChildViewById(rootView, id);
      if (viewContractIdentityEditNumbertype == null) {
        break missingId;
      }

      id = R.id.view_contract_identity_edit_phone;
      EditText viewContractIdentityEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewContractIdentityEditPhone == null) {
        break missingId;
      }

      id = R.id.view_contract_identity_info;
      TextView viewContractIdentityInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewContractIdentityInfo == null) {
        break missingId;
      }

      // All seven locals are non-null here, matching the @NonNull mark on every field.
      return new ViewContractIdentityEditBinding((LinearLayout) rootView,
          contractIdentityEditIdendtyLayout, imageUploadButton, viewContractIdentityEditName,
          viewContractIdentityEditNumber, viewContractIdentityEditNumbertype,
          viewContractIdentityEditPhone, viewContractIdentityInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
