/*
 * Wraps the dialog_sex_select layout, exposing its root LinearLayout and four TextViews: a cancel
 * control and three options. bind looks the four children up in order, btn_cancel,
 * dialog_sex_select_man, dialog_sex_select_scret, dialog_sex_select_woman, and only a full set
 * produces an instance; the inflate overloads reach bind after inflating.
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

public final class DialogSexSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView manOption;

  /**
   * Filled from the view with ID dialog_sex_select_scret; the field name and the ID spelling
   * differ, so a search for one will not find the other.
   */
  @NonNull
  public final TextView secretOption;

  @NonNull
  public final TextView womanOption;

  public DialogSexSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView manOption, @NonNull TextView secretOption, @NonNull TextView womanOption) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.manOption = manOption;
    this.secretOption = secretOption;
    this.womanOption = womanOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sex_select, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_sex_select_man;
      TextView manOption = ViewBindings.findChildViewById(rootView, id);
      if (manOption == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so when the man option is found and this lookup
      // misses, the message names dialog_sex_select_scret rather than an earlier ID.
      id = R.id.dialog_sex_select_scret;
      TextView secretOption = ViewBindings.findChildViewById(rootView, id);
      if (secretOption == null) {
        break missingId;
      }

      id = R.id.dialog_sex_select_woman;
      TextView womanOption = ViewBindings.findChildViewById(rootView, id);
      if (womanOption == null) {
        break missingId;
      }

      return new DialogSexSelectBinding((LinearLayout) rootView, cancelButton, manOption,
          secretOption, womanOption);
    }
    // getResourceName yields the package-qualified name, of the form package:id/name, so the
    // message identifies the absent child exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
