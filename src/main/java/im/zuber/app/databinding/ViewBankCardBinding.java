/*
 * Binds the view_bank_card layout: a LinearLayout root holding three TextViews for the bank name,
 * an edit entry and the card. inflate builds the tree and passes it to bind, which finds each
 * child by id before constructing the binding, and the result only keeps references to those
 * views.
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

public final class ViewBankCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView cardText;

  public ViewBankCardBinding(@NonNull LinearLayout rootView, @NonNull TextView bankNameText,
      @NonNull TextView editText, @NonNull TextView cardText) {
    this.rootView = rootView;
    this.bankNameText = bankNameText;
    this.editText = editText;
    this.cardText = cardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends its layout params; addView attaches the root
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBankCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.view_bank_card_bank_name_view;
      // Searches only below rootView. A null here, or at a later lookup, jumps to the throw with
      // id naming the missing view; for example, view_bank_card_edit is reported when only the
      // edit text is absent.
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.view_bank_card_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.view_bank_card_view;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast last, so a root that is
      // not a LinearLayout throws ClassCastException here.
      return new ViewBankCardBinding((LinearLayout) rootView, bankNameText, editText, cardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
